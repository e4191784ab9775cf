/*
 * Binds the permission management layout, whose only bound content is the included title bar with
 * its back button shown and a fixed title. The constructor maps the views, registers the title bar
 * as a contained binding and requests a first pass. executeBindings then clears the flags under
 * the lock and sets the title bar on a full refresh. Invalidation and pending checks both reach
 * into the title bar, so the two bindings refresh together.
 */
package fit.moling.privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fit.moling.privatealbum.R;

/**
 * Dirty bits: 0x1 a full refresh, which sets the title bar.
 */
public class PermissionMgrActivityBindingImpl extends PermissionMgrActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 is the root, which holds one include; the include's binding lands in slot 1 of
        // the array of 3.
        sIncludes.setIncludes(0, new String[] {"title_view"}, new int[] {1}, new int[] {R.layout.title_view});
        sViewsWithIds = new SparseIntArray();
        // The container has no binding expression, so it is found by its id and stored in slot 2.
        sViewsWithIds.put(R.id.container, 2);
    }

    private long mDirtyFlags = -1L;

    public PermissionMgrActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PermissionMgrActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleViewBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        root.setTag(null);
        setContainedBinding(this.titleView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The title bar is invalidated too, since its values come only from this binding's pass.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work may still sit in the title bar, such as a setTitle call made on it
        // directly.
        return titleView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during the pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.titleView.setVisible(true);
            this.titleView.setTitle("权限管理");
        }
        // Runs the title bar's pending bindings now rather than waiting for its own scheduled
        // pass.
        executeBindingsOn(titleView);
    }
}
