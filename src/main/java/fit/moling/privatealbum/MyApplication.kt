package fit.moling.privatealbum

import android.app.Application
import galbedex.lib.MKMP

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        MKMP.initialize(this)
    }

    companion object {
        lateinit var instance: MyApplication
            private set
    }
}
