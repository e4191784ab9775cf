/*
 * Binds the about screen's layout to an AboutViewModel, keeping three of its LiveData strings on
 * screen and giving the included title view a fixed title. Changes arrive as dirty bits:
 * setViewModel, invalidateAll and the LiveData observers set bits under the instance lock and ask
 * for a rebind. executeBindings later takes and clears those bits, recomputes only the values
 * whose masks match and writes them to the views. The included title binding is invalidated,
 * handed the lifecycle owner and executed together with this one, so the two stay in step.
 */
package fit.moling.privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fit.moling.privatealbum.R;

/**
 * Dirty bits: 0x1 the email LiveData, 0x2 titleView, 0x4 the versionName LiveData, 0x8 the appName LiveData,
 * 0x10 the view model, 0x20 a full refresh. Every mask read in executeBindings includes 0x20.
 */
public class AboutActivityBindingImpl extends AboutActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the nine-entry bindings array the constructor receives.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The title_view layout is included under the root view (slot 0) and fills slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {6},
            new int[] {R.layout.title_view});
        // Views found by id alone, in slots 7 and 8; no expression drives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 7);
        sViewsWithIds.put(R.id.coordinator, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The unnamed views in slots 4 and 5; both follow the email value.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public AboutActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-slot array from the inflated view tree before the private
        // constructor splits it into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AboutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 is the email LiveData, 1 the title binding, 2 the versionName
        // LiveData and 3 the appName LiveData.
        super(bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (com.github.widget.textview.RoundTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (fit.moling.privatealbum.databinding.TitleViewBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these views.
        this.roundTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the included title binding to this binding as its container.
        setContainedBinding(this.titleView);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass write every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because every mask tested in executeBindings
                // includes 0x20.
                mDirtyFlags = 0x20L;
        }
        titleView.invalidateAll();
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 7, so callers can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        // 7 is the id of the view model variable
        if (7 == variableId) {
            setViewModel((fit.moling.privatealbum.ui.mine.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fit.moling.privatealbum.ui.mine.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model bit matches every LiveData mask, so all three values are read again
            // from the new model.
            mDirtyFlags |= 0x10L;
        }
        // Lets listeners of the bindable view model property hear about the change.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner for its own LiveData observers.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given in the registrations in executeBindings; unknown
        // ids cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleView((fit.moling.privatealbum.databinding.TitleViewBinding) object, fieldId);
            case 2 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelB, int fieldId) {
        // Field id 0 is the whole-object change; for any other id the method returns false and no
        // bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleView(fit.moling.privatealbum.databinding.TitleViewBinding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so a concurrent setViewModel cannot change it partway through
        // this pass.
        fit.moling.privatealbum.ui.mine.AboutViewModel viewModel = mViewModel;
        java.lang.String viewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelBGetValueNotNull = false;
        boolean viewModelBGetValueNotNullJavaLangStringIsEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle = null;
        java.lang.String subtitleJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription = null;
        java.lang.String descriptionJavaLangObjectNull = null;

        // 0x3d covers every bit except the title binding's 0x2, so a title-only change skips all
        // LiveData reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 means the email, the view model or a full refresh changed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.b
                        ViewModelName = viewModel.getEmail();
                    }
                    // Moves observation of local field 0 to the current email LiveData; a null
                    // view model passes null and only drops the old observer.
                    updateLiveDataRegistration(0, ViewModelName);


                    // Example: a value of "" gives notNull true and isEmpty true, so the three
                    // views become GONE; a null value gives false, so they stay VISIBLE and
                    // setText receives null.
                    if (ViewModelName != null) {
                        // read viewModelName.getValue()
                        viewModelName = ViewModelName.getValue();
                    }


                    // read viewModelName != null
                    viewModelBGetValueNotNull = (viewModelName) != (null);
                    // read viewModelName.isEmpty()
                    viewModelBGetValueNotNullJavaLangStringIsEmpty = viewModelBGetValueNotNull?viewModelName.isEmpty():false;
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelBGetValueNotNullJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // hide the name views when the name is empty
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBGetValueViewVISIBLEViewGONE = ((viewModelBGetValueNotNullJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x3c covers both the versionName and the appName bits, together with the view model
            // and refresh bits.
            if ((dirtyFlags & 0x3cL) != 0) {


                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.c
                            ViewModelDescription = viewModel.getVersionName();
                        }
                        // Registers the versionName LiveData as local field 2, so its changes set
                        // 0x4.
                        updateLiveDataRegistration(2, ViewModelDescription);


                        if (ViewModelDescription != null) {
                            // read viewModelDescription.getValue()
                            descriptionJavaLangObjectNull = ViewModelDescription.getValue();
                        }
                }

                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.a
                            ViewModelSubtitle = viewModel.getAppName();
                        }
                        // Registers the appName LiveData as local field 3, so its changes set 0x8.
                        updateLiveDataRegistration(3, ViewModelSubtitle);


                        if (ViewModelSubtitle != null) {
                            // read viewModelSubtitle.getValue()
                            subtitleJavaLangObjectNull = ViewModelSubtitle.getValue();
                        }
                }
            }
        }

        // The three email-driven views share one visibility, and mboundView5 also shows the email
        // text.
        if ((dirtyFlags & 0x31L) != 0) {

            this.roundTextView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelBGetValueViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelBGetValueViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelBGetValueViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelName);
        }
        // The title values never change, so they are written only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.titleView.setVisible(true);
            this.titleView.setTitle("关于我们");
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // nameText shows the appName value, so it depends on bit 0x8 rather than 0x1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, subtitleJavaLangObjectNull);
        }
        // Example: a versionName change sets 0x4; 0x34 matches but 0x38 does not, so only descText
        // is rewritten.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, descriptionJavaLangObjectNull);
        }
        // Runs the included binding's pending work after this binding's values are written.
        executeBindingsOn(titleView);
    }
}
