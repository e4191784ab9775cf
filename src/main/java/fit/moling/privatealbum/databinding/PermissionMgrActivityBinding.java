/*
 * Holds the permission management screen's views for its generated subclass. The subclass fills
 * both final fields once, through the constructor, from the views the library mapped out of the
 * layout.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references from permission_mgr_activity: the title bar and the container of the permission
 * list.
 */
public abstract class PermissionMgrActivityBinding extends ViewDataBinding {
    @NonNull
    public final TitleViewBinding titleView;

    @NonNull
    public final FrameLayout container;

    /**
     * PermissionMgrActivityBindingImpl passes 0 for _localFieldCount, because that layout observes
     * nothing.
     */
    protected PermissionMgrActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleViewBinding titleView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
    }
}
