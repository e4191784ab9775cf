/*
 * Shows a three-column grid of purchasable goods, lets the user pick one and place an order, and
 * turns the outcome into an activity result. The view model owns the goods list and the loading
 * and result streams. The activity observes those streams, drives one shared loading dialog, and
 * finishes with RESULT_OK on success. The adapter reads the list straight from the view model, and
 * a data-binding adapter on the "goods" attribute refreshes the grid whenever that list is
 * re-emitted.
 */
package fit.moling.privatealbum.ui.pay

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.velnelin.PayViewModel
import dialog.LoadingDialog
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.PayActivityBinding
import fit.moling.privatealbum.databinding.VipGoodsItemBinding
import java.math.BigDecimal
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.Goods
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus

class PayActivity : BaseBindingActivity<PayViewModel, PayActivityBinding>() {
    /**
     * Lazy, so the dialog is built only the first time a loading state needs it, after the
     * activity exists.
     */
    private val loadDialog: LoadingDialog by lazy {
        LoadingDialog(this@PayActivity)
    }

    companion object {
        @SuppressLint("NotifyDataSetChanged")
        @BindingAdapter(value = ["goods"], requireAll = false)
        @JvmStatic
        fun updateAdapter(recyclerView: RecyclerView, data: List<Goods>?) {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_activity
    }

    override fun getViewModelClass(): Class<PayViewModel> {
        return PayViewModel::class.java
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Payment loading and result-query loading share this one dialog, so whichever state changed
     * last decides its message and whether it shows.
     */
    private fun onPayStateChanged(loading: Boolean?) {
        if (loading == true) {
            loadDialog.setMessage("支付中...")
            loadDialog.show()
        } else {
            loadDialog.dismiss()
        }
    }

    private fun onQueryStateChanged(loading: Boolean?) {
        if (loading == true) {
            loadDialog.setMessage("支付结果查询中...")
            loadDialog.show()
        } else {
            loadDialog.dismiss()
        }
    }

    private fun onPayClicked(view: View) {
        viewModel.placeOrder(this)
    }

    /**
     * Users who are not VIP trigger a cancel-pay event on the default EventBus when leaving. A
     * failed payment also comes through here, so it posts the event too.
     */
    override fun onBackPressed() {
        if (!AppUtils.isVip()) {
            EventBus.getDefault().post("cn.mkcx.loc.ACTION_ON_CANCEL_PAY")
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)

        binding.titleView.backButton.setOnClickListener { v: View -> onBackClicked(v) }
        viewModel.payLoading.observe(this) { onPayStateChanged(it) }
        viewModel.queryLoading.observe(this) { onQueryStateChanged(it) }
        // The loaded list reaches the grid through the "goods" binding attribute, not through an
        // observer in this class.
        viewModel.loadGoodsList()
        viewModel.paySuccessEvent.observe(this, EventObserver {
            // RESULT_OK tells the caller the purchase went through; every other exit leaves the
            // default cancelled result.
            setResult(RESULT_OK)
            finish()
        })
        viewModel.payFailEvent.observe(this, EventObserver {
            onBackPressed()
        })

        // Three goods per row.
        binding.goodsList.layoutManager = GridLayoutManager(this@PayActivity, 3)
        binding.goodsList.adapter = PayGoodsAdapter()
        binding.payButton.setOnClickListener { v: View -> onPayClicked(v) }
    }

    override fun onResume() {
        super.onResume()
        // Setting payLoading to false goes through onPayStateChanged, which dismisses the shared
        // dialog.
        if (viewModel.queryLoading.value != true) {
            // 未在查询支付结果时, 取消支付中的loading
            viewModel.payLoading.value = false
        }
    }

    /**
     * Drops trailing zeros without switching to exponent form: "30.00" becomes "30" and "29.90"
     * becomes "29.9". "10.0", which stripTrailingZeros turns into 1E+1, still prints as "10". A
     * non-numeric string throws NumberFormatException.
     */
    private fun toPlainNumber(number: String): String {
        return BigDecimal(number).stripTrailingZeros().toPlainString()
    }

    private inner class GoodsViewHolder(val goodsBinding: VipGoodsItemBinding) :
        RecyclerView.ViewHolder(goodsBinding.root)

    private inner class PayGoodsAdapter : RecyclerView.Adapter<GoodsViewHolder>() {

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            // If the list is null, the row is left unbound instead of failing.
            val goods = viewModel.goods.value?.get(position) ?: return
            holder.goodsBinding.goods = goods
            holder.goodsBinding.tvOriginPrice.apply {
                text = "￥${toPlainNumber(goods.originPrice)}"
                // OR-ing keeps the view's existing paint flags and adds the strike-through for the
                // original price.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            holder.goodsBinding.price.text = "￥${toPlainNumber(goods.nowPrice)}"
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val binding = VipGoodsItemBinding.inflate(layoutInflater, parent, false)
            binding.root.setOnClickListener {
                // Single selection: every item is unchecked except the one whose id matches the
                // goods bound to the tapped row.
                viewModel.goods.value?.forEach {
                    it.checked = it.id == binding.goods!!.id
                }
                // checked changes the items in place, so the list is assigned back to itself to
                // re-emit it and make observers of goods redraw the check marks.
                viewModel.goods.value = viewModel.goods.value
            }
            return GoodsViewHolder(binding)
        }

        override fun getItemCount(): Int {
            // Zero rows until the view model has a list.
            return viewModel.goods.value?.size ?: 0
        }
    }
}
