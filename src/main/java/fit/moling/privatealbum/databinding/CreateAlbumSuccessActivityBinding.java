/*
 * Gives typed access to the views of the album-created success layout, including a nested
 * TitleViewBinding held in titleView. It also provides static factories to inflate or bind that
 * layout. All overloads funnel into ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.create_album_success_activity. DataBindingUtil.getDefaultComponent() is supplied when
 * the caller passes no component. No variable is declared, so the binding only exposes views.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import fit.moling.privatealbum.R;

public abstract class CreateAlbumSuccessActivityBinding extends ViewDataBinding {

    @NonNull
    public final com.github.widget.textview.RoundButton homeButton;
    @NonNull
    public final com.github.widget.textview.RoundButton viewAlbumButton;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView successImage;
    /**
     * titleView is a binding of its own rather than a single view, so its children are reached
     * through that binding's fields.
     */
    @NonNull
    public final fit.moling.privatealbum.databinding.TitleViewBinding titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMessage;

    /**
     * Each reference is assigned once from the mapped views and the fields are final, so callers
     * can keep them for the life of the binding.
     */
    protected CreateAlbumSuccessActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.widget.textview.RoundButton homeButton
        , com.github.widget.textview.RoundButton viewAlbumButton
        , CoordinatorLayout coordinator
        , androidx.appcompat.widget.AppCompatImageView successImage
        , fit.moling.privatealbum.databinding.TitleViewBinding titleView
        , androidx.appcompat.widget.AppCompatTextView tvMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeButton = homeButton;
        this.viewAlbumButton = viewAlbumButton;
        this.coordinator = coordinator;
        this.successImage = successImage;
        this.titleView = titleView;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static CreateAlbumSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreateAlbumSuccessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload. attachToRoot true adds the tree to root; false only uses
        // root for layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreateAlbumSuccessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CreateAlbumSuccessActivityBinding>inflateInternal(inflater, R.layout.create_album_success_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CreateAlbumSuccessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view comes back detached and without parent
        // layout params.
        return ViewDataBinding.<CreateAlbumSuccessActivityBinding>inflateInternal(inflater, R.layout.create_album_success_activity, null, false, component);
    }

    public static CreateAlbumSuccessActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateAlbumSuccessActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a create_album_success_activity layout.
        return (CreateAlbumSuccessActivityBinding)bind(component, view, R.layout.create_album_success_activity);
    }
}
