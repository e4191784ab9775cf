/*
 * Binds one goods entry: the name text shows the goods' name, and the root view's selected state
 * follows getChecked(). setGoods stores the goods, sets bit 0x1 and requests a pass.
 * executeBindings applies both values after clearing the flags under the lock. The Goods object is
 * not observed, so a later change to its checked flag shows only after setGoods is called again or
 * the binding is invalidated.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 goods, 0x2 a full refresh. The chosen goods item shows as selected.
 */
public class VipGoodsItemBindingImpl extends VipGoodsItemBinding {
    private long mDirtyFlags = -1L;

    public VipGoodsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: the root at index 0 and the three text views at 1 to 3, all found by
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private VipGoodsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        root.setTag(null);
        this.nameText.setTag(null);
        this.price.setTag(null);
        this.tvOriginPrice.setTag(null);
        setRootTag(root);
        // Queues the first pass, which applies whatever goods is set by then, or null if none is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is taken here, so goods reaches this binding only through a direct
        // setGoods call.
        return false;
    }

    @Override
    public void setGoods(@Nullable galbedex.lib.entity.Goods goods) {
        this.mGoods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setGoods on a fresh binding leaves 0x1, and 0x1 & 0x3 is nonzero, so the
        // name and the selection are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, mGoods != null ? mGoods.getName() : null);
            // A null goods, or one that is not checked, leaves the root unselected.
            getRoot().setSelected(mGoods != null && mGoods.getChecked());
        }
    }
}
