/*
 * Keeps the entrance screen's title, password field, enter button, album container and pager in
 * step with an EntranceViewModel. Six LiveData values are observed in local slots 0–5
 * (countdownText, ready, hasAlbums, title, inputEnabled, password); a change arrives in
 * onFieldChange, sets one low dirty bit and schedules a pass, while setViewModel sets 0x40 and
 * invalidateAll sets 0x80. executeBindings snapshots the bits, reads only the values the dirty
 * expressions need, records which side of each condition was taken in higher bits (0x100–0x20000)
 * and writes only views whose masks matched. Typed text flows back to viewModel.getPassword()
 * through the inverse listener.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fit.moling.privatealbum.R;

public class EntranceActivityBindingImpl extends EntranceActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; all twelve slots hold plain views.
        sIncludes = null;
        // Slots 6–11 hold views referenced only by id; the constructor reads slots 0–5 as the
        // root, tvTitle, the album container, passwordInput, btnEnter and viewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBg, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.tvPasswordTip, 8);
        sViewsWithIds.put(R.id.tvForget, 9);
        sViewsWithIds.put(R.id.recommendAppContainer, 10);
        sViewsWithIds.put(R.id.coordinator, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.getPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            fit.moling.privatealbum.ui.entrance.EntranceViewModel viewModel = mViewModel;
            // viewModel.getPassword() != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.getPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public EntranceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, five views with expressions and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EntranceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observed LiveData slot 0–5.
        super(bindingComponent, root, 6
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.github.widget.textview.RoundButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.github.widget.viewpager.TouchableViewPager) bindings[5]
            );
        // Clears the tags mapBindings used to locate these views; setRootTag then links this
        // binding to the root view.
        this.passwordInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.btnEnter.setTag(null);
        this.tvTitle.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Starts with only 0x80, a bit every mask in executeBindings includes, so the first pass
        // evaluates all expressions and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 7: viewModel
        if (7 == variableId) {
            setViewModel((fit.moling.privatealbum.ui.entrance.EntranceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fit.moling.privatealbum.ui.entrance.EntranceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every expression mask, so the next pass re-reads all six LiveData objects
            // from the new model and moves each slot's registration to them.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of property 7, the same viewModel id that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map by id, not by handler name: slot 0 is countdownText, 1 ready, 2 hasAlbums, 3
        // title, 4 inputEnabled, 5 password, matching the updateLiveDataRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIsValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIsTipVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeHintText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 means the LiveData value as a whole changed; returning true lets the base
     * class schedule a rebind. The handlers for slots 1–5 repeat this with bits 0x2 to 0x20.
     */
    private boolean onChangeInputText(androidx.lifecycle.MutableLiveData<java.lang.String> InputText, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsValid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsTipVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsTipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintText(androidx.lifecycle.MutableLiveData<java.lang.String> HintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; changes that land during the pass set fresh bits and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fit.moling.privatealbum.ui.entrance.EntranceViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasAlbums = null;
        boolean viewModelHasAlbumsGetValue = false;
        int viewPagerVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInputEnabled = null;
        java.lang.Boolean viewModelInputEnabledValue = null;
        boolean viewModelInputEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        boolean viewModelPasswordNotEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReady = null;
        boolean viewModelReadyGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCountdownText = null;
        java.lang.String viewModelCountdownTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelInputText = null;
        java.lang.String viewModelInputTextGetValue = null;
        boolean btnEnterEnabled = false;
        int mboundView2Visibility = 0;
        java.lang.String tvTitleText = null;

        // 0xff covers the eight direct bits; the branch bits above 0x80 are set only inside this
        // pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc6 is full, viewModel, hasAlbums or ready: the container's visibility needs
            // hasAlbums first, so a ready change alone still re-reads hasAlbums.
            if ((dirtyFlags & 0xc6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasAlbums()
                        viewModelHasAlbums = viewModel.getHasAlbums();
                    }
                    // Observes hasAlbums in slot 2; a null argument clears that slot's
                    // observation.
                    updateLiveDataRegistration(2, viewModelHasAlbums);

                    // read safeUnbox(viewModel.getHasAlbums().getValue())
                    viewModelHasAlbumsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasAlbums != null ? viewModelHasAlbums.getValue() : null);
                    if((dirtyFlags & 0xc6L) != 0) {
                        if(viewModelHasAlbumsGetValue) {
                                // 0x8000 tells the ready block below to read ready; 0x4000 leaves
                                // it unread.
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // 0xc4 leaves out ready, since the pager depends on hasAlbums alone.
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelHasAlbumsGetValue) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }

                        // read safeUnbox(viewModel.getHasAlbums().getValue()) ? View.GONE : View.VISIBLE
                        viewPagerVisibility = (viewModelHasAlbumsGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    }
            }
            // 0xd9 is full, viewModel, inputEnabled, title or countdownText: the title text picks
            // between title and countdownText by inputEnabled, so a change to any of the three
            // reruns it.
            if ((dirtyFlags & 0xd9L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getInputEnabled()
                        viewModelInputEnabled = viewModel.getInputEnabled();
                    }
                    updateLiveDataRegistration(4, viewModelInputEnabled);


                    if (viewModelInputEnabled != null) {
                        // read viewModel.getInputEnabled().getValue()
                        viewModelInputEnabledValue = viewModelInputEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.getInputEnabled().getValue())
                    viewModelInputEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputEnabledValue);
                if((dirtyFlags & 0xd9L) != 0) {
                    if(viewModelInputEnabledGetValue) {
                            // 0x2000 makes the title block read title, 0x1000 makes the countdown
                            // block read countdownText; only the chosen one is observed in that
                            // pass.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0xf0 is full, viewModel, password or inputEnabled: the inputs of the enter button's
            // enabled state.
            if ((dirtyFlags & 0xf0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(5, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.getPassword().getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }


                    // read viewModel.getPassword().getValue().length() > 0
                    viewModelPasswordNotEmpty = (viewModelPasswordGetValue != null ? viewModelPasswordGetValue.length() : 0) > 0;
                if((dirtyFlags & 0xf0L) != 0) {
                    if(viewModelPasswordNotEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // ready is read and observed only when hasAlbums is true.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getReady()
                    viewModelReady = viewModel.getReady();
                }
                updateLiveDataRegistration(1, viewModelReady);

                // read safeUnbox(viewModel.getReady().getValue())
                viewModelReadyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReady != null ? viewModelReady.getValue() : null);
        }
        // A password change alone dirties 0xf0 but not 0xd9, so inputEnabled was not read above; a
        // non-empty password needs it for the button, so it is read here. The branch bits are then
        // set only if 0xd9 is also dirty, so the title is not recomputed.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getInputEnabled()
                    viewModelInputEnabled = viewModel.getInputEnabled();
                }
                updateLiveDataRegistration(4, viewModelInputEnabled);

                if (viewModelInputEnabled != null) {
                    // read viewModel.getInputEnabled().getValue()
                    viewModelInputEnabledValue = viewModelInputEnabled.getValue();
                }

                // read safeUnbox(viewModel.getInputEnabled().getValue())
                viewModelInputEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputEnabledValue);
            if((dirtyFlags & 0xd9L) != 0) {
                if(viewModelInputEnabledGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // read viewModel.getPassword().getValue().length() > 0 ? safeUnbox(viewModel.getInputEnabled().getValue()) : false
        btnEnterEnabled = ((dirtyFlags & 0xf0L) != 0) && viewModelPasswordNotEmpty ? viewModelInputEnabledGetValue : false;

        if ((dirtyFlags & 0xc6L) != 0) {

                // read safeUnbox(viewModel.getHasAlbums().getValue()) ? safeUnbox(viewModel.getReady().getValue()) : false
                if (!viewModelHasAlbumsGetValue) {
                    viewModelReadyGetValue = false;
                }
            if((dirtyFlags & 0xc6L) != 0) {
                if(viewModelReadyGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // Example: hasAlbums true and ready true give VISIBLE; hasAlbums false gives GONE
                // whatever ready holds.
                mboundView2Visibility = (viewModelReadyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // countdownText is read and observed only while input is disabled.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCountdownText()
                    viewModelCountdownText = viewModel.getCountdownText();
                }
                updateLiveDataRegistration(0, viewModelCountdownText);

                if (viewModelCountdownText != null) {
                    // read viewModel.getCountdownText().getValue()
                    viewModelCountdownTextGetValue = viewModelCountdownText.getValue();
                }
        }
        // title, held in viewModelInputText, is read and observed only while input is enabled.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelInputText = viewModel.getTitle();
                }
                updateLiveDataRegistration(3, viewModelInputText);

                if (viewModelInputText != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelInputTextGetValue = viewModelInputText.getValue();
                }
        }
        if ((dirtyFlags & 0xd9L) != 0) {

                // read safeUnbox(viewModel.getInputEnabled().getValue()) ? viewModel.getTitle().getValue() : viewModel.getCountdownText().getValue()
                tvTitleText = (viewModelInputEnabledGetValue) ? (viewModelInputTextGetValue) : (viewModelCountdownTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // 0xe0 omits inputEnabled, so only a password, model or full change pushes text into
            // the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Set only on full invalidation; the inverse listener is its only non-null callback
            // and runs on text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc6L) != 0) {

            // Each setter uses the same mask as its value's computation, so a view is touched only
            // when an input of its expression changed.
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            this.btnEnter.setEnabled(btnEnterEnabled);
        }
        if ((dirtyFlags & 0xd9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.viewPager.setVisibility(viewPagerVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCountdownText()
        flag 1 (0x2L): viewModel.getReady()
        flag 2 (0x4L): viewModel.getHasAlbums()
        flag 3 (0x8L): viewModel.getTitle()
        flag 4 (0x10L): viewModel.getInputEnabled()
        flag 5 (0x20L): viewModel.getPassword()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): password is empty
        flag 9 (0x200L): password is not empty
        flag 10 (0x400L): hasAlbums && ready is false
        flag 11 (0x800L): hasAlbums && ready is true
        flag 12 (0x1000L): inputEnabled is false
        flag 13 (0x2000L): inputEnabled is true
        flag 14 (0x4000L): hasAlbums is false
        flag 15 (0x8000L): hasAlbums is true
        flag 16 (0x10000L): hasAlbums is true (view pager)
        flag 17 (0x20000L): hasAlbums is false (view pager)
    flag mapping end*/
}
