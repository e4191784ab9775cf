package com.github.commons.base.entity

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

/**
 * Calls onTick() every period after the delay, on the main thread when callOnMainThread is true,
 * until stop().
 */
abstract class AbstractTimer(private val callOnMainThread: Boolean) {
    private val handler = Handler(Looper.getMainLooper())
    private var timer: Timer? = null

    abstract fun onTick()

    @Synchronized
    fun start(delay: Long, period: Long) {
        stop()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    if (callOnMainThread) handler.post { if (isRunning()) onTick() } else onTick()
                }
            }, delay, period)
        }
    }

    @Synchronized
    fun stop() {
        timer?.cancel()
        timer = null
    }

    @Synchronized
    fun isRunning() = timer != null
}
