/*
 * Binds a MainViewModel to the views of the main screen layout and routes taps on five of those
 * views back to it. Each observed LiveData and the view model own a bit in mDirtyFlags, and the
 * change handlers set those bits. executeBindings then takes a snapshot of the flags, reads only
 * the LiveData whose masks are hit, and pushes the derived texts, visibilities and the expand icon
 * into the views. Clicks arrive through OnClickListener instances that carry numeric source ids,
 * and _internalCallbackOnClick maps each id to a view-model action.
 */
package fit.moling.privatealbum.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.generated.callback.OnClickListener;
import fit.moling.privatealbum.ui.main.ImageItemModel;
import fit.moling.privatealbum.ui.main.MainViewModel;

import java.util.ArrayList;

/**
 * Implements OnClickListener.Listener so that one method, _internalCallbackOnClick, serves all
 * five click listeners built in the constructor. The listeners tell themselves apart by the source
 * id each one was created with.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id take slots 10 to 19 of the bindings array. Slots 0 to 9
        // belong to views located by their layout tags, so these indexes must match the casts in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 10);
        sViewsWithIds.put(R.id.ivHead, 11);
        sViewsWithIds.put(R.id.ivCreate, 12);
        sViewsWithIds.put(R.id.menu, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.ivEmpty, 15);
        sViewsWithIds.put(R.id.tvShare, 16);
        sViewsWithIds.put(R.id.tvExport, 17);
        sViewsWithIds.put(R.id.tvDelete, 18);
        sViewsWithIds.put(R.id.coordinator, 19);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Shows the text of viewModel.getAlbumName().
     */
    @NonNull
    private final AppCompatTextView mboundView1;
    /**
     * Shows the text of viewModel.getSelectedCountText() and, through mCallback9, toggles the
     * expanded state when tapped.
     */
    @NonNull
    private final AppCompatTextView mboundView3;
    /**
     * Visible only while loading is false and the image list is empty; otherwise it is GONE.
     */
    @NonNull
    private final ConstraintLayout mboundView7;
    /**
     * VISIBLE while selection mode is on and GONE when it is off.
     */
    @NonNull
    private final ConstraintLayout mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Source id 3, attached to share; it toggles selection mode.
     */
    @Nullable
    private final View.OnClickListener mCallback12;
    /**
     * Source id 4, attached to shareFirst; it shares the selected items.
     */
    @Nullable
    private final View.OnClickListener mCallback10;
    /**
     * Source id 5, attached to shareSecond; it deletes the selected items.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    /**
     * Source id 1, attached to expand; it toggles the expanded state.
     */
    @Nullable
    private final View.OnClickListener mCallback13;

    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 20 views of the inflated hierarchy into an array. The root is at index 0,
        // tagged views are at 1 to 9 and id-mapped views are at 10 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class to keep six local observation slots. These are LiveData slots
        // 0 to 5, and they match the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (CoordinatorLayout) bindings[19]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , (ConstraintLayout) bindings[10]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[16]
            );
        // Clears the binding tags that let mapBindings find these views, so the tags are not left
        // on the live views.
        this.expand.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.password.setTag(null);
        this.share.setTag(null);
        this.shareFirst.setTag(null);
        this.shareSecond.setTag(null);
        // Links the root view to this binding so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 5);
        mCallback10 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 1);
        // Runs last because it schedules a rebind that touches every view field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the full-rebind bit. Every mask tested in executeBindings includes
                // it, so the next pass recomputes all values and also attaches the click
                // listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means that a change has been recorded and executeBindings has not
            // yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one this layout accepts. Any other id returns false, and the
        // value is ignored.
        if (7 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is the view-model bit, and it is part of every mask. After a swap, every
            // LiveData is read again from the new model and its observation slot is re-pointed.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of bindable property 7 that the view model reference has changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateLiveDataRegistration. The slots are 0 for
        // images, 1 for the selected count, 2 for the name, 3 for loading, 4 for selection mode
        // and 5 for expanded. A true result means a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((MutableLiveData<ArrayList<ImageItemModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCount((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelEditMode((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectMode((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelExpanded((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(MutableLiveData<ArrayList<ImageItemModel>> ViewModelItems, int fieldId) {
        // For a LiveData only fieldId 0 signals a value change. Setting bit 0x1 makes every mask
        // that contains it (0xc1, 0xc9) recompute on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCount(MutableLiveData<String> ViewModelSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(MutableLiveData<Boolean> ViewModelEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectMode(MutableLiveData<Boolean> ViewModelSelectMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpanded(MutableLiveData<Boolean> ViewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        LiveData<ArrayList<ImageItemModel>> viewModelItems = null;
        ArrayList<ImageItemModel> viewModelItemsGetValue = null;
        int viewModelItemsGetValueSize = 0;
        boolean viewModelItemsGetValueSizeEq0 = false;
        int shareVisibility = 0;
        String viewModelSelectedCountGetValue = null;
        String viewModelNameGetValue = null;
        boolean viewModelEditModeFalse = false;
        int selectModeVisibility = 0;
        int passwordVisibility = 0;
        String viewModelSelectModeText = null;
        Drawable expandDrawable = null;

        // 0xff covers the six LiveData bits plus 0x40 and 0x80. Bits above 0xff are only set
        // locally inside this method.
        if ((dirtyFlags & 0xffL) != 0) {

            // Mask 0xc1 is images, view model or full rebind. A null view model or a null list
            // leaves the size at 0, so the share button becomes GONE.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.images
                        viewModelItems = viewModel.getImages();
                    }
                    // Points slot 0 at the LiveData just read, so that later changes to the image
                    // list call back into onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelItems);

                    if (viewModelItems != null) {
                        // read viewModel.images.getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }

                    if (viewModelItemsGetValue != null) {
                        // read viewModel.images.getValue().size()
                        viewModelItemsGetValueSize = viewModelItemsGetValue.size();
                    }

                    // read viewModel.images.getValue().size() == 0
                    viewModelItemsGetValueSizeEq0 = (viewModelItemsGetValueSize) == (0);
                // Records which branch was taken in bits 0x2000 and 0x1000. No later step reads
                // these bits.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelItemsGetValueSizeEq0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.images.getValue().size() == 0 ? View.GONE : View.VISIBLE
                    shareVisibility = ((viewModelItemsGetValueSizeEq0) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0xc2 reads the selected-count text. The text is stored for mboundView3 even
            // when it is null.
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<String> viewModelSelectedCount = null;

                if (viewModel != null) {
                    // read viewModel.selectedCount
                    viewModelSelectedCount = viewModel.getSelectedCountText();
                }
                updateLiveDataRegistration(1, viewModelSelectedCount);

                if (viewModelSelectedCount != null) {
                    // read viewModel.selectedCount.getValue()
                    viewModelSelectedCountGetValue = viewModelSelectedCount.getValue();
                }
            }
            // Mask 0xc4 reads the album name that is shown in mboundView1.
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<String> viewModelName = null;

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getAlbumName();
                }
                updateLiveDataRegistration(2, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
            // Slot 3 holds viewModel.getLoading(). safeUnbox turns a null value into false, so a
            // missing loading value counts as not loading.
            if ((dirtyFlags & 0xc9L) != 0) {
                LiveData<Boolean> viewModelEditMode = null;
                Boolean viewModelEditModeGetValue = null;

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelEditMode = viewModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelEditMode);

                if (viewModelEditMode != null) {
                    // read viewModel.loading.getValue()
                    viewModelEditModeGetValue = viewModelEditMode.getValue();
                }
                    // read !(viewModel.loading.getValue())
                    viewModelEditModeFalse = !ViewDataBinding.safeUnbox(viewModelEditModeGetValue);
                // Bit 0x200 is set when loading is false. The images are then read again below,
                // even if the image bit itself was not dirty.
                if((dirtyFlags & 0xc9L) != 0) {
                    if(viewModelEditModeFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> viewModelSelectMode = null;
                Boolean viewModelSelectModeGetValue = null;

                if (viewModel != null) {
                    // read viewModel.selectionMode
                    viewModelSelectMode = viewModel.getSelectionMode();
                }
                updateLiveDataRegistration(4, viewModelSelectMode);

                if (viewModelSelectMode != null) {
                    // read viewModel.selectionMode.getValue()
                    viewModelSelectModeGetValue = viewModelSelectMode.getValue();
                }
                // A null selection-mode value unboxes to false. Selection mode then counts as off,
                // which hides mboundView9, shareFirst and shareSecond and shows password.
                boolean viewModelSelectModeUnboxed = ViewDataBinding.safeUnbox(viewModelSelectModeGetValue);
                // Branch bits 0x4000 to 0x80000 record the selection branch. Nothing later in this
                // method tests them.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelSelectModeUnboxed) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read viewModel.selectionMode.getValue() ? View.VISIBLE : View.GONE
                selectModeVisibility = ((viewModelSelectModeUnboxed) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.selectionMode.getValue() ? "退出选择" : "选择"
                viewModelSelectModeText = ((viewModelSelectModeUnboxed) ? ("退出选择") : ("选择"));
                // read viewModel.selectionMode.getValue() ? View.INVISIBLE : View.VISIBLE
                passwordVisibility = ((viewModelSelectModeUnboxed) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // Mask 0xe0 resolves the expand icon through AppCompatResources using the context of
            // the expand view. It shows ic_expand when expanded is true and ic_fold otherwise,
            // including when the value is null.
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Boolean> viewModelExpanded = null;
                Boolean viewModelExpandedGetValue = null;

                if (viewModel != null) {
                    // read viewModel.isExpanded
                    viewModelExpanded = viewModel.isExpanded();
                }
                updateLiveDataRegistration(5, viewModelExpanded);

                if (viewModelExpanded != null) {
                    // read viewModel.isExpanded.getValue()
                    viewModelExpandedGetValue = viewModelExpanded.getValue();
                }
                boolean viewModelExpandedUnboxed = ViewDataBinding.safeUnbox(viewModelExpandedGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelExpandedUnboxed) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read viewModel.isExpanded.getValue() ? R.drawable.ic_expand : R.drawable.ic_fold
                expandDrawable = AppCompatResources.getDrawable(expand.getContext(), ((viewModelExpandedUnboxed) ? (R.drawable.ic_expand) : (R.drawable.ic_fold)));
            }
        }
        // the item count is only needed while edit mode is off
        if ((dirtyFlags & 0x200L) != 0) {

                // This second read covers passes where only loading changed. For example, with
                // dirty bits 0x08 and loading false, the first images block is skipped, so the
                // list size must be fetched here for the empty check.
                if (viewModel != null) {
                    // read viewModel.images
                    viewModelItems = viewModel.getImages();
                }
                updateLiveDataRegistration(0, viewModelItems);

                if (viewModelItems != null) {
                    // read viewModel.images.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }

                // read viewModel.images.getValue().size() == 0
                viewModelItemsGetValueSizeEq0 = ((viewModelItemsGetValue != null) ? (viewModelItemsGetValue.size()) : (viewModelItemsGetValueSize)) == (0);
            // Repeats the branch recording for the image size. Only the 0x800 and 0x400 result
            // bits below relate to visibility.
            if((dirtyFlags & 0xc1L) != 0) {
                if(viewModelItemsGetValueSizeEq0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        int emptyVisibility = 0;
        // The empty view is VISIBLE only when loading is false and the list has size 0. For
        // example, with loading true and 0 images it stays GONE, and with loading false and 3
        // images it also stays GONE.
        if ((dirtyFlags & 0xc9L) != 0) {

                // read !(viewModel.loading.getValue()) && viewModel.images.getValue().size() == 0
                if (!viewModelEditModeFalse) {
                    // While loading is true, the size result is overridden, so an empty list does
                    // not show the empty view.
                    viewModelItemsGetValueSizeEq0 = false;
                }
            if((dirtyFlags & 0xc9L) != 0) {
                if(viewModelItemsGetValueSizeEq0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                emptyVisibility = ((viewModelItemsGetValueSizeEq0) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on a full rebind, which happens after invalidateAll.
            // Swapping the view model does not reattach them, and it does not need to, because the
            // callback reads mViewModel at click time.
            this.expand.setOnClickListener(mCallback13);
            this.mboundView3.setOnClickListener(mCallback9);
            this.share.setOnClickListener(mCallback10);
            this.shareFirst.setOnClickListener(mCallback11);
            this.shareSecond.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The icon is only replaced when expanded, the view model or a full rebind is dirty.
            ImageViewBindingAdapter.setImageDrawable(this.expand, expandDrawable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSelectedCountGetValue);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            this.mboundView7.setVisibility(emptyVisibility);
        }
        // Selection mode drives five views at once. mboundView9, shareFirst and shareSecond share
        // one visibility, password uses INVISIBLE rather than GONE so that it keeps its space, and
        // share receives its label.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView9.setVisibility(selectModeVisibility);
            this.password.setVisibility(passwordVisibility);
            TextViewBindingAdapter.setText(this.share, viewModelSelectModeText);
            this.shareFirst.setVisibility(selectModeVisibility);
            this.shareSecond.setVisibility(selectModeVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The text of share follows selection mode, but its visibility follows the image
            // count. An empty or null list hides it whatever the mode is.
            this.share.setVisibility(shareVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MainViewModel viewModel = mViewModel;
        // Each source id comes from the constructor. Every case checks for a null view model
        // first, so a tap before setViewModel has no effect.
        switch (sourceId) {
            // Ids 1 (expand) and 2 (mboundView3) share this case, so tapping either view toggles
            // the expanded state.
            case 1:
            case 2:
                if (viewModel != null) {
                    viewModel.toggleExpanded();
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.toggleSelectionMode();
                }
                break;
            case 4:
                if (viewModel != null) {
                    // Passes the context of the tapped view to the share call. The lambda only
                    // returns kotlin.Unit.INSTANCE, so the completion callback does nothing here.
                    viewModel.shareSelected(callbackArg_0.getContext(), () -> kotlin.Unit.INSTANCE);
                }
                break;
            case 5:
                if (viewModel != null) {
                    // Deletes the selected items with a completion callback that only returns
                    // Unit.
                    viewModel.deleteSelected(() -> kotlin.Unit.INSTANCE);
                }
                break;
        }
    }
}
