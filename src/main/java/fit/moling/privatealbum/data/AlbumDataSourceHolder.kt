/*
 * A process-wide singleton reached through its getters. initialize builds the Room database from
 * the application context and wraps each DAO in its matching data source. It sets the database
 * reference last, and isInitialized reads that reference. Until initialize has run, every getter
 * returns null, so callers must initialize first and handle the nullable results.
 */
package fit.moling.privatealbum.data

import android.content.Context
import androidx.room.Room
import fit.moling.privatealbum.data.source.AlbumDataSource
import fit.moling.privatealbum.data.source.PrivateImageDataSource
import fit.moling.privatealbum.data.source.PwdInputErrorDataSource
import fit.moling.privatealbum.data.source.UserSettingsDataSource

/**
 * Opens the album database once and holds its data sources; each is null until initialize runs.
 */
object AlbumDataSourceHolder {
    private var database: AlbumDatabase? = null
    private var albumDataSource: AlbumDataSource? = null
    private var imageDataSource: PrivateImageDataSource? = null
    private var pwdInputErrorDataSource: PwdInputErrorDataSource? = null
    private var userSettingsDataSource: UserSettingsDataSource? = null

    fun isInitialized() = database != null

    @Synchronized
    fun initialize(context: Context, databaseName: String) {
        // A second call returns here and keeps the first database, even when it passes a different
        // databaseName.
        if (database != null) return
        // Using applicationContext keeps the database from holding on to a short-lived context
        // such as an Activity.
        val db = Room.databaseBuilder(context.applicationContext, AlbumDatabase::class.java, databaseName).build()
        albumDataSource = AlbumDataSource(db.albumDao())
        imageDataSource = PrivateImageDataSource(db.privateImageDao())
        pwdInputErrorDataSource = PwdInputErrorDataSource(db.pwdInputErrorDao())
        userSettingsDataSource = UserSettingsDataSource(db.userSettingsDao())
        // The database is assigned only after every data source exists, so isInitialized turns
        // true only once all getters return non-null values.
        database = db
    }

    fun getAlbumDataSource() = albumDataSource

    fun getImageDataSource() = imageDataSource

    fun getPwdInputErrorDataSource() = pwdInputErrorDataSource

    fun userSettingsDataSource() = userSettingsDataSource
}
