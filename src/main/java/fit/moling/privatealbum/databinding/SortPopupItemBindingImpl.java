/*
 * Binds one entry of the sort popup, a text view that shows a SortPopupHelper.SortOption's title.
 * setItem, or a setVariable call with BR.item, stores the option, marks bit 0x1 and schedules a
 * pass. executeBindings clears the flags under the lock and writes the title. The option is a
 * plain object that is not observed, so a title changed later shows only after setItem or
 * invalidateAll runs again.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fit.moling.privatealbum.BR;
import fit.moling.privatealbum.ui.main.SortPopupHelper;

/**
 * Dirty bits: 0x1 item, 0x2 a full refresh. The text view shows the option's title.
 */
public class SortPopupItemBindingImpl extends SortPopupItemBinding {
    private long mDirtyFlags = -1L;

    public SortPopupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views, the root and the text view, both found by tag; there are no includes
        // and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SortPopupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        root.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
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
        // Any other id returns false, so the caller can tell the variable was not taken.
        if (BR.item == variableId) {
            setItem((SortPopupHelper.SortOption) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable SortPopupHelper.SortOption item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        // For example, setItem on a fresh binding leaves 0x1, and 0x1 & 0x3 is nonzero, so the
        // text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item sets null text, which leaves the text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, item != null ? item.getTitle() : null);
        }
    }
}
