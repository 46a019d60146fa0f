/*
 * Maps each SimulatedDeviceField to a property of a simulated GPS device in both directions: read
 * turns the property into text, and write parses text back into the property's own type.
 * SimulatedGpsProperty links the two. It seeds its LiveData from read, and its init block then
 * collects that LiveData in the given scope so that each value goes to write. Both subclasses add
 * nothing to the base class and differ only in name.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialog.host.BaseItemViewModel
import app.map.MapUtils.Companion.launchLiveDataCollection
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice
import kotlinx.coroutines.CoroutineScope

/**
 * The numeric attributes of a simulated GPS device by [SimulatedDeviceField]: their text as the
 * detail screen shows it, and typed text written back. Text that is empty or not a number stores
 * 0 (-1, "not available", is kept only where the row allows it).
 */
object SimulatedGpsFields {
    /**
     * Covers the same fifteen fields as write, so text read here can be written back to the same
     * property; any other field gives null, which then becomes the row's starting value.
     */
    fun read(device: SimulatedGpsDevice, field: SimulatedDeviceField): String? = when (field) {
        SimulatedDeviceField.AntennaHeight -> device.antennaHeight.toString()
        SimulatedDeviceField.LastUpdate -> device.updateIntervalSeconds.toString()
        SimulatedDeviceField.Altitude -> device.altitude.toString()
        SimulatedDeviceField.HorizontalAccuracy -> device.horizontalAccuracy.toString()
        SimulatedDeviceField.VerticalAccuracy -> device.verticalAccuracy.toString()
        SimulatedDeviceField.Speed -> device.speed.toString()
        SimulatedDeviceField.Course -> device.course.toString()
        SimulatedDeviceField.PDOP -> device.positionDop.toString()
        SimulatedDeviceField.HDOP -> device.horizontalDop.toString()
        SimulatedDeviceField.VDOP -> device.verticalDop.toString()
        SimulatedDeviceField.SatsInUse -> device.satellitesInUse.toString()
        SimulatedDeviceField.SatsInView -> device.satellitesInView.toString()
        SimulatedDeviceField.Age -> device.differentialAge.toString()
        SimulatedDeviceField.StationId -> device.referenceStationId.toString()
        SimulatedDeviceField.GeoidSeparation -> device.geoidSeparation.toString()
        else -> null
    }

    fun write(device: SimulatedGpsDevice, field: SimulatedDeviceField, text: String?, allowMinusOne: Boolean) {
        // Every field is parsed as a Double. "12.5" gives 12.5, while null, "" or "abc" give 0.0.
        // "-1" stays -1.0 only when allowMinusOne is true; otherwise takeIf drops it and 0.0 is
        // stored.
        val number = text?.toDoubleOrNull()?.takeIf { allowMinusOne || it != -1.0 } ?: 0.0
        when (field) {
            // Float fields narrow the parsed double, so digits beyond float precision are lost.
            SimulatedDeviceField.AntennaHeight -> device.antennaHeight = number.toFloat()
            // toInt truncates toward zero: "2.9" stores 2 and "-0.5" stores 0.
            SimulatedDeviceField.LastUpdate -> device.updateIntervalSeconds = number.toInt()
            SimulatedDeviceField.Altitude -> device.altitude = number
            SimulatedDeviceField.HorizontalAccuracy -> device.horizontalAccuracy = number
            SimulatedDeviceField.VerticalAccuracy -> device.verticalAccuracy = number
            SimulatedDeviceField.Speed -> device.speed = number
            SimulatedDeviceField.Course -> device.course = number
            SimulatedDeviceField.PDOP -> device.positionDop = number.toFloat()
            SimulatedDeviceField.HDOP -> device.horizontalDop = number.toFloat()
            SimulatedDeviceField.VDOP -> device.verticalDop = number.toFloat()
            // The Int is narrowed to Short, keeping only the low 16 bits: 70000 becomes 4464.
            SimulatedDeviceField.SatsInUse -> device.satellitesInUse = number.toInt().toShort()
            SimulatedDeviceField.SatsInView -> device.satellitesInView = number.toInt().toShort()
            SimulatedDeviceField.Age -> device.differentialAge = number.toFloat()
            SimulatedDeviceField.StationId -> device.referenceStationId = number.toInt()
            SimulatedDeviceField.GeoidSeparation -> device.geoidSeparation = number.toFloat()
            else -> {}
        }
    }
}

/** An attribute row of the simulated GPS device screen: its value, written to the device as it changes. */
abstract class SimulatedGpsProperty(
    scope: CoroutineScope,
    application: Application,
    @JvmField val field: SimulatedDeviceField,
    @JvmField val allowMinusOne: Boolean,
    @JvmField val device: SimulatedGpsDevice,
) : BaseItemViewModel(application, scope) {
    /**
     * Exposed as a plain field so Java callers reach it without a getter; it starts with the text
     * read from the device.
     */
    @JvmField
    val value = MutableLiveData(SimulatedGpsFields.read(device, field))

    init {
        // Each value the LiveData takes is written straight to the device while scope is active,
        // using the allowMinusOne the row was built with.
        value.launchLiveDataCollection(scope) { SimulatedGpsFields.write(device, field, it, allowMinusOne) }
    }
}

/** A decimal attribute row of the simulated GPS device screen (simulated_gps_device_float_item). */
class SimulatedGpsNumberProperty(
    scope: CoroutineScope,
    application: Application,
    field: SimulatedDeviceField,
    allowMinusOne: Boolean,
    device: SimulatedGpsDevice,
) : SimulatedGpsProperty(scope, application, field, allowMinusOne, device)

/** A whole-number attribute row of the simulated GPS device screen (simulated_gps_device_int_item). */
class SimulatedGpsToggleProperty(
    scope: CoroutineScope,
    application: Application,
    field: SimulatedDeviceField,
    allowMinusOne: Boolean,
    device: SimulatedGpsDevice,
) : SimulatedGpsProperty(scope, application, field, allowMinusOne, device)
