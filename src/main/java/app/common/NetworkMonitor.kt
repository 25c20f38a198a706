/*
 * Checks the active network through ConnectivityManager and turns connectivity broadcasts into an
 * RxJava stream of ConnectionType values. observeNetworkType wraps a PublishSubject in a
 * NetworkMonitorCallback, registers a NetworkReceiver around it, and unregisters that receiver
 * when the stream is disposed. The receiver field is shared by all calls and only refers to the
 * latest registration.
 */
package app.common

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.fentetia.core.common.receiver.NetworkReceiver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class NetworkMonitor {

    private var receiver: NetworkReceiver? = null

    private fun getConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        return getConnectivityManager(context).activeNetworkInfo
    }

    /**
     *网络可用：可以进行网络连接
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val activeNetworkInfo = getActiveNetworkInfo(context)
        // A null active network counts as unavailable rather than failing.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable
    }

    /**
     *网络已连接
     */
    fun isNetworkConnected(context: Context): Boolean {
        val activeNetworkInfo = getActiveNetworkInfo(context)
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Overwrites the shared receiver field, so an earlier registration is reachable only through
     * the reference its own stream captured.
     */
    private fun registerReceiver(context: Context, callback: NetworkCallback) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // The field holds the most recent receiver; each observed stream keeps its own
        // reference.
        receiver = NetworkReceiver(callback)
        context.registerReceiver(receiver, intentFilter)
    }

    fun observeNetworkType(context: Context): Observable<ConnectionType> {
        // A PublishSubject replays nothing, so subscribers see only broadcasts that arrive after
        // they subscribe.
        val publish = PublishSubject.create<ConnectionType>()
        registerReceiver(context, NetworkMonitorCallback(publish))
        // The receiver is captured right after registration, so disposing this stream unregisters
        // its own receiver even if a later call has replaced the field.
        var registered = receiver
        return publish.doOnDispose {
            registered?.let { context.unregisterReceiver(it) }
            // The shared field is cleared only when no newer registration has replaced it.
            if (receiver === registered) receiver = null
            registered = null
        }
    }

}
