/*
 * Holds the state of a detail screen that either edits a copy of a stored simulated IPS device or
 * creates a new one with defaults. Construction picks the device from the list item, then fills
 * the device's field items asynchronously. Each field item receives the same device and the view
 * model's scope, so the items share and edit one device object. The stored settings come from the
 * signed-in user and are read again on each access.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.host.BaseItemViewModel
import app.session2.SessionManager
import app.settings2.AppSettings2
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.launch

/**
 * A view model for the simulated IPS device detail.
 */
class SimulatedIpsDeviceDetailViewModel(
    application: Application,
    item: ProfileListItem
) : AndroidViewModel(application) {

    /**
     * The item list follows this order, one item per field.
     */
    val types = LocationField.values()

    private val devicesLive = MutableLiveData<List<BaseItemViewModel>>()

    /**
     * The list items for the device's fields.
     */
    @JvmField
    val devices: LiveData<List<BaseItemViewModel>> = devicesLive

    /**
     * The device.
     */
    @JvmField
    val device: SimulatedIpsDevice

    /**
     * The name of the device.
     */
    val name: String

    /**
     * Asserts if this is a new device.
     */
    @JvmField
    val isNewDevice: Boolean

    init {

        val resources = application.resources

        // A named item edits an existing device, and an empty item starts a new one.
        device = when (item) {
            is ProfileListItem.NamedItem -> {
                // The named device must exist and be a simulated IPS device, or the cast throws.
                val oldDevice = userSettings.gpsDevicesFlow.value.firstOrNull {
                    it.name == item.name
                } as SimulatedIpsDevice
                // work on a copy of the stored device
                oldDevice.copy()
            }
            is ProfileListItem.EmptyItem -> {
                // If the settings give no unique name, the plain default name is used.
                val name = userSettings.generateUniqueDeviceName(
                    resources,
                    R.string.location_provider_detail_simulated_ips_name_format
                ) ?: resources.getString(R.string.location_provider_simulated_ips_name)
                SimulatedIpsDevice(
                    name,
                    0.0f,
                    false,
                    "45.000000N, 90.000000W",
                    0,
                    10.0,
                    0,
                    0
                )
            }
        }

        name = device.name
        isNewDevice = item is ProfileListItem.EmptyItem

        // devices holds no value until this coroutine sets it. Observers should therefore expect a
        // late first value.
        viewModelScope.launch {
            // The when covers every field, so a new LocationField value needs its own branch here.
            val items = types.map { type ->
                when (type) {
                    LocationField.Name -> SimulatedIpsDeviceStringItem(viewModelScope, getApplication(), type, device)
                    LocationField.Location -> SimulatedIpsDeviceStringItem(viewModelScope, getApplication(), type, device)
                    LocationField.LastUpdate -> createProviderItem(type, true)
                    LocationField.HorizontalAccuracy -> ProviderItemCounter(viewModelScope, getApplication(), type, device)
                    LocationField.Floor -> createProviderItem(type, true)
                    LocationField.Transmitters -> createProviderItem(type, false)
                }
            }
            devicesLive.value = items
        }
    }

    /**
     * The flag is passed through unchanged: it is true for LastUpdate and Floor and false for
     * Transmitters.
     */
    fun createProviderItem(type: LocationField, boolean: Boolean) =
        ProviderItemViewModel(viewModelScope, getApplication(), type, boolean, device)

    /**
     * This property has no backing field, so init can use it even though it is declared later. If
     * no user is signed in, requireNotNull throws and construction fails.
     */
    val userSettings: AppSettings2
        get() {
            val user = SessionManager.currentUser()
            requireNotNull(user)
            return user.userSettings
        }

}
