/*
 * Maps a WifiP2pDevice status code to a short display label, returning "unknown" for any code not
 * listed, so callers can show a peer's state as text.
 */
package com.garrotra.epos_2021.utils

import android.net.wifi.p2p.WifiP2pDevice

object WifiP2pUtils {
    fun getDeviceStatus(deviceStatus: Int):String {
        return when (deviceStatus) {
            WifiP2pDevice.AVAILABLE -> "usable"
            WifiP2pDevice.INVITED -> "Inviting"
            WifiP2pDevice.CONNECTED -> "connected"
            WifiP2pDevice.FAILED -> "Failure"
            WifiP2pDevice.UNAVAILABLE -> "unavailable"
            else -> "unknown"
        }
    }
}
