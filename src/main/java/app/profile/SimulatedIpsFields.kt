package app.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialog.host.BaseItemViewModel
import app.map.MapUtils.Companion.launchLiveDataCollection
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice
import kotlinx.coroutines.CoroutineScope

/**
 * The numeric attributes of a simulated indoor positioning device by [LocationField]: their text
 * as the detail screen shows it, and typed text written back (empty or non-numeric text stores 0;
 * -1, "not available", only where the row allows it).
 */
private fun readIpsField(device: SimulatedIpsDevice, field: LocationField): String? = when (field) {
    LocationField.LastUpdate -> device.updateIntervalSeconds.toString()
    LocationField.HorizontalAccuracy -> device.horizontalAccuracy.toString()
    LocationField.Floor -> device.floor.toString()
    LocationField.Transmitters -> device.transmitterCount.toString()
    else -> null
}

private fun writeIpsField(device: SimulatedIpsDevice, field: LocationField, text: String?, allowMinusOne: Boolean) {
    val number = text?.toDoubleOrNull()?.takeIf { allowMinusOne || it != -1.0 } ?: 0.0
    when (field) {
        LocationField.LastUpdate -> device.updateIntervalSeconds = number.toInt()
        LocationField.HorizontalAccuracy -> device.horizontalAccuracy = number
        LocationField.Floor -> device.floor = number.toInt()
        LocationField.Transmitters -> device.transmitterCount = number.toInt()
        else -> {}
    }
}

/** The decimal row (horizontal accuracy) of the simulated IPS device screen (simulated_ips_device_float_item). */
class ProviderItemCounter(
    scope: CoroutineScope,
    application: Application,
    @JvmField val field: LocationField,
    @JvmField val device: SimulatedIpsDevice,
) : BaseItemViewModel(application, scope) {
    @JvmField
    val value = MutableLiveData(readIpsField(device, field))

    init {
        value.launchLiveDataCollection(scope) { writeIpsField(device, field, it, false) }
    }
}

/** A whole-number row of the simulated IPS device screen (simulated_ips_device_int_item). */
class ProviderItemViewModel(
    scope: CoroutineScope,
    application: Application,
    @JvmField val field: LocationField,
    @JvmField val allowMinusOne: Boolean,
    @JvmField val device: SimulatedIpsDevice,
) : BaseItemViewModel(application, scope) {
    @JvmField
    val value = MutableLiveData(readIpsField(device, field))

    init {
        value.launchLiveDataCollection(scope) { writeIpsField(device, field, it, allowMinusOne) }
    }
}
