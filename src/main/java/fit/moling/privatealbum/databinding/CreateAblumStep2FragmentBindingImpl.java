/*
 * Binds the create-album step-two screen to a CreateAlbumStep2ViewModel through one LiveData slot,
 * the model's password. Each pass of executeBindings copies that value into nameEditText and
 * enables nextButton only when it holds at least five characters. inputListener copies typed text
 * back into the same LiveData. A new view model, a LiveData change or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind.
 */
package fit.moling.privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import fit.moling.privatealbum.R;

public class CreateAblumStep2FragmentBindingImpl extends CreateAblumStep2FragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only tvPasswordTip and coordinator are found by id, in slots 3 and 4. Slots 0 to 2 hold
        // the root, nameEditText and nextButton, which gives the 5 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPasswordTip, 3);
        sViewsWithIds.put(R.id.coordinator, 4);
    }

    // writes the text of nameEditText back into viewModel.getPassword()
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Text typed before a view model is set, or while its password LiveData is null, is
            // not stored anywhere.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            fit.moling.privatealbum.ui.create.CreateAlbumStep2ViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel.getPassword() != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    // Views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CreateAblumStep2FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CreateAblumStep2FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single LiveData slot, holding the password.
        super(bindingComponent, root, 1
                , (com.github.widget.textview.RoundButton) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.nextButton.setTag(null);
        this.nameEditText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x4, which lies inside every mask tested in executeBindings.
        // The first pass therefore sets the text and the button state and attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A fresh instance starts with every bit set, so it reports pending bindings even
            // before invalidateAll narrows the flags to 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one accepted; a value that is not a CreateAlbumStep2ViewModel
        // fails the cast, and any other id returns false.
        if (7 == variableId) {
            setViewModel((fit.moling.privatealbum.ui.create.CreateAlbumStep2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fit.moling.privatealbum.ui.create.CreateAlbumStep2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass reads the new model's password
            // and re-registers slot 0 to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the password LiveData registered in executeBindings; any other slot
                // returns false.
                return onInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInput, int fieldId) {
        // Only fieldId 0 marks the password dirty (bit 0x1) and returns true; other ids leave the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive during the view updates set
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fit.moling.privatealbum.ui.create.CreateAlbumStep2ViewModel viewModel = mViewModel;
        // viewModel.getPassword().getValue().length() >= 5
        boolean viewModelInputLengthGte5 = false;
        // viewModel.getPassword().getValue()
        java.lang.String viewModelInputGetValue;

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> viewModelInput;
            if (viewModel != null) {
                // read viewModel.getPassword()
                viewModelInput = viewModel.getPassword();
            } else {
                viewModelInput = null;
            }
            updateLiveDataRegistration(0, viewModelInput);
            if (viewModelInput != null) {
                // read viewModel.getPassword().getValue()
                viewModelInputGetValue = viewModelInput.getValue();
            } else {
                viewModelInputGetValue = null;
            }
            // A null LiveData or value counts as length 0, which keeps the button disabled. For
            // example, "abcd" gives 4 and a disabled button, while "abcde" gives 5 and enables it.
            if ((viewModelInputGetValue != null ? viewModelInputGetValue.length() : 0) >= 5) {
                viewModelInputLengthGte5 = true;
            }
        } else {
            viewModelInputGetValue = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.nextButton.setEnabled(viewModelInputLengthGte5);
            // setText compares against the current text and skips identical values, so echoing the
            // user's own typing back does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelInputGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, so the watcher is added once rather than after every
            // password change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPassword()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
