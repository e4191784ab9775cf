/*
 * Pushes the title bar's two values into its views: the title text into titleText, and the visible
 * flag into the back button's visibility. Each setter stores its value, sets its own dirty bit and
 * requests a pass. executeBindings then updates only the views whose bits are set. Outer layouts
 * call these setters from their own executeBindings and then run this binding's pass at once
 * through executeBindingsOn.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fit.moling.privatealbum.BR;

/**
 * Dirty bits: 0x1 title, 0x2 visible, 0x4 a full refresh.
 */
public class TitleViewBindingImpl extends TitleViewBinding {
    private long mDirtyFlags = -1L;

    public TitleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TitleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        root.setTag(null);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh needs only bit 0x4, because both update checks include it.
            mDirtyFlags = 0x4L;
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
        // Both known ids return true after their setter has run; any other id returns false.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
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
        // Runs on the title bit or a full refresh. For example, after setTitle alone the flags are
        // 0x1: 0x1 & 0x5 is nonzero, so the text is set, while 0x1 & 0x6 is zero, so the back
        // button is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null mVisible into false, so the back button stays GONE, taking no
            // space, until setVisible(true) arrives.
            this.backButton.setVisibility(safeUnbox(mVisible) ? View.VISIBLE : View.GONE);
        }
    }
}
