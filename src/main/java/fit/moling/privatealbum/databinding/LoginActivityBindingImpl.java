/*
 * Runs the login screen's two-way bindings. The code and phone text fields mirror LiveData in
 * LoginViewModel, the send-code view shows the model's button text, and the login button is
 * enabled only when both fields hold text. Observed LiveData are registered into numbered slots,
 * and changes to them set dirty bits through onFieldChange. executeBindings then re-reads only the
 * values those bits cover and re-registers the LiveData it read. Typed text flows back through the
 * two inverse listeners, and clicks route through numbered OnClickListener objects to
 * _internalCallbackOnClick.
 */
package fit.moling.privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.generated.callback.OnClickListener;
import fit.moling.privatealbum.ui.login.LoginViewModel;

/**
 * The click listeners built in the constructor call back into _internalCallbackOnClick with their own id.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots are used. The root at slot 0 includes title_view, whose binding is
        // stored in slot 5.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {5},
            new int[] {R.layout.title_view});
        sViewsWithIds = new SparseIntArray();
        // Views found by id get slots 6 to 10; mapBindings fills the remaining slots from layout
        // tags.
        sViewsWithIds.put(R.id.tvTip, 6);
        sViewsWithIds.put(R.id.ivLogo, 7);
        sViewsWithIds.put(R.id.phoneBg, 8);
        sViewsWithIds.put(R.id.codeBg, 9);
        sViewsWithIds.put(R.id.coordinator, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.github.widget.textview.RoundTextView sendCodeView;
    @NonNull
    private final com.github.widget.textview.RoundButton loginButton2;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Writes the text of codeInput into viewModel.code on every text change. With a null view
     * model or null LiveData the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // viewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel
            com.github.pelrivio.login.LoginByCodeViewModel viewModel = LoginActivityBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    // setValue is called directly, so this relies on text watchers firing on the
                    // main thread, as LiveData requires for setValue.
                    viewModelCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Writes the text of phoneInput into viewModel.phone on every text change. With a null view
     * model or null LiveData the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener passwordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            com.github.pelrivio.login.LoginByCodeViewModel viewModel = LoginActivityBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 11 slots before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are used: 0 for the title binding, 1 for the code LiveData, 2 for
        // phone and 3 for the send-code button text, matching the registrations in
        // executeBindings.
        super(bindingComponent, root, 4
            , (com.github.widget.textview.RoundTextView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.github.widget.textview.RoundTextView) bindings[8]
            , (fit.moling.privatealbum.databinding.TitleViewBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeView = (com.github.widget.textview.RoundTextView) bindings[3];
        this.sendCodeView.setTag(null);
        this.loginButton2 = (com.github.widget.textview.RoundButton) bindings[4];
        this.loginButton2.setTag(null);
        // Makes the title binding a child of this one, so its rebinding is driven from
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Ids 1 and 2 are the viewId values that _internalCallbackOnClick switches on.
        mCallback2 = new OnClickListener(this, 2);
        // The listeners are created once here and attached during the first full rebind.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full rebind recomputes every
                // value and reattaches the watchers and click listeners.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, because that binding is executed from
        // this one.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((fit.moling.privatealbum.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fit.moling.privatealbum.ui.login.LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every value mask. Setting a new view model therefore makes
            // executeBindings fetch each LiveData again and move the slot registrations from the
            // old model's LiveData to the new one's.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Data binding observes LiveData only while a lifecycle owner is set, so the owner is
        // passed on to the title binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps one observable slot to one dirty bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4
        // and 3 to 0x8. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleView((fit.moling.privatealbum.databinding.TitleViewBinding) object, fieldId);
            case 1 :
                return onViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleView(fit.moling.privatealbum.databinding.TitleViewBinding TitleView, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled. Any other id leaves the flags unchanged and returns
            // false, so no rebind is scheduled.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock lets changes that arrive during the update
            // start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        boolean viewModelCodeValueNotNull = false;
        java.lang.String viewModelCodeValue = null;
        LiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneValue = null;
        java.lang.String viewModelCodeButtonTextValue = null;

        // 0x3e covers every input except the title bit 0x1. A change to the title alone skips
        // straight to executeBindingsOn.
        if ((dirtyFlags & 0x3eL) != 0) {

            if ((dirtyFlags & 0x36L) != 0) {
                LiveData<java.lang.String> viewModelCode = null;
                if (viewModel != null) {
                    viewModelCode = viewModel.getCode();
                }
                // Registering slot 1 replaces any earlier observer with one on the current
                // LiveData, or clears the slot when the LiveData is null.
                updateLiveDataRegistration(1, viewModelCode);

                if (viewModelCode != null) {
                    viewModelCodeValue = viewModelCode.getValue();
                }

                // Null and empty code both end up as not-empty false below. The extra bits 0x40
                // and 0x80 record which case applies.
                viewModelCodeValueNotNull = viewModelCodeValue != null;
                if((dirtyFlags & 0x36L) != 0) {
                    if(viewModelCodeValueNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Only a phone, view model or full-rebind change reaches this block. After a code-only
            // change (0x2), viewModelPhoneValue is still null here, which is why phone is fetched
            // again further down.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(2, viewModelPhone);

                if (viewModelPhone != null) {
                    viewModelPhoneValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<java.lang.String> viewModelCodeButtonText = null;
                if (viewModel != null) {
                    viewModelCodeButtonText = viewModel.getCodeButtonText();
                }
                updateLiveDataRegistration(3, viewModelCodeButtonText);

                if (viewModelCodeButtonText != null) {
                    viewModelCodeButtonTextValue = viewModelCodeButtonText.getValue();
                }
            }
        }

        boolean viewModelCodeValueNotEmpty = false;
        if ((dirtyFlags & 0x80L) != 0) {
            // Example: code "1234" sets 0x80, so this gives true, while code "" gives false.
            viewModelCodeValueNotEmpty = !(viewModelCodeValue != null ? viewModelCodeValue.isEmpty() : false);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Combines both checks into "code present and non-empty". Bit 0x200 then requests the
            // phone lookup.
            viewModelCodeValueNotEmpty = viewModelCodeValueNotNull ? viewModelCodeValueNotEmpty : false;
            if((dirtyFlags & 0x36L) != 0) {
                if(viewModelCodeValueNotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            viewModelCodeValueNotEmpty = false;
        }

        // the phone value is only read once a code has been entered
        boolean viewModelPhoneValueNotNull = false;
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelPhone = viewModel.getPhone();
            }
            // Re-registers slot 2 so phone stays observed even when the 0x34 block was skipped.
            updateLiveDataRegistration(2, viewModelPhone);

            if (viewModelPhone != null) {
                viewModelPhoneValue = viewModelPhone.getValue();
            }

            viewModelPhoneValueNotNull = viewModelPhoneValue != null;
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Phone counts as present only after the code check has passed. Bit 0x800 then
            // requests the emptiness test.
            viewModelPhoneValueNotNull = viewModelCodeValueNotEmpty ? viewModelPhoneValueNotNull : false;
            if((dirtyFlags & 0x36L) != 0) {
                if(viewModelPhoneValueNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            viewModelPhoneValueNotNull = false;
        }

        boolean viewModelPhoneValueNotEmpty = false;
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                viewModelPhone = viewModel.getPhone();
            }
            updateLiveDataRegistration(2, viewModelPhone);

            if (viewModelPhone != null) {
                viewModelPhoneValue = viewModelPhone.getValue();
            }

            viewModelPhoneValueNotEmpty = !(viewModelPhoneValue != null ? viewModelPhoneValue.isEmpty() : false);
        }

        // login is enabled only when both code and phone are non-empty
        boolean loginEnabled = false;
        if ((dirtyFlags & 0x36L) != 0) {
            // Example: code "1234" and phone "" set 0x200 and 0x800, but the phone is empty, so
            // loginEnabled is false. Phone "12345" would make it true.
            loginEnabled = viewModelPhoneValueNotNull ? viewModelPhoneValueNotEmpty : false;
        }

        // 0x32 is 0x2 | 0x10 | 0x20: codeInput shows the slot 1 value.
        if ((dirtyFlags & 0x32L) != 0) {
            // The adapter's setText skips text equal to what the field already shows. This stops
            // the watcher, the LiveData update and the rebind from looping on the user's own
            // input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelCodeValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full rebind, so watchers, click listeners and title settings are
            // installed once rather than on every value change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            this.sendCodeView.setOnClickListener(mCallback1);
            this.loginButton2.setOnClickListener(mCallback2);
            // The title binding gets a false visible flag and a fixed title string, which it
            // applies when executeBindingsOn runs below.
            this.titleView.setVisible(Boolean.FALSE);
            this.titleView.setTitle("登录/注册");
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // phoneInput shows the slot 2 value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Shows the model's button text on the send-code view, or null when the model or its
            // LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeView, viewModelCodeButtonTextValue);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Re-evaluated whenever code, phone or the model changes, so clearing either field
            // disables login again.
            this.loginButton2.setEnabled(loginEnabled);
        }
        // Runs the included title's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(titleView);
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.github.pelrivio.login.LoginByCodeViewModel viewModel = this.viewModel;

        // A click is ignored while no view model is set. The send-code view asks for an SMS code,
        // and the login button calls login.
        switch(viewId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestSmsCode();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.login();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 titleView, 0x2 viewModel code, 0x4 viewModel phone,
    // 0x8 viewModel phone-num text, 0x10 viewModel, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
