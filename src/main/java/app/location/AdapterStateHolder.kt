package app.location

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The Bluetooth adapter's state changes and the bond changes of devices, as flows fed by the
 * system broadcasts. A receiver is registered with the application context while a flow is
 * collected.
 */
class AdapterStateHolder(private val context: Context = AppGlobals.applicationContext) {

    enum class AdapterState { Off, TurningOn, On, TurningOff }

    val adapterStates: Flow<AdapterState?> = broadcasts(BluetoothAdapter.ACTION_STATE_CHANGED) { intent ->
        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_OFF -> AdapterState.Off
            BluetoothAdapter.STATE_TURNING_ON -> AdapterState.TurningOn
            BluetoothAdapter.STATE_ON -> AdapterState.On
            BluetoothAdapter.STATE_TURNING_OFF -> AdapterState.TurningOff
            else -> null
        }
    }

    /** The device and its new bond state, for each bond change. */
    @Suppress("DEPRECATION")
    val bondStates: Flow<Pair<BluetoothDevice?, Int>> = broadcasts(BluetoothDevice.ACTION_BOND_STATE_CHANGED) { intent ->
        intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) to
            intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
    }

    private fun <T> broadcasts(action: String, map: (Intent) -> T): Flow<T> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                trySend(map(intent))
            }
        }
        context.registerReceiver(receiver, IntentFilter(action))
        awaitClose { context.unregisterReceiver(receiver) }
    }
}
