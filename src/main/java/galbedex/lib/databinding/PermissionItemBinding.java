/*
 * Abstract binding for one permission_item row, with text views for name, description and status
 * and two bindable variables, item and allowed. Factory methods inflate or bind
 * R.layout.permission_item through ViewDataBinding, with the default component when none is given.
 * The setters are abstract so the concrete binding can record which variable changed and schedule
 * a rebind. The getters only read the protected fields those setters assign.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.R;
import galbedex.lib.entity.PermissionItem;

public abstract class PermissionItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView descriptionView;

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final AppCompatTextView statusView;

    /**
     * May be null; a null item makes the concrete binding pass null as the text for both name and
     * description.
     */
    @Bindable
    protected PermissionItem item;

    /**
     * Boxed so it may be null; the concrete binding unboxes it with safeUnbox, which treats null
     * as false.
     */
    @Bindable
    protected Boolean allowed;

    protected PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView descriptionView, AppCompatTextView nameView,
        AppCompatTextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.nameView = nameView;
        this.statusView = statusView;
    }

    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PermissionItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast relies on the mapper returning a PermissionItemBinding subclass for
        // R.layout.permission_item.
        return (PermissionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.permission_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PermissionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.permission_item, null, false, component);
    }

    public static PermissionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PermissionItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (PermissionItemBinding)bind(component, view, R.layout.permission_item);
    }

    /**
     * Implementations assign the field and request a rebind; the views change only when bindings
     * next execute.
     */
    public abstract void setItem(@Nullable PermissionItem item);

    @Nullable
    public PermissionItem getItem() {
        return item;
    }

    /**
     * Same contract as setItem, but drives only the status view.
     */
    public abstract void setAllowed(@Nullable Boolean allowed);

    @Nullable
    public Boolean getAllowed() {
        return allowed;
    }
}
