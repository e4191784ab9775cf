/*
 * Concrete permission_item binding that keeps one dirty-bit mask and refreshes only the text views
 * whose inputs changed. Setters set a bit (0x1 for item, 0x2 for allowed) and request a rebind,
 * while invalidateAll sets 0x4, meaning everything. executeBindings takes and clears the mask
 * under the lock. It writes name and description when item or everything is dirty, and the status
 * label when allowed or everything is dirty.
 */
package galbedex.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import galbedex.lib.BR;

public class PermissionItemBindingImpl extends PermissionItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PermissionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 status, 2 name, 3 description; with no view-id map every
        // one is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private PermissionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the views are captured their tags are cleared; setRootTag then stores this binding
        // on the root view so a later bind of that view returns it.
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.nameView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first pass fills all three text views even if no
        // variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than ORing it; 0x4 is the bit both checks in
            // executeBindings include.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit remains; executeBindings clears the mask as its first
        // step, so this turns false once a pass starts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false instead of throwing, letting the caller see that the
        // variable is not part of this layout.
        if (BR.item == variableId) {
            setItem((galbedex.lib.entity.PermissionItem) variable);
        }
        else if (BR.allowed == variableId) {
            setAllowed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable galbedex.lib.entity.PermissionItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the item property change, and the rebind is only scheduled; several
        // setter calls before it runs merge into one pass because the bits accumulate.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setAllowed(@Nullable java.lang.Boolean Allowed) {
        this.allowed = Allowed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.allowed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock means a setter that runs during this
            // pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galbedex.lib.entity.PermissionItem item = this.item;
        java.lang.Boolean allowed = this.allowed;
        java.lang.String itemDescription = null;
        java.lang.String itemDisplayName = null;
        boolean allowedBoolean = false;
        java.lang.String allowedText = null;

        // 0x5 is item (0x1) or everything (0x4); for example, after only setAllowed the mask is
        // 0x2, so name and description are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                // read item.displayName
            itemDisplayName = (item != null) ? item.getDisplayName() : null;
                // read item.description
            itemDescription = (item != null) ? item.getDescription() : null;
        }
        // 0x6 is allowed (0x2) or everything; a null allowed unboxes to false, so the status view
        // gets the label chosen for false.
        if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(allowed)
            allowedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(allowed);



            if((dirtyFlags & 0x6L) != 0) {
                if(allowedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(allowed) ? "已授权" : "去设置"
            allowedText = ((allowedBoolean) ? ("已授权") : ("去设置"));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemDisplayName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, allowedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
