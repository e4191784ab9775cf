package com.github.commons.util

import android.content.Context
import java.net.NetworkInterface

object DeviceUtil {

    /**
     * MAC address of wlan0 as "aa:bb:cc:dd:ee:ff", or null when the device has none to show.
     */
    fun getMacAddress(context: Context): String? {
        return try {
            NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.equals("wlan0", true) }?.hardwareAddress
                ?.joinToString(":") { String.format("%02x", it) }
        } catch (e: Exception) {
            null
        }
    }
}
