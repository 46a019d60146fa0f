/*
 * Watches the location helper's adapter state and, each time it reports On, dismisses any pending
 * prompt, unregisters the helper as a receiver and hides the feature panel.
 */
package com.esri.fieldmaps

import bluetooth.BluetoothStateReceiver
import kotlinx.coroutines.flow.collectLatest

internal class BluetoothDialogDismisser(private val fragment: MainFragment) {
    suspend fun run() {
        fragment.locationHelper.state.collectLatest { adapterState ->
            if (adapterState == BluetoothStateReceiver.AdapterState.On) {
                fragment.pendingPrompt?.dismissAction?.invoke()
                with(fragment.locationHelper) {
                    val context = fragment.requireContext()
                    // Checking and clearing registered under the helper's lock lets only one
                    // caller unregister, since Android throws on unregistering a receiver that is
                    // not registered.
                    synchronized(this) {
                        if (registered) {
                            registered = false
                            context.unregisterReceiver(this)
                        }
                    }
                }
                fragment.pendingPrompt = null
                fragment.featureViewModel.panelVisible = false
            }
        }
    }
}
