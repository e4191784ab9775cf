/*
 * Offers an in-app upgrade: hasNew compares the server's UpgradeInfo with the running app, and
 * download fetches the APK into the external cache, checks its MD5 and hands it to InstallHelper.
 * File and installer are fixed once at construction. download first tries a cached copy, otherwise
 * it starts one Http task whose listener reports percent progress and failures through
 * DownloadCallback.
 */
package galbedex.lib.helper

import androidx.activity.ComponentActivity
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

@Keep
class UpgradeHelper2(private val activity: ComponentActivity, val upgradeInfo: UpgradeInfo) {

    private var installHelper: InstallHelper? = null
    private lateinit var apkFile: File
    private var worker: DownloadTask<DownloadInfo>? = null

    init {
        // With no external cache directory both stay unset, so download does nothing; its
        // installHelper null check also keeps the lateinit apkFile from being read uninitialized.
        activity.externalCacheDir?.absolutePath?.also {
            apkFile = File(it, "${upgradeInfo.apkMd5}.apk")
            installHelper = InstallHelper(activity, apkFile)
        }
    }

    interface DownloadCallback {
        fun onFail(msg: String)
        fun onProgress(progress: Int)
    }

    /**
     * A null versionCode counts as 0, so this reports an update only when the server's code is
     * higher and the package name matches this app.
     */
    fun hasNew(): Boolean {
        return upgradeInfo.packageName == activity.packageName &&
                upgradeInfo.versionCode ?: 0 > AppUtils.getVersionCode()
    }

    fun cancelDownload() {
        worker?.cancel()
    }

    fun download(callback: DownloadCallback) {
        installHelper?.also {
            // A cached file whose MD5 equals a non-null apkMd5 is installed at once, with no
            // network request.
            if (apkFile.exists() && upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == FileUtils.getFileMd5(apkFile)) {
                callback.onProgress(100)
                it.install()
                return
            }
            apkFile.delete()
            // apkUrl must be non-null here or the !! throws before any task starts.
            worker = Http.newDownloadTask().setUrlAndPath(upgradeInfo.apkUrl!!, apkFile.absolutePath)
                .setListener(object : DownloadListener<DownloadInfo> {
                    override fun onComplete(info: DownloadInfo, t: Throwable?) {
                        if (info.state == TaskInfo.State.COMPLETED) {
                            // A downloaded file that fails the MD5 check is deleted, so the next
                            // download call starts over instead of reusing it.
                            if (upgradeInfo.apkMd5 != null && upgradeInfo.apkMd5 == FileUtils.getFileMd5(apkFile)) {
                                it.install()
                            } else {
                                apkFile.delete()
                                callback.onFail("文件完整性校验失败")
                            }
                        } else if (info.state == TaskInfo.State.ERROR || info.state == TaskInfo.State.CANCEL) {
                            apkFile.delete()
                            // The message falls back from the throwable's message to its class
                            // name and then to a fixed text.
                            callback.onFail(t?.message ?: t?.javaClass?.name ?: "下载失败")
                        }
                    }

                    override fun onProgress(info: DownloadInfo) {
                        if (info.contentLength() > 0) {
                            // Multiplying before dividing avoids truncation: 2,500,000 of
                            // 10,000,000 bytes gives 25.
                            callback.onProgress((info.completionLength() * 100 / info.contentLength()).toInt())
                        }
                    }
                }).start()
        }
    }
}
