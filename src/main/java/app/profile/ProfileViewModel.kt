/*
 * Builds the profile screen's row list once, at construction, from the current session user and
 * that user's settings. It also exposes one-shot navigation events that the rows' click handlers
 * fire. The direction, offset, GPS device, location profile and cellular data subtitles are
 * LiveData derived from settings flows and handed to the rows, so a row's text updates without
 * rebuilding the list. Each show method puts a new Event into its destination's private
 * MutableLiveData, and the UI observes the matching public LiveData. Construction needs a current
 * user, because requireNotNull throws when there is none.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.dialog.host.Event
import app.dialog.host.postEvent
import app.dialog.host.triggerEvent
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.geo.getDeviceName
import app.map.getProfileDisplayName
import app.map.MapUtils.Companion.launchLiveDataCollection
import app.session2.SessionManager
import app.settings2.DirectionProvider
import app.settings2.OffsetProvider
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * True when there is no current user or the user's loginRequired is false; it is passed to the
     * profile row and suppresses the sign-out row.
     */
    val isSignedOut = SessionManager.currentUser()?.loginRequired?.not() ?: true

    @JvmField
    val settings = requireNotNull(SessionManager.currentUser()).userSettings

    private val _profileNavigation = MutableLiveData<Event<Unit>>()
    val profileNavigation: LiveData<Event<Unit>> = _profileNavigation

    private val directionsSetting = MutableLiveData<DirectionProvider>()
    /**
     * Recomputed from the Application's resources on each directionsSetting change, and emits
     * nothing until directionsSetting first gets a value.
     */
    private val directionsTitle = directionsSetting.map { it.getTitle(application) }

    private val _collectionNavigation = MutableLiveData<Event<Unit>>()
    val collectionNavigation: LiveData<Event<Unit>> = _collectionNavigation

    private val offsetSetting = MutableLiveData<OffsetProvider>()
    private val offsetTitle = offsetSetting.map { it.getTitle(application) }

    private val _offsetNavigation = MutableLiveData<Event<Unit>>()
    val offsetNavigation: LiveData<Event<Unit>> = _offsetNavigation

    private val _providerNavigation = MutableLiveData<Event<Unit>>()
    val providerNavigation: LiveData<Event<Unit>> = _providerNavigation

    private val sections = MutableLiveData<List<SettingItemBase>>()

    /** The rows of the profile screen, built once when the view model is made. */
    val settingsList: LiveData<List<SettingItemBase>> get() = sections

    /**
     * Subtitle for the provider row: the first active GPS device's name, or the integrated
     * provider string when no device is active or the list is empty; asLiveData collects the flow
     * only while observed.
     */
    private val provider = settings.gpsDevicesFlow.asLiveData().map { devices ->
        devices.firstOrNull { it.isActive }?.let { it.getDeviceName(application.resources) }
            ?: application.applicationContext.getString(R.string.location_settings_location_provider_integrated)
    }

    /**
     * Same pattern for the location profile row, falling back to the default profile name when
     * none is active.
     */
    private val profileName = settings.locationProfilesFlow.asLiveData().map { profiles ->
        profiles.firstOrNull { it.isActive }?.let {
            getProfileDisplayName(it, application.resources)
        } ?: application.applicationContext.getString(R.string.location_profile_default_name)
    }

    /**
     * Either flow's change recomputes the subtitle from the current value of both flows, so the
     * emitted value itself is ignored.
     */
    private val cellularSubtitle = MediatorLiveData<String>().apply {
        addSource(settings.syncOnCellularFlow.asLiveData()) {
            value = application.getCellularDataSubtitle(this@ProfileViewModel)
        }
        addSource(settings.downloadOnCellularFlow.asLiveData()) {
            value = application.getCellularDataSubtitle(this@ProfileViewModel)
        }
    }

    var spanCount = 3

    private val _locationAlertsNavigation = MutableLiveData<Event<Unit>>()
    val locationAlertsNavigation: LiveData<Event<Unit>> = _locationAlertsNavigation

    private val _profileSettingsNavigation = MutableLiveData<Event<Unit>>()
    val profileSettingsNavigation: LiveData<Event<Unit>> = _profileSettingsNavigation

    private val _unitsNavigation = MutableLiveData<Event<Unit>>()
    val unitsNavigation: LiveData<Event<Unit>> = _unitsNavigation

    private val _directionsNavigation = MutableLiveData<Event<Unit>>()
    val directionsNavigation: LiveData<Event<Unit>> = _directionsNavigation

    // navigation actions
    private val _cellularNavigation = MutableLiveData<Event<Unit>>()
    val cellularNavigation: LiveData<Event<Unit>> = _cellularNavigation

    private val _troubleshootingNavigation = MutableLiveData<Event<Unit>>()
    val troubleshootingNavigation: LiveData<Event<Unit>> = _troubleshootingNavigation

    private val _aboutNavigation = MutableLiveData<Event<Unit>>()
    val aboutNavigation: LiveData<Event<Unit>> = _aboutNavigation

    /**
     * Each call wraps a fresh Event, so an observer that consumes events acts once per click.
     */
    fun showProfile() = _profileNavigation.triggerEvent()

    fun showCollectionSettings() = _collectionNavigation.triggerEvent()

    fun showOffsetSettingPrompt() = _offsetNavigation.triggerEvent()

    fun showLocationProviderScreen() = _providerNavigation.triggerEvent()

    fun showLocationProfileScreen() = _profileSettingsNavigation.triggerEvent()

    fun showLocationSharingAndAlertsScreen() = _locationAlertsNavigation.triggerEvent()

    fun showUnitsScreen() = _unitsNavigation.triggerEvent()

    fun showDirectionsSettingPrompt() = _directionsNavigation.triggerEvent()

    /**
     * These three use postEvent with Unit, while the methods above use triggerEvent.
     */
    fun showCellularDataSettings() = _cellularNavigation.postEvent(Unit)

    fun showTroubleshooting() = _troubleshootingNavigation.postEvent(Unit)

    fun showAbout() = _aboutNavigation.postEvent(Unit)

    init {
        val fullName = SessionManager.currentUser()?.fullName ?: ""
        val username = SessionManager.currentUser()?.username ?: ""
        // The block runs only once observed, loads the thumbnail on Dispatchers.Default and emits
        // a single result.
        val thumbnail = liveData {
            val result = withContext(Dispatchers.Default) { LoadThumbnailBlock(this@ProfileViewModel).load() }
            emit(result)
        }
        // first letter of the first and (if any) last word of the full name
        var initials = "?"
        // For "Ada King Lovelace" the tokens give "AL", for "Plato" just "P"; an empty name splits
        // to one empty token, so initials stay "?".
        SessionManager.currentUser()?.let { user ->
            val tokens = user.fullName.split(" ")
            tokens.firstOrNull()?.firstOrNull()?.let { initials = it.toString() }
            if (tokens.size > 1) tokens.last().firstOrNull()?.let { initials = "$initials$it" }
        }

        // build the settings list
        val items = mutableListOf<SettingItemBase>(
            ProfileItem(fullName, username, initials, thumbnail, isSignedOut, ProfileClickHandler(this)),
            DefaultSimulationState.INSTANCE,
            SettingItem(R.string.collection_title, null, CollectionClickHandler(this)),
        )
        // The offset row appears only if at least one of the two offset providers reports itself
        // available on this device.
        if (OffsetProvider.EosToolsPro.isAvailable(application) || OffsetProvider.BadElfFlex.isAvailable(application)) {
            items.add(SettingItem(R.string.offset_title, offsetTitle, OffsetClickHandler(this)))
        }
        // The same DefaultSimulationState.INSTANCE object is inserted between each group of rows.
        items.add(DefaultSimulationState.INSTANCE)
        val hasTrackingAccess = requireNotNull(SessionManager.currentUser()).hasTrackingAccess()
        items.add(SettingSectionItem(R.string.location_settings_section_title))
        items.add(SettingItem(R.string.location_settings_provider_title, provider, ShowLocationProviderScreenFunction(this)))
        items.add(SettingItem(R.string.location_settings_profile_title, profileName, ShowLocationProfileScreenFunction(this)))
        // The title depends on tracking access, but the same handler is attached either way.
        items.add(SettingItem(if (hasTrackingAccess) R.string.location_sharing_and_alerts_settings_title else R.string.location_alerts_settings_title, null, ShowLocationSharingScreenFunction(this)))
        items.add(DefaultSimulationState.INSTANCE)
        items.add(SettingSectionItem(R.string.general_settings_section_title))
        items.add(SettingItem(R.string.units_settings_units_title, null, ShowUnitsScreenAction(this)))
        items.add(SettingItem(R.string.directions, directionsTitle, ShowDirectionsPromptAction(this)))
        // The switch is shown only when auto-sync is not managed; it starts from the flow's value
        // at construction, and its changes are collected in viewModelScope, so collection stops
        // when the view model is cleared.
        if (!settings.autoSyncManaged) {
            val autoSyncEnabled = MutableLiveData(settings.autoSyncEnabledFlow.value)
            items.add(SettingSwitchItem(autoSyncEnabled))
            autoSyncEnabled.launchLiveDataCollection(viewModelScope, SettingListCollector(this, null) as suspend (Boolean?) -> Unit)
        }
        items.add(SettingItem(R.string.cellular_data_setting_title, cellularSubtitle, CellularSettingsAction(this)))
        items.add(DefaultSimulationState.INSTANCE)
        items.add(SettingItem(R.string.troubleshooting, null, TroubleshootingAction(this)))
        items.add(DefaultSimulationState.INSTANCE)
        items.add(SettingItem(R.string.about_app, null, ShowAboutAction(this)))
        // Sign-out is added last and only for a user whose loginRequired is true.
        if (!isSignedOut) items.add(SettingItem(R.string.sign_out, null, SignOutAction(this)))
        // Setting value directly requires the main thread, so this view model must be constructed
        // there.
        sections.value = items
    }

    companion object {

        /**
         * Checks sync and download together first, so both on gives the combined subtitle; sync on
         * with download off gives the sync subtitle, and both off gives the off subtitle.
         */
        private fun Application.getCellularDataSubtitle(viewModel: ProfileViewModel): String {
            val settings = viewModel.settings
            return when {
                settings.syncOnCellularFlow.value && settings.downloadOnCellularFlow.value -> getString(R.string.cellular_data_setting_subtitle_sync_and_download)
                settings.syncOnCellularFlow.value -> getString(R.string.cellular_data_setting_subtitle_sync)
                settings.downloadOnCellularFlow.value -> getString(R.string.cellular_data_setting_subtitle_download)
                else -> getString(R.string.cellular_data_setting_subtitle_off)
            }
        }
    }
}
