/*
 * Binding for the password login screen. setViewModel and LiveData changes set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, writes
 * the current LiveData values into the two text fields, and on a full refresh attaches the
 * watchers that copy typed text back. The included title bar is a child binding, invalidated,
 * checked and executed together with this one.
 */
package fit.moling.privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.login.LoginPasswordViewModel;

/**
 * Dirty bits: 0x1 phone, 0x2 password, 0x4 the view model, 0x8 a full refresh. confirmInput is
 * two-way with phone and passwordInput with password.
 */
public class LoginPasswordActivityBindingImpl extends LoginPasswordActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 11 slots: 0 is the root; 1, 2, 3, 5 and 6 are tagged views; 4 is the included
        // title_view; and 7 to 10 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // title_view is included under the root (slot 0), and its binding is stored in slot 4.
        sIncludes.setIncludes(0, new String[] {"title_view"}, new int[] {4}, new int[] {R.layout.title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 7);
        sViewsWithIds.put(R.id.tvHint, 8);
        sViewsWithIds.put(R.id.tvForgot, 9);
        sViewsWithIds.put(R.id.coordinator, 10);
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows the flags to the
     * full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * The text watcher calls this after confirmInput is edited, and it copies the text into phone,
     * which then marks 0x1. TextViewBindingAdapter.setText skips text that has not changed, so
     * this round trip does not loop. Nothing is written while there is no view model.
     */
    private final InverseBindingListener phoneListener = () -> {
        // Copied into a local so that a concurrent setViewModel cannot swap the model between the
        // null check and the call.
        LoginPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getPhone().setValue(TextViewBindingAdapter.getTextString(confirmInput));
        }
    };

    /**
     * Same round trip as phoneListener, but from passwordInput into password, which marks 0x2.
     */
    private final InverseBindingListener passwordListener = () -> {
        LoginPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getPassword().setValue(TextViewBindingAdapter.getTextString(passwordInput));
        }
    };

    public LoginPasswordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the 11-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LoginPasswordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: phone in slot 0 and password in slot 1, the
        // same ids that onFieldChange receives.
        super(bindingComponent, root, 2
            , (com.github.widget.textview.RoundButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.github.widget.textview.RoundTextView) bindings[6]
            , (com.github.widget.textview.RoundTextView) bindings[5]
            , (TitleViewBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        root.setTag(null);
        this.loginButton.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.forgotTextView.setTag(null);
        this.registerTextView.setTag(null);
        // Makes the title bar a child of this binding, so its rebinds run within this binding's
        // passes.
        setContainedBinding(this.titleView);
        setRootTag(root);
        // Queues the first bind, which attaches the watchers and sets up the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x8. Every mask in executeBindings contains 0x8, so a
            // full refresh runs every step.
            mDirtyFlags = 0x8L;
        }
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
        // Pending when either this binding or the included title bar has work left.
        return titleView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 7 is the variable id routed to setViewModel; other ids return false.
        if (7 == variableId) {
            setViewModel((LoginPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both the phone mask (0xd) and the password mask (0xe), so a new model
            // rebinds both fields to its own LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 on local fields 0 and 1 marks anything dirty.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // Field 0 (phone) maps to 0x1 and field 1 (password) to 0x2, matching the slots given
            // to updateLiveDataRegistration.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        LoginPasswordViewModel viewModel = this.viewModel;
        // 0xd is phone 0x1, model 0x4 and refresh 0x8 combined. For example, a phone change sets
        // 0x1, so this block runs, while a password-only change (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<String> phone = viewModel != null ? viewModel.getPhone() : null;
            // Observes phone in slot 0 in place of the previous LiveData, or stops observing when
            // there is no model.
            updateLiveDataRegistration(0, phone);
            TextViewBindingAdapter.setText(this.confirmInput, phone != null ? phone.getValue() : null);
        }
        // 0xe is password 0x2, model 0x4 and refresh 0x8 combined.
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<String> password = viewModel != null ? viewModel.getPassword() : null;
            updateLiveDataRegistration(1, password);
            TextViewBindingAdapter.setText(this.passwordInput, password != null ? password.getValue() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watchers are attached only on a full refresh, because the listeners are fixed
            // fields that do not depend on the model.
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
            // The title bar is hidden and given its fixed text only on a full refresh.
            this.titleView.setVisible(false);
            this.titleView.setTitle("密码登录");
        }
        // Runs the title bar's own pending bindings in the same pass.
        executeBindingsOn(titleView);
    }
}
