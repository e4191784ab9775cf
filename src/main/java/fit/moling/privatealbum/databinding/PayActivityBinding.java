/*
 * Abstract base whose three fields are filled by the constructor and never reassigned. titleView
 * is the binding of an included layout, not a view. The concrete subclass stores the PayViewModel,
 * and getViewModel reads it back.
 */
package fit.moling.privatealbum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.velnelin.PayViewModel;
import com.github.widget.textview.RoundButton;

/**
 * View references from pay_activity: the title bar, the goods list and the pay button.
 */
public abstract class PayActivityBinding extends ViewDataBinding {
    @NonNull
    public final TitleViewBinding titleView;
    @NonNull
    public final RecyclerView goodsList;
    @NonNull
    public final RoundButton payButton;

    @Bindable
    protected PayViewModel mViewModel;

    protected PayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleViewBinding titleView, RecyclerView goodsList, RoundButton payButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.goodsList = goodsList;
        this.payButton = payButton;
    }

    public abstract void setViewModel(@Nullable PayViewModel viewModel);

    /**
     * Returns null until a view model has been stored.
     */
    @Nullable
    public PayViewModel getViewModel() {
        return mViewModel;
    }
}
