/*
 * Backs the detail screen for a GPX-simulated GPS device, either by editing a saved device or by
 * creating a new one with a generated default name. The init block picks the device, then launches
 * a coroutine in viewModelScope that builds the device, session, antenna height and horizontal
 * accuracy items and publishes them through items. The fragment observes items, chooseFileEvents,
 * alertEvents and toasts, and deviceViewModel is set only once that coroutine has run.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.ToastMessage
import app.dialog.host.BaseItemViewModel
import app.dialog.host.Event
import app.dialog.host.observeEventIn
import app.session2.SessionManager
import app.settings2.AppSettings2
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.launch

class GpxSimulatedGpsDeviceDetailViewModel(
    application: Application,
    profileItem: ProfileListItem
) : AndroidViewModel(application) {

    private val resources = application.resources

    private val _items = MutableLiveData<List<BaseItemViewModel>>()
    @JvmField
    val items: LiveData<List<BaseItemViewModel>> = _items

    /**
     * chooseFileEvents below is this same LiveData object, so observers of events and of
     * chooseFileEvents receive the same events.
     */
    private val _events = MutableLiveData<Event<Unit>>()
    val events: LiveData<Event<Unit>> = _events
    /** The fragment opens the GPX file picker on each event. */
    @JvmField
    val chooseFileEvents: MutableLiveData<Event<Unit>> = _events
    /** Alerts the fragment shows (AppUtils.showAlertPrompt). */
    @JvmField
    val alertEvents = MutableLiveData<Event<app.dialog.AlertInfo>>()

    private val _toasts = MutableLiveData<Event<ToastMessage>>()
    val toasts: LiveData<Event<ToastMessage>> = _toasts

    /**
     * True only for EmptyItem, meaning a new device is being created.
     */
    @JvmField
    val isCreating = profileItem is ProfileListItem.EmptyItem
    @JvmField
    val device: GpxSimulatedGpsDevice
    val deviceName: String

    /**
     * This is assigned inside the launched coroutine, so reading it before that coroutine runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var deviceViewModel: GpxSimulatedGpsDeviceViewModel

    init {
        // A named item must match a saved device that is a GpxSimulatedGpsDevice; otherwise the
        // cast throws.
        device = when (profileItem) {
            is ProfileListItem.NamedItem -> {
                // Editable item
                (userProfile.gpsDevicesFlow.value.firstOrNull { it.name == profileItem.name } as GpxSimulatedGpsDevice).copy()
            }
            is ProfileListItem.EmptyItem -> {
                // New item, generate a default profile
                val defaultName = (1..100).asSequence()
                    .map { resources.getString(R.string.location_provider_detail_simulated_name_format, it) }
                    .firstOrNull { defaultName ->
                        userProfile.gpsDevicesFlow.value.none { it.name == defaultName }
                    } ?: resources.getString(R.string.location_provider_simulated_name)
                // The default name is the first of 100 formatted names that no saved device uses;
                // if names 1 and 2 are taken, number 3 is chosen, and if all 100 are taken, the
                // plain simulated name is used even when a device already has it.
                GpxSimulatedGpsDevice(defaultName, 0f, false, 10.0, null)
            }
        }
        deviceName = device.name

        viewModelScope.launch {
            val deviceItem = GpxSimulatedDeviceViewModel(
                viewModelScope,
                getApplication(),
                device
            )
            val sessionItem = GpxSimulatedGpsDeviceViewModel(
                viewModelScope,
                getApplication(),
                device,
                isCreating
            )
            // The file picker's result goes to this item (see the fragment's activity result).
            deviceViewModel = sessionItem

            // NavigationObserver handles the session item's navigation events for as long as
            // viewModelScope is active.
            sessionItem.navigationEvent.observeEventIn(viewModelScope, NavigationObserver(this@GpxSimulatedGpsDeviceDetailViewModel))

            // Each text field starts with the device's current value as text and gets a setter
            // object that holds this view model.
            val antennaHeight = TextFieldViewModel(viewModelScope, getApplication(), device.antennaHeight.toString(), resources.getString(R.string.location_provider_detail_antenna_height_label), GpxAntennaHeightSetter(this@GpxSimulatedGpsDeviceDetailViewModel))
            val horizontalAccuracy = TextFieldViewModel(viewModelScope, getApplication(), device.horizontalAccuracy.toString(), resources.getString(
                R.string.location_provider_detail_simulated_horizontal_accuracy_label), { GpxDoubleSetter(this@GpxSimulatedGpsDeviceDetailViewModel).invoke(it) })
            // Until this line runs, items holds no value.
            _items.value = listOf(deviceItem, sessionItem, antennaHeight, horizontalAccuracy)
        }
    }

    /**
     * This is read again on each access and needs a signed-in user; when SessionManager.user is
     * null, requireNotNull throws IllegalArgumentException.
     */
    private val userProfile: AppSettings2 get() = requireNotNull(SessionManager.user).userSettings
}
