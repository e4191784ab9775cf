/*
 * Binds the second password-reset screen to a ResetAlbumPwd2ViewModel. Message, password and
 * confirmPassword LiveData are observed in slots 0 to 2, and each change sets a bit in mDirtyFlags
 * and schedules a rebind. executeBindings copies and clears those bits, recomputes only what they
 * reach and writes the title text, both password fields and the submit button's enabled state. Two
 * inverse listeners copy edits in the password fields back into the view model. The button is
 * enabled when both passwords have at least 5 characters; their contents are not compared here.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.entrance.ResetAlbumPwd2ViewModel;

public class ResetAlbumPwd2ActivityBindingImpl extends ResetAlbumPwd2ActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to fixed slots 5 to 9 of the
        // bindings array; the lower slots hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBg, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.passwordBg, 7);
        sViewsWithIds.put(R.id.passwordAgainBg, 8);
        sViewsWithIds.put(R.id.coordinator, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in passwordEdit and reads mViewModel at call time, so a view
        // model set later receives edits without reattaching the watcher.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ResetAlbumPwd2ViewModel viewModel = mViewModel;
            // viewModel.password() != null
            boolean viewModelPasswordJavaLangObjectNull1 = false;
            // viewModel.password()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;


            // With no view model, or a null password LiveData, the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull1 = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull1) {




                    // Fires slot 1, setting bit 0x2, which re-runs the length checks, the button
                    // state and passwordEdit's text.
                    viewModelPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener passwordAgainEditandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the password listener, but copies passwordAgainEdit's text into
        // viewModel.confirmPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordAgainEdit);
            // localize variables for thread safety
            // viewModel
            ResetAlbumPwd2ViewModel viewModel = mViewModel;
            // viewModel.confirmPassword() != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel.confirmPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPassword = viewModel.getConfirmPassword();

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {






                    // Fires slot 2, setting bit 0x4, which re-runs the button state and
                    // passwordAgainEdit's text.
                    viewModelConfirmPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ResetAlbumPwd2ActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-entry array (indices 0 to 9), covering the coordinator at index
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ResetAlbumPwd2ActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching cases 0 to 2 in onFieldChange. The
        // bound views are submitButton from bindings[4], passwordEdit from [2], passwordAgainEdit
        // from [3] and titleText from [1]; the remaining five come from the id-only slots 5 to 9.
        super(bindingComponent, root, 3
            , (com.github.widget.textview.RoundButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.github.widget.textview.RoundTextView) bindings[8]
            , (com.github.widget.textview.RoundTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clear the tags that mapBindings read to find each bound view.
        this.submitButton.setTag(null);
        this.passwordEdit.setTag(null);
        this.passwordAgainEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x10 alone, so the first pass runs every branch
        // and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x1f, 0x19, 0x1e, 0x1c,
                // 0x1a, 0x10), so it forces a full rebind.
                mDirtyFlags = 0x10L;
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
        // Variable id 7 is the only id accepted; any other id returns false and changes nothing.
        if (7 == variableId) {
            setViewModel((fit.moling.privatealbum.ui.entrance.ResetAlbumPwd2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fit.moling.privatealbum.ui.entrance.ResetAlbumPwd2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask except 0x10, so a new view model re-reads all three
            // LiveData and rewrites the views, but the watchers are not reattached; they read
            // mViewModel on each edit anyway.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateLiveDataRegistration: 0 message, 1 password, 2 confirmPassword; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // LiveData changes arrive with fieldId 0. Only that id sets bit 0x1, which reaches the
        // 0x19 branches, i.e. the title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Bit 0x2 reaches the 0x1e and 0x1a branches: the length checks, the button and
        // passwordEdit's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        // Bit 0x4 reaches the 0x1e and 0x1c branches. Because of 0x1e, a confirmPassword change
        // also re-reads the password, which the button state needs.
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
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock, so a change arriving during this pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelMessageGetValue = null;
        java.lang.String viewModelConfirmPasswordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelConfirmPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
        boolean viewModelPasswordGetValueLength5 = false;
        boolean viewModelConfirmPasswordGetValueLength5 = false;
        fit.moling.privatealbum.ui.entrance.ResetAlbumPwd2ViewModel viewModel = mViewModel;
        boolean viewModelPasswordGetValueLength5ViewModelConfirmPasswordGetValueLength5 = false;

        // 0x1f covers bits 0 to 4, i.e. any primary change. The derived bits 0x20 and 0x40 are
        // only set on the local copy.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means message, view model or invalidate-all.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.message()
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateLiveDataRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
            // 0x1e means password, confirmPassword, view model or invalidate-all.
            if ((dirtyFlags & 0x1eL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password()
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }


                        // read (((viewModel.password.getValue()) != (null)) ? (viewModel.password.getValue().length()) : (0)) >= (5)
                        viewModelPasswordGetValueLength5 = ((viewModelPasswordGetValue != null) ? viewModelPasswordGetValue.length() : 0) >= (5);
                // Null counts as length 0. Example: "abcd" gives 4 < 5, so 0x20 is set and the
                // confirmPassword length is never computed; "abcde" gives 5, so 0x40 is set.
                if((dirtyFlags & 0x1eL) != 0) {
                    if(viewModelPasswordGetValueLength5) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x1c means confirmPassword, view model or invalidate-all; this read feeds
            // passwordAgainEdit's text.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirmPassword()
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    updateLiveDataRegistration(2, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.getValue()
                        viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                    }
            }
        }
        // The confirmPassword length is checked only once the password has passed (0x40), matching
        // the short-circuit below; otherwise its flag stays false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPassword()
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
                updateLiveDataRegistration(2, viewModelConfirmPassword);


                if (viewModelConfirmPassword != null) {
                    // read viewModel.confirmPassword.getValue()
                    viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                }


                // read (((viewModel.confirmPassword.getValue()) != (null)) ? (viewModel.confirmPassword.getValue().length()) : (0)) >= (5)
                viewModelConfirmPasswordGetValueLength5 = (( viewModelConfirmPasswordGetValue != null ) ? ( viewModelConfirmPasswordGetValue.length() ) : 0) >= (5);
        }

        // Example: password "abcde" with confirmation "abc" gives false. "abcde" with "vwxyz"
        // gives true, since only the lengths are checked.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read ((viewModel.password.getValue().length()) >= (5)) ? ((viewModel.confirmPassword.getValue().length()) >= (5)) : (false)
                viewModelPasswordGetValueLength5ViewModelConfirmPasswordGetValueLength5 = (viewModelPasswordGetValueLength5) ? (viewModelConfirmPasswordGetValueLength5) : (false);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // When 0x1e is clear the button keeps its state, because the value above is only
            // derived under the same mask.
            this.submitButton.setEnabled(viewModelPasswordGetValueLength5ViewModelConfirmPasswordGetValueLength5);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // 0x1a includes this field's own edits. The adapter skips setText when the text
            // already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on the invalidate-all pass that the constructor triggers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordAgainEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordAgainEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordAgainEdit, viewModelConfirmPasswordGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The title text shows viewModel.message, and null when the view model or its LiveData
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMessageGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.confirmPassword
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): password shorter than 5
        flag 6 (0x40L): password length >= 5
    flag mapping end*/
}
