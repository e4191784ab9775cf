/*
 * Resets an album password and lets the user recover album names through a third-party login.
 * onCreate builds QQ, WeiXin and DouYin login helpers from the app keys in the app info, and wires
 * the back, confirm and select-album clicks. Tapping select-album starts the login that matches
 * the stored login type. On success, LoginCallbackHandler checks the account against the saved
 * auth info, asks the view model for album names and shows them in a picker. The picked name is
 * written to the view model's albumName. onDestroy releases the helpers.
 */
package fit.moling.privatealbum.ui.entrance

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.github.authpay.auth.DouYinLogin
import com.github.authpay.auth.LoginCallback
import com.github.authpay.auth.QQLogin
import com.github.authpay.auth.WXLogin
import dialog.LoadingDialog
import fit.moling.privatealbum.R
import fit.moling.privatealbum.databinding.ResetAlbumPwdActivityBinding
import galbedex.lib.entity.OpenPlatformUserInfo
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SnackbarUtil
import org.json.JSONObject
import com.github.commons.util.ToastUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

class ResetAlbumPwdActivity : BaseBindingActivity<ResetAlbumPwdViewModel, ResetAlbumPwdActivityBinding>() {

  companion object {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun onBackClick(activity: ResetAlbumPwdActivity, view: View) {
      activity.finish()
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun onResetClick(activity: ResetAlbumPwdActivity, view: View) {
      // The view model gets the coordinator view and a completion lambda; onResetSuccess shows its
      // snackbar and finishes only when the view model invokes that lambda.
      activity.viewModel.resetPassword(activity.binding.coordinator) {
        onResetSuccess(activity)
      }
    }

    private fun onResetSuccess(activity: ResetAlbumPwdActivity) {
      SnackbarUtil.showShort(activity.binding.coordinator, "重置成功")
      activity.finish()
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun startLoginByType(
      loginType: Int?,
      activity: ResetAlbumPwdActivity,
      loginCallbackHandler: LoginCallbackHandler,
      view: View
    ) {
      // 1: QQ, 2: WeiXin, 3: DouYin
      when (loginType) {
        // A helper stays null when its platform has no app key, so the ?. call does nothing and no
        // toast is shown; a null loginType falls to the else branch.
        1 -> {
          activity.qqLogin?.login(activity, loginCallbackHandler)
        }

        2 -> {
          activity.wxLogin?.login(activity, loginCallbackHandler)
        }

        3 -> {
          activity.douYinLogin?.login(activity, loginCallbackHandler)
        }

        else -> ToastUtils.show("当前登录方式不支持查询相册名")
      }
    }

    /**
     * Gives the nested handler's companion access to the activity's view model.
     */
    private fun requireViewModel(activity: ResetAlbumPwdActivity): ResetAlbumPwdViewModel {
      return activity.viewModel
    }
  }

  class LoginCallbackHandler(
    val loadingDialog: LoadingDialog,
    val activity: ResetAlbumPwdActivity
  ) : LoginCallback {
    override fun onSuccess(loginType: String, info: OpenPlatformUserInfo) {
      val userId = AppUtils.getUserId()
      // The key is "3part_auth_info_" plus the current user id; if nothing is stored or it is
      // blank, the openId check is skipped and any account is accepted.
      val authInfoStr = MMKV.defaultMMKV().decodeString("3part_auth_info_" + userId)

      // The third-party account must match the one stored for this user
      if (!authInfoStr.isNullOrBlank()) {
        // The user info is serialised with Gson and reread as JSON only to pull openId; optString
        // yields an empty string when the field is missing, so two missing ids compare equal.
        val userAuthInfo = Gson().toJson(info)
        val userAuthInfoJsonObj = JSONObject(userAuthInfo)
        val openId = userAuthInfoJsonObj.optString("openId")

        val authInfoJsonObj = JSONObject(authInfoStr)
        val oldOpenId = authInfoJsonObj.optString("openId")

        if (oldOpenId != openId) {
          ToastUtils.show("第三方授权账号不一致")
          return
        }
      }

      requireViewModel(activity).getNames(
        listener = { showAlbumList(activity, it) }
      )
    }

    override fun onError(loginType: String, errorCode: Int, message: String?) {
      loadingDialog.dismiss()
      ToastUtils.show("授权失败")
    }

    override fun onCancel(loginType: String) {
      loadingDialog.dismiss()
      ToastUtils.show("授权取消")
    }

    companion object {

      fun showAlbumList(activity: ResetAlbumPwdActivity, list: List<String>) {
        showAlbumDialog(activity, list)
      }

      private fun showAlbumDialog(activity: ResetAlbumPwdActivity, list: List<String>) {
        // An empty list opens no dialog at all.
        if (list.isNotEmpty()) {
          val alertDialogBuilder = AlertDialog.Builder(activity)

          alertDialogBuilder.setTitle("选择相册名")
            .setItems(
              list.toTypedArray()
            ) { dialog, which ->
              selectAlbum(activity, list, dialog, which)
            }
            .show()
        }
      }

      @Suppress("UNUSED_PARAMETER")
      private fun selectAlbum(
        activity: ResetAlbumPwdActivity, list: List<String>, dialog: DialogInterface, which: Int
      ) {
        // which indexes the same list passed to setItems, so it stays in range.
        requireViewModel(activity).albumName.value = list[which]
      }
    }
  }

  var qqLogin: QQLogin? = null
  var wxLogin: WXLogin? = null
  var douYinLogin: DouYinLogin? = null

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only the QQ helper receives activity results.
    qqLogin?.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding.viewModel = viewModel
    binding.ivBack.setOnClickListener { onBackClick(this, it) }
    binding.btnConfirm.setOnClickListener { onResetClick(this, it) }

    val openPlatformApps = AppUtils.getAppInfo()?.openPlatformApps
    var qqAppKey: String? = null
    var wxAppKey: String? = null
    var douYinAppKey: String? = null
    // Entries for an unknown platform are ignored; a repeated platform keeps the last entry's key.
    openPlatformApps?.forEach {
      when (it.platform) {
        "QQ" -> qqAppKey = it.appKey
        "WeiXin" -> wxAppKey = it.appKey
        "DouYin" -> douYinAppKey = it.appKey
        else -> {}
      }
    }

    // A helper is built only for a non-blank key; the !! cannot throw because isNullOrBlank was
    // false just before.
    if (!qqAppKey.isNullOrBlank()) {
      qqLogin = QQLogin(this, qqAppKey!!)
    }
    if (!wxAppKey.isNullOrBlank()) {
      wxLogin = WXLogin(this, wxAppKey!!)
    }
    if (!douYinAppKey.isNullOrBlank()) {
      douYinLogin = DouYinLogin(this, douYinAppKey!!)
    }

    val loadingDialog = LoadingDialog(this)
    loadingDialog.setMessage("授权中...")
    val callbackHandler = LoginCallbackHandler(loadingDialog, this)
    // The login type is read once here and captured by the click lambda, so later changes are not
    // seen until the activity is recreated.
    val loginType = AppUtils.getLoginRespData()?.loginType
    binding.tvSelectAlbum.setOnClickListener { startLoginByType(loginType, this, callbackHandler, it) }
  }

  override fun onDestroy() {
    super.onDestroy()
    qqLogin?.destroy()
    wxLogin?.destroy()
    douYinLogin?.destroy()
  }

  override fun getViewModelClass(): Class<ResetAlbumPwdViewModel> = ResetAlbumPwdViewModel::class.java

  override fun getLayoutId(): Int = R.layout.reset_album_pwd_activity
}
