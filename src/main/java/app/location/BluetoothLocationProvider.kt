/*
 * Connects to a bonded Bluetooth device over an RFCOMM socket and publishes connection state,
 * location fixes and satellite counts as state flows. start() checks permission, adapter and bond
 * state, then launches collectors that react to adapter and bond changes, then runs connect() on
 * the IO dispatcher. connect() opens the socket and launches a BluetoothStreamReader on its input
 * stream in applicationScope. Fixes reach locationFlow through the listener registered on the
 * lazily built NmeaLocationDataSource. stop() cancels the collectors and reader, then closes the
 * socket.
 */
package app.location

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.pm.PackageManager
import app.dialog.host.PermissionHelper
import logging.Logger
import logging.Logger.LogCategory
import com.esri.arcgisruntime.location.NmeaLocationDataSource
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@SuppressLint("MissingPermission")
internal class BluetoothLocationProvider(
    val device: BluetoothDevice,
    private val applicationScope: CoroutineScope
) : LocationProvider {

    companion object {
        // Serial Port Profile service UUID
        private val sppUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }

    private var socket: BluetoothSocket? = null
    /**
     * Created on first use, which is the first start() call that gets past the permission, adapter
     * and bond checks.
     */
    private val stateHolder by lazy { AdapterStateHolder() }
    private var stateJob: Job? = null
    private var bondJob: Job? = null

    /**
     * Type 0 is the Bluetooth mode, in which the listener casts its owner back to this class and
     * writes locationFlow.
     */
    private val locationListener by lazy {
        LocationChangeListener(
            this,
            0
        )
    }

    private val satellitesListener: BluetoothSatellitesListener by lazy {
        BluetoothSatellitesListener(this)
    }

    /**
     * Holds the Lazy itself, not the data source, so nothing is built until some caller reads
     * value. On that first read both listeners are attached before startAsync() is called.
     */
    @JvmField internal val dataSource = lazy {
        NmeaLocationDataSource().apply {
            addLocationChangedListener(locationListener)
            addSatellitesChangedListener(satellitesListener)
            startAsync()
        }
    }


    private var readJob: Job? = null


    /**
     * Stays null until the first fix that passes the validity check in the listener.
     */
    internal val locationFlow = MutableStateFlow<LocationFix2?>(null)

    override val fix: StateFlow<LocationFix2?>
        get() = locationFlow

    /**
     * Holds the satellite count and is exposed as satelliteCount.
     */
    @JvmField internal val connectionFlow = MutableStateFlow<LocationProvider.SatelliteCount?>(null)

    override val satelliteCount: StateFlow<LocationProvider.SatelliteCount?>
        get() = connectionFlow

    /**
     * Computed once at construction: Enabled only when the default adapter is on and the device is
     * bonded, otherwise Disabled.
     */
    @JvmField internal val adapterFlow = run {
        val isEnabled =
            BluetoothAdapter.getDefaultAdapter().isEnabled == true && device.bondState == BluetoothDevice.BOND_BONDED
        val state =
            if (isEnabled) LocationProvider.ConnectionState.Enabled else LocationProvider.ConnectionState.Disabled
        MutableStateFlow(state)
    }

    override val state: StateFlow<LocationProvider.ConnectionState>
        get() = adapterFlow

    /**
     * Returns Started at once if already connected. Returns Stopped if permission is still
     * missing after asking for it. Returns NotStarted if the adapter is off, the device
     * is unbonded or the connection fails.
     */
    override suspend fun start(): LocationProvider.StartResult {
        // An already connected socket returns Started without adding collectors or a second
        // reader.
        if (socket?.isConnected == true) return LocationProvider.StartResult.Started

        // Permission is checked again after the request, so a refusal yields Stopped rather than a
        // connection attempt.
        if (PermissionHelper.getBluetoothConnectStatus() != PermissionHelper.PermissionState.Granted) {
            PermissionHelper.requestBluetoothPermissions()
            if (PermissionHelper.getBluetoothConnectStatus() != PermissionHelper.PermissionState.Granted) {
                return LocationProvider.StartResult.Stopped
            }
        }

        val isEnabled = BluetoothAdapter.getDefaultAdapter().isEnabled
        if (isEnabled != true) {
            return LocationProvider.StartResult.NotStarted
        }

        if (device.bondState != BluetoothDevice.BOND_BONDED) {
            return LocationProvider.StartResult.NotStarted

        }

        // Collectors run in the caller's coroutine context, so they end with that caller or with
        // stop(). The active checks stop repeated start() calls from adding duplicates.
        if (stateJob?.isActive != true) {
            stateJob = CoroutineScope(coroutineContext).launch {
                stateHolder.adapterStates.collect { state ->
                    when (state) {
                        // On and TurningOn map to Enabled. Off and TurningOff first call
                        // disconnect(), which ends at Disconnected, and then write Disabled, so
                        // Disabled is the value left in the flow.
                        AdapterStateHolder.AdapterState.On, AdapterStateHolder.AdapterState.TurningOn -> {
                            adapterFlow.value = LocationProvider.ConnectionState.Enabled
                        }

                        AdapterStateHolder.AdapterState.Off, AdapterStateHolder.AdapterState.TurningOff -> {
                            disconnect()
                            adapterFlow.value = LocationProvider.ConnectionState.Disabled
                        }

                        else -> {}
                    }
                }
            }
        }

        if (bondJob?.isActive != true) {
            bondJob = CoroutineScope(coroutineContext).launch {
                // The emitted pair is ignored. Each bond event re-reads this device's bondState,
                // so an event for any device tears the link down once this device is no longer
                // bonded.
                stateHolder.bondStates.collect { pair ->
                    if (device.bondState != BluetoothDevice.BOND_BONDED) {
                        disconnect()
                        adapterFlow.value = LocationProvider.ConnectionState.Disabled
                    }
                }
            }
        }

        // Socket connect blocks, so it runs on the IO dispatcher while start() suspends.
        val result = withContext(Dispatchers.IO) { connect() }

        return result
    }

    /**
     * State moves Connecting to Connected on success, or to Disconnected on any failure. If the
     * socket is already connected, it skips straight to launching the reader.
     */
    private fun connect(): LocationProvider.StartResult {
        var success = true
        if (socket?.isConnected != true) {
            adapterFlow.value = LocationProvider.ConnectionState.Connecting

            try {
                socket?.run {
                    try {
                        close()
                    } catch (e: IOException) {

                    } finally {
                        // Cleared even when close() throws, so a fresh socket is always created
                        // next.
                        socket = null
                    }
                }

                socket = device.createRfcommSocketToServiceRecord(sppUuid)
                socket?.run {
                    // This is BluetoothSocket.connect() on the run receiver, not this class's
                    // connect(). It blocks until the link is up or throws, and a throw lands in
                    // the catch below.
                    connect()
                    adapterFlow.value = LocationProvider.ConnectionState.Connected
                } ?: run {
                    Logger.logError(
                        "Bluetooth - socket creation failed (${device.name})",
                        LogCategory.GPS
                    )
                    success = false
                    adapterFlow.value = LocationProvider.ConnectionState.Disconnected
                }
            } catch (e: Exception) {
                // runCatching keeps a failing close from escaping the catch block.
                runCatching { socket?.close() }
                socket = null
                adapterFlow.value = LocationProvider.ConnectionState.Disconnected
                success = false
            }
        }

        if (!success) {
            Logger.logError("Bluetooth - connect failed (${device.name})", LogCategory.GPS)
            return LocationProvider.StartResult.NotStarted
        }

        // Re-reads the socket into a local so the reader gets a non-null socket even if the field
        // changes.
        val bluetoothSocket = socket ?: return LocationProvider.StartResult.NotStarted
        val inputStream = bluetoothSocket.inputStream
        // Launched in applicationScope rather than the caller's context, so the reader outlives
        // start()'s caller and ends only through stop() cancelling readJob.
        @Suppress("UNCHECKED_CAST")
        readJob = applicationScope.launch(
            Dispatchers.IO,
            block = BluetoothStreamReader(inputStream, this@BluetoothLocationProvider, null) as suspend CoroutineScope.() -> Unit,
        )

        return LocationProvider.StartResult.Started
    }

    /**
     * Returns without touching state when not connected. Otherwise the state always finishes at
     * Disconnected via the finally block, even if close() fails.
     */
    fun disconnect() {
        if (socket?.isConnected != true) return

        adapterFlow.value = LocationProvider.ConnectionState.Disconnecting

        try {
            socket?.run {
                try {
                    close()
                } catch (e: IOException) {

                } finally {
                    this@BluetoothLocationProvider.socket = null
                }
            }
        } catch (e: IOException) {

        } finally {
            adapterFlow.value = LocationProvider.ConnectionState.Disconnected
        }
    }

    /**
     * Cancels both collectors and the reader before closing the socket.
     */
    override fun stop() {
        stateJob?.cancel()
        stateJob = null

        bondJob?.cancel()
        bondJob = null

        readJob?.cancel()

        disconnect()
    }
}
