/*
 * Turns the app's global location state, the session's connection and power flows and the
 * signed-in user's settings into the rows and texts of a location details screen. The init block
 * builds each text as a MediatorLiveData that recomputes whenever one of its sources changes.
 * buildItems assembles the row list from three flags (indoor source, live NMEA fix, power
 * information available), and collectors rebuild the list whenever one of those flags or a user
 * setting changes. The companion's formatters read the view model's fields and the global state
 * directly. Row toggles are forwarded through a child job that restarts for each new list,
 * producing alert-state and dialog events.
 */
package app.gps

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dialog.AlertDialogData
import app.dialog.host.Event
import app.map.collectIn
import app.dialog.host.postEvent
import app.map.MapUtils.Companion.getDisplayName
import app.map.MapUtils.Companion.launchLiveDataCollection
import app.location.AltitudeType
import app.location.AppGlobals
import app.location.LocationFix2
import app.location.LocationSample
import app.location.LocationProvider
import app.location.ProviderType
import app.map.MapUtils
import app.map.MapViewModel
import app.session2.SessionManager
import app.util.AppUtils
import app.util.hasEntries
import app.dialog.host.tickerFlow
import solvadex.NmeaStrings
import com.esri.agsutilities.locationsettings.BluetoothGpsDevice
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.LinearUnitId
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.location.NmeaAccuracyType
import com.esri.arcgisruntime.mapping.floor.FloorFacility
import com.esri.fieldmaps.beta.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.geo.getDeviceName
import app.gps.TrackMyLocationItemCheckedInfo as AlertState
import app.gps.GpsSettingsViewModel as TrackingItem
import app.gps.GpsSettingsViewModel

/**
 * Takes the map view model, whose settings holder and location-updated flag it shares, and an
 * optional floor facility that floor numbers are resolved against; with a null facility the floor
 * row always shows the placeholder.
 */
class GpsDetailsViewModel(
    private val mapViewModel: MapViewModel,
    private val floor: FloorFacility?,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Each tracking and location-alerts row is built with this holder's mapSettings, and its
     * deviceState decides the accuracy labels.
     */
    private val mapSettingsHolder = mapViewModel.mapSettingsHolder
    /** The map these details are shown over (its tracking mode decides what the switches may do). */
    @JvmField val mapSource = GpsMapSource(mapViewModel)
    /**
     * Resolved through the application on every access rather than held in a field.
     */
    internal val applicationResources: android.content.res.Resources
        get() = getApplication<Application>().resources
    /**
     * requireNotNull throws at construction when no user is signed in. This one settings object is
     * used for the whole life of the view model, even though buildItems and the collectors look up
     * SessionManager.currentUser() again on each call.
     */
    private val settings = requireNotNull(SessionManager.currentUser()).userSettings

    private val alertDialog = MutableLiveData<Event<AlertDialogData>>()
    /**
     * Read-only view of the dialog events that the location-alerts toggle collector posts with
     * postEvent.
     */
    @JvmField val alertDialogs = alertDialog as LiveData<Event<AlertDialogData>>

    private val alertStates = MutableLiveData<Event<AlertState>>()
    /**
     * Carries each tracking row's checked change, paired with the row it came from.
     */
    @JvmField val alertStateView = alertStates as LiveData<Event<AlertState>>

    /**
     * The same instance the map view model owns. A value of false means no update has arrived yet;
     * LocationText.refresh treats null like true.
     */
    val locationUpdated: MediatorLiveData<Boolean> = mapViewModel.locationUpdated
    val connectionState = AppGlobals.getSession().connectionState.asLiveData()

    /**
     * Always replaced with a whole new list rather than changed in place, because the
     * toggle-forwarding collector restarts on every new value.
     */
    internal val items = MutableLiveData<List<GpsDetailsItem>>()
    @JvmField val itemsView = items as LiveData<List<GpsDetailsItem>>

    val headerText: MediatorLiveData<String>

    /**
     * Shared placeholder for every missing value. The position-quality row's extra LiveData
     * compares the text against it.
     */
    val noValue = "--"
    val providerValue: LocationText
    val profileName: String
    val altitudeMsl: LocationText
    val altitude: LocationText
    val horizontalAccuracyLabel: LiveData<String>
    val verticalAccuracyLabel: LiveData<String>
    val powerInfo = AppGlobals.getSession().powerState.asLiveData()
    val batteryText: MediatorLiveData<String>
    val batteryLevel = powerInfo.map {
        // Null power information gives false. For example, a level of 20 gives true and 21 gives
        // false. The result is passed as the battery row's third argument.
        it?.let { it.batteryLevel <= 20 } ?: false
    }
    val horizontalAccuracy: LocationText
    val verticalAccuracy: LocationText
    val positionQuality: LocationText
    val fixType: LocationText
    val stationId: LocationText
    val correctionAge: LocationText
    val satellitesText: MediatorLiveData<String>
    val floorNumber: LocationText
    val positionSource: LocationText
    val transmitterCountText: LocationText
    /**
     * Starting value only: it holds for any LocationFix2. The collector in init replaces it with a
     * stricter test that also requires a live provider type.
     */
    var isNmeaLocation: Boolean = (AppGlobals.state.value is LocationFix2)
    /**
     * Assigned in init from the current state, before the first list is built.
     */
    var isIndoorLocation: Boolean
    val title: LiveData<String>
    /**
     * Changed only by the power collector in init, and buildItems reads it to decide whether to
     * add the battery row.
     */
    var powerInfoAvailable = false

    // Text derived from the current location fix, falling back to the default value
    // while no location update has been received or the location isn't a fix.
    inner class LocationText(
        private val defaultValue: String,
        private val mapper: (LocationFix2) -> String?
    ) : MediatorLiveData<String>() {
        init {
            // Both sources call refresh, so the text follows a new fix as well as the updated
            // flag. MediatorLiveData only observes its sources while it has an active observer
            // itself.
            addSource(locationUpdated) { refresh() }
            addSource(AppGlobals.state) { refresh() }
        }

        fun refresh() {
            // Only a LocationFix2 is passed to the mapper. Any other state, a null mapper result,
            // or locationUpdated being false gives defaultValue. For example, providerValue's
            // default is the selected device's name, so that name shows before the first update
            // instead of "--".
            value = if (locationUpdated.value != false) {
                (AppGlobals.state.value as? LocationFix2)?.let { mapper(it) } ?: defaultValue
            } else defaultValue
        }
    }

    /**
     * Chooses which pair of horizontal and vertical accuracy labels the rows show.
     */
    enum class AccuracyType {
        Estimated,
        Rms,
        NinetyFivePercent
    }

    /**
     * Stateless helpers that take the view model as an argument and read its fields. Each create
     * function calls buildItems, so it builds new row objects rather than returning the rows held
     * in items.
     */
    companion object {
        /** The status line over the rows: how long ago the last fix came. */
        @JvmStatic
        fun getStatus(vm: GpsDetailsViewModel): String = formatElapsedTime(vm)

        /** The receiver summary: satellites used and in view. */
        @JvmStatic
        fun getSummary(vm: GpsDetailsViewModel): String = formatSatellites(vm)

        /** The tracking and location alerts rows that head the list. */
        @JvmStatic
        fun createStatusItems(vm: GpsDetailsViewModel): List<GpsDetailsItem> =
            vm.buildItems().filter { it is TrackMyLocationViewModel || it is GpsSettingsViewModel || it is LocationAlertsStatusItem }

        /** The position rows of the current source (indoor or outdoor), without the status rows. */
        @JvmStatic
        fun createPositionItems(vm: GpsDetailsViewModel): List<GpsDetailsItem> =
            vm.buildItems() - createStatusItems(vm).toSet()

        /** Every row of the current receiver, as the list shows them. */
        @JvmStatic
        fun createReceiverItems(vm: GpsDetailsViewModel): List<GpsDetailsItem> = vm.buildItems()

        /**
         * Null, NaN and exactly zero give the placeholder. Otherwise meters are converted to
         * meters or feet, depending on the user's metric setting, and a value below one unit is
         * redone in the smaller unit. For example, 0.25 m in metric gives 0.25 m, which is below
         * 1, so it becomes 25 cm. In imperial, 0.2 m gives about 0.656 ft, so it becomes about
         * 7.87 in.
         */
        internal fun formatAccuracy(vm: GpsDetailsViewModel, accuracyMeters: Double?): String {
            if (accuracyMeters == null || accuracyMeters.isNaN() || accuracyMeters == 0.0) {
                return vm.noValue
            }

            val settings = vm.settings
            var unit = if (settings.isMetric()) LinearUnit(LinearUnitId.METERS) else LinearUnit(
                LinearUnitId.FEET
            )
            var convertedAccuracy = unit.fromMeters(accuracyMeters)
            // The test uses the converted value, so the switch happens below 1 ft in imperial and
            // below 1 m in metric.
            if (convertedAccuracy < 1.0) {
                unit = if (settings.isMetric()) LinearUnit(LinearUnitId.CENTIMETERS) else LinearUnit(
                    LinearUnitId.INCHES
                )
                convertedAccuracy = unit.fromMeters(accuracyMeters)
            }
            // Number precision comes from the format resource; the unit abbreviation is the
            // LinearUnit's own.
            return vm.applicationResources.getString(
                R.string.gps_details_accuracy_format,
                convertedAccuracy,
                unit.abbreviation
            )
        }

        fun accuracyTypeOf(vm: GpsDetailsViewModel): GpsDetailsViewModel.AccuracyType {
            // The cases are tested in order, so a true deviceState reports 95 percent even for a
            // GST fix. Any fix that isn't GST, or any state that isn't a LocationFix2, gives
            // Estimated.
            return  when {
                vm.mapSettingsHolder.deviceState.value -> AccuracyType.NinetyFivePercent
                (AppGlobals.state.value as? LocationFix2)?.accuracyType == NmeaAccuracyType.GST -> AccuracyType.Rms
                else -> AccuracyType.Estimated
            }
        }

        internal fun formatElapsedTime(vm: GpsDetailsViewModel): String {
            // A false updated flag wins over any age. A state that isn't a LocationSample, or a
            // null age, also gives the never-updated text.
            if (vm.locationUpdated.value == false) {
                return vm.applicationResources.getString(R.string.gps_details_elapsed_time_never_updated)
            }
            // Age is treated as milliseconds by the divisions below. The ranges are tested in
            // order, and a negative age falls in the first one, "just now".
            val age = (AppGlobals.state.value as? LocationSample)?.age

            return (age?.let { elapsedTimeMillis ->
                when (elapsedTimeMillis) {
                    in Long.MIN_VALUE until 2000L -> vm.applicationResources.getString(R.string.gps_details_elapsed_time_updates_just_now)
                    in 2000..60000 -> {
                        // Integer division truncates, so 59,999 ms gives 59 seconds. The same
                        // count picks the plural form.
                        val seconds = elapsedTimeMillis / 1000
                        vm.applicationResources.getQuantityString(
                            R.plurals.gps_details_elapsed_time_seconds,
                            seconds.toInt(),
                            seconds
                        )
                    }
                    in 60000..3600000 -> {
                        // For example, 90,000 ms gives 90,000 / 1000 / 60 = 1 minute.
                        val minutes = elapsedTimeMillis / 1000 / 60
                        vm.applicationResources.getQuantityString(
                            R.plurals.gps_details_elapsed_time_minutes,
                            minutes.toInt(),
                            minutes
                        )
                    }
                    in 3600000..(86400000) -> {
                        // For example, 7,200,000 ms gives 2 hours. 86,400,000 ms is still in this
                        // range and gives 24 hours.
                        val hours = elapsedTimeMillis / 1000 / 60 / 60
                        vm.applicationResources.getQuantityString(
                            R.plurals.gps_details_elapsed_time_hours,
                            hours.toInt(),
                            hours
                        )
                    }
                    else -> {
                        // Anything above one day. For example, 172,800,000 ms gives 2 days.
                        val days = elapsedTimeMillis / 1000 / 60 / 60 / 24
                        vm.applicationResources.getQuantityString(
                            R.plurals.gps_details_elapsed_time_days,
                            days.toInt(),
                            days
                        )
                    }
                }
            } ?: vm.applicationResources.getString(R.string.gps_details_elapsed_time_never_updated))
        }

        /**
         * A value appears only while the connection state is Connected. Charging wins over the
         * level. Null power information, or any other connection state, gives the placeholder.
         */
        fun formatBatteryStatus(vm: GpsDetailsViewModel): String =
            (if (vm.connectionState.value == LocationProvider.ConnectionState.Connected) {
                vm.powerInfo.value?.let {
                    when {
                        it.batteryCharging -> vm.applicationResources.getString(R.string.gps_details_battery_status_charging)
                        else -> vm.applicationResources.getString(R.string.gps_details_battery_status_level, it.batteryLevel)
                    }
                }
            } else null) ?: vm.noValue

        internal fun formatSatellites(vm: GpsDetailsViewModel): String {
            // Any connection state other than Connected shows only the placeholder.
            if (vm.connectionState.value != LocationProvider.ConnectionState.Connected) {
                return vm.noValue
            }
            val location = AppGlobals.state.value
            // An indoor (BLE) source reports no satellites, so it gets the placeholder.
            return if (location?.let { AppUtils.isBleSource(it) } == true) {
                vm.noValue
            } else {
                // A missing count reads as zero for both numbers. For example, 12 in view and 8 in
                // use gives "8" and "12". With 0 in view, both show the placeholder.
                val satelliteStatus = AppGlobals.accuracy.value as LocationProvider.SatelliteCount?
                val satellitesInView: Short = satelliteStatus?.inView ?: 0
                val satellitesUsed: Short = satelliteStatus?.inUse ?: 0
                // A negative count is one the fix does not hold (the built-in location's fixes
                // carry no count in view), so it shows the placeholder as well.
                val usedText = if (satellitesInView == 0.toShort() || satellitesUsed < 0) vm.noValue else satellitesUsed.toString()
                // A count in view of zero or less shows the placeholder, independently of the used
                // count.
                val satellitesInViewText = if (satellitesInView > 0) satellitesInView.toString() else vm.noValue
                vm.applicationResources.getString(R.string.gps_details_satellites_format, usedText, satellitesInViewText)
            }
        }
    }

    /**
     * Every text field must be assigned before the first buildItems call further down, because
     * buildItems hands those fields to the rows.
     */
    init {
        // emits once per second so the elapsed time text stays current
        val ticker = tickerFlow(TimeUnit.SECONDS.toMillis(1L), TimeUnit.SECONDS.toMillis(1L)).asLiveData()

        // The ticker re-runs the formatter every second, so the elapsed text advances even when no
        // new fix or flag change arrives.
        headerText = MediatorLiveData<String>().apply {
            addSource(locationUpdated) { value = formatElapsedTime(this@GpsDetailsViewModel) }
            addSource(AppGlobals.state) { value = formatElapsedTime(this@GpsDetailsViewModel) }
            addSource(ticker) { value = formatElapsedTime(this@GpsDetailsViewModel) }
        }

        // The selected device is looked up once. Its name is the provider row's default until a
        // fix carries a provider name.
        val gpsDevice = (settings.gpsDevicesFlow.value as List<com.esri.agsutilities.locationsettings.GpsDevice>).firstOrNull { it.isSelected() }
        val providerValueText = gpsDevice?.getDeviceName(applicationResources)
        // A null providerName falls back to the device name, or to the placeholder when no device
        // is selected.
        providerValue = LocationText(providerValueText ?: noValue) { locationFix ->
            (locationFix.providerName)
        }

        // Fixed at construction. When no profile is selected, the default-profile string is used.
        val profile = (settings.locationProfilesFlow.value as List<com.esri.agsutilities.locationsettings.LocationProfile>).firstOrNull { it.isSelected }
        profileName = profile?.let { it.getDisplayName(applicationResources) }
            ?: applicationResources.getString(R.string.gps_details_profile_default)
        // The label of the altitude row. It shows the MSL text before any fix, and the HAE text
        // for HAE, Unknown or a missing altitude type.
        altitudeMsl = LocationText(applicationResources.getString(R.string.gps_details_altitude_msl_label)) {
            when (it.altitudeType) {
                AltitudeType.Msl -> applicationResources.getString(R.string.gps_details_altitude_msl_label)
                AltitudeType.Hae -> applicationResources.getString(R.string.gps_details_altitude_hae_label)
                AltitudeType.Unknown, null -> applicationResources.getString(R.string.gps_details_altitude_hae_label)
            }
        }
        // A fix without Z gives null, so refresh falls back to the placeholder.
        altitude = LocationText(noValue) {
            // A fix without an altitude shows the placeholder.
            if (!it.position.hasZ()) return@LocationText null
            val unit = if (settings.isMetric())
                LinearUnit(LinearUnitId.METERS)
            else
                LinearUnit(LinearUnitId.FEET)
            // In metric, z is shown as it is, so it is taken to be meters. In imperial it is
            // converted, so for example 100 m becomes about 328.08 ft.
            val convertedAltitude = if (settings.isMetric()) it.position.z else unit.fromMeters(it.position.z)
            applicationResources.getString(
                R.string.gps_details_altitude_format,
                convertedAltitude,
                unit.abbreviation
            )
        }
        // Recomputed from both sources, so the horizontal and vertical labels, both mapped from
        // it, always change together.
        val accuracyTypes = MediatorLiveData<AccuracyType>()
        accuracyTypes.addSource(locationUpdated) { accuracyTypes.value = accuracyTypeOf(this) }
        accuracyTypes.addSource(AppGlobals.state) { accuracyTypes.value = accuracyTypeOf(this) }

        horizontalAccuracyLabel = accuracyTypes.map {
            when (it) {
                AccuracyType.Rms -> applicationResources.getString(R.string.gps_details_horizontal_accuracy_RMS_label)
                AccuracyType.NinetyFivePercent -> applicationResources.getString(R.string.gps_details_horizontal_accuracy_ninety_five_confidence_label)
                else -> applicationResources.getString(R.string.gps_details_horizontal_accuracy_estimated_label)
            }
        }

        verticalAccuracyLabel = accuracyTypes.map {
            when (it) {
                AccuracyType.Rms -> applicationResources.getString(R.string.gps_details_vertical_accuracy_RMS_label)
                AccuracyType.NinetyFivePercent -> applicationResources.getString(R.string.gps_details_vertical_accuracy_ninety_five_confidence_label)
                else -> applicationResources.getString(R.string.gps_details_vertical_accuracy_estimated_label)
            }
        }

        // the battery row is only shown while the device reports power information
        powerInfo.launchLiveDataCollection(viewModelScope) { powerStatus ->
            val available = powerStatus != null
            // The list is rebuilt only when availability flips, not on every battery reading;
            // batteryText updates the row's text by itself.
            if (available != powerInfoAvailable) {
                powerInfoAvailable = available
                items.value = buildItems()
            }
        }

        // Depends on both sources because the text needs a Connected state as well as power
        // information.
        batteryText = MediatorLiveData<String>().apply {
            addSource(powerInfo) {
                value = formatBatteryStatus(this@GpsDetailsViewModel)
            }
            addSource(connectionState) {
                value = formatBatteryStatus(this@GpsDetailsViewModel)
            }
        }

        horizontalAccuracy = LocationText(noValue) {
            formatAccuracy(this@GpsDetailsViewModel, it.horizontalAccuracy)
        }

        verticalAccuracy = LocationText(noValue) {
            formatAccuracy(this@GpsDetailsViewModel, it.verticalAccuracy)
        }

        // Compares the raw horizontalAccuracy, with no unit conversion. Zero or less gives the
        // placeholder, up to 2.0 gives good, up to 5.0 acceptable, and above that poor. For
        // example, 3.5 gives acceptable.
        positionQuality = LocationText(noValue) {
            when {
                it.horizontalAccuracy <= 0.0 -> noValue
                it.horizontalAccuracy <= 2.0 -> applicationResources.getString(R.string.ips_details_position_quality_good)
                it.horizontalAccuracy <= 5.0 -> applicationResources.getString(R.string.ips_details_position_quality_acceptable)
                else -> applicationResources.getString(R.string.ips_details_position_quality_poor)
            }
        }
        // A fix without a fix type (the built-in location's) shows the placeholder.
        fixType = LocationText(noValue) { it.fixType?.let { type -> NmeaStrings.toFixTypeLabel(type, applicationResources) } }
        // A station ID of zero or less shows the placeholder.
        stationId = LocationText(noValue) {
            if (it.stationId < 1) noValue else it.stationId.toString()
        }
        correctionAge = LocationText(noValue) {
            // Treated as seconds. NaN or a negative value shows the placeholder. Exactly zero
            // shows "0 seconds" only for a LocationExtras provider and the placeholder otherwise.
            val value = it.correctionAge
            when {
                value.isNaN() -> noValue
                value < 0 -> noValue
                value.equals(0.0f) -> {
                    when {
                        it.providerType == ProviderType.LocationExtras
                         -> {
                            applicationResources.getQuantityString(R.plurals.gps_details_correction_age_seconds, 0, 0)
                        }
                        else -> noValue
                    }
                }
                value < 60 -> {
                    // Truncated, so 12.7 gives 12 seconds.
                    val value2 = value.toInt()
                    applicationResources.getQuantityString(R.plurals.gps_details_correction_age_seconds, value2, value2)
                }
                else -> {
                    // For example, 150 gives 150 / 60 = 2.5, which truncates to 2 minutes.
                    val value2 = (value / 60).toInt()
                    applicationResources.getQuantityString(R.plurals.gps_details_correction_age_minutes, value2, value2)
                }
            }
        }
        // Re-formatted on accuracy, connection or availability changes. The formatter itself reads
        // the connection state and the global location state.
        satellitesText = MediatorLiveData<String>().apply {
            addSource(AppGlobals.accuracy) { value = formatSatellites(this@GpsDetailsViewModel) }
            addSource(connectionState) { value = formatSatellites(this@GpsDetailsViewModel) }
            addSource(AppGlobals.isLocationAvailable) { value = formatSatellites(this@GpsDetailsViewModel) }
        }

        floorNumber = LocationText(noValue) {
            // The floor number is matched against each level's verticalOrder. No match, no number,
            // or no facility gives the placeholder.
            val floorNumber = AppUtils.getFloorNumber(it)
            if (floorNumber != null && floor != null) {
                floor.levels.find { it.verticalOrder == floorNumber }?.shortName ?: noValue
            } else {
                noValue
            }
        }

        positionSource = LocationText(noValue) {
            AppUtils.getPositionSource(it)
        }

        transmitterCountText = LocationText(noValue) {
            // The transmitter count property is accepted as Int or as Long, and a Long is narrowed
            // with toInt. Any other type, or a missing property, gives the placeholder.
            val count = it.sourceProperties?.get(LocationDataSource.Location.KEY_TRANSMITTER_COUNT) as? Int ?: (it.sourceProperties?.get(LocationDataSource.Location.KEY_TRANSMITTER_COUNT) as? Long)?.toInt()
            count?.toString() ?: noValue
        }

        // True only for a LocationFix2 whose provider type AppUtils treats as a live source.
        val nmeaLocation = (AppGlobals.state as LiveData<*>).map { it is LocationFix2 && AppUtils.isLiveSource(it.providerType) }
        nmeaLocation.launchLiveDataCollection(viewModelScope) {
            val previous = isNmeaLocation
            isNmeaLocation = it
            // The list is rebuilt only on a change, which adds or removes the fix type, station ID
            // and correction age rows.
            if (previous != it) {
                items.value = buildItems()
            }
        }

        isIndoorLocation =
            AppGlobals.state.value?.let { AppUtils.isBleSource(it) } == true
        // A null state counts as not indoor. Each change switches buildItems between the indoor
        // and outdoor row sets.
        val indoorLocationAvailable = AppGlobals.state.map {
            it?.let { AppUtils.isBleSource(it) } ?: false
        }
        indoorLocationAvailable.launchLiveDataCollection(viewModelScope) {
            val previous = isIndoorLocation
            isIndoorLocation = it
            if (previous != it) {
                items.value = buildItems()
            }
        }

        // Follows the same indoor flag, so the indoor title shows only for a BLE source.
        title = (indoorLocationAvailable as LiveData<*>).map {
            application.getString(
                when (it) {
                    true -> R.string.ips_details_fragment_title
                    else -> R.string.gps_details_fragment_title
                }
            )
        }

        // The first list, built only after every field buildItems reads has been assigned.
        items.value = buildItems()

        // add or remove the tracking access row when the user's access changes
        viewModelScope.launch {
            // The channel is read from the user signed in at launch. Without one nothing is
            // collected, but each event looks the user up again.
            val trackingAccessChanged = SessionManager.currentUser()?.eventChannel ?: return@launch
            trackingAccessChanged.collect {
                val currentUser = SessionManager.currentUser() ?: return@collect
                val currentItems = items.value ?: return@collect
                val updatedItems = currentItems.toMutableList()
                // TrackMyLocationViewModel is the tracking access row. It is inserted at index 0 to keep
                // the position buildItems gives it.
                val trackingAccessItem = items.value?.firstOrNull { it is TrackMyLocationViewModel }
                // A row is added only when missing and removed only when present, so repeated
                // events never duplicate it. Index 0 matches buildItems, which adds this row
                // first.
                if (currentUser.hasTrackingAccess()) {
                    if (trackingAccessItem == null) {
                        updatedItems.add(0, TrackMyLocationViewModel(currentUser, mapSettingsHolder.mapSettings, getApplication()))
                        items.value = updatedItems.toList()
                    }
                } else if (trackingAccessItem != null) {
                    updatedItems.remove(trackingAccessItem)
                    items.value = updatedItems.toList()
                }
            }
        }

        viewModelScope.launch {
            // buildItems adds the location-alerts status row only while this setting is false, so
            // every emission rebuilds the list.
            settings.notificationText.collect {
                items.value = buildItems()
            }
        }

        viewModelScope.launch {
            // Rebuilt on each emission because the status row also needs the location manager to
            // be active.
            val isActive = SessionManager.currentUser()?.locationManager?.isActive ?: return@launch
            isActive.collect {
                items.value = buildItems()
            }
        }

        // forward the toggles of the current rows
        var rowsToggleJob: Job? = null
        // Each new list cancels the previous child job, so only the current rows' toggles are
        // forwarded. The job's parent is the viewModelScope job, so clearing the view model also
        // cancels it.
        itemsView.launchLiveDataCollection(viewModelScope) { currentItems ->
            rowsToggleJob?.cancel()
            val rowsJob = Job(viewModelScope.coroutineContext[Job])
            rowsToggleJob = rowsJob
            val rowsScope = CoroutineScope(viewModelScope.coroutineContext + rowsJob)
            currentItems.filterIsInstance<TrackMyLocationViewModel>().forEach { item ->
                item.checkedChanges.collectIn(rowsScope) { checked ->
                    alertStates.postEvent(AlertState(item, checked))
                }
            }
            // Rows of type GpsSettingsViewModel, imported here under the alias TrackingItem;
            // buildItems adds these as the location-alerts rows.
            currentItems.filterIsInstance<TrackingItem>().forEach { item ->
                item.checkedChanges.collectIn(rowsScope) { checked ->
                    val user = SessionManager.currentUser()
                    // The dialog is raised only when the user turns the switch off
                    // (isProgrammaticChange false) while tracking is enabled. Tracking is disabled
                    // first, and the listener receives the user, the row and this view model to
                    // handle the answer.
                    if (user != null && !item.isProgrammaticChange && !checked && user.userSettings.trackingEnabledFlow.value) {
                        user.userSettings.setTrackingEnabled(false)
                        val dialogTitle = applicationResources.getString(R.string.gps_details_location_alerts_required_title)
                        val message = applicationResources.getString(R.string.gps_details_location_alerts_required_message)
                        val positiveButton = applicationResources.getString(R.string.gps_details_location_alerts_required_positive_button_title)
                        val negativeButton = applicationResources.getString(R.string.gps_details_location_alerts_required_negative_button_title)
                        alertDialog.postEvent(
                            AlertDialogData(
                                dialogTitle,
                                message,
                                positiveButton,
                                negativeButton,
                                true,
                                false,
                                onResult = LocationAlertsRequiredListener(user, item, this@GpsDetailsViewModel)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Rows come in a fixed order: the tracking row, then the location-alerts row with its optional
     * status row, then either the indoor or the outdoor rows. Each call builds new row objects.
     */
    fun buildItems(): ArrayList<GpsDetailsItem> {
        val list = ArrayList<GpsDetailsItem>()
        val user = SessionManager.currentUser()

        // Added only for a user with tracking access, so the tracking row stays at index 0, as the
        // access collector expects.
        user?.takeIf { it.hasTrackingAccess() }?.let { user ->
            list.add(
                TrackMyLocationViewModel(
                    user,
                    mapSettingsHolder.mapSettings,
                    getApplication()
                )
            )
        }

        SessionManager.currentUser()?.let { currentUser ->
            currentUser.locationManager?.takeIf { it.geotriggers.isNotEmpty() }?.let { locationManager ->
                list.add(GpsSettingsViewModel(getApplication(), mapSettingsHolder.mapSettings, locationManager))
                // The status row needs an active manager, geotriggers with entries, and
                // notificationText set to false.
                if (locationManager.isActive.value && locationManager.geotriggers.hasEntries() && !currentUser.userSettings.notificationText.value) {
                    // Without a notification text from the manager, the outside-area string fills
                    // the format.
                    val notification = locationManager.notificationText ?: applicationResources.getString(R.string.gps_details_location_alerts_status_outside_area)
                    val text = applicationResources.getString(
                        when {
                            // The message says the location won't be saved when isLocationNotSaved
                            // is true, and that tracks won't be saved otherwise.
                            currentUser.userSettings.isLocationNotSaved.value -> R.string.gps_details_location_alerts_status_location_wont_be_saved_format
                            else -> R.string.gps_details_location_alerts_status_tracks_wont_be_saved_format
                        },
                        notification
                    )
                    list.add(LocationAlertsStatusItem(text))
                }
            }
        }

        if (isIndoorLocation) {
            list.add(GpsMutableFieldItem(applicationResources.getString(R.string.ips_details_source_label), positionSource))
            list.add(GpsMutableFieldItem(applicationResources.getString(R.string.gps_details_floor_label), floorNumber))
            list.add(GpsMutableFieldItem(applicationResources.getString(R.string.gps_details_transmitters_label), transmitterCountText))
            val positionQualityLabel = applicationResources.getString(R.string.ips_details_position_quality)
            // The third argument is false while the quality text is empty or the placeholder.
            list.add(GpsMutableFieldItem(MutableLiveData(positionQualityLabel), positionQuality, positionQuality.map { it.isNotEmpty() && it != noValue }))
        } else {
            list.add(GpsMutableFieldItem(applicationResources.getString(R.string.gps_details_provider_label), providerValue))
            list.add(GpsFieldItem(applicationResources.getString(R.string.gps_details_profile_label), profileName))
            // A separator entry between the provider and profile rows and the altitude and
            // accuracy rows.
            list.add(EmptyItem.INSTANCE)
            list.add(GpsMutableFieldItem(altitudeMsl, altitude))
            list.add(GpsMutableFieldItem(horizontalAccuracyLabel, horizontalAccuracy))
            list.add(GpsMutableFieldItem(verticalAccuracyLabel, verticalAccuracy))

            if (isNmeaLocation) {
                list.add(GpsMutableFieldItem(applicationResources.getString(R.string.gps_details_fix_type_label), fixType))
                // The station ID row is left out only when the selected device is a
                // BluetoothGpsDevice for which AppUtils.hasBluetoothDevice returns true. With no
                // selected device, or a device of another type, the row is shown.
                val bluetoothDevice = (settings.gpsDevicesFlow.value as List<com.esri.agsutilities.locationsettings.GpsDevice>).firstOrNull { it.isSelected() } as? BluetoothGpsDevice
                if (bluetoothDevice?.let { !AppUtils.hasBluetoothDevice(it) } ?: true) {
                    list.add(GpsMutableFieldItem(applicationResources.getString(R.string.gps_details_station_id_label), stationId))
                }
                list.add(GpsMutableFieldItem(applicationResources.getString(R.string.gps_details_correction_age_label), correctionAge))
            }
            list.add(GpsMutableFieldItem(applicationResources.getString(R.string.gps_details_satellites_used_visible_label), satellitesText))
            // The battery row exists only while power information has been reported; see the
            // collector in init.
            if (powerInfoAvailable) {
                list.add(GpsMutableFieldItem(MutableLiveData(applicationResources.getString(R.string.gps_details_battery_level_label)), batteryText, batteryLevel))
            }
        }
        // Callers assign the result to items, which restarts the toggle forwarding for the new
        // rows.
        return list
    }
}
