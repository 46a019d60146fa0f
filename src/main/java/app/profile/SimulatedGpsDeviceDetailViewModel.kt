/*
 * Backs the detail screen for one simulated GPS device, which is either a new device with default
 * values or a copy of a saved device found by name. Each SimulatedDeviceField becomes one card
 * view model, and every card is given the same device object, so edits from any card change that
 * one instance. The init block publishes the card list through cardItems. Cards built by
 * createProperty also forward their status events: the chosen item is stored in selectedItem and
 * posted to selectedResult. Settings come from the current session user, which must exist.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice
import com.esri.arcgisruntime.location.NmeaAccuracyType
import com.esri.arcgisruntime.location.NmeaFixType
import com.esri.fieldmaps.beta.R
import app.dialog.host.BaseItemViewModel
import app.dialog.host.Event
import app.dialog.host.observeEventIn
import app.dialog.host.postEvent
import kotlinx.coroutines.launch
import app.session2.SessionManager
import app.settings2.AppSettings2

class SimulatedGpsDeviceDetailViewModel(application: Application,
                                        deviceType: ProfileListItem) : AndroidViewModel(application) {

    private val resources = application.resources
    /**
     * For a NamedItem, a saved device with that name must exist and must be a SimulatedGpsDevice,
     * otherwise the cast throws; the screen edits the copy() result. For an EmptyItem, the name
     * falls back to a fixed string resource when generateUniqueDeviceName returns null.
     */
    @JvmField
    val device: SimulatedGpsDevice = when (deviceType) {
        is ProfileListItem.EmptyItem -> SimulatedGpsDevice(
                userSettings.generateUniqueDeviceName(resources, R.string.location_provider_detail_simulated_name_format) ?: resources.getString(R.string.location_provider_simulated_name),
                0.0f,
                false,
                "34.056086N, 117.195695W",
                0,
                0.0,
                10.0,
                0.0,
                0.0,
                0.0,
                0.0f,
                0.0f,
                0.0f,
                0.toShort(),
                0.toShort(),
                0.0f,
                -1,
                Float.NaN,
                NmeaFixType.STANDARD,
                NmeaAccuracyType.GST)
        is ProfileListItem.NamedItem -> (userSettings.gpsDevicesFlow.value.firstOrNull {
            it.name == deviceType.name
        } as SimulatedGpsDevice).copy()
    }
    /**
     * This is read once, at construction, so it does not follow later edits made through the Name
     * card.
     */
    val deviceName = device.name
    @JvmField
    val isNewDevice = deviceType is ProfileListItem.EmptyItem

    /**
     * The card order follows the declaration order of the enum, because cardItems maps these
     * values in order.
     */
    val properties = SimulatedDeviceField.values()

    val cardItems = MutableLiveData<List<BaseItemViewModel>>()
    @JvmField
    val cardItemsView = cardItems

    init {
        viewModelScope.launch {
            // The when is used as the lambda's value, so it must cover every SimulatedDeviceField;
            // adding a field to the enum requires a branch here.
            cardItems.value = properties.map {
                when (it) {
                    SimulatedDeviceField.Name,
                    SimulatedDeviceField.Location ->
                        SimulatedGpsDeviceItemViewModel(
                                viewModelScope,
                                getApplication(),
                                it,
                                device)
                    // The Boolean argument is allowMinusOne. It is true only for Age,
                    // HorizontalAccuracy and GeoidSeparation.
                    SimulatedDeviceField.AntennaHeight ->
                        createSimpleProperty(it, false)
                    // PDOP, HDOP and Age are built as toggle properties, while the other numeric
                    // fields below are plain number properties.
                    SimulatedDeviceField.PDOP,
                    SimulatedDeviceField.HDOP ->
                        createStatusProperty(it, false)
                    SimulatedDeviceField.Age ->
                        createStatusProperty(it, true)
                    // These four fields are edited through the integer card type rather than the
                    // number property.
                    SimulatedDeviceField.LastUpdate,
                    SimulatedDeviceField.SatsInUse,
                    SimulatedDeviceField.SatsInView,
                    SimulatedDeviceField.StationId ->
                        SimulatedGpsDeviceIntItemViewModel(viewModelScope, getApplication(), it, device)
                    SimulatedDeviceField.Altitude ->
                        createSimpleProperty(it, false)
                    SimulatedDeviceField.HorizontalAccuracy ->
                        createSimpleProperty(it, true)
                    SimulatedDeviceField.VerticalAccuracy,
                    SimulatedDeviceField.Speed,
                    SimulatedDeviceField.Course,
                    SimulatedDeviceField.VDOP ->
                        createSimpleProperty(it, false)
                    SimulatedDeviceField.GeoidSeparation ->
                        createSimpleProperty(it, true)
                    // Only these two cards go through createProperty, so only their status events
                    // reach selectedItem and selectedResult.
                    SimulatedDeviceField.FixType,
                    SimulatedDeviceField.AccuracyType ->
                        createProperty(it)
                }
            }
        }
    }

    val selectedResult = MutableLiveData<Event<SimulatedGpsDeviceViewModel>>()
    @JvmField
    val selectedResultView = selectedResult
    @JvmField
    var selectedItem: SimulatedGpsDeviceViewModel? = null

    /**
     * The statusEvents observer is tied to viewModelScope, so it stops when this view model is
     * cleared.
     */
    fun createProperty(field: SimulatedDeviceField): SimulatedGpsDeviceViewModel {
        return SimulatedGpsDeviceViewModel(
                viewModelScope,
                getApplication(),
                field,
                device).apply {
            statusEvents.observeEventIn(viewModelScope) {
                // selectedItem is assigned before the event is posted, so an observer of
                // selectedResult can already read it.
                selectedItem = it
                selectedResult.postEvent(it)
            }
        }
    }

    fun createSimpleProperty(field: SimulatedDeviceField,
                             allowMinusOne: Boolean) =
            SimulatedGpsNumberProperty(
                    viewModelScope,
                    getApplication(),
                    field,
                    allowMinusOne,
                    device)

    fun createStatusProperty(field: SimulatedDeviceField,
                             allowMinusOne: Boolean) =
            SimulatedGpsToggleProperty(
                    viewModelScope,
                    getApplication(),
                    field,
                    allowMinusOne,
                    device)

    /**
     * This getter runs on every access. requireNotNull throws IllegalArgumentException when no
     * user is signed in, and that includes the access made during device initialization.
     */
    val userSettings: AppSettings2
        get() {
            val user = requireNotNull(SessionManager.currentUser())
            return user.userSettings
        }
}
