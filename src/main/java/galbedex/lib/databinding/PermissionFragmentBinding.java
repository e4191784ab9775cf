/*
 * Abstract binding for the permission_fragment layout that exposes its RecyclerView. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with that layout id, and bind goes through
 * ViewDataBinding.bind. In both cases the concrete object returned is whatever the registered
 * mapper builds for permission_fragment. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import galbedex.lib.R;

public abstract class PermissionFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks; it is
     * passed straight through to ViewDataBinding.
     */
    protected PermissionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PermissionFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds only while the mapper returns a PermissionFragmentBinding subclass for
        // R.layout.permission_fragment; attachToRoot decides whether the inflated view is added to
        // root.
        return (PermissionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.permission_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the layout's root is not attached and gets no layout params
        // from a parent.
        return (PermissionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.permission_fragment, null, false, component);
    }

    public static PermissionFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PermissionFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view through the same mapper and tag check that inflation
        // uses.
        return (PermissionFragmentBinding)bind(component, view, R.layout.permission_fragment);
    }
}
