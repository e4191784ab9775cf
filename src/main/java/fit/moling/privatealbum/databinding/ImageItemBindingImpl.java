/*
 * Binds one image grid cell: a selected flag and an ImageItemModel drive a check icon's visibility
 * and drawable, plus the visibility of two spacer views. Each setter records which input changed
 * as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes the flags under the
 * object lock and touches only the views whose inputs changed. The layout has no observable
 * fields, so views update only when setSelected, setItem, setVariable or invalidateAll is called.
 */
package fit.moling.privatealbum.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.main.ImageItemModel;

public class ImageItemBindingImpl extends ImageItemBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps the view with id iv to slot 4 of the
     * bindings array; mapBindings finds the other slots through layout tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageView2;
    @NonNull
    private final android.widget.Space spaceView;

    public ImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, slots 0 to 4, which the private constructor then
        // casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is ever registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.github.widget.RoundImageView) bindings[4]
            , (android.widget.Space) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.imageView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.imageView2.setTag(null);
        this.spaceView = (android.widget.Space) bindings[3];
        this.spaceView.setTag(null);
        this.space.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pushes every value, even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 on its own already makes both update blocks in
                // executeBindings run, because both masks 0x5 and 0x6 contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (4 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setItem((fit.moling.privatealbum.ui.main.ImageItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // The field is written before the flag, so a rebind that sees bit 0x1 also reads the new
        // value.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable fit.moling.privatealbum.ui.main.ImageItemModel ImageItem) {
        this.mItem = ImageItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during the update
        // sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Selected = mSelected;
        ImageItemModel imageItem = mItem;
        int checkVisibility = 0;
        int spaceViewVisibility = 0;
        int spaceVisibility = 0;
        Drawable checkDrawable = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selection hides the check
            // icon.
            boolean isSelected = ViewDataBinding.safeUnbox(Selected);
            if((dirtyFlags & 0x5L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the check icon is only shown in selection mode
            checkVisibility = isSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            boolean spaceViewShown = false;
            boolean spaceShown = false;
            boolean checked = false;
            // With a null item all three booleans stay false: both spacers become GONE and the
            // unchecked drawable is shown.
            if (imageItem != null) {
                spaceViewShown = imageItem.isSpaceViewVisible();
                spaceShown = imageItem.isSpaceVisible();
                checked = imageItem.isChecked();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(spaceViewShown) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(spaceShown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            spaceViewVisibility = spaceViewShown ? View.VISIBLE : View.GONE;
            spaceVisibility = spaceShown ? View.VISIBLE : View.GONE;
            // The drawable is looked up from the image view's own context on each item rebind.
            // Example: isChecked true and isSpaceVisible false give the checked drawable and a
            // GONE space.
            checkDrawable = ((checked) ? (AppCompatResources.getDrawable(imageView2.getContext(), R.drawable.ic_img_checked)) : (AppCompatResources.getDrawable(imageView2.getContext(), R.drawable.ic_img_uncheck)));
        }
        // Visibility follows the selected flag, while the drawable follows the item. For example,
        // after only setItem (flags 0x2), the icon image changes but its visibility stays as it
        // was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView2.setVisibility(checkVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView2, checkDrawable);
            this.spaceView.setVisibility(spaceViewVisibility);
            this.space.setVisibility(spaceVisibility);
        }
    }
    // dirty flags: 0x1 selected, 0x2 imageItem, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
