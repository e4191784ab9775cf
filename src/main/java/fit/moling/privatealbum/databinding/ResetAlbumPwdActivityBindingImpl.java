/*
 * Keeps the reset-password screen in step with its view model: the album name and both password
 * fields are bound both ways, while the confirm button's enabled state and the reset button's text
 * are computed from the view model's LiveData. Changes arrive as bits in mDirtyFlags, set by
 * invalidateAll, setViewModel or the onFieldChange callbacks of registered LiveData, and each of
 * these leads to a rebind request. executeBindings then takes and clears the mask, reads only the
 * values the set bits touch, and pushes the results to the views. Text typed into the three fields
 * flows back through the InverseBindingListener fields into the matching MutableLiveData, which
 * marks that field dirty again.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fit.moling.privatealbum.R;

public class ResetAlbumPwdActivityBindingImpl extends ResetAlbumPwdActivityBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry an id but no binding expression to slots 6 to 12 of the bindings
        // array, while slots 0 to 5 hold the views found by their binding tags. Every slot index
        // must stay below the count of 13 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBg, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.nameBg, 8);
        sViewsWithIds.put(R.id.tvSelectAlbum, 9);
        sViewsWithIds.put(R.id.passwordBg, 10);
        sViewsWithIds.put(R.id.passwordAgainBg, 11);
        sViewsWithIds.put(R.id.coordinator, 12);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ResetAlbumPwdActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ResetAlbumPwdActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, the slot ids 0 to 4 used by
        // updateLiveDataRegistration in executeBindings and switched on in onFieldChange.
        super(bindingComponent, root, 5
            , (com.github.widget.textview.RoundButton) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.github.widget.textview.RoundTextView) bindings[8]
            , (com.github.widget.textview.RoundTextView) bindings[11]
            , (com.github.widget.textview.RoundTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnConfirm.setTag(null);
        this.etAlbumName.setTag(null);
        this.etPassword.setTag(null);
        this.etPasswordAgain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resetButton.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // The 0x40 bit set here lies inside every gate mask in executeBindings, so the first pass
        // updates every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x40 alone already opens every branch.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any bit is set until executeBindings clears the mask.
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
        // 12 is the id of the viewModel variable; any other id returns false so the caller knows
        // this layout has no such variable.
        if (12 == variableId) {
            setViewModel((fit.moling.privatealbum.ui.entrance.ResetAlbumPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fit.moling.privatealbum.ui.entrance.ResetAlbumPwdViewModel ViewModel) {
        // Stored before the bit is set because executeBindings reads mViewModel. 0x20 is inside
        // every gate mask, so a new view model refreshes all views and moves each LiveData
        // registration onto the new instance's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 album name, 1 countdown
        // text, 2 unlocked, 3 new password, 4 confirm password. A true result makes the base class
        // schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return markAlbumNameDirty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return markCountDownTextDirty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return markOperableDirty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return markPasswordDirty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return markPasswordAgainDirty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean markAlbumNameDirty(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAlbumName, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id sets no bit and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is outside the 0x7d confirm mask, so a countdown tick only refreshes the reset
     * button's text and never recomputes the confirm state.
     */
    private boolean markCountDownTextDirty(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountDownText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies in both 0x7d and 0x66, so a change to unlocked affects both the confirm button
     * and the reset button.
     */
    private boolean markOperableDirty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOperable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives etPassword's text (0x68) and the confirm check (0x7d).
     */
    private boolean markPasswordDirty(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives etPasswordAgain's text (0x70) and the confirm check (0x7d).
     */
    private boolean markPasswordAgainDirty(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so any bit set by another thread during this
        // pass stays in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAlbumNameGetValue = null;
        boolean androidxLifecycleLiveDataIsNullAndroidxLifecycleLiveDataIsEmpty2 = false;
        boolean passwordAgainLengthGreaterThanOrEqual5 = false;
        java.lang.String viewModelPasswordGetValue = null;
        boolean androidxLifecycleLiveDataUnboxViewModelOperableValue = false;
        boolean passwordLengthGreaterThanOrEqual5 = false;
        boolean confirmEnabled = false;
        java.lang.String viewModelCountDownTextGetValue = null;
        java.lang.String viewModelPasswordAgainGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlbumName = null;
        fit.moling.privatealbum.ui.entrance.ResetAlbumPwdViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCountDownText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOperable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordAgain = null;
        java.lang.Boolean viewModelOperableGetValue = null;

        // 0x7f covers all seven input bits, 0x1 to 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x7d is every input bit except the countdown text, that is, everything the confirm
            // button depends on.
            if ((dirtyFlags & 0x7dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumName
                        viewModelAlbumName = viewModel.getAlbumName();
                    }
                    updateLiveDataRegistration(0, viewModelAlbumName);


                    if (viewModelAlbumName != null) {
                        // read viewModel.albumName.getValue()
                        viewModelAlbumNameGetValue = viewModelAlbumName.getValue();
                    }


                    // read !(viewModel.albumName.getValue() != null ? viewModel.albumName.getValue().isEmpty() : false)
                    androidxLifecycleLiveDataIsNullAndroidxLifecycleLiveDataIsEmpty2 = !(viewModelAlbumNameGetValue != null ? viewModelAlbumNameGetValue.isEmpty() : false);
                // The album-name test is recorded as a high bit, 0x4000 when it passes and 0x2000
                // otherwise, so later blocks can short-circuit like &&. For "" isEmpty is true,
                // the negation gives false, 0x2000 is set, and the new password is not read at the
                // 0x4000 block.
                if((dirtyFlags & 0x7dL) != 0) {
                    if(androidxLifecycleLiveDataIsNullAndroidxLifecycleLiveDataIsEmpty2) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }

            // 0x66 holds the reset button's inputs: countdown text, unlocked, view model and full
            // rebind. Unlocked true sets 0x400 and false sets 0x200; 0x200 later causes the
            // countdown text to be read.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unlocked
                        viewModelOperable = viewModel.getUnlocked();
                    }
                    updateLiveDataRegistration(2, viewModelOperable);


                    if (viewModelOperable != null) {
                        // read viewModel.unlocked.getValue()
                        viewModelOperableGetValue = viewModelOperable.getValue();
                    }
                    // read AndroidXDataBinding.safeUnbox(viewModel.unlocked.getValue())
                    androidxLifecycleLiveDataUnboxViewModelOperableValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOperableGetValue);
                if((dirtyFlags & 0x66L) != 0) {
                    if(androidxLifecycleLiveDataUnboxViewModelOperableValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Reads the new password only so etPassword can be updated under 0x68; its length is
            // checked separately under 0x4000.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelPassword = viewModel.getNewPassword();
                    }
                    updateLiveDataRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.newPassword.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            // Same for the confirm password, whose text etPasswordAgain gets under 0x70.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelPasswordAgain = viewModel.getConfirmPassword();
                    }
                    updateLiveDataRegistration(4, viewModelPasswordAgain);


                    if (viewModelPasswordAgain != null) {
                        // read viewModel.confirmPassword.getValue()
                        viewModelPasswordAgainGetValue = viewModelPasswordAgain.getValue();
                    }
            }
        }

        // Runs only when the album name passed. Length counts null as 0, so null or "abcd" gives
        // false and "abcde" gives true.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelPassword = viewModel.getNewPassword();
                }
                updateLiveDataRegistration(3, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.newPassword.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }


                // read (viewModel.newPassword.getValue() != null ? viewModel.newPassword.getValue().length() : 0) >= 5
                passwordLengthGreaterThanOrEqual5 = (viewModelPasswordGetValue != null ? viewModelPasswordGetValue.length() : 0) >= 5;
        }
        // 0x100 marks album name and password both passing, which lets the confirm password be
        // read; 0x80 marks failure.
        if ((dirtyFlags & 0x7dL) != 0) {
            // album name not empty && password long enough
            passwordLengthGreaterThanOrEqual5 = androidxLifecycleLiveDataIsNullAndroidxLifecycleLiveDataIsEmpty2 && passwordLengthGreaterThanOrEqual5;
            if (passwordLengthGreaterThanOrEqual5) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        else {
            // Left false when no confirm input changed; the button is untouched then, because its
            // setter uses the same 0x7d gate.
            passwordLengthGreaterThanOrEqual5 = false;
        }
        // Same five-character rule, applied to the confirm password only when the earlier checks
        // passed.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelPasswordAgain = viewModel.getConfirmPassword();
                }
                updateLiveDataRegistration(4, viewModelPasswordAgain);


                if (viewModelPasswordAgain != null) {
                    // read viewModel.confirmPassword.getValue()
                    viewModelPasswordAgainGetValue = viewModelPasswordAgain.getValue();
                }


                // read (viewModel.confirmPassword.getValue() != null ? viewModel.confirmPassword.getValue().length() : 0) >= 5
                passwordAgainLengthGreaterThanOrEqual5 = (viewModelPasswordAgainGetValue != null ? viewModelPasswordAgainGetValue.length() : 0) >= 5;
        }
        // 0x1000 is set only when the album name and both lengths all pass.
        if ((dirtyFlags & 0x7dL) != 0) {
            passwordAgainLengthGreaterThanOrEqual5 = passwordLengthGreaterThanOrEqual5 && passwordAgainLengthGreaterThanOrEqual5;
            if (passwordAgainLengthGreaterThanOrEqual5) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        else {
            passwordAgainLengthGreaterThanOrEqual5 = false;
        }
        // Unlocked is read again here because the 0x66 block skips it when only a confirm input
        // changed. For example, with just 0x8 set, 0x8 & 0x66 is 0, so this is the only place
        // unlocked gets read.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.unlocked
                    viewModelOperable = viewModel.getUnlocked();
                }
                updateLiveDataRegistration(2, viewModelOperable);


                if (viewModelOperable != null) {
                    // read viewModel.unlocked.getValue()
                    viewModelOperableGetValue = viewModelOperable.getValue();
                }
                // read AndroidXDataBinding.safeUnbox(viewModel.unlocked.getValue())
                androidxLifecycleLiveDataUnboxViewModelOperableValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOperableGetValue);
            // Same recording of unlocked as in the 0x66 block above; only 0x200 is acted on later,
            // to read the countdown text.
            if((dirtyFlags & 0x66L) != 0) {
                if(androidxLifecycleLiveDataUnboxViewModelOperableValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // confirm needs an album name, both passwords of at least 5 characters and an operable state
        if (((dirtyFlags & 0x7dL) != 0) && passwordAgainLengthGreaterThanOrEqual5) {
            // If any earlier check failed, confirmEnabled keeps its initial false.
            confirmEnabled = androidxLifecycleLiveDataUnboxViewModelOperableValue;
        }
        // The countdown text is read only when unlocked is false; safeUnbox turns a null unlocked
        // value into false, so null also leads here.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.countdownText
                    viewModelCountDownText = viewModel.getCountdownText();
                }
                updateLiveDataRegistration(1, viewModelCountDownText);


                if (viewModelCountDownText != null) {
                    // read viewModel.countdownText.getValue()
                    viewModelCountDownTextGetValue = viewModelCountDownText.getValue();
                }
        }
        // When unlocked is true, the reset button shows the fixed label instead of the countdown
        // text.
        if ((dirtyFlags & 0x66L) != 0) {
            if (androidxLifecycleLiveDataUnboxViewModelOperableValue) {
                viewModelCountDownTextGetValue = "密码重置";
            }
        }
        else {
            // Outside 0x66 this value is never used, because the reset button's setter has the
            // same gate.
            viewModelCountDownTextGetValue = null;
        }
        if ((dirtyFlags & 0x7dL) != 0) {

            // Gated by 0x7d, so a change to the countdown text alone leaves the button's enabled
            // state as it was.
            this.btnConfirm.setEnabled(confirmEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // 0x61 means the album name, the view model or a full rebind changed. The adapter's
            // setText leaves the view alone when the text is unchanged, so echoing back a user's
            // own edit does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAlbumName, viewModelAlbumNameGetValue);
        }
        // 0x40 comes only from invalidateAll, so the watchers are installed on full rebinds; each
        // call replaces the watcher the adapter installed before.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAlbumName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAlbumNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordAgain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordAgainandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Runs under 0x68: a new password, a new view model or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Runs under 0x70: a confirm password, a new view model or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordAgain, viewModelPasswordAgainGetValue);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            // The text is the fixed label when unlocked is true and the countdown value otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resetButton, viewModelCountDownTextGetValue);
        }
    }
    /**
     * Two-way binding for viewModel.albumName: it copies the typed text into the LiveData, whose
     * observer calls onFieldChange with slot 0. That sets 0x1 and rebinds, which recomputes the
     * confirm button state.
     */
    public androidx.databinding.InverseBindingListener etAlbumNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.albumName.getValue()
            //         is viewModel.albumName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAlbumName);
            // viewModel
            fit.moling.privatealbum.ui.entrance.ResetAlbumPwdViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.albumName != null
            boolean viewModelAlbumNameJavaLangObjectNull = false;
            // viewModel.albumName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlbumName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Read on each edit, so a view model swapped in by setViewModel receives later
                // edits.
                viewModelAlbumName = viewModel.getAlbumName();

                viewModelAlbumNameJavaLangObjectNull = (viewModelAlbumName) != (null);
                if (viewModelAlbumNameJavaLangObjectNull) {




                    // The edit is dropped when the view model or its albumName is null.
                    viewModelAlbumName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way binding for viewModel.newPassword. It drops the edit when the view model or the field
     * is null.
     */
    public androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.getValue()
            //         is viewModel.newPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassword != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            fit.moling.privatealbum.ui.entrance.ResetAlbumPwdViewModel viewModel = mViewModel;
            // viewModel.newPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getNewPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // setValue reaches onFieldChange with slot 3, which sets 0x8 and re-evaluates
                    // the password length check.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way binding for viewModel.confirmPassword. It drops the edit when the view model or the
     * field is null.
     */
    public androidx.databinding.InverseBindingListener etPasswordAgainandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.getValue()
            //         is viewModel.confirmPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPasswordAgain);
            // viewModel
            fit.moling.privatealbum.ui.entrance.ResetAlbumPwdViewModel viewModel = mViewModel;
            // viewModel.confirmPassword != null
            boolean viewModelPasswordAgainJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordAgain = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordAgain = viewModel.getConfirmPassword();

                viewModelPasswordAgainJavaLangObjectNull = (viewModelPasswordAgain) != (null);
                if (viewModelPasswordAgainJavaLangObjectNull) {




                    // setValue reaches onFieldChange with slot 4, which sets 0x10 and re-evaluates
                    // the confirm length check.
                    viewModelPasswordAgain.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
