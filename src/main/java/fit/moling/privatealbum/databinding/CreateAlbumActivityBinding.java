/*
 * Holds the ivBack, titleBg, tvTitle and viewPager views of the create-album activity layout, and
 * offers static factories to inflate or bind that layout. The inflate and bind overloads funnel
 * into ViewDataBinding.inflateInternal and the inherited bind with R.layout.create_album_activity.
 * When no component is given, they use DataBindingUtil.getDefaultComponent(). No variable is
 * declared, so a concrete subclass only has to map the views.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.widget.viewpager.TouchableViewPager;

import fit.moling.privatealbum.R;

public abstract class CreateAlbumActivityBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView titleBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final TouchableViewPager viewPager;

    /**
     * The fields are final and assigned once here, so the view references stay fixed for the life
     * of the binding.
     */
    protected CreateAlbumActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView titleBg
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , TouchableViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.titleBg = titleBg;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static CreateAlbumActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreateAlbumActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component, keeping the caller's
        // parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreateAlbumActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CreateAlbumActivityBinding>inflateInternal(inflater, R.layout.create_album_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CreateAlbumActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached tree, so the caller must add the root view
        // itself.
        return ViewDataBinding.<CreateAlbumActivityBinding>inflateInternal(inflater, R.layout.create_album_activity, null, false, component);
    }

    public static CreateAlbumActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateAlbumActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a create_album_activity layout.
        return (CreateAlbumActivityBinding)bind(component, view, R.layout.create_album_activity);
    }
}
