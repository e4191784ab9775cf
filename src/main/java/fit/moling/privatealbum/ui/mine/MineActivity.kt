/*
 * Shows the account and settings screen for the album passed in the intent, and finishes at once
 * if none is given. A five-column grid of setting entries sends each tap, by its title, to
 * navigation, the update check, WeChat sharing or account deletion through the view model. An
 * EventBus String event sets a cancelled-payment flag, and onResume uses that flag to show one
 * interstitial ad to non-VIP users. Back presses are blocked from the ad request until the ad
 * fails to load, shows or is dismissed. The upgrade helper is created in onCreate only when
 * upgrade info exists, and checkUpdate relies on it later.
 */
package fit.moling.privatealbum.ui.mine

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager

import com.github.router.ad.AdStateListener
import com.github.router.ad.InstlAd
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import fit.moling.privatealbum.R
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.databinding.MineActivityBinding
import fit.moling.privatealbum.entity.SettingItem
import fit.moling.privatealbum.util.ActivityNavigator
import fit.moling.privatealbum.util.ImageUtil

import galbedex.lib.helper.AdHelper
import galbedex.lib.helper.UpgradeHelper2
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SnackbarUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import dialog.MessageDialog

class MineActivity : BaseBindingActivity<MineViewModel, MineActivityBinding>() {

    // Only created when a WeChat app id is configured somewhere
    private val wxApi: IWXAPI? by lazy {
        // The share info's app id takes priority and the app config is the fallback; because of by
        // lazy this runs once on first access, so a null result is also kept for the activity's
        // lifetime.
        val appId = AppUtils.getAppInfo()?.shareInfo?.wxAppId ?: AppUtils.getAppConfig()?.wxAppId
        if (appId != null) {
            WXAPIFactory.createWXAPI(this, appId, false)
        } else {
            null
        }
    }
    /**
     * Read by onBackPressed; onResume clears it just before an ad request, and the ad listener
     * sets it again on load failure, show or dismiss.
     */
    private var backEnabled = true
    /**
     * Set by onEvent and used once in onResume.
     */
    private var cancelPay = false
    /**
     * True from the ad request until the load callback or a load failure, so another resume in
     * between cannot start a second request.
     */
    private var adOpened = false
    /**
     * Filled by the ad load callback and destroyed on dismiss and in onDestroy.
     */
    private var instlAd: InstlAd? = null
    /**
     * Stays null when there is no upgrade info, and checkUpdate then reports that the app is up to
     * date.
     */
    private var upgradeHelper: UpgradeHelper2? = null

    override fun getLayoutId(): Int {
        return R.layout.mine_activity
    }

    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun onBackPressed() {
        // While the flag is false, the back press is swallowed.
        if (backEnabled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Without an album the activity finishes and returns before EventBus registration and
        // before any view setup.
        val album = intent.getParcelableExtra<Album?>("album")
        if (album == null) {
            finish()
            return
        }
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Set before the listeners that read viewModel.album can fire.
        viewModel.album = album
        binding.shareImage.setOnClickListener { onCloseClick(this, it) }

        val items = arrayOf(
            SettingItem(R.drawable.ic_perm_mgr, "权限管理"),
            SettingItem(R.drawable.ic_more_settings, "更多设置"),
            SettingItem(R.drawable.ic_policy, "隐私政策"),
            SettingItem(R.drawable.ic_agreement, "用户协议"),
            SettingItem(R.drawable.ic_update, "检查更新"),
        )
        // Copied into an ArrayList so optional entries can be appended; the order of these adds is
        // the order of the grid.
        val dataList = ArrayList<SettingItem>(items.toList())
        val shareUrl = AppUtils.getAppInfo()?.shareInfo?.url
        // The share entry is only listed when a share url is present.
        if (!shareUrl.isNullOrEmpty()) {
            dataList.add(SettingItem(R.drawable.ic_share_1, "分享我们"))
        }
        dataList.add(SettingItem(R.drawable.ic_cancel_account, "注销账号"))
        dataList.add(SettingItem(R.drawable.ic_info, "关于我们"))
        // With five columns, the list with the share entry has 8 items and fills rows of 5 + 3;
        // without it there are 7 items in rows of 5 + 2.
        binding.menuList.layoutManager = GridLayoutManager(this, 5)
        val adapter = OtherSettingsAdapter(this, dataList)
        adapter.listener = object : OtherSettingsAdapter.OnItemClickListener {
            override fun onItemClick(item: SettingItem) {
                // Taps are matched on the title text, so these labels must equal the SettingItem
                // titles exactly, and a title with no match does nothing.
                when (item.title) {
                    "关于我们" -> ActivityNavigator.openAbout(this@MineActivity)
                    "用户协议" -> ActivityNavigator.openWebPage(
                        this@MineActivity,
                        AppUtils.getAgreementUrl(),
                        "用户协议"
                    )

                    "隐私政策" -> ActivityNavigator.openWebPage(
                        this@MineActivity,
                        AppUtils.getPolicyUrl(),
                        "隐私政策"
                    )

                    "更多设置" -> ActivityNavigator.openMoreSettings(this@MineActivity, viewModel.album)
                    "权限管理" -> ActivityNavigator.openPermissionManager(this@MineActivity)
                    "检查更新" -> checkUpdate()
                    "分享我们" -> {
                        // Without a WeChat API the tap does nothing; the url is read again at
                        // click time.
                        val api = wxApi
                        if (api != null) {
                            val url = AppUtils.getAppInfo()?.shareInfo?.url
                            if (!url.isNullOrEmpty()) {
                                shareWebPage(url)
                            } else {
                                SnackbarUtil.showShort(binding.coordinator, "应用还未上架，上架后即可分享")
                            }
                        }
                    }

                    "注销账号" -> {
                        // The image count arrives in a callback, so the dialog is built inside it.
                        viewModel.getImageCount {
                            val builder = MessageDialog(this@MineActivity).setTitle("警告")
                            val suffix = "一旦注销无法恢复，请慎重考虑，确定注销吗？"
                            // For VIP users an extra clause goes in before the shared closing
                            // question.
                            val vipSuffix = if (AppUtils.isVip()) {
                                "包括已开通的会员服务，"
                            } else {
                                ""
                            }
                            // A nonzero count adds a warning about unexported photos at the front;
                            // both branches confirm into the same deleteAccount call.
                            if (it > 0) {
                                builder.setMessage(
                                    "您相册中还有未导出的照片，如果注销将无法找回这些照片。\n\n" +
                                            "注销账号将清除您的所有数据，" +
                                            vipSuffix +
                                            suffix
                                ).setPositiveButton("仍要注销") {
                                    viewModel.deleteAccount(binding.coordinator, this@MineActivity)
                                }.setNegativeButton("再想想", null).show()
                            } else {
                                builder.setMessage(
                                    "注销账号将清除您的所有数据，" +
                                            vipSuffix +
                                            suffix
                                ).setPositiveButton("仍要注销") {
                                    viewModel.deleteAccount(binding.coordinator, this@MineActivity)
                                }.setNegativeButton("再想想", null).show()
                            }
                        }
                    }
                }
            }
        }
        binding.menuList.adapter = adapter

        binding.logoutButton.setOnClickListener { logout(this@MineActivity) }
        binding.changeButton.setOnClickListener { onChangeClick(this, it) }
        binding.footerButton.setOnClickListener { ActivityNavigator.openPay(this) }
        AppUtils.getAppInfo()?.upgradeInfo?.let {
            upgradeHelper = UpgradeHelper2(this, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases any held ad and removes this activity from EventBus.
        instlAd?.destroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        // Only this exact action string sets the flag; any other String event is ignored.
        if (action == "cn.mkcx.loc.ACTION_ON_CANCEL_PAY") {
            cancelPay = true
        }
    }

    // After a cancelled payment, non-VIP users see an interstitial ad once
    override fun onResume() {
        super.onResume()
        // The flag is cleared before the ad is requested, so later resumes do not show the ad
        // again; for example, a cancel event and then a return to this screen give exactly one
        // request.
        if (!AppUtils.isVip() && cancelPay && !adOpened) {
            cancelPay = false
            backEnabled = false
            showInterstitialAd()
        }
    }

    private fun shareWebPage(url: String) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = AppUtils.getUsername() + "发现一款很好用的APP，邀请您使用"
        msg.description = ""
        // The thumbnail comes from the launcher icon.
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        msg.thumbData = ImageUtil.toThumbBytes(bitmap, true)
        val req = SendMessageToWX.Req()
        // The timestamp suffix keeps each request's transaction distinct.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        // Sends to a chat session rather than the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession
        // The non-null assertion relies on the caller having already checked wxApi.
        wxApi!!.sendReq(req)
    }

    private fun showInterstitialAd() {
        // Set before the request so that repeated resumes are blocked while it loads.
        adOpened = true
        // The success callback keeps the returned ad and allows later requests.
        AdHelper.loadAndShowInstlAd(this, true, true, false, 2000, {
            instlAd = it.ad
            adOpened = false
        }, object : AdStateListener {
            // A load failure both allows another attempt and turns back presses on again.
            override fun onLoadFail() {
                adOpened = false
                backEnabled = true
            }

            override fun onShow() {
                backEnabled = true
            }

            override fun onClicked() {
            }

            // Dismissal destroys the held ad; onDestroy calls destroy on the same reference again.
            override fun onDismiss() {
                instlAd?.destroy()
                backEnabled = true
            }
        })
    }

    private fun checkUpdate() {
        val helper = upgradeHelper
        // The prompt appears only when a helper exists and reports a new version; any other case
        // falls through to the up-to-date snackbar.
        if (helper != null && helper.hasNew()) {
            AlertDialog.Builder(this)
                .setTitle("发现新版本")
                .setMessage("是否马上更新？")
                .setNegativeButton("暂不", null)
                .setPositiveButton("更新") { _, _ ->
                    val progressAlertDialog =
                        AlertDialog.Builder(this).setTitle("正在更新").setMessage("下载进度：0%")
                            .setCancelable(false).show()
                    // The non-cancelable progress dialog is rewritten on each progress call, so 42
                    // shows as "下载进度：42%"; on failure a snackbar appears and the dialog is
                    // dismissed.
                    upgradeHelper!!.download(
                        object : UpgradeHelper2.DownloadCallback {
                            override fun onFail(msg: String) {
                                SnackbarUtil.showShort(binding.coordinator, "更新失败")
                                progressAlertDialog.dismiss()
                            }

                            override fun onProgress(progress: Int) {
                                progressAlertDialog.setMessage("下载进度：$progress%")
                            }
                        })
                }
                .show()
            // Returning here stops the up-to-date snackbar from also appearing.
            return
        }
        SnackbarUtil.showShort(binding.coordinator, "当前已是最新版本")
    }

    /**
     * Bound to shareImage; it only closes the activity, and the view argument is unused.
     */
    private fun onCloseClick(activity: MineActivity, view: View) {
        activity.finish()
    }

    /**
     * Logout is handed to the view model.
     */
    private fun logout(activity: MineActivity) {
        viewModel.logout(activity)
    }

    /**
     * Opens the album password reset screen.
     */
    private fun onChangeClick(activity: MineActivity, view: View) {
        ActivityNavigator.openResetAlbumPassword(activity)
    }
}
