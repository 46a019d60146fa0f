/*
 * Serves the device's own location through the LocationProvider flows. start checks the
 * fine-location permission, then either attaches the SDK data source held in dataSourceFlow with
 * an alert-mode listener, or registers the location manager's enabled GPS and network providers
 * plus an NMEA listener on the main looper. The listener objects are handed this provider, and
 * createLocationFix turns Android locations into fixes. stop undoes both paths and reports
 * Disconnected, and reset runs stop then start.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import app.dialog.host.Result
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.location.NmeaLocationDataSource
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import java.util.Calendar
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The device's own receiver ("integrated"): fixes from Android's location manager, NMEA sentences
 * from the platform for the fix details and satellites, or the locations of an SDK data source
 * (an indoors one) when [dataSourceFlow] holds one.
 */
@SuppressLint("MissingPermission")
class LocationSourceProvider(
    override val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val sourceName: String,
) : LocationProvider, AlertActions, LocationFixProvider {

    /**
     * One flow backs fixState, locationFlow, locationFix and fix, so a write through any interface
     * reaches every reader.
     */
    @JvmField val locationFixState = MutableStateFlow<LocationFix2?>(null)
    @JvmField val fixState: MutableStateFlow<LocationFix2?> = locationFixState
    override val locationFlow: MutableStateFlow<LocationFix2?> = locationFixState
    override val locationFix: MutableStateFlow<LocationFix2?> = locationFixState

    /**
     * Likewise one flow backs every satellite count name.
     */
    @JvmField val satelliteCountState = MutableStateFlow<LocationProvider.SatelliteCount?>(null)
    @JvmField val satelliteState: MutableStateFlow<LocationProvider.SatelliteCount?> = satelliteCountState
    override val satelliteCount: MutableStateFlow<LocationProvider.SatelliteCount?> = satelliteCountState

    /**
     * Enabled only until the first start, which moves it to Connecting and then Connected or
     * Disabled.
     */
    override val connectionState = MutableStateFlow(LocationProvider.ConnectionState.Enabled)

    override val fix get() = locationFixState
    override val state get() = connectionState

    /** An SDK data source that replaces the location manager while set (indoors positioning). */
    @JvmField val dataSourceFlow = MutableStateFlow<LocationDataSource?>(null)

    /**
     * True until start gets past the permission check; stop sets it again.
     */
    @JvmField var stopped = true
    @JvmField var paused = false
    @JvmField var firstFixReceived = false
    @JvmField var fixAcceptable = false

    /**
     * Built once and reused so that stop removes the very instances start registered; a new
     * instance would leave the registered one receiving.
     */
    private val locationListener = ProviderLocationListener(this)
    private val nmeaListener = NmeaListener(this)
    private val sourceListener = LocationChangeListener(this, LocationChangeListener.MODE_FIELDMAPSALERT)
    private var attachedSource: LocationDataSource? = null

    /** Created on first use, with its listeners, and started at once. */
    @JvmField val nmeaLocationDataSourceLazy: Lazy<NmeaLocationDataSource> = lazy {
        // The listeners are added before startAsync so they are in place when the source starts.
        NmeaLocationDataSource().apply {
            addLocationChangedListener(NmeaLocationListener(this@LocationSourceProvider))
            addSatellitesChangedListener(SatellitesListener(this@LocationSourceProvider))
            startAsync()
        }
    }

    /**
     * Looked up on every access rather than kept.
     */
    private val locationManager get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override suspend fun start(): LocationProvider.StartResult = startRequestingLocationUpdates()

    /**
     * Without the location permission nothing starts. Otherwise the data source, if one is set, or
     * else the location manager's GPS and network updates and NMEA sentences are listened to.
     */
    suspend fun startRequestingLocationUpdates(): LocationProvider.StartResult {
        // Only fine location is checked; without it nothing is registered, stopped stays true and
        // the caller gets NotStarted.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            connectionState.value = LocationProvider.ConnectionState.Disabled
            return LocationProvider.StartResult.NotStarted
        }
        // stopped is cleared before choosing a path, so both the data source and location manager
        // paths count as started.
        connectionState.value = LocationProvider.ConnectionState.Connecting
        stopped = false
        // dataSourceFlow is read once here; a source set later is used only after reset. On this
        // path the state stays Connecting.
        val source = dataSourceFlow.value
        if (source != null) {
            // Remembered so that stop detaches this source even if dataSourceFlow has changed
            // since.
            attachedSource = source
            source.addLocationChangedListener(sourceListener)
            source.startAsync()
            return LocationProvider.StartResult.Started
        }
        val manager = locationManager
        // Example: GPS off and network on requests only network updates; both off gives Disabled
        // and Unavailable.
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter {
            manager.isProviderEnabled(it)
        }
        if (providers.isEmpty()) {
            connectionState.value = LocationProvider.ConnectionState.Disabled
            return LocationProvider.StartResult.Unavailable
        }
        // Minimum interval 1000 ms and minimum distance 0 m, so updates are limited by time only;
        // callbacks run on the main thread.
        providers.forEach { manager.requestLocationUpdates(it, 1000L, 0f, locationListener, Looper.getMainLooper()) }
        manager.addNmeaListener(nmeaListener, Handler(Looper.getMainLooper()))
        connectionState.value = LocationProvider.ConnectionState.Connected
        return LocationProvider.StartResult.Started
    }

    /**
     * Undoes both start paths without tracking which one ran.
     */
    override fun stop() {
        stopped = true
        // The source is stopped as well as detached, and attachedSource is cleared so a later stop
        // does not touch it again.
        attachedSource?.let {
            it.removeLocationChangedListener(sourceListener)
            it.stopAsync()
        }
        attachedSource = null
        locationManager.removeUpdates(locationListener)
        locationManager.removeNmeaListener(nmeaListener)
        connectionState.value = LocationProvider.ConnectionState.Disconnected
    }

    /** Starts over, from the current data source; the argument is not used. */
    suspend fun reset(@Suppress("UNUSED_PARAMETER") reason: Any?) {
        // stop comes first so the same listeners are not registered twice.
        stop()
        start()
    }

    /** A fix is good enough with an accuracy of at most [MAX_ACCURACY_METERS]. */
    fun isFixAcceptable(location: Location): Boolean =
        location.hasAccuracy() && location.accuracy <= MAX_ACCURACY_METERS

    companion object {
        /**
         * Example: accuracy 100 m is accepted, 100.5 m is rejected, and a location with no
         * accuracy is rejected.
         */
        const val MAX_ACCURACY_METERS = 100f

        /** The fix of an Android location, in WGS84, tagged with the provider's name. */
        @JvmStatic
        fun createLocationFix(provider: LocationSourceProvider, location: Location): LocationFix2 {
            // Building a fix also marks the provider as having had its first fix.
            provider.firstFixReceived = true
            // A missing altitude becomes NaN, so the point's z is NaN; missing accuracy, speed and
            // bearing likewise become NaN, and a missing satellites extra gives -1.
            val altitude = if (location.hasAltitude()) location.altitude else Double.NaN
            return LocationFix2(
                point = Point(location.longitude, location.latitude, altitude, SpatialReferences.getWgs84()),
                time = Calendar.getInstance().apply { timeInMillis = location.time },
                horizontalAccuracy = if (location.hasAccuracy()) location.accuracy.toDouble() else Double.NaN,
                verticalAccuracy = if (location.hasVerticalAccuracy()) location.verticalAccuracyMeters.toDouble() else Double.NaN,
                groundSpeed = if (location.hasSpeed()) location.speed.toDouble() else Double.NaN,
                course = if (location.hasBearing()) location.bearing.toDouble() else Double.NaN,
                satellitesInUse = (location.extras?.getInt("satellites", -1) ?: -1).toShort(),
                altitudeType = AltitudeType.Hae,
                providerName = provider.sourceName,
                providerType = ProviderType.LocationManager,
            )
        }

        /**
         * Asks Play services whether the location settings satisfy [request]; a failure carries
         * the exception (a resolvable one lets the caller prompt the user).
         */
        @JvmStatic
        suspend fun checkLocationSettings(
            context: Context,
            @Suppress("UNUSED_PARAMETER") requestInProgress: Boolean,
            request: LocationRequest,
        ): Result<Boolean, Exception> = suspendCancellableCoroutine { cont ->
            LocationServices.getSettingsClient(context)
                .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
                .addOnCompleteListener { task ->
                    val exception = task.exception
                    // The casts only widen Success and Failure to the declared result type; the
                    // continuation resumes once, from the task's completion listener.
                    @Suppress("UNCHECKED_CAST")
                    cont.resume(
                        if (exception == null) Result.Success(true) as Result<Boolean, Exception>
                        else Result.Failure(exception) as Result<Boolean, Exception>
                    )
                }
        }
    }
}
