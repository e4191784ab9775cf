/*
 * Binds PayViewModel's goods LiveData to the goods RecyclerView and sets up the included title
 * bar. A change to the model or to goods sets bits and requests a rebind. executeBindings then
 * re-registers goods and passes the current list straight to the static PayActivity.updateAdapter.
 * The title bar is a child binding, invalidated, checked and executed together with this one.
 */
package fit.moling.privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.github.velnelin.PayViewModel;

import java.util.List;

import fit.moling.privatealbum.R;
import fit.moling.privatealbum.ui.pay.PayActivity;
import galbedex.lib.entity.Goods;

/**
 * Dirty bits: 0x1 goods, 0x2 the view model, 0x4 a full refresh. The goods list goes through the
 * "goods" binding adapter of PayActivity.
 */
public class PayActivityBindingImpl extends PayActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 4 slots: 0 is the root, 1 the included title_view, 2 the tagged goodsList, and
        // 3 payButton found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"title_view"}, new int[] {1}, new int[] {R.layout.title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payButton, 3);
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public PayActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PayActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: goods, in slot 0.
        super(bindingComponent, root, 1
            , (TitleViewBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.github.widget.textview.RoundButton) bindings[3]
            );
        root.setTag(null);
        this.goodsList.setTag(null);
        setContainedBinding(this.titleView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks in executeBindings, so a full refresh runs the goods step and
            // the title step.
            mDirtyFlags = 0x4L;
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
            setViewModel((PayViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PayViewModel viewModel) {
        // Writes mViewModel, the @Bindable field declared in PayActivityBinding.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 is in the mask 0x7, so a new model moves the goods registration to its own
            // LiveData.
            mDirtyFlags |= 0x2L;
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
        // Only fieldId 0 on local field 0 (goods) marks anything dirty, and it sets 0x1.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
        // 0x7 covers goods 0x1, model 0x2 and refresh 0x4, so any pending bit reaches
        // updateAdapter. For example, a goods-only change sets 0x1: this block runs, and the title
        // block (0x4) does not.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<List<Goods>> goods = mViewModel != null ? mViewModel.getGoods() : null;
            updateLiveDataRegistration(0, goods);
            // null is passed when there is no model or goods holds no value yet.
            PayActivity.updateAdapter(this.goodsList, goods != null ? goods.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title bar is shown, and given its fixed text, only on a full refresh.
            this.titleView.setVisible(true);
            this.titleView.setTitle("开通会员");
        }
        // Runs the title bar's own pending bindings in the same pass.
        executeBindingsOn(titleView);
    }
}
