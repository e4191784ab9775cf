/*
 * Wires the create-album-success screen to its views: mapBindings fills a 7-slot array with the
 * root at 0, the included title_view binding at 1 and five id-only views at 2–6, and the private
 * constructor hands those slots to the base class. The only dynamic content is the included title,
 * which gets a fixed visibility and title string on a full invalidation. Every pass also runs the
 * nested binding. mDirtyFlags is read and written under synchronized(this).
 */
package fit.moling.privatealbum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fit.moling.privatealbum.R;

public class CreateAlbumSuccessActivityBindingImpl extends CreateAlbumSuccessActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the count given to mapBindings; the include entry places title_view
        // inside slot 0, the root, and puts its binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {1},
            new int[] {R.layout.title_view});
        // These indices must equal the casts in the private constructor, e.g. btnEnter at 5 and
        // coordinator at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPrivate, 2);
        sViewsWithIds.put(R.id.tvTip, 3);
        sViewsWithIds.put(R.id.btnCreateAgain, 4);
        sViewsWithIds.put(R.id.btnEnter, 5);
        sViewsWithIds.put(R.id.coordinator, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CreateAlbumSuccessActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CreateAlbumSuccessActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included title binding, observed as field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.github.widget.textview.RoundButton) bindings[4]
            , (com.github.widget.textview.RoundButton) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (fit.moling.privatealbum.databinding.TitleViewBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the included binding part of this one, so its rebind requests run through this
        // binding's passes.
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Marks the first pass so the fixed title values are applied when the binding first
        // executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full pass also does everything a pending 0x1 would
                // cause.
                mDirtyFlags = 0x2L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately for its
        // expressions to rerun.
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
        // Work pending only in the included title still counts as pending here.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed by the included title follows the same lifecycle owner.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((fit.moling.privatealbum.databinding.TitleViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 and schedules a rebind. No expression here reads 0x1, so such a pass only runs
     * executeBindingsOn(titleView).
     */
    private boolean onChangeTitle(fit.moling.privatealbum.databinding.TitleViewBinding Title, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit writes the constants; a 0x1 change alone skips them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleView.setVisible(java.lang.Boolean.FALSE);
            this.titleView.setTitle("新相册已创建成功");
        }
        // Runs on every pass, including 0x1-only ones, so the nested binding executes its own
        // pending work here.
        executeBindingsOn(titleView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
