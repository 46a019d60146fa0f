/*
 * Drives fused location updates and activity recognition for a motion tracker, emitting each
 * received fix with the current activity on the inherited event stream. start() registers a
 * one-shot first-fix request, the continuous request and activity updates on the main dispatcher,
 * then collects the shared activity flow into currentActivity. Each change of currentActivity, and
 * each battery-mode change while started, runs applyActivity. That either parks tracking on the
 * accelerometer (battery mode and stationary) or retunes the displacement threshold and
 * re-requests updates after a flush. stop() undoes every registration that start() or
 * applyActivity made.
 */
package app.tracking2

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlin.properties.Delegates
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class LocationProviderDataSource(
    context: Context,
    private val coroutineScope: CoroutineScope,
    private val batteryConfiguration: TrackingStateSource,
    private val activityRecognitionIntent: PendingIntent,
) : MotionTracker() {
    /**
     * Set true only after start()'s coroutine has registered everything, and false at the end of
     * stop()'s; the battery collector and the activity filter read it so neither acts while
     * stopped.
     */
    private var started = false
    /**
     * Collector of the shared activity flow; replaced on each start and cancelled on stop.
     */
    private var locationJob: Job? = null

    /**
     * Only a differing value triggers applyActivity: Walking then Walking re-requests nothing,
     * while Walking then Automotive retunes the request.
     */
    var currentActivity: ActivityType by Delegates.observable(ActivityType.Unknown) { _, oldValue, newValue ->
        if (oldValue != newValue) applyActivity(newValue)
    }

    /**
     * Reconfigures tracking using the current battery flag: in battery mode Stationary swaps GPS
     * for the accelerometer, and any other activity unregisters the shake listener and falls
     * through to retuning.
     */
    private fun applyActivity(activity: ActivityType) {
        // if battery, go stationary when no shake is registered and turn off GPS to save power
        if (batteryConfiguration.stateFlow.value) {
            if (activity == ActivityType.Stationary) {
                fusedClient.removeLocationUpdates(locationCallback)
                val sensorManager = stationarySensor.sensorManager
                // Without an accelerometer the method returns here, after location updates were
                // already removed.
                val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
                sensorManager.registerListener(stationarySensor.shakeListener, accelerometer, 500_000_000)
                return
            }
            stationarySensor.sensorManager.unregisterListener(stationarySensor.shakeListener)
        }

        // Mutates the shared request, which only takes effect once it is requested again below.
        locationRequest.smallestDisplacement = accuracyFor(activity)

        // re-request updates once pending locations have been delivered
        fusedClient.flushLocations().addOnCompleteListener {
            // Requesting with the same callback replaces its earlier request rather than adding a
            // second one.
            fusedClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Continuous request with fixes every 5000 ms, batched for at most 5000 ms, and a threshold
     * set as for no known activity: 5 m in battery mode, 1 m otherwise.
     */
    @JvmField internal val locationRequest = LocationRequest().apply {
        isWaitForAccurateLocation = true
        interval = 5.seconds.inWholeMilliseconds
        smallestDisplacement = accuracyFor(null)
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        maxWaitTime = 5.seconds.inWholeMilliseconds
    }

    @JvmField internal val fusedClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Emits every location in a batch separately, tagged with the activity that is current when
     * the callback runs.
     */
    @JvmField internal val locationCallback =
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    coroutineScope.launch {
                        events.emit(MotionLocation(location, currentActivity))
                    }
                }
            }
        }

    /**
     * Same emission as locationCallback, but kept as a distinct object so stop() can remove the
     * one-shot request on its own.
     */
    private val firstLocationCallback =
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    coroutineScope.launch {
                        events.emit(MotionLocation(location, currentActivity))
                    }
                }
            }
        }

    private val activityRecognitionClient =
        ActivityRecognition.getClient(context)

    /**
     * The callback given to MotionSensors resumes continuous location updates and stops listening
     * for shakes.
     */
    private val stationarySensor: MotionSensors by lazy { MotionSensors(
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager,
        {
            fusedClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )

            stationarySensor.sensorManager.unregisterListener(stationarySensor.shakeListener)
        }
    ) }

    /**
     * StateFlow collection delivers the current value at once; while not started that value is
     * ignored, and later toggles re-apply the current activity.
     */
    init {
        batteryConfiguration.stateFlow
            .onEach {
                if (started) applyActivity(currentActivity)
            }
            .launchIn(coroutineScope)
    }

    // smallest displacement in meters between location updates
    private fun accuracyFor(activity: ActivityType?): Float {
        // Outside battery mode every activity gets 1 m; in battery mode null or Walking gets 5 m,
        // Automotive 30 m, and anything else, such as Unknown, 10 m.
        if (!batteryConfiguration.stateFlow.value) {
            return 1f
        }
        return when (activity) {
            null, ActivityType.Walking -> 5f
            ActivityType.Automotive -> 30f
            else -> 10f
        }
    }

    @SuppressLint("MissingPermission")
    override fun start() {
        if (started) return
        // Registration runs on Main, matching the main Looper passed to the location requests.
        coroutineScope.launch(Dispatchers.Main) {
            // one-off request for a first location fix
            LocationRequest().apply {
                isWaitForAccurateLocation = true
                interval = 5.seconds.inWholeMilliseconds
                smallestDisplacement = accuracyFor(null)
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                maxWaitTime = 5.seconds.inWholeMilliseconds
                // The request ends after a single fix, and that fix reaches the event stream just
                // like the continuous ones.
                numUpdates = 1
            }.also { singleLocation ->
                fusedClient.requestLocationUpdates(
                    singleLocation,
                    firstLocationCallback,
                    Looper.getMainLooper()
                )
            }

            fusedClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )

            // Activity results go to the supplied PendingIntent every 5000 ms, not to this class;
            // currentActivity changes only through the shared flow below.
            activityRecognitionClient.requestActivityUpdates(
                5.seconds.inWholeMilliseconds,
                activityRecognitionIntent
            )

            started = true

            // Cancelling any previous collector keeps only one alive.
            locationJob?.cancel()
            locationJob = coroutineScope.launch(Dispatchers.Default) {
                // Values are cast to ActivityType, and the filter drops them while stopped.
                MotionTracker.activityStateFlow
                    .filter { started }
                    .collect {
                        // setting the activity re-applies the tracking configuration when it changes
                        currentActivity = it as ActivityType
                    }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun stop() {
        if (!started) return
        coroutineScope.launch(Dispatchers.Main) {
            // The activity collector is cancelled before the registrations are removed.
            locationJob?.cancel()
            locationJob = null
            fusedClient.removeLocationUpdates(locationCallback)
            fusedClient.removeLocationUpdates(firstLocationCallback)
            stationarySensor.sensorManager.unregisterListener(stationarySensor.shakeListener)
            activityRecognitionClient.removeActivityUpdates(activityRecognitionIntent)
            // currentActivity keeps its last value, so after a restart only a differing activity
            // triggers applyActivity.
            started = false
        }
    }

    companion object
}
