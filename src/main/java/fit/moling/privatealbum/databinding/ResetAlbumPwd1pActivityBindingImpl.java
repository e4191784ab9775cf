/*
 * Keeps a password-reset screen's views and a ResetAlbumPwd1PViewModel in step with each other
 * through AndroidX data binding. Four LiveData values (album name, timer text, enabled, password)
 * are observed in slots 0 to 3. Each change sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then copies and clears those bits, recomputes only what they reach and writes
 * the views. Two inverse listeners carry edits in the two text fields back into the album name and
 * password LiveData. The button is enabled only when neither text is an empty string and enabled
 * holds true, and the message text shows a fixed literal while enabled is true and the timer text
 * otherwise.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1PViewModel;

public class ResetAlbumPwd1pActivityBindingImpl extends ResetAlbumPwd1pActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to fixed slots 6 to 10 of the
        // bindings array so the constructor can pick them out; the lower slots hold the root and
        // the views with bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBg, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.nameBg, 8);
        sViewsWithIds.put(R.id.passwordBg, 9);
        sViewsWithIds.put(R.id.coordinator, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Album name field, taken from bindings[2]; its text is two-way bound to viewModel.albumName.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    /**
     * Password field, taken from bindings[4]; its text is two-way bound to viewModel.password.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the album name field once executeBindings has attached it
        // with setTextWatcher. It reads mViewModel at call time, so a view model set later
        // receives the edits without reattaching the watcher.
        @Override
        public void onChange() {
            // Inverse of viewModel.albumName
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.albumName() != null
            boolean viewModelAlbumNameJavaLangObjectNull = false;
            // viewModel
            ResetAlbumPwd1PViewModel viewModel = mViewModel;
            // viewModel.albumName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlbumName = null;


            // With no view model, or a view model whose album name LiveData is null, the edit is
            // dropped and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAlbumName = viewModel.getAlbumName();

                viewModelAlbumNameJavaLangObjectNull = (viewModelAlbumName) != (null);
                if (viewModelAlbumNameJavaLangObjectNull) {


                    // setValue must run on the main thread, where text watcher callbacks arrive.
                    // It fires slot 0, and the rebind that follows calls setText, which skips text
                    // equal to what the field already shows, so the round trip does not loop.
                    viewModelAlbumName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Same path as the album name listener, but copies the password field's text into
        // viewModel.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ResetAlbumPwd1PViewModel viewModel = mViewModel;
            // viewModel.password()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // Feeds slot 3: bit 0x8 then re-runs the emptiness check, the button state and
                    // the password field's text.
                    viewModelPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills an 11-entry array (indices 0 to 10), covering
     * every index read below, the highest being the coordinator at 10.
     */
    public ResetAlbumPwd1pActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ResetAlbumPwd1pActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching cases 0 to 3 in onFieldChange and
        // the ids given to updateLiveDataRegistration. Each cast assumes the layout puts a view of
        // that type at that index; any other type throws ClassCastException here.
        super(bindingComponent, root, 4
            , (com.github.widget.textview.RoundButton) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.github.widget.textview.RoundTextView) bindings[8]
            , (com.github.widget.textview.RoundTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.github.widget.textview.RoundTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clear the tags that mapBindings read to find each bound view.
        this.nextButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView2.setTag(null);
        this.tipText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x20 alone, so the first pass runs
        // every branch through the invalidate bit, including the one that attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x3f, 0x31, 0x36, 0x30,
                // 0x3d, 0x38). Overwriting any pending bits therefore still reaches every branch
                // those bits would have reached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, because it has no included layouts to check.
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
        // Variable id 7 is the only id accepted. Any other id returns false and changes nothing,
        // and a value of another type throws ClassCastException on the cast.
        if (7 == variableId) {
            setViewModel((fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1PViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1PViewModel ViewModel) {
        // Bit 0x10 is part of every mask, so a new view model re-reads the LiveData and rewrites
        // every view. With null, each read is skipped, registrations are updated with null, both
        // text fields and the message text get null, and the button ends up disabled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 album name, 1 timer
        // text, 2 enabled, 3 password. Each handler marks its bit and returns true so a rebind
        // follows, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlbumName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTimerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlbumName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAlbumName, int fieldId) {
        // LiveData changes arrive with fieldId 0. Only that id sets bit 0x1, and any other id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 only reaches the 0x36 branches, which produce the message text.
     */
    private boolean onChangeViewModelTimerText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches the 0x36 and 0x3d branches, so a change in enabled updates both the message
     * text and the button.
     */
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches the 0x3d and 0x38 branches: the emptiness check, the button and the password
     * field's own text.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock, so a change that lands while the views are
        // being written sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fit.moling.privatealbum.ui.entrance.ResetAlbumPwd1PViewModel viewModel = mViewModel;
        boolean nextButtonEnabled = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAlbumName = null;
        java.lang.String viewModelAlbumNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledGetValue1 = null;
        boolean viewModelEnabledGetValue = false;
        java.lang.String viewModelUsername = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        boolean viewModelPasswordGetValueJavaLangObjectNullFalse = false;
        boolean viewModelAlbumNameGetValueJavaLangObjectNullFalse = false;
        boolean albumNameAndPasswordNotEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimerText = null;
        java.lang.String messageTextValue = null;

        // 0x3f covers bits 0 to 5, i.e. any primary change. The derived bits 0x40 to 0x800 are
        // only set on the local copy, to choose the lazy branches below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means album name, view model or invalidate-all.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.albumName()
                        viewModelAlbumName = viewModel.getAlbumName();
                    }
                    // Registering slot 0 even with null drops an observer left on a previous view
                    // model's LiveData.
                    updateLiveDataRegistration(0, viewModelAlbumName);


                    if (viewModelAlbumName != null) {
                        // read viewModel.albumName.getValue()
                        viewModelAlbumNameGetValue = viewModelAlbumName.getValue();
                    }
            }
            // 0x36 means timer text, enabled, view model or invalidate-all. A timer text change
            // re-reads enabled because the message text depends on both.
            if ((dirtyFlags & 0x36L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enabled()
                        viewModelEnabled = viewModel.getEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.getValue()
                        viewModelEnabledGetValue1 = viewModelEnabled.getValue();
                    }


                    // read viewModel.enabled.getValue()
                    viewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue1);
                // Choose the message branch: 0x800 for the fixed literal, 0x400 for the timer
                // text, which is read only then. safeUnbox has already turned a null Boolean into
                // false.
                if((dirtyFlags & 0x36L) != 0) {
                    if(viewModelEnabledGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // username is read as a plain value and not observed, so it reaches tipText only when
            // the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
            }
            // 0x3d means album name, enabled, password, view model or invalidate-all, which are
            // the inputs of the button state.
            if ((dirtyFlags & 0x3dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password()
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }


                        // read !(((viewModel.password.getValue()) != (null)) ? (viewModel.password.getValue().isEmpty()) : (false))
                        viewModelPasswordGetValueJavaLangObjectNullFalse = !((viewModelPasswordGetValue != null) ? viewModelPasswordGetValue.isEmpty() : false);
                // The check is true for a null password or one with at least one character; only
                // an empty string makes it false. Example: "" gives isEmpty true, negated to
                // false, so 0x100 is set and the album name check below is skipped.
                if((dirtyFlags & 0x3dL) != 0) {
                    if(viewModelPasswordGetValueJavaLangObjectNullFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // Album name emptiness is evaluated only after the password has passed (0x200), matching
        // the short-circuit of the && below; otherwise its flag stays false. A null album name
        // also counts as passing.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.albumName()
                    viewModelAlbumName = viewModel.getAlbumName();
                }
                updateLiveDataRegistration(0, viewModelAlbumName);


                if (viewModelAlbumName != null) {
                    // read viewModel.albumName.getValue()
                    viewModelAlbumNameGetValue = viewModelAlbumName.getValue();
                }


                // read !(((viewModel.albumName.getValue()) != (null)) ? (viewModel.albumName.getValue().isEmpty()) : (false))
                viewModelAlbumNameGetValueJavaLangObjectNullFalse = !((viewModelAlbumNameGetValue != null) ? viewModelAlbumNameGetValue.isEmpty() : false);
        }

        if ((dirtyFlags & 0x3dL) != 0) {

                // Example: album name "a" and password "b" give true and true, so 0x80 is set.
                // Album name "" gives false, so 0x40 is set and the button ends up disabled
                // whatever enabled holds.
                albumNameAndPasswordNotEmpty = viewModelPasswordGetValueJavaLangObjectNullFalse && viewModelAlbumNameGetValueJavaLangObjectNullFalse;
            if((dirtyFlags & 0x3dL) != 0) {
                if(albumNameAndPasswordNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }


        // Enabled matters for the button only when both texts pass, so it is re-read here. If its
        // LiveData is null, the value read earlier is used, and safeUnbox maps null to false.
        if ((dirtyFlags & 0x80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enabled()
                    viewModelEnabled = viewModel.getEnabled();
                }
                updateLiveDataRegistration(2, viewModelEnabled);

                // read viewModel.enabled.getValue()
                viewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : viewModelEnabledGetValue1);
            if((dirtyFlags & 0x36L) != 0) {
                if(viewModelEnabledGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }


        // The button state is "both texts pass" and enabled. When 0x3d is clear the local stays
        // false, but setEnabled runs under the same mask, so the button is not touched.
        if ((dirtyFlags & 0x3dL) != 0 && albumNameAndPasswordNotEmpty) {
                nextButtonEnabled = viewModelEnabledGetValue;
        }
        // Timer text is read, and slot 1 registered, only on passes where enabled was false. Until
        // such a pass has run, timer text changes do not trigger a rebind.
        if ((dirtyFlags & 0x400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timerText()
                    viewModelTimerText = viewModel.getTimerText();
                }
                updateLiveDataRegistration(1, viewModelTimerText);


                if (viewModelTimerText != null) {
                    // read viewModel.timerText.getValue()
                    messageTextValue = viewModelTimerText.getValue();
                }
        }

        // When enabled is true the literal replaces the timer text; otherwise messageTextValue
        // keeps the timer text read above, or null. The else branch only runs when the message
        // text is not written, so its null never reaches a view.
        if ((dirtyFlags & 0x36L) != 0) {
                // read (viewModel.enabled.getValue()) ? ("忘记密码") : (viewModel.timerText.getValue())
                if (viewModelEnabledGetValue) {
                        messageTextValue = "忘记密码";
                }
        }
        else {
                messageTextValue = null;
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            // Written whenever any input of the button state changed, using the value derived
            // above.
            this.nextButton.setEnabled(nextButtonEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAlbumNameGetValue);
        }
        // The watchers are attached only on the invalidate-all pass, which the constructor
        // triggers. They need no change when the view model is replaced, because the listeners
        // read mViewModel on each edit.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // 0x38 includes changes that came from this field's own edits. The adapter leaves the text
        // alone when it already matches.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelUsername);
        }
        // The message text follows enabled and the timer text, as chosen by the branches above.
        if ((dirtyFlags & 0x36L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.albumName
        flag 1 (0x2L): viewModel.timerText
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): album name or password empty
        flag 7 (0x80L): album name and password not empty
        flag 8 (0x100L): password empty
        flag 9 (0x200L): password not empty
        flag 10 (0x400L): !viewModel.enabled.getValue()
        flag 11 (0x800L): viewModel.enabled.getValue()
    flag mapping end*/
}
