package app.locationprofile

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import solvadex.AsyncHelper
import app.dialog.host.Event
import app.dialog.host.PermissionHelper
import app.dialog.host.Result
import app.map.MapViewModel
import app.session2.SessionManager
import app.util.AppUtils
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Basemap
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.launch
import auth.SignInManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.LiveData
import signin.ChallengeHandler
import signin.ChallengeResult

class ExtentPickerViewModel(application: Application) : MapViewModel(application) {
    @JvmField val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    var searchText: String = ""

    /**
     * Read once at construction. It is true when there is no user or no setting.
     */
    val locationAccessEnabled: Boolean =
        SessionManager.currentUser()?.let { AppUtils.isLocationProviderEnabled(application) } ?: true
    @JvmField val autoPanModeSource: MutableLiveData<Event<LocationDisplay.AutoPanMode>> = MutableLiveData()
    /**
     * Same object as autoPanModeSource, so events posted to the source reach observers of this
     * property.
     */
    val autoPanModeEvents: MutableLiveData<Event<LocationDisplay.AutoPanMode>> = autoPanModeSource
    val gpsFixEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Whether the location display has a fix; set from its location changes. */
    @JvmField val hasLocation: MutableLiveData<Boolean> = MutableLiveData(false)
    /** The location display's auto-pan mode (the map view model's), written as the display changes it. */
    @JvmField val autoPanMode: MutableLiveData<LocationDisplay.AutoPanMode> = autoPanModeLiveData
    /** The auto-pan mode the location display is to take (started first if needed). */
    @JvmField val extentOptions: MutableLiveData<LocationDisplay.AutoPanMode> = autoPanModeLiveData
    /** Whether the location display runs: true starts it, false stops it. */
    @JvmField val viewpointState: MutableLiveData<Boolean> = gpsFixEnabled
    /** Asks the picker to start the location display once location is available. */
    @JvmField val gpsStartAction: MutableLiveData<Event<Unit>> = MutableLiveData()
    /** A location-settings error; a resolvable one opens the system's location settings. */
    @JvmField val gpsErrorAction: MutableLiveData<Event<Exception>> = MutableLiveData()
    /** True until the map's first draw has completed and the picker has set up its observers. */
    @JvmField val drawPending: MutableLiveData<Boolean> = MutableLiveData(true)
    /** Set when the user asks to finish the profile from this step. */
    @JvmField val doneRequested: MutableLiveData<Boolean> = MutableLiveData(false)
    /** The name prompt shows while done is requested; its dismissal clears both (same object). */
    @JvmField val namePromptShown: MutableLiveData<Boolean> = doneRequested
    /** The name typed into the profile-name prompt so far. */
    @JvmField var profileName: String = ""

    /**
     * Registered first while the basemap loads: a basemap that asks for a sign-in is not loaded
     * here (the challenge is cancelled), so the picker falls back to the world map.
     */
    private val challengeHandler = ChallengeHandler { ChallengeResult.Cancelled }

    init {
        val searchOnInit = MutableLiveData<Any>()

        // Show the basemap of the user's default portal.
        val user = SessionManager.currentUser()
        val portalInfo = user?.portal?.portalInfo

        if (portalInfo != null) {
            val vectorBasemap = portalInfo.defaultVectorBasemap
            val rasterBasemap = portalInfo.defaultBasemap

            // Prefers the vector basemap when the portal asks for vector basemaps and one exists,
            // then the raster basemap, then the world map.
            if (portalInfo.useVectorBasemaps() && vectorBasemap != null) {
                showBasemap(vectorBasemap)
            } else if (rasterBasemap != null) {
                showBasemap(rasterBasemap)
            } else {
                // Show the world map if no default basemap could be loaded.
                showWorldMap()
            }
        } else {
            showWorldMap()
        }
    }

    /**
     * Lazy, so the mediator and its three sources are attached on first access. Every change
     * recomputes the icon, and postValue allows posting from any thread.
     */
    val gpsIconDrawable = lazy {
        // Picks the GPS icon from the location permission, location settings, GPS state and auto-pan mode.
        fun createGpsIcon(): Drawable? {
            val locationAvailable =
                PermissionHelper.getLocationStatus() == PermissionHelper.PermissionState.Granted &&
                    AppUtils.isLocationProviderEnabled(getApplication<Application>().applicationContext)
            // A fixed or auto-pan icon needs granted permission, an enabled provider and
            // gpsFixEnabled true. Anything else shows the not-fixed icon.
            val iconRes = if (locationAvailable && gpsFixEnabled.value == true) {
                val autoPanMode = autoPanModeLiveData
                when {
                    autoPanMode.value == LocationDisplay.AutoPanMode.RECENTER -> R.drawable.gps_fixed_24dp
                    autoPanMode.value == LocationDisplay.AutoPanMode.OFF -> R.drawable.gps_autopan_off_24dp
                    autoPanMode.value == LocationDisplay.AutoPanMode.COMPASS_NAVIGATION -> R.drawable.compass_action_icon
                    else -> R.drawable.gps_not_fixed_24dp
                }
            } else {
                R.drawable.gps_not_fixed_24dp
            }
            return ContextCompat.getDrawable(application, iconRes)
        }

        MediatorLiveData<Drawable?>().apply {
            // GPS state observation.
            addSource(autoPanModeLiveData) {
                postValue(createGpsIcon())
            }

            // Location source active/inactive observation.
            addSource(gpsFixEnabled) {
                postValue(createGpsIcon())
            }

            // Location settings (GPS/Wifi On/Off) observation.
            addSource(locationChanges) {
                postValue(createGpsIcon())
            }
        }
    }

    /**
     * Nothing to set up on attach.
     */
    override fun onMapViewAttached(view: MapView) { //do nothing
    }

    /**
     * Displays a world map.
     */
    fun showWorldMap() {
        // Envelope spans the full WGS84 range: longitude -180 to 180, latitude -90 to 90.
        val worldMap = ArcGISMap(SpatialReferences.getWgs84())
        worldMap.initialViewpoint =
            Viewpoint(Envelope(-180.0, -90.0, 180.0, 90.0, SpatialReferences.getWgs84()))
        // The world map is always a fallback, so mapLoadFailed is set even when no portal was
        // available.
        mapLiveData.value = worldMap
        // Show an error.
        mapLoadFailed.value = true
    }

    fun showBasemap(basemap: Basemap?) {
        // Register for authentication challenges while the basemap loads.
        SignInManager.addHandler(challengeHandler, true)
        val basemapMap = ArcGISMap(basemap)
        viewModelScope.launch {
            // Load the map.
            when (val mapLoadResult = AsyncHelper.loadMap(basemapMap)) {
                is Result.Success -> {
                    // Show the loaded map.
                    mapLoadFailed.value = false
                    mapLiveData.value = basemapMap
                }
                is Result.Failure -> {
                    // Show a world map instead.
                    showWorldMap()
                }
            }
            // Unregister from authentication challenges.
            SignInManager.handlers.remove(challengeHandler)
        }
    }

    /** Where the GPS tool reports a failed location-settings check (the picker's gpsErrorAction). */
    val errorEvents: MutableLiveData<Event<Exception>> get() = gpsErrorAction

    /** The display's auto-pan mode, from which the GPS tool picks the next one. */
    val autoPanModeData: MutableLiveData<LocationDisplay.AutoPanMode> get() = autoPanMode

    /** Asks for the location permission; true once it is granted. */
    suspend fun requestLocationPermission(): Boolean {
        PermissionHelper.requestLocationPermissions()
        return PermissionHelper.getLocationStatus() == PermissionHelper.PermissionState.Granted
    }

    /** A tap on the picker's GPS tool. */
    fun onGpsToolClick() {
        viewModelScope.launch { GpsToolClickHandler(this@ExtentPickerViewModel)() }
    }

    override fun onCleared() {
        super.onCleared()
        // Disconnect from the data layer.
        mapLiveData.value?.basemap = null
        mapLiveData.value = null
        SignInManager.handlers.remove(challengeHandler)
    }

    /** Emits each time the device's location providers change (GPS or network location on or off). */
    private val locationChanges: LiveData<Intent> = object : LiveData<Intent>() {
        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                postValue(intent)
            }
        }

        override fun onActive() {
            getApplication<Application>().registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        }

        override fun onInactive() {
            getApplication<Application>().unregisterReceiver(receiver)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
