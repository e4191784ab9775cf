/*
 * Shows the first-launch consent dialog: a fixed notice about the user agreement, the privacy
 * policy and the requested permissions. In that notice the two bracketed titles are tappable and
 * open the matching web page. The dialog reports the user's choice once through listener, true for
 * the positive button and false for the negative one, and then dismisses itself.
 */
package fit.moling.privatealbum.ui.splash

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.commons.util.UiUtils
import com.github.widget.dialog.BaseDialog
import fit.moling.privatealbum.R
import fit.moling.privatealbum.util.ActivityNavigator
import galbedex.lib.utils.AppUtils
import app.text.PlainLinkSpan

class PolicyDialog(activity: Activity) :
    BaseDialog<PolicyDialog>(activity, R.layout.policy_dialog) {

    /**
     * Defaults to a no-op, so the buttons still work when no callback was set; assign it before
     * the dialog is shown.
     */
    var listener: (Boolean) -> Unit = {}

    init {
        // Width is 80% of the screen, and height fits the content.
        setSize((UiUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        view.findViewById<View>(R.id.tvNegative).setOnClickListener(this::onNegativeClick)
        view.findViewById<View>(R.id.tvPositive).setOnClickListener(this::onPositiveClick)

        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val spannableString = SpannableStringBuilder()
        val tvContentText = "感谢您选择${AppUtils.getAppName()}，我们非常重视您的个人信息和隐私保护。为了更好的保障您的个人权益，在您使用我们的产品钱，请务必仔细阅读《用户协议》和《隐私政策》内的所有条款。此外，在首次安装时，我们会向您询问是否授权您的如下权限：\n" +
                "1、设备信息：获取设备识别码，区分和识别用户，统计使用情况。\n" +
                "2、存储：图片数据保存，必需。否则会造成APP闪退。\n" +
                "上述权限均不会默认或强制开启收集信息，请放心授权。"
        spannableString.append(tvContentText)

        val agreementText = "《用户协议》"
        val policyText = "《隐私政策》"
        // Each span covers the first occurrence of its title in the text, and each title appears
        // once here. If a title were missing from the text, indexOf would give -1 and setSpan
        // would reject the range.
        spannableString.setSpan(
            UserAgreementSpan(activity),
            tvContentText.indexOf(agreementText),
            tvContentText.indexOf(agreementText) + agreementText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spannableString.setSpan(
            PrivacyPolicySpan(activity),
            tvContentText.indexOf(policyText),
            tvContentText.indexOf(policyText) + policyText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        tvContent.text = spannableString
        // Taps on the spans reach their onClick only through a link movement method.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Opens the agreement URL supplied by AppUtils as a web page titled with the agreement name.
     */
    class UserAgreementSpan(private val activity: Activity) : PlainLinkSpan() {
        override fun onClick(view: View) {
            ActivityNavigator.openWebPage(activity, AppUtils.getAgreementUrl(), "用户协议")
        }
    }

    class PrivacyPolicySpan(private val activity: Activity) : PlainLinkSpan() {
        override fun onClick(view: View) {
            ActivityNavigator.openWebPage(activity, AppUtils.getPolicyUrl(), "隐私政策")

        }
    }

    /**
     * The negative and positive handlers differ only in the flag passed to listener; both close
     * the dialog after calling it.
     */
    private fun onNegativeClick(view: View) {
        listener(false)
        dismiss()
    }

    private fun onPositiveClick(view: View) {
        listener(true)
        dismiss()
    }
}
