/*
 * Declares the title bar's two views and its two bindable values for the generated subclass, which
 * writes mTitle and mVisible through setTitle and setVisible. Screens that include the bar, such
 * as the permission and privacy settings bindings, call both setters from their own binding pass.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The title bar that screens include: a back button, shown when visible is true, and the title.
 */
public abstract class TitleViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    protected String mTitle;

    /**
     * A Boolean rather than a boolean, so it can be null before it is set; TitleViewBindingImpl
     * treats null as false.
     */
    @Bindable
    protected Boolean mVisible;

    protected TitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setVisible(@Nullable Boolean visible);
}
