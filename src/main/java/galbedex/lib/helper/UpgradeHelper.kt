/*
 * Checks whether an UpgradeInfo describes a newer build of the running app, then downloads and
 * installs its APK. download first reuses a cached file named after apkMd5 in the external cache
 * when its MD5 matches. Otherwise it starts a download task whose listener verifies the MD5 before
 * handing the file to InstallHelper. Progress and failures reach the caller through
 * DownloadCallback, cancelDownload stops the stored task, and onActivityResult passes activity
 * results on to InstallHelper.
 */
package galbedex.lib.helper

import android.app.Activity

import androidx.annotation.Keep

import com.github.commons.helper.InstallHelper
import com.github.commons.util.FileUtils
import com.github.jalvovia.Http
import com.github.jalvovia.TaskInfo
import com.github.jalvovia.download.DownloadInfo
import com.github.jalvovia.download.DownloadListener
import com.github.jalvovia.download.DownloadTask

import java.io.File

import galbedex.lib.entity.UpgradeInfo
import galbedex.lib.utils.AppUtils

@Deprecated("废弃，使用UpgradeHelper2")
@Keep
class UpgradeHelper(
    private val activity: Activity,
    private val upgradeInfo: UpgradeInfo) {
    private var worker: DownloadTask<DownloadInfo>? = null
    private val installHelper = InstallHelper(activity)

    interface DownloadCallback {
        fun onProgress(progress: Int)
        fun onFail(msg: String)
    }

    fun hasNew(): Boolean {
        // A missing versionCode counts as 0; for example, with a matching package, 12 against an
        // installed 11 returns true.
        return upgradeInfo.packageName == activity.packageName && (upgradeInfo.versionCode ?: 0) > AppUtils.getVersionCode()
    }

    fun download(callback: DownloadCallback) {
        // Without external cache storage, the call returns with no callback at all.
        val saveDir = activity.externalCacheDir?.absolutePath ?: return
        val apkFile = File(saveDir, "${upgradeInfo.apkMd5}.apk")
        // A verified cached file skips the network: progress jumps straight to 100 and
        // installation starts.
        if (apkFile.exists() && upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == FileUtils.md5(apkFile)) {
            callback.onProgress(100)
            installHelper.install(apkFile)
            return
        } else {
            // A stale or corrupt file is removed so that the download writes a fresh copy.
            apkFile.delete()
        }

        // apkUrl must be non-null here, and the task is kept in worker so that cancelDownload can
        // stop it.
        worker = Http.newDownloadTask().createTask(upgradeInfo.apkUrl!!, apkFile.absolutePath)
            .setListener(object : DownloadListener<DownloadInfo> {
                override fun onStateChanged(info: DownloadInfo, t: Throwable?) {
                    if (info.state == TaskInfo.State.COMPLETED) {
                        if (upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == FileUtils.md5(apkFile)) {
                            installHelper.install(apkFile)
                        } else {
                            apkFile.delete()
                            callback.onFail("文件完整性校验失败")
                        }
                    } else if (info.state == TaskInfo.State.ERROR || info.state == TaskInfo.State.CANCEL) {
                        apkFile.delete()
                        // With no throwable the message is a generic failure text; otherwise it is
                        // the throwable's message, or its class name when that message is null.
                        callback.onFail(t?.message ?: if (t == null) "下载失败" else t::class.java.name)
                    }
                }

                override fun onProgress(info: DownloadInfo) {
                    if (info.totalSize > 0) {
                        // Multiplying before dividing keeps the integer result accurate; for
                        // example, 512 of 2048 bytes gives 25.
                        callback.onProgress((info.downloadedSize * 100 / info.totalSize).toInt())
                    }
                }
            }).start()
    }

    fun cancelDownload() {
        worker?.cancel()
    }

    /**
     * Activity的onActivityResult()方法中调用
     * @see android.app.Activity.onActivityResult
     */
    fun onActivityResult(requestCode: Int) {
        installHelper.onActivityResult(requestCode)
    }
}
