/*
 * Builds the list of location providers the user can choose from when adding a GPS device, and
 * reports the Bluetooth permission state through LiveData. On construction it sets the empty-state
 * message, then either builds the list at once or first requests Bluetooth permissions in a
 * coroutine. The list is put together in viewModelScope from simulated providers, a TCP/IP option
 * and bonded Bluetooth devices. Each entry's own selection event is forwarded to selectedDevice,
 * so the screen needs to observe only one stream.
 */
package app.profile

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.build.BuildConfig
import app.dialog.host.Event
import app.dialog.host.PermissionHelper
import app.dialog.host.PermissionHelper.PermissionState
import app.dialog.host.observeEventIn
import app.dialog.host.postEvent
import app.session2.SessionManager
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.launch

class AddGpsDeviceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * requireNotNull throws when no user is signed in, so this view model can only be created
     * during a session.
     */
    private val settings = requireNotNull(SessionManager.currentUser()).userSettings

    val emptyMessage = MutableLiveData<Int>()
    val permissionDenied = MutableLiveData(false)

    private val gpsDevices = MutableLiveData<List<LocationProviderType>>(emptyList())
    /**
     * deviceList is the same object as gpsDevices, so each setValue on gpsDevices reaches
     * observers of deviceList.
     */
    @JvmField
    val deviceList = gpsDevices
    @JvmField
    val pairingResult = MutableLiveData<Event<Unit>>()
    @JvmField
    val selectedDevice = MutableLiveData<Event<LocationProviderType>>()

    init {
        updateEmptyState()
        // For DeniedShouldPrompt nothing more happens here; updateEmptyState has already shown the
        // denied message and set permissionDenied.
        when (PermissionHelper.getBluetoothConnectStatus()) {
            PermissionState.Granted -> refreshGpsDeviceList()
            PermissionState.Denied -> viewModelScope.launch { handlePermissionResult() }
            else -> {}
        }
    }

    /**
     * Suspends while permissions are requested and then reads the status again. On a grant it
     * refreshes both the message and the list; on any other result it shows the denied message.
     */
    private suspend fun handlePermissionResult() {
        PermissionHelper.requestBluetoothPermissions()
        // Every requested permission must be granted.
        if (PermissionHelper.getBluetoothConnectStatus() == PermissionState.Granted) {
            updateEmptyState()
            refreshGpsDeviceList()
        } else {
            emptyMessage.setValue(R.string.location_provider_permission_denied_empty_state_message)
            permissionDenied.setValue(true)
        }
    }

    @SuppressLint("MissingPermission")
    fun refreshGpsDeviceList() {
        // Each call builds a new list and replaces the previous one as a whole instead of
        // appending to it.
        viewModelScope.launch {
            val router = mutableListOf<LocationProviderType>()

            // Get simulated devices.
            if (settings.simulatedGpsEnabledFlow.value == true) {
                val application = getApplication<Application>()
                router.add(SimulatedProviderViewModel(application, viewModelScope).apply {
                    messageEvent.observeEventIn(viewModelScope) { selectedDevice.postEvent(this) }
                })
                router.add(SimulatedIpsViewModel(application, viewModelScope).apply {
                    statusEvents.observeEventIn(viewModelScope) { selectedDevice.postEvent(this) }
                })
                router.add(GpxProviderViewModel(application, viewModelScope).apply {
                    status.observeEventIn(viewModelScope) { selectedDevice.postEvent(this) }
                })
            }

            // Add an option for TCP/IP devices.
            if (settings.tcpIpGpsEnabledFlow.value || BuildConfig.isRc()) {
                router.add(TcpIpDeviceViewModel(getApplication(), viewModelScope).apply {
                    connectEvent.observeEventIn(viewModelScope) { selectedDevice.postEvent(this) }
                })
            }

            // Add bonded Bluetooth devices that are not already saved.
            if (PermissionHelper.getBluetoothConnectStatus() == PermissionState.Granted) {
                val paired = settings.gpsDevicesFlow.value
                try {
                    // A null default adapter, as on hardware without Bluetooth, gives an empty set
                    // instead of a crash.
                    val bonded = (BluetoothAdapter.getDefaultAdapter()?.bondedDevices).orEmpty()
                    // Devices are matched to saved ones by name only, so a bonded device that
                    // shares a saved device's name is left out.
                    val items = bonded.filter { device ->
                        paired.none { it.name == device.name }
                    }
                    router.addAll(createDeviceItems(ArrayList(items)))
                } catch (e: SecurityException) {
                    // The permission was revoked; skip the bonded devices.
                }
            }

            // Update the list of discovered devices
            gpsDevices.setValue(router)
        }
    }

    /**
     * Maps each permission state to a message: Granted shows the plain empty message, Denied asks
     * for permission, and DeniedShouldPrompt shows the denied message.
     */
    private fun updateEmptyState() {
        val state = PermissionHelper.getBluetoothConnectStatus()
        emptyMessage.setValue(
            when (state) {
                PermissionState.Granted -> R.string.location_provider_empty_state_message
                PermissionState.Denied -> R.string.location_provider_request_permission_empty_state_message
                PermissionState.DeniedShouldPrompt -> R.string.location_provider_permission_denied_empty_state_message
            }
        )
        // Only DeniedShouldPrompt raises permissionDenied; plain Denied leaves it false.
        permissionDenied.setValue(state == PermissionState.DeniedShouldPrompt)
    }

    private fun createDeviceItems(devices: ArrayList<BluetoothDevice>): ArrayList<BluetoothDeviceCallback> {
        return ArrayList<BluetoothDeviceCallback>(devices.size).apply {
            devices.forEach {
                val action = BluetoothDeviceCallback(viewModelScope, getApplication(), it)
                // Posts the callback object itself, not the payload of its event, so receivers get
                // the chosen device's entry.
                action.selectEvent.observeEventIn(viewModelScope) { selectedDevice.postEvent(action) }
                add(action)
            }
        }
    }
}
