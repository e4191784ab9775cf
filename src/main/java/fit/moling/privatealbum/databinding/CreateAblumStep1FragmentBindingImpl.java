/*
 * Keeps the create-album step-one screen in sync with a CreateAlbumStep1ViewModel. Three LiveData
 * values (state, name and password) are watched through registration slots 0, 1 and 2. Each
 * change, a new view model or invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the values the set
 * bits need, and pushes them into the name and password fields, the title's visibility and the
 * create button's enabled state. The two inverse listeners work the other way, copying what the
 * user types back into the name and password LiveData.
 */
package fit.moling.privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import fit.moling.privatealbum.R;

public class CreateAblumStep1FragmentBindingImpl extends CreateAblumStep1FragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views reached only by id get slots 5 to 8 of the bindings array. Slots 0 to 4 hold the
        // root and the four views whose tags are cleared in the constructor, which is why
        // mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTip, 5);
        sViewsWithIds.put(R.id.nameBg, 6);
        sViewsWithIds.put(R.id.tvPasswordTip, 7);
        sViewsWithIds.put(R.id.coordinator, 8);
    }

    // writes the text of passwordEditText back into viewModel.getPassword()
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The typed text is stored only when both the view model and its password LiveData are
            // non-null. Text typed before setViewModel is called, or while getPassword() returns
            // null, is dropped.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            fit.moling.privatealbum.ui.create.CreateAlbumStep1ViewModel viewModel = mViewModel;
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
                    // When this binding observes the same LiveData, this write comes back through
                    // onPasswordChanged as bit 0x4 and causes a rebind of the password field.
                    viewModelPassword.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    // writes the text of nameInput back into viewModel.getName()
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same null guards as the password listener: with no view model or no name LiveData,
            // the typed text is dropped.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            fit.moling.privatealbum.ui.create.CreateAlbumStep1ViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel.getName() != null
            boolean viewModelNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    viewModelName.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    // Views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText passwordEditText;

    /**
     * mapBindings walks the inflated tree once and fills a 9-slot array by tag or id. The private
     * constructor then unpacks that array.
     */
    public CreateAblumStep1FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CreateAblumStep1FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots this binding observes. The casts fix which array slot
        // feeds each superclass view field, so these indices must agree with sViewsWithIds and the
        // layout.
        super(bindingComponent, root, 3
                , (com.github.widget.textview.RoundButton) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (com.github.widget.textview.RoundTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        // Clearing the tags after mapping removes the binding markers from the bound views.
        // setRootTag then records this binding on the root view.
        this.createButton.setTag(null);
        this.nameInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEditText = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.passwordEditText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to the full-rebind bit, so the first executeBindings
        // fills every view and installs both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because every view section of executeBindings tests a mask
            // (0x1f, 0x19, 0x1a, 0x1c or 0x10) that includes 0x10, so this one bit is enough to
            // refresh everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit counts as pending, including the all-ones value a fresh instance
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only variable id accepted here, and its value must be a
        // CreateAlbumStep1ViewModel or null; a value of another type fails the cast. Any other id
        // returns false and changes nothing.
        if (7 == variableId) {
            setViewModel((fit.moling.privatealbum.ui.create.CreateAlbumStep1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fit.moling.privatealbum.ui.create.CreateAlbumStep1ViewModel ViewModel) {
        // Bit 0x8 lies inside the 0x1f, 0x1a and 0x1c masks. The next pass therefore reads the new
        // model and re-registers all three LiveData slots to its values.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 is state, 1 is
        // name and 2 is password. A slot with no case returns false.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelState, int fieldId) {
        // Only fieldId 0 marks the state dirty (bit 0x1) and returns true; any other id leaves the
        // flags untouched. The name and password handlers follow the same rule with bits 0x2 and
        // 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means changes that arrive while views
        // are being updated set fresh bits for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fit.moling.privatealbum.ui.create.CreateAlbumStep1ViewModel viewModel = mViewModel;
        // viewModel.getPassword().getValue().length() >= 5
        boolean viewModelPasswordLengthGte5 = true;
        // viewModel.getState().getValue()
        boolean viewModelStateValue;
        // (viewModel.getState().getValue()) ? View.GONE : View.VISIBLE
        int viewModelStateViewGONEViewVISIBLE;
        // viewModel.getName()
        androidx.lifecycle.LiveData<java.lang.String> viewModelName;
        // viewModel.getPassword()
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword;
        // viewModel.getPassword().getValue()
        java.lang.String viewModelPasswordValue;
        // viewModel.getName().getValue()
        java.lang.String viewModelNameValue;

        // Mask 0x1f covers all five source bits. When none is set, every derived value takes the
        // else-branch defaults and the view sections below skip their updates.
        if ((dirtyFlags & 0x1fL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelState = null;
            if (viewModel != null) {
                // read viewModel.getState()
                viewModelState = viewModel.getState();
            }
            updateLiveDataRegistration(0, viewModelState);
            // safeUnbox turns a missing LiveData or a null value into false. In that case the
            // title stays visible and the create button stays disabled.
            viewModelStateValue = safeUnbox(viewModelState != null ? viewModelState.getValue() : null);
            if ((dirtyFlags & 0x1fL) != 0) {
                // Bit 0x100 means the state is true, and only that bit makes the code below
                // re-read the name for the button rule.
                if (viewModelStateValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= viewModelStateValue ? 0x400L : 0x200L;
            }
            // Example: with state true and the view model just set (0x8), the title gets
            // View.GONE; with state false or null it gets View.VISIBLE.
            viewModelStateViewGONEViewVISIBLE = ((dirtyFlags & 0x19L) != 0 && viewModelStateValue) ? View.GONE : View.VISIBLE;
            // The name is read, and slot 1 re-registered, only when the name, view-model or
            // full-rebind bit (0x1a) is set. Otherwise the locals stay null and nameInput is not
            // written.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                } else {
                    viewModelName = null;
                }
                updateLiveDataRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = viewModelName.getValue();
                } else {
                    viewModelNameValue = null;
                }
            } else {
                viewModelName = null;
                viewModelNameValue = null;
            }
            // Same pattern for the password, using mask 0x1c and slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPassword = viewModel.getPassword();
                } else {
                    viewModelPassword = null;
                }
                updateLiveDataRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordValue = viewModelPassword.getValue();
                } else {
                    viewModelPasswordValue = null;
                }
            } else {
                viewModelPassword = null;
                viewModelPasswordValue = null;
            }
        } else {
            viewModelName = null;
            viewModelStateValue = false;
            viewModelStateViewGONEViewVISIBLE = View.VISIBLE;
            viewModelPassword = null;
            viewModelPasswordValue = null;
            viewModelNameValue = null;
        }
        // viewModel.getName().getValue().isEmpty() == false
        boolean viewModelNameNotEmpty;
        // The name is re-read here because the read above is skipped when only the state or
        // password bit is set. For example, a pass with just 0x1 still needs the name to decide
        // the button; an empty string gives false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelName = viewModel.getName();
            }
            updateLiveDataRegistration(1, viewModelName);
            if (viewModelName != null) {
                viewModelNameValue = viewModelName.getValue();
            }
            viewModelNameNotEmpty = !(viewModelNameValue != null ? viewModelNameValue.isEmpty() : false);
        } else {
            viewModelNameNotEmpty = false;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // A false state overrides the name check, so the password is only examined when state
            // is true and the name is non-empty. The outcome is recorded as bit 0x40 or 0x20.
            if (!viewModelStateValue) {
                viewModelNameNotEmpty = false;
            }
            if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModelNameNotEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            viewModelNameNotEmpty = false;
        }
        // Bit 0x40 triggers the length check, which re-reads the password for the same reason as
        // the name. A null value counts as length 0 and turns the result false.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                viewModelPassword = viewModel.getPassword();
            }
            updateLiveDataRegistration(2, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordValue = viewModelPassword.getValue();
            }
            if ((viewModelPasswordValue != null ? viewModelPasswordValue.length() : 0) < 5) {
                viewModelPasswordLengthGte5 = false;
            }
        } else {
            viewModelPasswordLengthGte5 = false;
        }
        // state set, name not empty and password at least 5 characters long
        boolean createEnabled = ((dirtyFlags & 0x1fL) != 0 && viewModelNameNotEmpty) ? viewModelPasswordLengthGte5 : false;

        // Example: with state true and name "Trip", password "abcd" has length 4 and leaves the
        // button disabled; "abcde" has length 5 and enables it.
        if ((dirtyFlags & 0x1fL) != 0) {
            this.createButton.setEnabled(createEnabled);
        }
        // TextViewBindingAdapter.setText compares against the current text and skips identical
        // values. The echo of the user's own typing therefore does not rewrite the field.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordValue);
        }
        // The text watchers are attached only on a full rebind, so they are installed once rather
        // than after every value change.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameValue);
        }
        // Mask 0x19 (state, view model or full rebind) matches the inputs that decide the
        // visibility computed above.
        if ((dirtyFlags & 0x19L) != 0) {
            this.titleText.setVisibility(viewModelStateViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getState()
        flag 1 (0x2L): viewModel.getName()
        flag 2 (0x4L): viewModel.getPassword()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): state set and name not empty == false
        flag 6 (0x40L): state set and name not empty == true
        flag 7 (0x80L): viewModel.getState().getValue() == false
        flag 8 (0x100L): viewModel.getState().getValue() == true
        flag 9 (0x200L): titleText visibility, state false
        flag 10 (0x400L): titleText visibility, state true
    flag mapping end*/
}
