/*
 * Receives connectivity changes. Implementers must handle the mobile and wifi events, while
 * handling a disconnect is optional.
 */
package app.common

interface NetworkCallback {
    fun onMobileConnected()
    fun onWifiConnected()
    fun onDisconnected() {}
}
