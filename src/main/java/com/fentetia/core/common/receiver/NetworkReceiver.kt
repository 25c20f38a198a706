package com.fentetia.core.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.common.NetworkCallback

/**
 * @ describe：
 * 网络状态订阅
 */
class NetworkReceiver(private val block: NetworkCallback) : BroadcastReceiver() {

    /**
     * Fires on connectivity broadcasts. Wi-Fi is checked first, so when both links are up only
     * onWifiConnected is reported.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mobileNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // A null Wi-Fi info counts as Wi-Fi not connected, and a null mobile info counts as mobile
        // not connected.
        if (wifiNetInfo == null || !wifiNetInfo.isConnected) {
            if (mobileNetInfo == null || !mobileNetInfo.isConnected) {
                block.onDisconnected()
            } else {
                block.onMobileConnected()
            }
        } else {
            block.onWifiConnected()
        }
    }
}
