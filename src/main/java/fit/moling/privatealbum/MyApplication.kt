package fit.moling.privatealbum

import android.app.Application
import galbedex.lib.MKMP
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MyApplication : Application() {
    private lateinit var config: AppConfig
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    override fun onCreate() {
        super.onCreate()
        instance = this
        config = AppConfig(this)
        MKMP.initialize(this)
    }

    fun appConfig() = config

    /**
     * Each login screen calls this when it opens: the SDK refreshes the app's config from the
     * server, which says, among others, the SMS template to use.
     */
    fun onPageCreated() {
        MKMP.api().getAppConfig()
    }

    /**
     * Runs file and database work off the main thread.
     */
    fun executor() = executor

    companion object {
        lateinit var instance: MyApplication
            private set
    }
}
