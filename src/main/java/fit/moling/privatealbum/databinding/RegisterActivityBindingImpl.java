/*
 * Implements the register screen's two-way binding: the phone and password fields mirror the view
 * model's phone and password LiveData. The register button is enabled only when the password is
 * non-null with at least 8 characters and the phone is non-null and non-empty. Edits flow back
 * through the two InverseBindingListeners into the LiveData. LiveData, view-model and include
 * changes set bits in mDirtyFlags under a lock and request a rebind, and executeBindings later
 * reads those bits to choose which views to update. The included title bar is tracked as local
 * field 0 and bound at the end of every pass.
 */
package fit.moling.privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.github.pelrivio.login.LoginByPasswordViewModel;
import com.github.pelrivio.login.RegisterByPasswordViewModel;
import com.github.widget.textview.RoundButton;
import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.R;

public class RegisterActivityBindingImpl extends RegisterActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in total; the title_view layout included under the root (slot 0) is
        // placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {4},
            new int[] {fit.moling.privatealbum.R.layout.title_view});
        // Views found by id fill slots 5 to 8; slots 1 to 3 hold the phone field, password field
        // and button, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.phoneBg, 6);
        sViewsWithIds.put(R.id.passwordBg, 7);
        sViewsWithIds.put(R.id.coordinator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword().getValue()
            String textValue = TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPassword() != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            LoginByPasswordViewModel viewModel = RegisterActivityBindingImpl.this.viewModel;
            // viewModel.getPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    // LiveData.setValue must be called on the main thread, which is where
                    // text-change callbacks arrive.
                    viewModelPassword.setValue(((java.lang.String) textValue));
                }
            }
        }
    };
    /**
     * Same as the password listener, but writes the phone field's text into viewModel.getPhone().
     */
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhone().getValue()
            String textValue = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPhone() != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.getPhone()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel
            LoginByPasswordViewModel viewModel = RegisterActivityBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.setValue(((java.lang.String) textValue));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a nine-element array using sIncludes and sViewsWithIds; the
     * private constructor unpacks it.
     */
    public RegisterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RegisterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 is titleView, 1 is the phone LiveData and 2
        // is the password LiveData, matching onFieldChange.
        super(bindingComponent, root, 3
            , (RoundButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (RoundTextView) bindings[7]
            , (RoundTextView) bindings[6]
            , (fit.moling.privatealbum.databinding.TitleViewBinding) bindings[4]
            );
        // The binding tags on the mapped views and root are cleared once their references are
        // held, then the root is marked as owned by this binding.
        this.registerButton.setTag(null);
        this.passwordEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the include to this binding so its changes and rebinds route through here.
        setContainedBinding(titleView);
        setRootTag(root);
        // Starts with everything dirty, so the first pass sets the texts, the watchers and the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask executeBindings tests (0x1e, 0x1a, 0x1c, 0x10), so
                // every branch reruns; it replaces the existing bits rather than adding to them.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated as well, since its bindings run separately through
        // executeBindingsOn.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x1 on its own for the title include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller knows this layout has no such variable; a
        // value of the wrong type for id 7 fails the cast.
        boolean variableSet = true;
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            setViewModel((RegisterByPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterByPasswordViewModel ViewModel) {
        // Stores the model first, then sets 0x8, which falls in the 0x1e, 0x1a and 0x1c masks, so
        // the button state, phone text and password text all recompute.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of property 7 and then only schedules the rebind; the views do not
        // change inside this call.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the include so the LiveData it binds is observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true lets the base class schedule a rebind; unknown ids return false and leave
        // the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((fit.moling.privatealbum.databinding.TitleViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x1. No view mask in executeBindings contains 0x1, so this change only
     * leads to a pass that reaches executeBindingsOn(titleView).
     */
    private boolean onChangeTitleView(fit.moling.privatealbum.databinding.TitleViewBinding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData reports value changes with fieldId 0; that sets 0x2, which reaches the button state
     * (0x1e) and the phone text (0x1a) but not the password text.
     */
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which reaches the button state (0x1e) and the password text (0x1c) but not the
     * phone text, whose mask 0x1a excludes it.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        LoginByPasswordViewModel viewModel = this.viewModel;
        // viewModel.phone
        MutableLiveData<String> viewModelPhone = null;
        // viewModel.phone.value
        String viewModelPhoneValue = null;
        // viewModel.phone.value != null
        boolean viewModelPhoneValueJavaLangObjectNull = false;
        // viewModel.phone.value is not empty
        boolean viewModelPhoneValueNotEmpty = false;
        // viewModel.password
        MutableLiveData<String> viewModelPassword = null;
        // viewModel.password.value
        String viewModelPasswordValue = null;
        // viewModel.password.value != null
        boolean viewModelPasswordValueJavaLangObjectNull = false;
        // viewModel.password.value.length() >= 8
        boolean viewModelPasswordValueLongEnough = false;
        // password is not null and at least 8 characters long
        boolean passwordValid = false;
        // password valid and phone not null
        boolean passwordValidAndPhoneNotNull = false;

        // Bits 0x20 to 0x400 are added only to this local copy and decide which of the later
        // branches run.
        if ((dirtyFlags & 0x1eL) != 0) {
            // The phone is loaded here only for phone, viewModel or initial bits; a password-only
            // change skips this and may load it later in the 0x40 or 0x400 branches.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Re-points local field 1 at the current phone LiveData, or at nothing when it
                    // is null, so later phone changes reach onChangeViewModelPhone.
                    updateLiveDataRegistration(1, viewModelPhone);

                    if (viewModelPhone != null) {
                        // read viewModel.phone.value
                        viewModelPhoneValue = viewModelPhone.getValue();
                    }
            }

            if (viewModel != null) {
                // read viewModel.password
                viewModelPassword = viewModel.getPassword();
            }
            // Same for field 2 and the password LiveData, which is reloaded whenever any 0x1e bit
            // is set.
            updateLiveDataRegistration(2, viewModelPassword);

            if (viewModelPassword != null) {
                // read viewModel.password.value
                viewModelPasswordValue = viewModelPassword.getValue();
            }

            // read viewModel.password.value != null
            viewModelPasswordValueJavaLangObjectNull = (viewModelPasswordValue) != (null);
            if((dirtyFlags & 0x1eL) != 0) {
                // Marks 0x100 for a non-null password or 0x80 for null; only 0x100 unlocks the
                // length test.
                if(viewModelPasswordValueJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // read viewModel.password.value.length() >= 8
            viewModelPasswordValueLongEnough = (viewModelPasswordValue != null ? viewModelPasswordValue.length() : 0) >= 8;
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // A null password is invalid even though the length test would have read it as length
            // 0.
            passwordValid = viewModelPasswordValueJavaLangObjectNull ? viewModelPasswordValueLongEnough : false;
            if((dirtyFlags & 0x1eL) != 0) {
                if(passwordValid) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The phone null test runs only after a valid password, so with an invalid password this
        // branch never reads the phone LiveData.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                // read viewModel.phone
                viewModelPhone = viewModel.getPhone();
            }
            updateLiveDataRegistration(1, viewModelPhone);

            if (viewModelPhone != null) {
                // read viewModel.phone.value
                viewModelPhoneValue = viewModelPhone.getValue();
            }

            // read viewModel.phone.value != null
            viewModelPhoneValueJavaLangObjectNull = (viewModelPhoneValue) != (null);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Marks 0x400 only when both the password test and the phone null test passed.
            passwordValidAndPhoneNotNull = passwordValid ? viewModelPhoneValueJavaLangObjectNull : false;
            if((dirtyFlags & 0x1eL) != 0) {
                if(passwordValidAndPhoneNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // For example, password "abcdefgh" with phone "" sets 0x400, this branch finds the phone
        // empty and the button ends disabled; phone "123" would enable it.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                // read viewModel.phone
                viewModelPhone = viewModel.getPhone();
            }
            updateLiveDataRegistration(1, viewModelPhone);

            if (viewModelPhone != null) {
                // read viewModel.phone.value
                viewModelPhoneValue = viewModelPhone.getValue();
            }

            // read !viewModel.phone.value.isEmpty()
            viewModelPhoneValueNotEmpty = !(viewModelPhoneValue != null ? viewModelPhoneValue.isEmpty() : false);
        }
        // A null phone cannot arrive here as true, because that case already made
        // passwordValidAndPhoneNotNull false; the value is used only when a 0x1e bit is set.
        boolean registerEnabled = (dirtyFlags & 0x1eL) != 0 ? (passwordValidAndPhoneNotNull ? viewModelPhoneValueNotEmpty : false) : false;
        if ((dirtyFlags & 0x1eL) != 0) {
            this.registerButton.setEnabled(registerEnabled);
        }
        // Password text is pushed for password, viewModel or initial bits; a phone-only change
        // leaves the field alone.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only on initial or full invalidation (0x10): text watchers carrying the inverse
            // listeners are attached so typing writes back to the LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            // The include gets its fixed visibility and title string once per full invalidation.
            this.titleView.setVisible(Boolean.FALSE);
            this.titleView.setTitle("注册");
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Phone text is pushed for phone, viewModel or initial bits; a password-only change
            // skips it even if the phone was read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneValue);
        }
        // Runs the include's own pending bindings after its variables have been set in this pass.
        executeBindingsOn(titleView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: titleView
        0x2L: viewModel.phone
        0x4L: viewModel.password
        0x8L: viewModel
        0x10L: initial bindings
        0x20L / 0x40L: password valid false / true
        0x80L / 0x100L: password value null / not null
        0x200L / 0x400L: password valid and phone not null false / true
    flag mapping end*/
}
