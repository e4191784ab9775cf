// Stand-in for Umeng's analytics SDK (an outside service): there is nothing to report to, so it
// only logs.
package com.umeng.analytics

import android.content.Context
import android.util.Log

object MobclickAgent {

    @JvmStatic
    fun onKillProcess(context: Context) {
        Log.i("MobclickAgent", "onKillProcess")
    }
}
