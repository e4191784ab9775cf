/*
 * MainViewModel holds one album's image grid and runs bulk actions on the images the user has
 * selected. bindAlbum must come first because album is lateinit. loadAll reads the album's records
 * on the app executor and posts them as ImageItemModel items to images. Selection is a mutable
 * flag on each item, so after changing flags the code sets or posts images again so that observers
 * such as selectedCountText recompute. Share, export, import and delete each work on a background
 * thread and call their callback there.
 */
package fit.moling.privatealbum.ui.main

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.github.commons.util.FileUtils
import com.github.commons.util.ShareUtils
import com.luck.picture.lib.entity.LocalMedia
import fit.moling.privatealbum.MyApplication
import fit.moling.privatealbum.crypto.CryptoUtil
import fit.moling.privatealbum.data.AlbumDataSourceHolder
import fit.moling.privatealbum.data.entity.Album
import fit.moling.privatealbum.data.entity.PrivateImage
import fit.moling.privatealbum.data.entity.UserSettings
import fit.moling.privatealbum.data.source.AlbumDataSource
import fit.moling.privatealbum.data.source.PrivateImageDataSource
import fit.moling.privatealbum.data.source.UserSettingsDataSource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import galbedex.lib.entity.Event
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SnackbarUtil

class MainViewModel : BaseViewModel() {

    /**
     * The `!!` makes construction throw if the holder has no data source.
     */
    private val albumDataSource: AlbumDataSource = AlbumDataSourceHolder.getAlbumDataSource()!!
    private val privateImageDataSource: PrivateImageDataSource = AlbumDataSourceHolder.getImageDataSource()!!
    private val userSettingsDataSource: UserSettingsDataSource = AlbumDataSourceHolder.userSettingsDataSource()!!
    val albumName = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val images: MutableLiveData<ArrayList<ImageItemModel>> = MutableLiveData(arrayListOf())
    val loading = MutableLiveData(false)
    val selectionMode = MutableLiveData(false)
    val unitEvents = MutableLiveData<Event<Unit>>()

    /**
     * This username keys both the album queries and every CryptoUtil encrypt and decrypt call.
     */
    private val username: String = AppUtils.getUsername()!!

    /**
     * The callback runs on the executor thread before the new list is posted, so at that moment
     * images can still hold the previous list.
     */
    fun loadAll(callback: () -> Unit = {}) {
        MyApplication.instance.executor().execute {
            val images = privateImageDataSource.findByAlbum(album)
            val list = arrayListOf<ImageItemModel>()
            var position = 0
            images.forEach {
                // The last flag is true for the cells of the grid's last row of three. With 8
                // images that is positions 6 and 7; with 9 images, positions 6 to 8.
                list.add(ImageItemModel(username, it, position, position / 3 == (images.size - 1) / 3))
                position++
            }
            callback()

            this.images.postValue(list)
        }
    }

    /**
     * The flags change in place, and setting images to itself notifies observers. setValue
     * requires the main thread.
     */
    fun selectAll() {
        images.value!!.forEach {
            it.selected = true
        }
        images.value = images.value
    }

    fun invertSelection() {
        images.value!!.forEach {
            it.selected = !it.selected
        }
        images.value = images.value
    }

    /**
     * Each selected image is decrypted to externalCacheDir/shareimages, named from the second
     * FileNameCodec part plus the original file's suffix, and any older copy is replaced first. If
     * the stored name yields fewer than two parts, the image is skipped but its selection is still
     * cleared. Only decrypted files that exist are shared: one uses shareImage, several use
     * shareImages, and none opens no share sheet.
     */
    fun shareSelected(context: Context, callback: () -> Unit) {
        MyApplication.instance.executor().execute {
            val albumDir = MyApplication.instance.appConfig().albumDir(album.id)
            val uriList = arrayListOf<Uri>()
            images.value!!.forEach {
                if (it.selected) {
                    val parts = FileNameCodec.parts(it.image.filename) ?: arrayOf()
                    if (parts.size >= 2) {
                        val origin = FileUtils.getFileName(it.image.originPath)
                        val ext = FileUtils.getSuffix(origin)
                        val prefix = parts[1]
                        val out = File(context.externalCacheDir, "shareimages/$prefix$ext")
                        if (out.parentFile?.exists() != true) {
                            out.parentFile?.mkdirs()
                        }
                        if (out.exists()) {
                            out.delete()
                        }
                        val infile = File(albumDir, it.image.filename)
                        CryptoUtil.decrypt(username, infile.absolutePath, out.absolutePath)
                        if (out.exists()) {
                            uriList.add(FileUtils.getUri(out, context))
                        }
                    }
                    it.selected = false
                    positionEvents.postValue(Event(it.position))
                }
            }
            // The whole grid and the selected count show the cleared selection.
            images.postValue(images.value)
            if (uriList.size == 1) {
                ShareUtils.shareImage(context, "好图分享", uriList[0])
            } else if (uriList.size > 1) {
                ShareUtils.shareImages(context, "好图分享", uriList)
            }
            callback()
        }
    }

    private fun getMimeType(filename: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(filename)
        return if (extension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "image/*"
        } else {
            "image/*"
        }
    }

    /**
     * Each call sets a fresh Event, so observers see a new value even though the payload is always
     * Unit.
     */
    fun emitUnitEvent() {
        unitEvents.value = Event(Unit)
    }

    /**
     * The write runs in GlobalScope on the default dispatcher, so it is not cancelled with this
     * ViewModel.
     */
    fun updateAlbum() {
        GlobalScope.launch {
            albumDataSource.updateAlbum(album)
        }
    }

    /**
     * Leaving selection mode clears every flag but does not set images again, so this call does
     * not update images observers or selectedCountText.
     */
    fun toggleSelectionMode() {
        if (!selectionMode.value!!) {
            selectionMode.value = true
        } else {
            images.value!!.forEach {
                it.selected = false
            }
            selectionMode.value = false
        }
    }

    /**
     * Files are removed before their records, and loadAll then reloads the grid and runs the
     * callback after the new query. The return value of File.delete is ignored, so the record is
     * dropped even if the file remains.
     */
    fun deleteSelected(callback: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val selectedList = arrayListOf<PrivateImage>()
            images.value!!.forEach {
                if (it.selected) {
                    val path = FileNameCodec.path(it.image)
                    File(path).delete()
                    selectedList.add(it.image)
                }
            }
            privateImageDataSource.deleteAll(selectedList)
            loadAll(callback)
        }
    }

    /**
     * The import runs on the executor. importMedia reports through a Snackbar and the callback.
     */
    fun importSelected(v: View, list: List<LocalMedia>, callback: () -> Unit) {
        MyApplication.instance.executor().execute {
            importMedia(this, list, v, callback)
        }
    }

    fun exportSelected(v: View, callback: () -> Unit) {
        MyApplication.instance.executor().execute {
            exportImages(this, v, callback)
        }
    }

    /**
     * This counts the flags in the current list and needs images to be non-null, which its initial
     * empty list provides.
     */
    fun getSelectedCount(): Int {
        return images.value!!.filter { it.selected }.size
    }

    /**
     * This must be called on the main thread, since it sets albumName.value, and before any method
     * that reads album.
     */
    fun bindAlbum(album: Album) {
        this.album = album
        albumName.value = album.name
    }

    /**
     * Reading album before bindAlbum throws UninitializedPropertyAccessException, which is why
     * onResume checks isInitialized.
     */
    lateinit var album: Album

    /**
     * Share and export post the grid position of each item whose selection they clear.
     */
    val positionEvents = MutableLiveData<Event<Int>>()

    /**
     * importMedia reads this value directly, and a null value or null bean counts as auto-delete
     * being off.
     */
    val userSettings: LiveData<UserSettings> = userSettingsDataSource.findByUsername(username)

    val shareMode = MutableLiveData(false)

    /**
     * The count is recomputed on every images change, so three selected items give "已选3张".
     */
    val selectedCountText: LiveData<String> = Transformations.map(images) { list -> "已选${list.count { it.selected }}张" }

    val isExpanded = MutableLiveData(false)

    fun toggleExpanded() {
        // The `!!` relies on the initial false value, because isExpanded is never set to null
        // here.
        isExpanded.value = !isExpanded.value!!
    }

    /**
     * Runs on Dispatchers.Main because it sets albumName.value. It does nothing until an album has
     * been bound.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (this::album.isInitialized) {
            GlobalScope.launch(Dispatchers.Main) {
                val album = albumDataSource.findAlbumById(username, this@MainViewModel.album.id)
                // Name and password are copied when either differs, so a later update (a sort)
                // keeps a password changed meanwhile.
                if (album != null && (album.name != this@MainViewModel.album.name || album.password != this@MainViewModel.album.password)) {
                    this@MainViewModel.album.name = album.name
                    this@MainViewModel.album.password = album.password
                    albumName.value = album.name
                }
            }
        }
    }

    companion object {

        /**
         * Output is named after the original file. On a name clash a counter is appended: if a.jpg
         * and a_1.jpg already exist in privateDir, the file becomes a_2.jpg, provided getSuffix
         * returns the suffix with its dot. The source is read from the image's own albumId
         * directory, and the media scanner is told only about files that decryption actually
         * produced. Afterwards the cleared selection is posted and a Snackbar shows the target
         * folder.
         */
        private fun exportImages(model: MainViewModel, v: View, callback: () -> Unit) {
            val appConfig = MyApplication.instance.appConfig()
            val privateDir = appConfig.privateDir()
            model.images.value!!.forEach {
                if (it.selected) {
                    val name = FileUtils.getFileName(it.image.originPath)
                    val prefix = FileUtils.getFileNameWithoutSuffix(it.image.originPath)
                    val ext = FileUtils.getSuffix(name)
                    var outFile = File(privateDir, name)
                    var index = 0
                    while (outFile.exists()) {
                        index++
                        outFile = File(privateDir, "${prefix}_$index$ext")
                    }
                    val infile = File(appConfig.albumDir(it.image.albumId), it.image.filename)
                    CryptoUtil.decrypt(model.username, infile.absolutePath, outFile.absolutePath)
                    if (outFile.exists()) {
                        MediaScannerConnection.scanFile(
                            v.context, arrayOf(outFile.absolutePath), arrayOf(model.getMimeType(name)), null
                        )
                    }
                    it.selected = false
                    model.positionEvents.postValue(Event(it.position))
                }
            }
            model.images.postValue(model.images.value)
            val relativePath =
                privateDir.absolutePath.replace(Environment.getExternalStorageDirectory().absolutePath, "/手机存储")
            SnackbarUtil.showLong(v, "已导出到$relativePath")
            callback()
        }

        /**
         * Each media item with a non-empty realPath is encrypted into the album directory under a
         * name derived from the username and the original filename. A record whose encrypted file
         * still exists is skipped as a duplicate. A record whose file is gone is deleted
         * asynchronously and the image is imported again. Only a file that exists after encryption
         * gets a new record and counts as a success.
         */
        private fun importMedia(model: MainViewModel, list: List<LocalMedia>, v: View, callback: () -> Unit) {
            val appConfig = MyApplication.instance.appConfig()
            val privateAlbumDir = appConfig.albumDir(model.album.id)
            var importSuccessCount = 0
            list.forEachIndexed { index, media ->
                run {
                    try {
                        // Items with no realPath are skipped but still advance the index, so when
                        // one is last the summary still runs.
                        if (media.realPath?.isNotEmpty() == true) {
                            val filename = FileUtils.getFileName(media.realPath!!)
                            val encryptedFilename = FileNameCodec.encryptedName(model.username, filename)
                            val imageInDb = model.privateImageDataSource.findByFilename(model.album.id, encryptedFilename)
                            var toImport = true
                            val infile = File(privateAlbumDir, encryptedFilename)
                            if (imageInDb != null) {
                                if (infile.exists()) {
                                    toImport = false
                                } else {
                                    GlobalScope.launch {
                                        model.privateImageDataSource.delete(imageInDb)
                                    }
                                }
                            }
                            if (toImport) {
                                CryptoUtil.encrypt(model.username, media.realPath!!, infile.absolutePath)
                                if (infile.exists()) {
                                    val image = PrivateImage()
                                    image.albumId = model.album.id
                                    image.createTime = System.currentTimeMillis()
                                    image.fileSize = infile.length()
                                    image.filename = encryptedFilename
                                    image.encrypted = true
                                    image.originPath = media.realPath!!
                                    model.privateImageDataSource.insert(image)
                                    importSuccessCount++
                                    val autoDeleteImportedFiles =
                                        model.userSettings.value?.bean?.autoDeleteImportedFiles == true
                                    // After the original is deleted, scanning its path lets the
                                    // media store drop the entry.
                                    if (autoDeleteImportedFiles) {
                                        try {
                                            val originFile = File(media.realPath!!)
                                            originFile.delete()
                                            MediaScannerConnection.scanFile(
                                                v.context,
                                                arrayOf(originFile.absolutePath),
                                                arrayOf(model.getMimeType(originFile.name)),
                                                null
                                            )
                                        } catch (ignored: Throwable) {
                                            // The image is already imported; failing to remove the original is not an error
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        SnackbarUtil.showShort(v, "导入失败，请重试")
                        callback()
                        // forEachIndexed and run are inline, so this return leaves importMedia
                        // itself. Images imported before the failure keep their records, but the
                        // grid is not reloaded.
                        return
                    }

                    // The summary runs only once, after the last item. With successes, loadAll
                    // reloads the grid and runs the callback after its query; with none, the
                    // callback runs immediately.
                    if (index == list.size - 1) {
                        if (importSuccessCount > 0) {
                            model.loadAll(callback)
                            SnackbarUtil.showShort(v, "成功导入${importSuccessCount}张图片")
                        } else {
                            SnackbarUtil.showShort(v, "未导入任何图片，请查看图片是否已存在")
                            callback()
                        }
                    }
                }
            }
        }
    }

}
