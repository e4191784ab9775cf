/*
 * Keeps the reset-password screen's views in step with a ResetAlbumPwd1ViewModel in both
 * directions. Replacing the view model, or a change to one of its observed LiveData values, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-reads only the affected values, moves LiveData observers to slots 0 to 5, and writes text and
 * enabled states to the views. Typing in the two edit fields flows back through the
 * InverseBindingListener fields into verificationCode and albumName. A click on mboundView5 goes
 * through mCallback1 to _internalCallbackOnClick, which calls sendCode.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import fit.moling.privatealbum.R;

/**
 * Also serves as the click target of mCallback1, which passes clicks back here with source id 1.
 */
public class ResetAlbumPwd1ActivityBindingImpl extends ResetAlbumPwd1ActivityBinding implements fit.moling.privatealbum.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array, so mapBindings can find views that have
     * ids but no bound expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 11 sit after the bound views, which take 0 to 6.
        sViewsWithIds.put(R.id.titleBg, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.nameBg, 9);
        sViewsWithIds.put(R.id.codeBg, 10);
        sViewsWithIds.put(R.id.coordinator, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows viewModel.albumName; edits go back through newPasswordEditandroidTextAttrChanged.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    /**
     * Shows viewModel.codeButtonText. A click on it calls viewModel.sendCode().
     */
    @NonNull
    private final com.github.widget.textview.RoundTextView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of passwordEdit once executeBindings attaches it under flag
        // 0x80.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.verificationCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verificationCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerificationCode = null;
            // viewModel.verificationCode != null
            boolean viewModelVerificationCodeJavaLangObjectNull = false;
            // viewModel
            fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1ViewModel viewModel = ResetAlbumPwd1ActivityBindingImpl.this.viewModel;

            // If viewModel or its verificationCode LiveData is null, the typed text is dropped and
            // nothing is written back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerificationCode = viewModel.getVerificationCode();

                viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                if (viewModelVerificationCodeJavaLangObjectNull) {

                    viewModelVerificationCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads mboundView2 even though its name says passwordEdit; it is attached in the same 0x80
     * step as the listener above.
     */
    private InverseBindingListener newPasswordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.albumName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.albumName != null
            boolean viewModelAlbumNameJavaLangObjectNull = false;
            // viewModel.albumName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlbumName = null;
            // viewModel
            fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1ViewModel viewModel = ResetAlbumPwd1ActivityBindingImpl.this.viewModel;

            // A null viewModel or albumName LiveData drops the edit here, just as in the listener
            // above.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAlbumName = viewModel.getAlbumName();

                viewModelAlbumNameJavaLangObjectNull = (viewModelAlbumName) != (null);
                if (viewModelAlbumNameJavaLangObjectNull) {

                    viewModelAlbumName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and collects 12 views into an array indexed by slot; the
     * private constructor picks them out by index.
     */
    public ResetAlbumPwd1ActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ResetAlbumPwd1ActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observer slots, matching localFieldId 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.github.widget.textview.RoundButton) bindings[6]
            , (com.github.widget.textview.RoundTextView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.github.widget.textview.RoundTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.github.widget.textview.RoundTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to find these views, so they no longer hold
        // binding markers.
        this.submitButton.setTag(null);
        this.passwordEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.github.widget.textview.RoundTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nextText.setTag(null);
        this.titleText.setTag(null);
        // Links the root view to this binding, so a later bind on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new fit.moling.privatealbum.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the first pass attaches it; flag 0x80 is in every
        // mask in executeBindings, so that pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone already forces every branch, so other bits
                // add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag change until executeBindings clears the flags, for example
            // after a LiveData update whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted. Any other id returns false and leaves viewModel
        // unchanged.
        if (7 == variableId) {
            setViewModel((fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1ViewModel ViewModel) {
        // Stored before the flag is set so that the rebind this call requests reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every read mask, so a new model makes all LiveData be read again and
            // every observer move to the new instances.
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id 7 that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Bits: 0=albumName 0x1,
        // 1=password 0x2, 2=verificationCode 0x4, 3=sendEnabled 0x8, 4=codeSent 0x10, 5=codeButtonText
        // 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlbumName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVerificationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSendEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCodeSent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCodeButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a LiveData value change, marks the flag; any other id returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeViewModelAlbumName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAlbumName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matters only to titleText, and only while sendEnabled is false.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives passwordEdit's text and feeds the submitButton enabled check.
     */
    private boolean onChangeViewModelVerificationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds both the submitButton enabled state and the titleText choice.
     */
    private boolean onChangeViewModelSendEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only whether passwordEdit is enabled.
     */
    private boolean onChangeViewModelCodeSent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCodeSent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the text of mboundView5.
     */
    private boolean onChangeViewModelCodeButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads values into locals first and writes to the views only at the end, each write guarded
     * by the mask of the flags it depends on. Bits 0x100 to 0x2000 exist only in the local
     * dirtyFlags and record branch outcomes: 0x100/0x200 for an empty or non-empty code,
     * 0x400/0x800 for sendEnabled false or true, and 0x1000/0x2000 for whether both inputs are
     * non-empty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so an update that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1ViewModel viewModel = this.viewModel;
        // viewModel.albumName
        androidx.lifecycle.LiveData<java.lang.String> viewModelAlbumName = null;
        // viewModel.albumName value
        java.lang.String viewModelAlbumNameValue = null;
        // viewModel.verificationCode
        androidx.lifecycle.LiveData<java.lang.String> viewModelVerificationCode = null;
        // viewModel.verificationCode value
        java.lang.String viewModelVerificationCodeValue = null;
        // !viewModel.verificationCode.empty
        boolean viewModelVerificationCodeNotEmpty = false;
        // viewModel.sendEnabled
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSendEnabled = null;
        // viewModel.sendEnabled value
        java.lang.Boolean viewModelSendEnabledValue = null;
        // viewModel.sendEnabled, unboxed
        boolean viewModelSendEnabledUnboxed = false;
        // viewModel.username
        java.lang.String viewModelUsername = null;
        // viewModel.codeSent
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCodeSent = null;
        // !viewModel.codeSent
        boolean passwordEditEnabled = false;
        // viewModel.codeButtonText
        androidx.lifecycle.LiveData<java.lang.String> viewModelCodeButtonText = null;
        // viewModel.codeButtonText value
        java.lang.String viewModelCodeButtonTextValue = null;
        // viewModel.password
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword = null;
        // text of titleText
        java.lang.String titleTextValue = null;
        // album name and verification code both not empty
        boolean inputsNotEmpty = false;
        // submitButton enabled state
        boolean submitButtonEnabled = false;

        // 0xff covers all observed values plus the view model and full-invalidate bits.
        if ((dirtyFlags & 0xffL) != 0) {

                // 0xc1 is albumName 0x1, viewModel 0x40 and invalidate-all 0x80.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.albumName
                                viewModelAlbumName = viewModel.getAlbumName();
                        }
                        // Moves the slot-0 observer to the current LiveData; when the value is
                        // null, the slot holds no observer.
                        updateLiveDataRegistration(0, viewModelAlbumName);

                        if (viewModelAlbumName != null) {
                                viewModelAlbumNameValue = viewModelAlbumName.getValue();
                        }
                }
                // 0xcd is 0x1, 0x4, 0x8, 0x40 and 0x80, every input of the submitButton enabled
                // state.
                if ((dirtyFlags & 0xcdL) != 0) {

                        if (viewModel != null) {
                                // read viewModel.verificationCode
                                viewModelVerificationCode = viewModel.getVerificationCode();
                        }
                        updateLiveDataRegistration(2, viewModelVerificationCode);

                        if (viewModelVerificationCode != null) {
                                viewModelVerificationCodeValue = viewModelVerificationCode.getValue();
                        }
                        // A null code counts as not empty: null gives true, "" gives false, "1234"
                        // gives true.
                        viewModelVerificationCodeNotEmpty = !(viewModelVerificationCodeValue != null ? viewModelVerificationCodeValue.isEmpty() : false);
                        if ((dirtyFlags & 0xcdL) != 0) {
                                if (viewModelVerificationCodeNotEmpty) {
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                        }
                }
                // 0xca is password 0x2, sendEnabled 0x8, 0x40 and 0x80, the inputs of titleText.
                if ((dirtyFlags & 0xcaL) != 0) {

                        if (viewModel != null) {
                                // read viewModel.sendEnabled
                                viewModelSendEnabled = viewModel.getSendEnabled();
                        }
                        updateLiveDataRegistration(3, viewModelSendEnabled);

                        viewModelSendEnabledValue = (viewModelSendEnabled != null) ? viewModelSendEnabled.getValue() : null;
                        // safeUnbox turns a null Boolean into false.
                        viewModelSendEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendEnabledValue);
                        if ((dirtyFlags & 0xcaL) != 0) {
                                if (viewModelSendEnabledUnboxed) {
                                        dirtyFlags |= 0x800L;
                                }
                                else {
                                        dirtyFlags |= 0x400L;
                                }
                        }
                }
                // username is a plain value with no observer, so it is read only when the model is
                // replaced or everything is invalidated.
                if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                }
                // 0xd0 is codeSent 0x10, 0x40 and 0x80.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.codeSent
                                viewModelCodeSent = viewModel.getCodeSent();
                        }
                        updateLiveDataRegistration(4, viewModelCodeSent);

                        java.lang.Boolean viewModelCodeSentValue = (viewModelCodeSent != null) ? viewModelCodeSent.getValue() : null;
                        // A null or false codeSent enables passwordEdit; true disables it.
                        passwordEditEnabled = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelCodeSentValue));
                }
                // 0xe0 is codeButtonText 0x20, 0x40 and 0x80.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.codeButtonText
                                viewModelCodeButtonText = viewModel.getCodeButtonText();
                        }
                        updateLiveDataRegistration(5, viewModelCodeButtonText);

                        if (viewModelCodeButtonText != null) {
                                viewModelCodeButtonTextValue = viewModelCodeButtonText.getValue();
                        }
                }
        }
        // the album name only matters once the verification code is not empty
        if ((dirtyFlags & 0x200L) != 0) {

                // Reads albumName again in case the 0xc1 block was skipped; a null name counts as
                // not empty, as with the code.
                if (viewModel != null) {
                        viewModelAlbumName = viewModel.getAlbumName();
                }
                updateLiveDataRegistration(0, viewModelAlbumName);
                if (viewModelAlbumName != null) {
                        viewModelAlbumNameValue = viewModelAlbumName.getValue();
                }
                inputsNotEmpty = !(viewModelAlbumNameValue != null ? viewModelAlbumNameValue.isEmpty() : false);
        }
        // An empty verification code forces inputsNotEmpty to false whatever the album name holds.
        if ((dirtyFlags & 0xcdL) != 0) {

                if (!viewModelVerificationCodeNotEmpty) {
                        inputsNotEmpty = false;
                }
                if ((dirtyFlags & 0xcdL) != 0) {
                        if (inputsNotEmpty) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
        }
        else {
                // When no submit input changed, the value goes unused because submitButton is not
                // written.
                inputsNotEmpty = false;
        }
        // Only when both inputs are non-empty does sendEnabled get read again to decide the
        // button.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                        viewModelSendEnabled = viewModel.getSendEnabled();
                }
                updateLiveDataRegistration(3, viewModelSendEnabled);
                viewModelSendEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendEnabled != null ? viewModelSendEnabled.getValue() : viewModelSendEnabledValue);
                if ((dirtyFlags & 0xcaL) != 0) {
                        if (viewModelSendEnabledUnboxed) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
        }
        // Example: code "1234", name "a" and sendEnabled true give an enabled button; an empty
        // input, or sendEnabled false or null, gives a disabled one.
        if ((dirtyFlags & 0xcdL) != 0 && inputsNotEmpty) {
                submitButtonEnabled = viewModelSendEnabledUnboxed;
        }
        // With sendEnabled false, titleText takes the current password value.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(1, viewModelPassword);
                if (viewModelPassword != null) {
                        titleTextValue = viewModelPassword.getValue();
                }
        }
        if ((dirtyFlags & 0xcaL) != 0) {
                // With sendEnabled true, a fixed string replaces the password value.
                if (viewModelSendEnabledUnboxed) {
                        titleTextValue = ("忘记密码");
                }
        }
        else {
                // titleText is not written in this case, so the null never reaches the view.
                titleTextValue = null;
        }
        // batch finished
        if ((0xcdL & dirtyFlags) != 0) {

            // Each write below runs only if a flag in its mask is set, so views whose inputs did
            // not change are left alone.
            this.submitButton.setEnabled(submitButtonEnabled);
        }
        if ((0xd0L & dirtyFlags) != 0) {

            this.passwordEdit.setEnabled(passwordEditEnabled);
        }
        if ((0xc4L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelVerificationCodeValue);
        }
        // Only a full invalidation sets 0x80, so the watchers and the click listener are attached
        // then and not on every data change.
        if ((0x80L & dirtyFlags) != 0) {

            // Passes only the inverse listener, so each text change writes the field back to the
            // view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordEditandroidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback1);
        }
        if ((0xc1L & dirtyFlags) != 0) {

            // Setting the text also fires the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAlbumNameValue);
        }
        if ((0xe0L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCodeButtonTextValue);
        }
        if ((0xc0L & dirtyFlags) != 0) {

            // Refreshes only on a model swap or a full invalidation, because username is not
            // observed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextText, viewModelUsername);
        }
        if ((0xcaL & dirtyFlags) != 0) {

            // Uses the password value or the fixed string chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1ViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked, since mCallback1 is the only callback; with no view model, the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.sendCode();
        }
    }
}
