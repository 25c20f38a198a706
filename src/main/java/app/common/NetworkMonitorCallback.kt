/*
 * Adapts NetworkCallback events into ConnectionType values and pushes them into the PublishSubject
 * that NetworkMonitor returns as its observable stream.
 */
package app.common

import io.reactivex.rxjava3.subjects.PublishSubject

class NetworkMonitorCallback(private val publish: PublishSubject<ConnectionType>) :
    NetworkCallback {
    override fun onDisconnected() {
        publish.onNext(ConnectionType.NO_CONNECT)
    }

    override fun onMobileConnected() {
        publish.onNext(ConnectionType.MOBILE)
    }

    override fun onWifiConnected() {
        publish.onNext(ConnectionType.WIFI)
    }
}
