/*
 * Turns fixes from a swappable LocationProvider into an ArcGIS LocationDataSource and also
 * publishes them as StateFlows. setProvider swaps the provider; onStart launches coroutines that
 * collect its fixes and satellite counts, check once a second whether the last fix is stale,
 * register the rotation-vector compass and start an optional passive Android location source. Each
 * fix has the antenna height subtracted, may be projected between the user profile's spatial
 * references, gets the compass heading, and has its accuracies scaled when confidence mode is on.
 * It is then pushed through updateLocation and stored in _location, which the stale check reads
 * back. onStop cancels the coroutines and undoes the registrations.
 */
package app.location

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import app.dispatch.DispatchingListener
import app.map.AudioStorage
import app.session2.SessionManager
import app.settings2.AppSettings2
import app.util.AppUtils
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.location.AndroidLocationDataSource
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import app.dialog.host.tickerFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import logging.Logger
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class LocationProviderDataSource(
    context: Context,
    lifecycleScope: CoroutineScope
) :
    LocationDataSource(),
    LocationDisplay.AutoPanModeChangedListener,
    CoroutineScope {
    /**
     * Backs coroutineContext, so every bare launch in this class runs in the lifecycle scope and
     * is cancelled with it.
     */
    private val scope = lifecycleScope

    @JvmField
    var settings: AudioStorage? = null
    /**
     * Collects provider.fix; it is replaced whenever a provider is set or collection restarts.
     */
    private var locationJob: Job? = null
    private var stateJob: Job? = null
    private var staleMonitorJob: Job? = null

    // State Flow for current location and satellite information
    private val _location = MutableStateFlow<LocationFix2?>(null)
    private val _stale = MutableStateFlow(false)

    // Public StateFlows
    val location: StateFlow<LocationFix2?> = _location

    /** The same flow as [location], for clearing it when the provider disconnects. */
    val locationState: MutableStateFlow<LocationFix2?> get() = _location
    val stale: StateFlow<Boolean> = _stale
    private val _providerStatus = MutableStateFlow<LocationProvider.SatelliteCount?>(null)
    val providerStatus: StateFlow<LocationProvider.SatelliteCount?> = _providerStatus
    /**
     * onEach makes this a cold flow: nothing is checked until the stale monitor job in onStart
     * collects it, and cancelling that job stops the checks.
     */
    internal val staleTicker = tickerFlow(TimeUnit.SECONDS.toMillis(1), TimeUnit.SECONDS.toMillis(1))
        .onEach { checkStaleLocation() }
    private var locationProvider: LocationProvider? = null

    // Source for obtaining device heading
    private val headingSensor: CompassHeadingProvider
    private val headingListener: DispatchingListener
    private val locationDataSource: AndroidLocationDataSource?

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Cancels the old provider's collectors before storing the new one, so fixes from two
     * providers never interleave. The location and satellite-count flows are reset to null so
     * observers never see the previous provider's values as current.
     */
    fun setProvider(provider: LocationProvider) {
        locationJob?.cancel()
        locationJob = null
        stateJob?.cancel()
        stateJob = null
        _location.value = null
        _providerStatus.value = null
        locationProvider = provider

        // If already started, start collecting immediately
        if (status == Status.STARTED) {
            startCollectingLocations()
        }
    }

    private fun startCollectingLocations() {
        val provider = locationProvider ?: return

        // The STARTED check drops fixes that arrive while the source is stopping; updateFix
        // repeats the check.
        locationJob = launch {
            provider.fix.collect { fix ->
                if (status == Status.STARTED) {
                    updateFix(fix)
                }
            }
        }

        stateJob = launch {
            provider.satelliteCount.collect { count ->
                _providerStatus.value = count
            }
        }
    }

    /**
     * Pipeline order matters: antenna height is removed from the raw point before any projection,
     * so the correction is made in the receiver's own coordinates.
     */
    private fun updateFix(fix: LocationFix2?) {
        if (status != Status.STARTED || fix == null) return

        val newLocation: Location

        // See if we are adding an antenna height
        val gps = currentUserSettings().activeGpsDevice
        var inputPoint = fix.point
        if (gps != null) {
            val antennaHeight = gps.antennaHeight.toDouble()
            // Only a positive height changes the point. For example, z = 120.0 with a 2.0 antenna
            // height becomes 118.0; zero or negative heights leave z as reported.
            if (antennaHeight > 0) {
                inputPoint =
                    GeometryEngine.setZ(inputPoint, inputPoint.z - antennaHeight) as Point
            }
        }

        // If using a transformation, apply it
        val profiles = currentUserSettings().locationProfilesFlow.value as List<LocationProfile>
        val activeProfile = profiles.find { it.isActive }
        val systemPoint: Point

        // If the active profile is not equal to the system profile, we probably may have transformation
        if (activeProfile == null || !activeProfile.isDefault()) {
            val classicProfile = currentUserSettings().profile
            val originWkid = classicProfile.inputSpatialReference
            val originSR = requireNotNull(originWkid)
            val destWkid = classicProfile.outputSpatialReference
            val destSR = requireNotNull(destWkid)
            val transformationId = classicProfile.datumTransformation
            val sourcePoint = Point(inputPoint.x, inputPoint.y, inputPoint.z, originSR)

            try {
                // The point is rebuilt with originSR first, because the projection needs to know
                // the source spatial reference.
                systemPoint = GeometryEngine.project(
                    sourcePoint,
                    destSR, transformationId
                ) as Point
            } catch (ex: Exception) {
                Logger.logError(
                    "Error applying transformation to coordinates",
                    Logger.LogCategory.GPS, ex
                )
                // A failed projection drops this fix: nothing is pushed and _location keeps the
                // previous value, which the stale check may later flag.
                return
            }
        } else {
            systemPoint = inputPoint
        }

        // Stays 0.0 when the compass provider exposes no heading flow.
        var onDemandHeading = 0.0
        val headingFlow = headingSensor.heading

        if (headingFlow != null) {
            onDemandHeading = (headingFlow.value as Number).toDouble()
        }

        // Check if we need to change the horizontal accuracy value
        val confidenceFlow = settings?.confidenceEnabled
            ?: currentUserSettings().is95ConfidenceEnabledFlow
        val confidence = confidenceFlow.value as Boolean

        // With confidence on, a 2.0 m horizontal accuracy becomes 3.4616 m and a 2.0 m vertical
        // accuracy becomes 3.92 m; with it off, both pass through unchanged.
        val ha: Double =
            if (confidence) fix.horizontalAccuracy * 1.7308 else fix.horizontalAccuracy
        val va: Double =
            if (confidence) fix.verticalAccuracy * 1.96 else fix.verticalAccuracy
        val newFix =
            fix.copy(
                point = systemPoint,
                horizontalAccuracy = ha,
                verticalAccuracy = va,
                deviceHeading = onDemandHeading,
                is95Confidence = confidence,
            )
        newLocation = newFix.toLocation()

        // Push the new location to the data source
        updateLocation(newLocation)

        // New information, so update the location state flow
        _location.value = newFix
    }

    /**
     * Start is reported as complete (a null error) right away; the actual setup runs later in a
     * Main-dispatcher coroutine.
     */
    public override fun onStart() {
        onStartCompleted(null)
        launch(Dispatchers.Main) {

            // Monitor the age of the current location
            staleMonitorJob = this@LocationProviderDataSource.launch(Dispatchers.Default) {
                staleTicker.collect()
            }

            startCollectingLocations()

            // Register heading listener
            if (!headingSensor.started) {
                headingSensor.started = true
                val sensorManager = headingSensor.sensorManager
                val rotationSensor: Sensor? =
                    sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
                sensorManager
                    .registerListener(
                        headingSensor.listener, rotationSensor,
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
            }

            // Start the Android location data source
            locationDataSource?.startAsync()
            // and register for heading changes
            locationDataSource?.addHeadingChangedListener(headingListener)
        }
    }

    /**
     * All teardown is queued on the Main dispatcher, so it finishes only after this method has
     * returned.
     */
    public override fun onStop() {
        launch(Dispatchers.Main) {
            // Cancel stale monitor job immediately
            staleMonitorJob?.cancel()
            staleMonitorJob = null

            // Stop location updates and provider state
            locationJob?.cancel()
            locationJob = null
            stateJob?.cancel()
            stateJob = null

            //Stop listening for heading
            if (headingSensor.started) {
                headingSensor.started = false
                headingSensor.sensorManager.unregisterListener(headingSensor.listener)
            }

            locationDataSource?.removeHeadingChangedListener(headingListener)

            // Stop the Android location data source
            locationDataSource?.stopAsync()
        }
    }

    override fun onAutoPanModeChanged(event: LocationDisplay.AutoPanModeChangedEvent) {
        locationDataSource?.onAutoPanModeChanged(event)
    }

    /**
     * With no location yet, the method returns early and the stale flag keeps its last value. A
     * stale fix is re-sent to the data source on Main, together with the flag change.
     */
    private suspend fun checkStaleLocation() {
        val currentLocation = location.value ?: return

        if (currentLocation.isStale()) {
            val encodedLocation = currentLocation.toLocation()
            withContext(Dispatchers.Main) {
                updateLocation(encodedLocation)
                _stale.value = true
            }
        } else {
            _stale.value = false
        }
    }


    companion object {
        /**
         * Factory method to create a LocationProviderDataSource with a LocationProvider.
         */
        fun create(
            scope: CoroutineScope,
            context: Context,
            locationProvider: LocationProvider
        ): LocationProviderDataSource =
            LocationProviderDataSource(context, scope)
                .apply { setProvider(locationProvider) }

        /**
         * Throws IllegalArgumentException when no user is signed in. The init block calls this, so
         * constructing the source needs an active session.
         */
        @JvmStatic
        fun currentUserSettings(): AppSettings2 {
            val user = requireNotNull(SessionManager.currentUser())
            return user.userSettings
        }
    }

    init {
        headingSensor = CompassHeadingProvider(context.getSystemService(
            Context.SENSOR_SERVICE
        ) as SensorManager)
        headingListener = DispatchingListener(this, 16)
        // The passive provider only receives fixes that other requests produce; the 0L time and
        // 0.0f distance arguments set no minimum interval or distance between updates. It is
        // created only if the user setting is on and Play services are available.
        locationDataSource = if (currentUserSettings().trackingUseGooglePlayServicesFlow.value as Boolean &&
            AppUtils.isPlayServicesAvailable(context)
        ) {
            AndroidLocationDataSource(
                context, LocationManager.PASSIVE_PROVIDER,
                0L, 0.0f
            )
        } else {
            null
        }
    }

    /** Passes a heading reading of the device to the data source's listeners (for Java callers). */
    fun headingChanged(heading: Double) = updateHeading(heading)
}
