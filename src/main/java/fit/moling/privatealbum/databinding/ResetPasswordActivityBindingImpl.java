/*
 * Implements the reset-password binding. It locates the layout's views and keeps the phone,
 * password and code inputs in two-way sync with the view model's LiveData. It also drives the
 * send-code label and the reset button's enabled state, and routes the two clicks to the view
 * model. Pending work is kept as bits in mDirtyFlags, set by setViewModel, invalidateAll or
 * onFieldChange; requestRebind leads to executeBindings, which snapshots and clears the bits and
 * rereads only what they cover. Text typed by the user goes back through the three inverse
 * listeners into the LiveData, whose observation marks the matching bit again.
 */
package fit.moling.privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.pelrivio.login.LoginByPasswordViewModel;
import com.github.pelrivio.login.ResetPhonePasswordViewModel;
import com.github.widget.textview.RoundButton;
import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.generated.callback.OnClickListener;
import fit.moling.privatealbum.ui.login.ResetPasswordViewModel;

/**
 * Implements OnClickListener.Listener so both click callbacks report back to
 * _internalCallbackOnClick with their source ids.
 */
public class ResetPasswordActivityBindingImpl extends ResetPasswordActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 4: shows codeButtonText, and a click on it asks the view model to check the phone and
     * send a code.
     */
    @NonNull
    private final RoundTextView mboundView4;
    /**
     * Slot 5: the reset button, whose enabled state follows the field checks in executeBindings.
     */
    @NonNull
    private final RoundButton mboundView5;
    /**
     * Source id 1, attached to mboundView4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2, attached to mboundView5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // Writes the phone input back into viewModel.phone
    private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // A null view model or a null phone LiveData drops the typed text without error; the
            // other two listeners follow the same pattern.
            String text = TextViewBindingAdapter.getTextString(ResetPasswordActivityBindingImpl.this.phoneEdit);
            ResetPhonePasswordViewModel viewModel = ResetPasswordActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> phone = viewModel.getPhone();
                if (phone != null) {
                    phone.setValue(text);
                }
            }
        }
    };
    // Writes the password input back into viewModel.password
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ResetPasswordActivityBindingImpl.this.passwordEdit);
            LoginByPasswordViewModel viewModel = ResetPasswordActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> password = viewModel.getPassword();
                if (password != null) {
                    password.setValue(text);
                }
            }
        }
    };
    // Writes the code input back into viewModel.code
    private InverseBindingListener codeTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ResetPasswordActivityBindingImpl.this.codeEdit);
            com.github.pelrivio.login.ResetPhonePasswordViewModel viewModel = ResetPasswordActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> code = viewModel.getCode();
                if (code != null) {
                    code.setValue(text);
                }
            }
        }
    };
    /**
     * Bits: 0x1 title binding, 0x2 phone, 0x4 code, 0x8 codeButtonText, 0x10 password, 0x20 view
     * model, 0x40 everything; bits from 0x80 up are used only locally inside executeBindings. The
     * constructor's invalidateAll replaces the initial -1 with 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 6 inside the root (slot 0) is the included title_view layout, so mapBindings binds
        // it as a TitleViewBinding instead of a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
                , new String[]{"title_view"}
                , new int[]{6}
                , new int[]{R.layout.title_view});
        // Views that have ids but no binding expressions still get slots: logo 7, phone background
        // 8, password background 9, code background 10, coordinator 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 7);
        sViewsWithIds.put(R.id.phoneBg, 8);
        sViewsWithIds.put(R.id.passwordBg, 9);
        sViewsWithIds.put(R.id.codeBg, 10);
        sViewsWithIds.put(R.id.coordinator, 11);
    }

    public ResetPasswordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of slots, indices 0 to 11 across the bound views and the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ResetPasswordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots: 0 title binding, 1 phone, 2 code, 3 codeButtonText, 4 password,
        // matching the cases in onFieldChange. In the array, slot 1 is the code input, 2 the
        // password input and 3 the phone input.
        super(bindingComponent, root, 5
                , (com.github.widget.textview.RoundTextView) bindings[10]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (com.github.widget.textview.RoundTextView) bindings[9]
                , (com.github.widget.textview.RoundTextView) bindings[8]
                , (fit.moling.privatealbum.databinding.TitleViewBinding) bindings[6]
        );
        // Clears the tags mapBindings used to locate these views, now that each one is held in a
        // field.
        this.phoneEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.github.widget.textview.RoundTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.github.widget.textview.RoundButton) bindings[5];
        this.mboundView5.setTag(null);
        // Makes this binding the container of the title binding, so rebind requests from the title
        // go through this binding.
        setContainedBinding(this.titleView);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Forces the first full pass, which is also the only pass that installs the text watchers,
        // click listeners and title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x40 already makes every expression re-evaluate.
            mDirtyFlags = 0x40L;
        }
        // Also invalidates the included title binding so its views are rebound in the same pass.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending here as well.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the binding id of the viewModel variable
        if (7 == variableId) {
            // A non-null value of another type for id 7 makes this cast throw ClassCastException;
            // any other id is reported as not set.
            setViewModel((ResetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fit.moling.privatealbum.ui.login.ResetPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Every mask in executeBindings that reads the view model (0x62, 0x64, 0x68, 0x70,
            // 0x76) includes 0x20, so all of those expressions are reread.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of the bindable viewModel property, then schedules the pass that
        // rereads it.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData slots are observed only once a lifecycle owner is set; passing the owner on
        // keeps the title binding's LiveData observed under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the changed observable was registered in; the handler's true
        // result asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onTitleViewChanged((fit.moling.privatealbum.databinding.TitleViewBinding) object, fieldId);
            case 1:
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onCodeButtonTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleViewChanged(fit.moling.privatealbum.databinding.TitleViewBinding TitleView, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change of the whole object; any other field id is ignored
            // and returns false, so no rebind follows.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneliveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CodeliveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCodeButtonTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CodeButtonTextliveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PasswordliveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every expression in this pass sees the same view model even
        // if setViewModel runs meanwhile.
        ResetPasswordViewModel viewModel = this.viewModel;
        MutableLiveData<String> viewModelPhone = null;
        String viewModelPhoneGetValue = null;
        MutableLiveData<String> viewModelCode = null;
        String viewModelCodeGetValue = null;
        LiveData<String> viewModelGetCodeButtonText = null;
        String viewModelGetCodeButtonTextGetValue = null;
        MutableLiveData<String> viewModelPassword = null;
        String viewModelPasswordGetValue = null;
        boolean viewModelPasswordGetValueNull = false;

        // 0x7e is every bit except the title's 0x1, so a change to the title binding alone skips
        // all view-model reads.
        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                // Points slot 1 at the current phone LiveData and drops any earlier one; with no
                // view model, null is passed and the slot is unregistered.
                updateLiveDataRegistration(1, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }
                updateLiveDataRegistration(2, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.codeButtonText
                    viewModelGetCodeButtonText = viewModel.getCodeButtonText();
                }
                updateLiveDataRegistration(3, viewModelGetCodeButtonText);
                if (viewModelGetCodeButtonText != null) {
                    viewModelGetCodeButtonTextGetValue = viewModelGetCodeButtonText.getValue();
                }
            }
            // Runs on any phone, code, password, view-model or full change, because the button's
            // enabled state is computed starting from the password.
            if ((dirtyFlags & 0x76L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(4, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
                // True when the password value is non-null; 0x1000 or 0x800 then records which
                // branch the check chain takes.
                viewModelPasswordGetValueNull = viewModelPasswordGetValue != null;
                if (viewModelPasswordGetValueNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        // the password needs at least 8 characters
        boolean isPasswordValid = false;
        // Length is tested only for a non-null value, so a null or seven-character password leaves
        // isPasswordValid false.
        if ((dirtyFlags & 0x1000L) != 0) {
            isPasswordValid = (viewModelPasswordGetValue != null ? viewModelPasswordGetValue.length() : 0) >= 8;
        }
        if ((dirtyFlags & 0x76L) != 0) {
            if (!viewModelPasswordGetValueNull) {
                isPasswordValid = false;
            }
            // 0x100 lets the code check run, while 0x80 skips it, short-circuiting the chain.
            if (isPasswordValid) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        } else {
            isPasswordValid = false;
        }

        boolean isCodeNotNull = false;
        // Rereads the code here because the earlier code block runs only on code, view-model or
        // full changes; after a password-only change viewModelCodeGetValue would still be null.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelCode = viewModel.getCode();
            }
            updateLiveDataRegistration(2, viewModelCode);
            if (viewModelCode != null) {
                viewModelCodeGetValue = viewModelCode.getValue();
            }
            isCodeNotNull = viewModelCodeGetValue != null;
        }
        if ((dirtyFlags & 0x76L) != 0) {
            if (!isPasswordValid) {
                isCodeNotNull = false;
            }
            if (isCodeNotNull) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        } else {
            isCodeNotNull = false;
        }

        // Example: password "abcd1234" has 8 characters and sets 0x100, and a code of "" is
        // non-null and sets 0x10000. isEmpty then makes isCodeNotEmpty false, so 0x2000 is set,
        // the phone checks are skipped and btEnabled is false.
        boolean isCodeNotEmpty = false;
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewModel != null) {
                viewModelCode = viewModel.getCode();
            }
            updateLiveDataRegistration(2, viewModelCode);
            if (viewModelCode != null) {
                viewModelCodeGetValue = viewModelCode.getValue();
            }
            // Only reached with a non-null code, so the null branch of the conditional never
            // decides the result.
            isCodeNotEmpty = !(viewModelCodeGetValue != null ? viewModelCodeGetValue.isEmpty() : false);
        }
        if ((dirtyFlags & 0x76L) != 0) {
            if (!isCodeNotNull) {
                isCodeNotEmpty = false;
            }
            if (isCodeNotEmpty) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        } else {
            isCodeNotEmpty = false;
        }

        boolean isPhoneNotNull = false;
        // Phone is reread for the same reason as the code: a password-only change leaves
        // viewModelPhoneGetValue unread.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                viewModelPhone = viewModel.getPhone();
            }
            updateLiveDataRegistration(1, viewModelPhone);
            if (viewModelPhone != null) {
                viewModelPhoneGetValue = viewModelPhone.getValue();
            }
            isPhoneNotNull = viewModelPhoneGetValue != null;
        }
        if ((dirtyFlags & 0x76L) != 0) {
            if (!isCodeNotEmpty) {
                isPhoneNotNull = false;
            }
            if (isPhoneNotNull) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        } else {
            isPhoneNotNull = false;
        }

        boolean isPhoneNotEmpty = false;
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                viewModelPhone = viewModel.getPhone();
            }
            updateLiveDataRegistration(1, viewModelPhone);
            if (viewModelPhone != null) {
                viewModelPhoneGetValue = viewModelPhone.getValue();
            }
            isPhoneNotEmpty = !(viewModelPhoneGetValue != null ? viewModelPhoneGetValue.isEmpty() : false);
        }
        // the reset button needs a valid password, a code and a phone number
        boolean btEnabled = ((dirtyFlags & 0x76L) != 0) && isPhoneNotNull && isPhoneNotEmpty;

        // The adapter leaves the field untouched when the text already matches, so echoing the
        // watcher's own write-back does not reset the cursor or loop.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGetValue);
        }
        // Only on a full invalidation, so the watchers, click listeners and title are installed
        // once rather than on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextWatcher);
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            // Sets the included title binding's visible and title variables; the title is a fixed
            // string.
            this.titleView.setVisible(false);
            this.titleView.setTitle("忘记密码");
        }
        // 0x70 is password, view model or everything, so typing a phone number or code does not
        // rewrite the password field.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGetCodeButtonTextGetValue);
        }
        // Same mask as the check chain, so btEnabled is applied only in a pass where it was
        // actually computed.
        if ((dirtyFlags & 0x76L) != 0) {
            this.mboundView5.setEnabled(btEnabled);
        }
        // Runs the included title binding's pending bindings within this same pass.
        executeBindingsOn(titleView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Source ids match the ones given to mCallback1 and mCallback2; a click while no view
        // model is set does nothing.
        switch (sourceId) {
            case 1: {
                ResetPhonePasswordViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.checkPhoneThenSendCode();
                }
                break;
            }
            case 2: {
                ResetPhonePasswordViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.resetPassword();
                }
                break;
            }
        }
    }
}
