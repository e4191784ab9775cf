/*
 * Binds MineViewModel to the profile screen. setViewModel and changes in three observed LiveData
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under
 * the lock, then for each bit group that is set it re-reads the model, re-registers the LiveData
 * and writes the view. There is no included layout, so pending state comes only from these flags.
 */
package fit.moling.privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.mine.MineViewModel;

/**
 * Dirty bits: 0x1 vip, 0x2 expiry, 0x4 deleting, 0x8 the view model, 0x10 a full refresh.
 * nameText shows the account, idText the VIP expiry, footerButton the VIP state; logout is off
 * while the account is being deleted.
 */
public class MineActivityBindingImpl extends MineActivityBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 19 are views found by id, with logoutButton among them. Slots 1 to 3 are the
        // tagged text views, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoutButton, 4);
        sViewsWithIds.put(R.id.coordinator, 5);
        sViewsWithIds.put(R.id.avatarImage, 6);
        sViewsWithIds.put(R.id.settingsImage, 7);
        sViewsWithIds.put(R.id.backImage, 8);
        sViewsWithIds.put(R.id.editImage, 9);
        sViewsWithIds.put(R.id.shareImage, 10);
        sViewsWithIds.put(R.id.aboutImage, 11);
        sViewsWithIds.put(R.id.helpImage, 12);
        sViewsWithIds.put(R.id.profileLayout, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.menuList, 15);
        sViewsWithIds.put(R.id.arrowImage, 16);
        sViewsWithIds.put(R.id.changeButton, 17);
        sViewsWithIds.put(R.id.qrImage, 18);
        sViewsWithIds.put(R.id.bottomDivider, 19);
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    public MineActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 20 slots: the root, three tagged text views and sixteen views found by id,
        // with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private MineActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: vip in slot 0, expiry in slot 1 and deleting in slot 2.
        super(bindingComponent, root, 3
            , (com.github.widget.textview.RoundButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.github.widget.textview.RoundTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (View) bindings[19]
            , (com.github.widget.textview.RoundTextView) bindings[3]
            );
        root.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.footerButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in every mask (0x18, 0x19, 0x1a and 0x1c), so a full refresh rewrites all
            // four views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child binding, only this binding's own flags count as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 7 is the variable id routed to setViewModel; other ids return false.
        if (7 == variableId) {
            setViewModel((MineViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new model rewrites all four views and moves all three
            // LiveData registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 on local fields 0 to 2 marks anything dirty.
        if (fieldId != 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // The shift maps each field to its bit: vip 0 gives 0x1, expiry 1 gives 0x2, and
            // deleting 2 gives 0x4. For example, a change in deleting sets 0x4, so only the 0x1c
            // block runs.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means a change during binding sets fresh bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = this.viewModel;
        // 0x18 is only model and refresh. getUsername is not observed, so a later username change
        // reaches nameText only through a new model or invalidateAll.
        if ((dirtyFlags & 0x18L) != 0) {
            // With no model, the view gets null text rather than the fixed prefix on its own.
            TextViewBindingAdapter.setText(this.nameText, viewModel != null ? "账号：" + viewModel.getUsername() : null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<Boolean> vip = viewModel != null ? viewModel.getVipLiveData() : null;
            // Observes vip in slot 0 in place of the previous LiveData, or stops observing when
            // there is no model.
            updateLiveDataRegistration(0, vip);
            // safeUnbox turns a null Boolean into false, so a missing model or unset value shows
            // the label for false.
            TextViewBindingAdapter.setText(this.footerButton, safeUnbox(vip != null ? vip.getValue() : null) ? "会员已开通" : "开通会员");
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            MutableLiveData<String> expiry = viewModel != null ? viewModel.getExpiryLiveData() : null;
            // Observes expiry in slot 1; idText shows that string as it stands, or null.
            updateLiveDataRegistration(1, expiry);
            TextViewBindingAdapter.setText(this.idText, expiry != null ? expiry.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            MutableLiveData<Boolean> deleting = viewModel != null ? viewModel.getDeletingLiveData() : null;
            updateLiveDataRegistration(2, deleting);
            // Negated: logout is enabled when deleting is false or null, and disabled only while
            // it is true.
            this.logoutButton.setEnabled(!safeUnbox(deleting != null ? deleting.getValue() : null));
        }
    }
}
