/*
 * Declares one goods entry's three text views and the bound Goods for the generated subclass, and
 * inflates that layout. inflate passes the layout id and the default binding component to
 * ViewDataBinding.inflateInternal, which builds the view tree and returns its binding.
 */
package fit.moling.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fit.moling.privatealbum.R;
import galbedex.lib.entity.Goods;

/**
 * One goods item of the pay screen: its name, its price and its original price.
 */
public abstract class VipGoodsItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView tvOriginPrice;

    /**
     * Written by setGoods in VipGoodsItemBindingImpl; getGoods returns it, or null before then.
     */
    @Bindable
    protected Goods mGoods;

    protected VipGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameText, TextView price, TextView tvOriginPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.price = price;
        this.tvOriginPrice = tvOriginPrice;
    }

    public abstract void setGoods(@Nullable Goods goods);

    @Nullable
    public Goods getGoods() {
        return mGoods;
    }

    @NonNull
    public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<VipGoodsItemBinding>inflateInternal(inflater, R.layout.vip_goods_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
