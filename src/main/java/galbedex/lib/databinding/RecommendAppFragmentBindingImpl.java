/*
 * Concrete recommend_app_fragment binding that shows either ivFirst or the banner from two Boolean
 * LiveData values on the view model. Dirty bits 0x1 and 0x2 come from LiveData slots 0 and 1
 * through onFieldChange, 0x4 from setViewModel and 0x8 from invalidateAll. Any of them makes
 * executeBindings reread both values, re-register both observers and recompute both visibilities.
 * ivFirst is visible only when firstOnly and visible are both true, and the banner only when
 * firstOnly is false and visible is true; otherwise each is GONE. ivClose is captured but no
 * expression writes to it.
 */
package galbedex.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import galbedex.lib.BR;
import galbedex.lib.R;

public class RecommendAppFragmentBindingImpl extends RecommendAppFragmentBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // ivClose is located by its view id into slot 3, while slots 0 to 2 (root, banner,
        // ivFirst) are filled from binding tags; that is why only those three have their tags
        // cleared below.
        viewIdMap.put(R.id.ivClose, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecommendAppFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private RecommendAppFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is viewModel.getFirstOnly() and slot 1 is viewModel.getVisible().
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.banner.setTag(null);
        this.ivFirst.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the everything bit so the first pass registers both LiveData observers
        // before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside the 0xf test, so it forces a full recompute.
            mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((galbedex.lib.ui.recommendapp.RecommendAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable galbedex.lib.ui.recommendapp.RecommendAppViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new model marks 0x4; the next pass moves both registrations to the new model's
            // LiveData, releasing observers on the old model's values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class to schedule a rebind; an unknown slot returns false,
        // so nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onFirstLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSecondLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MFirstLiveData, int fieldId) {
        // LiveData changes are reported with fieldId BR._all, so only that id dirties the slot and
        // any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MSecondLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock lets a LiveData change that lands
            // mid-pass set a new bit and trigger another pass.
            mDirtyFlags = 0;
        }
        galbedex.lib.ui.recommendapp.RecommendAppViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> secondLiveData = null;
        java.lang.Boolean firstLiveDataBoolean = null;
        boolean firstLiveDataJboolean = false;
        boolean notFirstLiveDataJboolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> firstLiveData = null;
        java.lang.Boolean secondLiveDataBoolean = null;
        boolean secondLiveDataJboolean = false;

        // 0xf covers all four input bits; with none set nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.firstOnly
                    firstLiveData = viewModel.getFirstOnly();
                }
                // With a null viewModel, firstLiveData stays null and registering null in slot 0
                // drops any earlier observer.
                updateLiveDataRegistration(0, firstLiveData);


                // A missing LiveData or a null value unboxes to false, which counts as firstOnly
                // false.
                if (firstLiveData != null) {
                    // read viewModel.firstOnly.getValue()
                    firstLiveDataBoolean = firstLiveData.getValue();
                }


                // read safeUnbox(viewModel.firstOnly.getValue())
                firstLiveDataJboolean = androidx.databinding.ViewDataBinding.safeUnbox(firstLiveDataBoolean);
            if((dirtyFlags & 0xfL) != 0) {
                if(firstLiveDataJboolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !safeUnbox(viewModel.firstOnly.getValue())
                notFirstLiveDataJboolean = !firstLiveDataJboolean;
            if((dirtyFlags & 0xfL) != 0) {
                if(notFirstLiveDataJboolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x220 joins the firstOnly-true bit and the firstOnly-false bit set just above, and one
        // of them is always set when the 0xf block ran, so visible is read on every pass that
        // recomputes.
        if ((dirtyFlags & 0x220L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visible
                    secondLiveData = viewModel.getVisible();
                }
                // Re-registering slot 1 on each such pass keeps the visible observer attached to
                // the current model's LiveData.
                updateLiveDataRegistration(1, secondLiveData);


                if (secondLiveData != null) {
                    // read viewModel.visible.getValue()
                    secondLiveDataBoolean = secondLiveData.getValue();
                }


                // read safeUnbox(viewModel.visible.getValue())
                secondLiveDataJboolean = androidx.databinding.ViewDataBinding.safeUnbox(secondLiveDataBoolean);
        }
        // 0 equals View.VISIBLE, but these defaults never reach a view: they are written only
        // under the 0xf test, and that test also reassigns both.
        int bannerVisibility = 0;
        int ivFirstVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                // ivFirst is shown when both h and g are true
                boolean firstAndSecond = firstLiveDataJboolean ? secondLiveDataJboolean : false;
                // banner is shown when h is false and g is true
                boolean notFirstAndSecond = notFirstLiveDataJboolean ? secondLiveDataJboolean : false;
            if((dirtyFlags & 0xfL) != 0) {
                if(firstAndSecond) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(notFirstAndSecond) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // For example, firstOnly=true and visible=true give ivFirst VISIBLE and banner
                // GONE, firstOnly=false and visible=true give the reverse, and visible false or
                // null hides both.
                ivFirstVisibility = ((firstAndSecond) ? (View.VISIBLE) : (View.GONE));


                bannerVisibility = ((notFirstAndSecond) ? (View.VISIBLE) : (View.GONE));
        }
        // Visibility is written only under the same 0xf test, so a pass with no dirty input leaves
        // both views untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            this.banner.setVisibility(bannerVisibility);
            this.ivFirst.setVisibility(ivFirstVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
