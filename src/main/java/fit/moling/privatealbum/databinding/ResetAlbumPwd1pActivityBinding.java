/*
 * Declares the binding for the reset_album_pwd1p_activity layout: public references to its views
 * plus a view model slot that concrete subclasses fill through setViewModel. Callers get an
 * instance from the static inflate or bind methods, which pass the layout id and a binding
 * component to ViewDataBinding and cast the result. The overloads without a component use
 * DataBindingUtil's default one.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.widget.textview.RoundButton;
import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1PViewModel;

/**
 * Subclasses bind the layout's expressions; this type only holds the shared view references.
 */
public abstract class ResetAlbumPwd1pActivityBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor.
     */
    @NonNull
    public final RoundButton nextButton;
    
    @NonNull
    public final CoordinatorLayout coordinator;
    
    @NonNull
    public final AppCompatImageView backImageView;
    
    @NonNull
    public final RoundTextView passwordInput;
    
    @NonNull
    public final RoundTextView nameInput;
    
    @NonNull
    public final AppCompatImageView closeImageView;
    
    @NonNull
    public final RoundTextView tipText;
    
    @NonNull
    public final AppCompatTextView messageText;
    

    @Bindable
    protected ResetAlbumPwd1PViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observer slots to allocate for the
     * subclass's observed fields.
     */
    protected ResetAlbumPwd1pActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundButton nextButton
        , CoordinatorLayout coordinator
        , AppCompatImageView backImageView
        , RoundTextView passwordInput
        , RoundTextView nameInput
        , AppCompatImageView closeImageView
        , RoundTextView tipText
        , AppCompatTextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.coordinator = coordinator;
        this.backImageView = backImageView;
        this.passwordInput = passwordInput;
        this.nameInput = nameInput;
        this.closeImageView = closeImageView;
        this.tipText = tipText;
        this.messageText = messageText;
    }

    /**
     * Abstract so each concrete binding can set its own dirty flags and request a rebind.
     */
    public abstract void setViewModel(@Nullable fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1PViewModel viewModel);

    @Nullable
    public fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1PViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static ResetAlbumPwd1pActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params come only from the layout itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResetAlbumPwd1pActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResetAlbumPwd1pActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding registered for this layout
        // id.
        return (ResetAlbumPwd1pActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, fit.moling.privatealbum.R.layout.reset_album_pwd1p_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ResetAlbumPwd1pActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ResetAlbumPwd1pActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, fit.moling.privatealbum.R.layout.reset_album_pwd1p_activity, null, false, component);
    }

    /**
     * Expects a view inflated from reset_album_pwd1p_activity.
     */
    public static ResetAlbumPwd1pActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResetAlbumPwd1pActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view using the given component.
        return (ResetAlbumPwd1pActivityBinding)bind(component, view, fit.moling.privatealbum.R.layout.reset_album_pwd1p_activity);
    }

}
