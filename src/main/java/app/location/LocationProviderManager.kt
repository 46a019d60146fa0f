package app.location

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.session2.SessionManager
import app.challenge.FieldMapsUtils.detectGnssType
import app.geo.serialization.BluetoothDeviceLookup
import com.esri.agsutilities.locationsettings.BluetoothGpsDevice
import com.esri.agsutilities.locationsettings.GpsDevice
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice
import com.esri.agsutilities.locationsettings.InternalGpsDevice
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice
import android.bluetooth.BluetoothManager
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The location session: it holds the provider of the user's active GPS device, starts it, and
 * republishes its fix, satellite count and connection state. Setting [currentProvider] stops the
 * old provider, wires the new one and hands it to the shared location data source (see
 * ProviderStateObserver).
 */
class LocationProviderManager(
    @JvmField val activityProvider: Function0<AppCompatActivity>?,
    @JvmField val dispatcher: CoroutineScope,
    @JvmField val intentHandler: Function1<Intent, Unit>?,
) {
    @JvmField var stateCollectJob: Job? = null
    @JvmField var sourceCollectJob: Job? = null
    @JvmField var pendingProvider: Job? = null
    @JvmField var locationUpdatesJob: Job? = null
    @JvmField var statusUpdatesJob: Job? = null
    @JvmField var locationProviderChangeJob: Job = Job()
    @JvmField var lastLocation: LocationSample? = null

    /** Every provider set here is forwarded to the collectors of the location data source. */
    @JvmField val deviceRequests = MutableSharedFlow<LocationProvider>(replay = 1)
    @JvmField val deviceRequestsFlow: MutableSharedFlow<LocationProvider> = deviceRequests

    @JvmField val providerStatusFlow = MutableStateFlow<LocationProvider.StartResult?>(null)
    @JvmField val status: StateFlow<LocationProvider.StartResult?> = providerStatusFlow

    @JvmField val mutableConnectionState = MutableStateFlow(LocationProvider.ConnectionState.Disconnected)
    @JvmField val connectionState: StateFlow<LocationProvider.ConnectionState> = mutableConnectionState

    @JvmField val satelliteState = MutableStateFlow<LocationProvider.SatelliteCount?>(null)
    @JvmField val satellites: StateFlow<LocationProvider.SatelliteCount?> = satelliteState

    @JvmField val fixState = MutableStateFlow<LocationSample?>(null)

    @JvmField val powerState = MutableStateFlow<PowerInfo?>(null)

    /** Built on first use: reading it invokes the activity provider. */
    @JvmField val facadeContainer: Lazy<WelvavexFacadeContainer> = lazy { WelvavexFacadeFactory(this).invoke() as WelvavexFacadeContainer }

    /** The device the current provider was built for. */
    private var currentDevice: GpsDevice? = null

    var currentProvider: LocationProvider? by ProviderStateObserver(null, this)

    /**
     * Builds the provider of the active device when there is none yet or the device changed, and
     * waits for its start result.
     */
    suspend fun start(): LocationProvider.StartResult {
        val device = SessionManager.currentUser()?.userSettings?.activeGpsDevice
        val context = AppGlobals.applicationContext
        val provider: LocationProvider? = if (device != null && device == currentDevice && currentProvider != null) {
            currentProvider
        } else {
            currentDevice = device
            device?.let { providerFor(it, context) }
        }
        return changeActiveGpsDevice(this, provider, false)
    }

    /** Starts [provider] and reports how that went. */
    suspend fun startLocationProvider(provider: LocationProvider): LocationProvider.StartResult =
        try {
            provider.start()
        } catch (e: Exception) {
            LocationProvider.StartResult.FailedCheckSettings(e)
        }

    /**
     * The provider for a configured receiver. Each kind of device has its own provider; the
     * device's name tags the fixes it produces.
     */
    fun providerFor(device: GpsDevice, context: Context): LocationProvider? = when (device) {
        // On a recognised Welvavex/Spectra handheld the integrated receiver is its survey GNSS.
        is InternalGpsDevice -> if (SpectraDevice.displayName.isNotEmpty()) SpectraDevice(facadeContainer.value)
            else LocationSourceProvider(context, dispatcher, device.name)
        is TcpIpGpsDevice -> TcpIpLocationProvider(device, dispatcher)
        is SimulatedGpsDevice -> SimulatedLocationProvider(dispatcher, context, device.name)
        is SimulatedIpsDevice -> SimulatedIpsLocationProvider(dispatcher, context, device.name)
        is GpxSimulatedGpsDevice -> device.fileUri?.let {
            GpxSimulatedLocationProvider(device.name, Uri.parse(it), context.contentResolver, dispatcher)
        }
        // A paired receiver whose name detectGnssType recognises (see AppUtils.hasBluetoothDevice)
        // runs through the Welvavex driver; any other one streams NMEA.
        is BluetoothGpsDevice -> BluetoothDeviceLookup.findPairedDevice(device)?.takeIf { it.detectGnssType() != null }
            ?.let { BluetoothGnssDevice(it, facadeContainer.value) }
            ?: (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
            ?.adapter?.getRemoteDevice(device.address)?.let { BluetoothLocationProvider(it, dispatcher) }
        else -> null
    }

    companion object {
        /**
         * Makes [provider] the current one (unless it already is and [force] is false) and waits
         * for its start result. A null provider stops location and reports Stopped.
         */
        @JvmStatic
        suspend fun changeActiveGpsDevice(
            manager: LocationProviderManager,
            provider: LocationProvider?,
            force: Boolean,
        ): LocationProvider.StartResult {
            if (provider == null) {
                manager.currentProvider = null
                manager.providerStatusFlow.value = LocationProvider.StartResult.Stopped
                return LocationProvider.StartResult.Stopped
            }
            if (manager.currentProvider === provider && !force) {
                manager.providerStatusFlow.value?.let { return it }
                return manager.startLocationProvider(provider).also { manager.providerStatusFlow.value = it }
            }
            if (manager.currentProvider === provider) {
                manager.currentProvider = null
            }
            manager.providerStatusFlow.value = null
            manager.currentProvider = provider
            return manager.providerStatusFlow.filterNotNull().first()
        }

        /**
         * Republishes the state, fix, satellites and power of [provider] on the manager, after
         * cancelling what collected the previous one. A null provider leaves the manager
         * disconnected.
         */
        @JvmStatic
        fun updateDataSource(provider: LocationProvider?, manager: LocationProviderManager) {
            manager.stateCollectJob?.cancel()
            manager.sourceCollectJob?.cancel()
            manager.locationUpdatesJob?.cancel()
            manager.statusUpdatesJob?.cancel()
            if (provider == null) {
                manager.mutableConnectionState.value = LocationProvider.ConnectionState.Disconnected
                manager.satelliteState.value = null
                manager.powerState.value = null
                return
            }
            manager.stateCollectJob = manager.dispatcher.launch {
                provider.state.collect { manager.mutableConnectionState.value = it }
            }
            manager.sourceCollectJob = manager.dispatcher.launch {
                provider.fix.collect {
                    manager.lastLocation = it
                    manager.fixState.value = it
                }
            }
            manager.locationUpdatesJob = manager.dispatcher.launch {
                provider.satelliteCount.collect { manager.satelliteState.value = it }
            }
            manager.statusUpdatesJob = manager.dispatcher.launch {
                provider.powerStateFlow?.collect { manager.powerState.value = it }
            }
        }
    }
}
