package app.dialog.host

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/** Reports the default network's availability to a monitor: true when available, false when lost. */
class NetworkStateCallback(
    private val monitor: NetworkMonitor,
    @Suppress("unused") private val context: Context,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        monitor.connectedState.value = true
    }

    override fun onLost(network: Network) {
        monitor.connectedState.value = false
    }
}
