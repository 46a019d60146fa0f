/*
 * Connects to a GNSS receiver through a driver facade and turns its callbacks into state flows for
 * connection state, position fix, satellite counts and power. start runs the permission checks,
 * container setup, driver init, the subclass's connect, listener registration and survey start in
 * that order, and reports Connected only when every required step succeeds. After that, the facade
 * pushes updates into the listener methods, which rebuild or patch the fix. Satellite counts are
 * cached from satellite updates and copied into each new fix. stop and each failure path use the
 * same teardown, which always ends in Disconnected.
 */
package app.location

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import app.dialog.host.PermissionHelper
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.location.NmeaAccuracyType
import com.esri.arcgisruntime.location.NmeaFixType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import logging.Logger
import logging.Logger.LogCategory
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.atan2
import welvavex.jssi.android.catalystfacade.CatalystFacade
import welvavex.jssi.android.catalystfacade.DriverReturnCode
import welvavex.jssi.android.catalystfacade.DriverType
import welvavex.jssi.android.catalystfacade.ICatalystEventListener
import welvavex.jssi.android.catalystfacade.ImuStateEvent
import welvavex.jssi.android.catalystfacade.PositionUpdate
import welvavex.jssi.android.catalystfacade.PowerSourceState
import welvavex.jssi.android.catalystfacade.ReturnCode
import welvavex.jssi.android.catalystfacade.RtkConnectionStatus
import welvavex.jssi.android.catalystfacade.SatelliteUpdate
import welvavex.jssi.android.catalystfacade.SensorStateEvent
import welvavex.jssi.android.catalystfacade.SurveyType
import welvavex.jssi.android.catalystfacade.TargetReferenceFrame
import welvavex.jssi.connection.ConnectionState
import welvavex.jssi.interfaces.gnss.positioning.SolutionType

// Conversion factor from radians to degrees
private const val RADIANS_TO_DEGREES = 57.29577951308232

/**
 * Subclasses supply only connect; all flows, listener callbacks and teardown live here and are
 * shared by every receiver kind.
 */
@SuppressLint("MissingPermission")
internal abstract class WelvavexLocationProvider(
    private val welvavexFacadeContainer: WelvavexFacadeContainer,
    private val welvavexDeviceType: ReceiverType,
    private val name: String,
) :
    LocationProvider, ICatalystEventListener, PowerListener {
    /**
     * Set true once start succeeds and false in stop; start checks it before pushing the first
     * power reading, while onPowerUpdate itself does not read it.
     */
    private val powerUpdatesEnabled = AtomicBoolean(false)

    /**
     * The last fix that was published, used only as the reference point for the heading; start and
     * stop clear it, so the first fix after a start has heading -1.0.
     */
    private var lastPosition: LocationSample? = null
    private val powerStateMutable = MutableStateFlow<PowerInfo?>(null)
    override val powerStateFlow: StateFlow<PowerInfo?> = powerStateMutable

    /**
     * Filled by onSatelliteUpdate and copied into every fix built later, so a fix built before any
     * satellite update reports zero for both counts.
     */
    private var usedSatelliteCount = 0.toShort()
    private var totalSatelliteCount = 0.toShort()

    private val positionMutable = MutableStateFlow<LocationFix2?>(null)
    private val positionFlow: StateFlow<LocationFix2?> = positionMutable

    private val satelliteCountMutable = MutableStateFlow<LocationProvider.SatelliteCount?>(null)
    override val satelliteCount: StateFlow<LocationProvider.SatelliteCount?> = satelliteCountMutable

    /**
     * Read from the container once, when the provider is built; every facade call in this class
     * except initDriver goes through this field.
     */
    @JvmField internal val catalystFacade: CatalystFacade = welvavexFacadeContainer.facade

    /**
     * Starts at Disabled, becomes Connecting as start begins and Connected when it succeeds, and
     * becomes Disconnected on any failure, on stop or on a link-down sensor event.
     */
    @JvmField internal val connectionStateMutable = MutableStateFlow(LocationProvider.ConnectionState.Disabled)
    private val connectionStateFlow: StateFlow<LocationProvider.ConnectionState> = connectionStateMutable
    override val state: StateFlow<LocationProvider.ConnectionState>
        get() {
            return connectionStateFlow
        }

    override val fix: StateFlow<LocationFix2?>
        get() {
            return positionFlow
        }

    override suspend fun start(): LocationProvider.StartResult =
        startInternal()

    /**
     * Failures before the driver is initialised return Stopped or the setup's own result, while
     * later failures return NotStarted; every failure after the permission checks also goes
     * through failWithMessage.
     */
    private suspend fun startInternal(): LocationProvider.StartResult {
        connectionStateMutable.value = LocationProvider.ConnectionState.Connecting

        val bluetoothConnectStatus = PermissionHelper.getBluetoothConnectStatus()
        if (bluetoothConnectStatus != PermissionHelper.PermissionState.Granted) {
            // request bluetooth connect permissions; a request that ends without a grant counts
            // as a denial.
            PermissionHelper.requestBluetoothPermissions()
            if (PermissionHelper.getBluetoothConnectStatus() != PermissionHelper.PermissionState.Granted) {
                // connection failed because the user didn't accept bluetooth connect permission
                connectionStateMutable.value = LocationProvider.ConnectionState.Disconnected
                // Nothing has been set up yet, so no teardown is needed, and Stopped tells a
                // permission denial apart from a driver failure.
                return LocationProvider.StartResult.Stopped
            }
        }

        // Scan permission is checked only when the connect permission is already granted, and uses
        // the same request-then-recheck pattern.
        val bluetoothScanStatus = PermissionHelper.getBluetoothScanStatus()
        if (bluetoothScanStatus != PermissionHelper.PermissionState.Granted) {
            // request bluetooth scan permissions
            PermissionHelper.requestBluetoothScanPermissions()
            if (PermissionHelper.getBluetoothScanStatus() != PermissionHelper.PermissionState.Granted) {
                // connection failed because the user didn't accept bluetooth scan permission
                connectionStateMutable.value = LocationProvider.ConnectionState.Disconnected
                return LocationProvider.StartResult.Stopped
            }
        }

        // TDC650 and SP30 share the TDC150 driver, so both get the same receiver-name lookup here
        // and the same initDriver call below.
        val driverType = when (welvavexDeviceType) {
            ReceiverModel.TDC650 -> DriverType.TDC150
            ReceiverModel.SP30 -> DriverType.TDC150
            BluetoothReceiverType.WelvavexGNSS -> DriverType.WelvavexGNSS
            BluetoothReceiverType.SpectraPrecision -> DriverType.SpectraPrecision

            else -> DriverType.WelvavexGNSS
        }
        val signalReceiver = catalystFacade.getReceiverName(driverType, name)
        // Any result other than Started is passed back to the caller unchanged, after teardown.
        val setupResult = welvavexFacadeContainer.setup(signalReceiver)
        if (setupResult != LocationProvider.StartResult.Started) {
            failWithMessage("WELVAVEX - Welvavex facade container setup failed")
            return setupResult
        }

        // Exceptions from any driver, connect, listener or survey call below end in teardown and
        // NotStarted; getReceiverName and setup above run outside this try.
        try {
            // initialize the driver
            val initDriverResult = withContext(Dispatchers.Default) {
                val newInstance = welvavexDeviceType
                // Unknown receiver types fail here with DeviceTypeNotSupported, even though the
                // receiver-name lookup above fell back to the WelvavexGNSS driver.
                when (newInstance) {
                    ReceiverModel.TDC650 -> welvavexFacadeContainer.facade.initDriver(DriverType.TDC150)
                    ReceiverModel.SP30 -> welvavexFacadeContainer.facade.initDriver(DriverType.TDC150)
                    BluetoothReceiverType.WelvavexGNSS -> welvavexFacadeContainer.facade.initDriver(DriverType.WelvavexGNSS)
                    BluetoothReceiverType.SpectraPrecision -> welvavexFacadeContainer.facade.initDriver(DriverType.SpectraPrecision)
                    else -> ReturnCode(DriverReturnCode.DeviceTypeNotSupported)
                }
            }
            if (initDriverResult.code != DriverReturnCode.Success) {
                failWithMessage("WELVAVEX - initDriver failed (${initDriverResult.code})")
                return LocationProvider.StartResult.NotStarted
            }
            // Runs after the driver is initialised and before the device is connected.
            catalystFacade.setReducedAntennaHeight(0.0)

            // connect to the device
            val connectResult = withContext(Dispatchers.Default) {
                connect()
            }
            if (connectResult.code != DriverReturnCode.Success) {
                failWithMessage("WELVAVEX - connect failed (${connectResult.code})")
                return LocationProvider.StartResult.NotStarted
            }
            // Registered only after a successful connect, and before the survey starts, so
            // position and satellite updates from the survey reach this object;
            // disconnectFromReceiver removes it again.
            catalystFacade.addCatalystEventListener(this)
            val result =
                withContext(Dispatchers.Default) { catalystFacade.startWelvavexCorrectionHubSurvey(TargetReferenceFrame.UseLocalSettings) }
            // A survey that fails to start is only logged, so start can still report Started.
            if (result.code != DriverReturnCode.Success) {
                val error = "WELVAVEX - correction hub survey not started (${result.code})"
                Logger.log(error, LogCategory.GPS)
            }
        } catch (e: Exception) {
            failWithMessage("WELVAVEX - exception: $e")
            return LocationProvider.StartResult.NotStarted
        }
        powerUpdatesEnabled.set(true)
        // Cleared so that a fix left from an earlier session is not used as the heading reference.
        lastPosition = null
        if (powerUpdatesEnabled.get()) {
            // Pulls the current power state once, so powerStateFlow has a value before the first
            // power callback.
            onPowerUpdate(catalystFacade.getPowerSourceState())
        }
        connectionStateMutable.value = LocationProvider.ConnectionState.Connected
        return LocationProvider.StartResult.Started
    }

    /**
     * Runs on the Default dispatcher during start; only a Success code lets start go on.
     */
    abstract fun connect(): ReturnCode

    /**
     * Public so callers can tear down with a logged reason, ending in the same Disconnected state
     * as stop.
     */
    fun failWithMessage(error: String) {
        Logger.log(error, LogCategory.GPS)
        disconnectFromReceiver()
        connectionStateMutable.value = LocationProvider.ConnectionState.Disconnected
    }

    /**
     * Each of the three steps has its own try, so a failed disconnect does not skip listener
     * removal or ending the survey; only the disconnect depends on isSensorConnected.
     */
    fun disconnectFromReceiver() {
        val catalystFacade = catalystFacade
        if (catalystFacade.isSensorConnected) {
            try {
                val result = catalystFacade.disconnectFromSensor()
                if (result.code != DriverReturnCode.Success) {
                    val error = "WELVAVEX - disconnect failed (${result.code})"
                    Logger.log(error, LogCategory.GPS)
                }
            } catch (e: Exception) {
                Logger.logError("WELVAVEX - disconnect failed", LogCategory.GPS, e)
            }
        }
        try {
            catalystFacade.removeCatalystEventListener(this)
        } catch (e: Exception) {
            Logger.logError(
                "WELVAVEX - error while removing catalyst event listener",
                LogCategory.GPS,
                e
            )
        }
        try {
            val result = catalystFacade.endSurvey()
            if (result.code != DriverReturnCode.Success) {
                val error = "WELVAVEX - correction hub survey could not be stopped (${result.code})"
                Logger.log(error, LogCategory.GPS)
            }
        } catch (e: Exception) {
            Logger.logError("WELVAVEX - error while ending survey", LogCategory.GPS, e)
        }
    }

    /**
     * The listener interface requires these callbacks; this class ignores IMU events.
     */
    override fun onImuStateChanged(state: ImuStateEvent?) {
    }

    /**
     * Null updates are dropped; otherwise latitude and longitude are turned from radians into
     * degrees and compared with the last published fix.
     */
    override fun onPositionUpdate(position: PositionUpdate?) {
        val current = position ?: return
        val last = lastPosition?.position
        // The NaN defaults are only read inside the let below, which runs only when a last fix
        // exists, so NaN never reaches atan2.
        val lastLat = (last?.y ?: Double.NaN)
        val lastLng = (last?.x ?: Double.NaN)
        val lat = (current.latitude * RADIANS_TO_DEGREES)
        val lng = (current.longitude * RADIANS_TO_DEGREES)
        // Heading is -1.0 when there is no earlier fix. Otherwise it is atan2 of the longitude
        // change over the latitude change, in degrees clockwise from north. For example, dLat 1
        // and dLng 0 give 0, and dLat 0 and dLng -1 give -90, which is shifted to 270.
        val heading = last?.let {
            val bearing = atan2(lng - lastLng, lat - lastLat) * RADIANS_TO_DEGREES
            if (bearing < 0) bearing + 360 else bearing
        } ?: -1.0
        // a fix is only built when the horizontal precision is not positive-invalid (NaN passes)
        val locationFix2 = if (!(current.hPrecision <= 0.0)) {
            val solutionType: SolutionType = current.solution
            // Groups solution types into NMEA fix classes: autonomous is STANDARD, differential
            // and SBAS are DGPS, float and XFill variants are FRTK, fixed, RTX and HDRTK are RTK,
            // and any other type is INVALID.
            val solution = when (solutionType) {
                SolutionType.Autonomous -> NmeaFixType.STANDARD
                SolutionType.Differential,
                SolutionType.SBAS -> NmeaFixType.DGPS
                SolutionType.RTKFloat,
                SolutionType.XFill,
                SolutionType.XFillRTX,
                SolutionType.RTXCode -> NmeaFixType.FRTK
                SolutionType.RTKFixed,
                SolutionType.RTX,
                SolutionType.HDRTK -> NmeaFixType.RTK
                else -> NmeaFixType.INVALID
            }
            // Point takes x as longitude and y as latitude, the same order onPositionUpdate reads
            // back from lastPosition; elevation is kept only when vPrecision is positive and is
            // NaN otherwise.
            LocationFix2(
                point = Point(lng, lat, current.elevation.takeIf { current.vPrecision > 0.0 }
                    ?: Double.NaN, SpatialReferences.getWgs84()),
                time = Calendar
                    .getInstance()
                    .also { it.time = current.gpsTime },
                horizontalAccuracy = current.hPrecision,
                verticalAccuracy = current.vPrecision,
                groundSpeed = current.horizontalVelocity,
                course = heading,
                positionDop = current.pdop.toFloat(),
                horizontalDop = current.hdop.toFloat(),
                verticalDop = current.vdop.toFloat(),
                correctionAge = when (solution) {
                    // Autonomous fixes use no corrections, so their correction age is reported as
                    // 0 whatever the receiver sends.
                    NmeaFixType.STANDARD -> {
                        0.0
                    }
                    else -> {
                        current.correctionAge
                    }
                }.toFloat(),
                stationId = current.stationId,
                fixType = solution,
                satellitesInUse = usedSatelliteCount,
                satellitesInView = totalSatelliteCount,
                accuracyType = NmeaAccuracyType.GST,
                geoidSeparation = (current.height - current.elevation).toFloat(),
                altitudeType = AltitudeType.Msl,
                providerName = name,
                providerType = ProviderType.BluetoothDevice,
            )
        } else {
            null
        }
        if (locationFix2 != null) {
            // The new fix becomes the reference for the next heading, so the heading
            // always compares two consecutive published fixes.
            lastPosition = locationFix2
            positionMutable.value = locationFix2
        }
    }

    /**
     * Called both by the facade and once from start; a null state publishes null.
     */
    override fun onPowerUpdate(powerSourceState: PowerSourceState?) {
        powerStateMutable.value = powerSourceState?.let {
            PowerInfo(it.batteryLevel, it.isCharging)
        }
    }

    /**
     * RTK and RTX status, geofence, subscription, survey-type and USB events are all ignored here.
     */
    override fun onRtkConnectionStatusUpdate(event: RtkConnectionStatus?) {
    }

    override fun onRtkServiceAvailable() {
    }

    override fun onRtxServiceAvailable() {
    }

    /**
     * Used is the number of satellites flagged as used, or 0 when there is no update; the total is
     * taken straight from sensorState. For example, 9 used satellites with sensorState 14 give 9
     * of 14.
     */
    override fun onSatelliteUpdate(
        satelliteUpdate: SatelliteUpdate?,
        sensorState: Int,
    ) {
        usedSatelliteCount =
            (satelliteUpdate?.satellites?.count { it.used } ?: 0).toShort()
        totalSatelliteCount = sensorState.toShort()

        // Patches the current fix with a copy, so observers of fix see new counts without waiting
        // for the next position update; nothing happens before the first fix.
        positionMutable.value?.let {
            positionMutable.value = it.copy(
                satellitesInUse = usedSatelliteCount,
                satellitesInView = totalSatelliteCount,
            )
        }

        satelliteCountMutable.value = LocationProvider.SatelliteCount(
            usedSatelliteCount,
            totalSatelliteCount
        )
    }


    override fun onSensorOutsideGeofence() {
    }

    override fun onSensorStateChanged(state: SensorStateEvent?) {
        // Only LinkDown changes state, and only the flow; the listener stays registered until stop
        // or failWithMessage tears it down.
        if (state?.sensorState == ConnectionState.LinkDown) {
            connectionStateMutable.value = LocationProvider.ConnectionState.Disconnected
        }
    }

    override fun onSubscriptionHasExpired() {
    }

    override fun onSurveyTypeUpdate(status: SurveyType) {
    }

    override fun onUsbConnectionErrorOccured() {
    }

    /**
     * Tears down first, then clears the power flag and heading reference, so a later start begins
     * from a clean state.
     */
    override fun stop() {
        disconnectFromReceiver()
        powerUpdatesEnabled.set(false)
        lastPosition = null

        connectionStateMutable.value = LocationProvider.ConnectionState.Disconnected
    }
}
