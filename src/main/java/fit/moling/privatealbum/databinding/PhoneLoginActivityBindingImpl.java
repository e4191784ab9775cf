/*
 * Connects the phone login screen to a PhoneLoginViewModel in both directions. Five observed slots
 * (login enabled, title view, loading, phone, password), a replaced view model and a full
 * invalidation each own a bit in mDirtyFlags. Observers and setters only set bits under the object
 * lock; executeBindings later takes and clears them in one step and refreshes the views whose
 * group bits are set. Typing in either edit text flows back into the view model through the
 * inverse listeners, and a button click reaches viewModel.login through the numbered click
 * callback.
 */
package fit.moling.privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.widget.textview.RoundButton;
import com.github.widget.textview.RoundTextView;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.login.PhoneLoginViewModel;

import fit.moling.privatealbum.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the login button's click is routed into
 * _internalCallbackOnClick.
 */
public class PhoneLoginActivityBindingImpl extends PhoneLoginActivityBinding implements OnClickListener.Listener {

    /**
     * The included title_view sits inside the view in slot 0 (the root) and is stored in slot 5 of
     * the 10-slot bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_view"},
            new int[] {5},
            new int[] {R.layout.title_view});
        // Views that have ids but no expressions get fixed slots 6 to 9, so mapBindings can hand
        // them to the constructor by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 6);
        sViewsWithIds.put(R.id.phoneBg, 7);
        sViewsWithIds.put(R.id.passwordBg, 8);
        sViewsWithIds.put(R.id.coordinator, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Declared here rather than in the abstract parent; its visibility follows the loading state.
     */
    @NonNull
    public final ProgressBar progressBar;
    // variables
    @Nullable
    public final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        // Runs on each text change in etPassword and copies the text into viewModel.password; with
        // no view model, or no password LiveData, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            PhoneLoginViewModel viewModel = PhoneLoginActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    // MutableLiveData.setValue must run on the main thread, which holds here
                    // because text watchers fire there.
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirrors passwordListener for etPhone and viewModel.phone.
     */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.value
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            PhoneLoginViewModel viewModel = PhoneLoginActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.setValue(callbackArg_0);
                }
            }
        }
    };

    public PhoneLoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tagged views under root and fills a 10-element array indexed by
        // slot, which the second constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PhoneLoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching cases 0 to 4 of onFieldChange;
        // each bindings index must match the slot assigned in the static block or in the layout.
        super(bindingComponent, root, 5
            , (RoundButton) bindings[3]
            , (CoordinatorLayout) bindings[9]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (RoundTextView) bindings[8]
            , (RoundTextView) bindings[7]
            , (TitleViewBinding) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btnLogin.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        // Registers the title binding as a child so that it is rebound together with this binding.
        setContainedBinding(this.titleView);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings attaches the listeners and
        // reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed: 0x40 alone is enough, because every
                // group mask tested in executeBindings (0x61, 0x64, 0x68, 0x70) includes it.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags and must be invalidated separately.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included title binding counts.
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
        // Any id other than 12 returns false, telling the caller that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((PhoneLoginViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneLoginViewModel viewModel) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // view model.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is part of every view-model group mask, so a new view model refreshes the
            // enabled state, label, progress bar and both texts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are those passed to updateLiveDataRegistration in executeBindings (0,
        // 2, 3, 4), plus 1 for the title view; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onCanLoginChange((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onTitleViewChange((TitleViewBinding) object, fieldId);
            case 2 :
                return onLoggingChange((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onPhoneChange((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onPasswordChange((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onCanLoginChange(MutableLiveData<Boolean> ViewModelCanLoginAndroidx, int fieldId) {
        // A fieldId of 0 means the whole LiveData value changed; bit 0x1 then falls under mask
        // 0x61, which refreshes btnLogin's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleViewChange(TitleViewBinding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoggingChange(MutableLiveData<Boolean> ViewModelLoggingAndroidx, int fieldId) {
        // Bit 0x4 falls under mask 0x64, which drives both the button label and the progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneChange(MutableLiveData<String> ViewModelPhoneAndroidx, int fieldId) {
        // Bit 0x8 falls under mask 0x68, which pushes the phone value back into etPhone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPasswordChange(MutableLiveData<String> ViewModelPasswordAndroidx, int fieldId) {
        // Bit 0x10 falls under mask 0x70, which pushes the password value back into etPassword.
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
        // Flags are taken and reset in one locked step, so a change arriving while bindings run
        // sets bits again and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoggingValueBoolean = false;
        String viewModelValueStringEmptyStringValue = null;
        boolean viewModelCanLoginValueBoolean = false;
        String viewModelPhoneValue = null;
        String viewModelPasswordValue = null;
        int viewModelValueViewGoneViewVisible = 0;
        LiveData<Boolean> viewModelCanLogin = null;
        LiveData<Boolean> viewModelLogging = null;
        MutableLiveData<String> viewModelPhone = null;
        MutableLiveData<String> viewModelPassword = null;
        PhoneLoginViewModel viewModel = this.viewModel;

        // LiveData reads happen only when some view-model group is dirty; with a null viewModel
        // every local keeps its default of false, null or 0.
        if ((dirtyFlags & 0x7dL) != 0) {


            // If loginEnabled holds null or has no value yet, safeUnbox yields false and the
            // button is disabled.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginEnabled
                        viewModelCanLogin = viewModel.getLoginEnabled();
                    }
                    // Registering on slot 0 moves the observer to the current LiveData, or drops
                    // it when that is null, so later changes arrive in onCanLoginChange.
                    updateLiveDataRegistration(0, viewModelCanLogin);


                    // read viewModel.loginEnabled.value
                    viewModelCanLoginValueBoolean = ViewDataBinding.safeUnbox(viewModelCanLogin != null ? viewModelCanLogin.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLogging = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, viewModelLogging);


                    // read viewModel.loading.value
                    viewModelLoggingValueBoolean = ViewDataBinding.safeUnbox(viewModelLogging != null ? viewModelLogging.getValue() : null);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelLoggingValueBoolean) {
                                dirtyFlags |= 0x500L;
                        }
                        else {
                                dirtyFlags |= 0x280L;
                        }
                    }


                    // while logging in the button text is hidden and the progress bar is shown
                    viewModelValueViewGoneViewVisible = ((viewModelLoggingValueBoolean) ? (View.VISIBLE) : (View.GONE));
                    // A null loading value unboxes to false, so the bar is GONE and the button
                    // shows its fixed label.
                    viewModelValueStringEmptyStringValue = ((viewModelLoggingValueBoolean) ? ("") : ("登录"));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Slot 3 routes phone changes to onPhoneChange; re-registering keeps the
                    // observer on the LiveData of the current view model.
                    updateLiveDataRegistration(3, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.value
                        viewModelPhoneValue = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(4, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.value
                        viewModelPasswordValue = viewModelPassword.getValue();
                    }
            }
        }
        // This setup runs only on a full invalidation: it attaches the click callback and text
        // watchers and gives the title its fixed visibility and text. Passes that only touch
        // LiveData skip it.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnLogin.setOnClickListener(mCallback1);
            // The watcher calls passwordListener on each text change, which completes the
            // view-to-model direction.
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            this.titleView.setVisible(Boolean.TRUE);
            this.titleView.setTitle("账号密码登录");
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.btnLogin.setEnabled(viewModelCanLoginValueBoolean);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.btnLogin, viewModelValueStringEmptyStringValue);
            this.progressBar.setVisibility(viewModelValueViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // setText leaves the field alone when the text is unchanged, so the value that
            // passwordListener just stored does not reset the cursor or start a loop.
            TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneValue);
        }
        // The title binding runs after this one's views, so the visibility and title set above
        // take effect in the same pass.
        executeBindingsOn(titleView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that LiveData inside the included title binding is observed
        // under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PhoneLoginViewModel viewModel = this.viewModel;
        // A click made before any view model is set does nothing.
        if (viewModel != null) {
            viewModel.login();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
