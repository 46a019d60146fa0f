/*
 * The receivers a user can pick as the source of location, stored in the user's settings as JSON
 * (a list of GpsDevice). Each device has a unique name, an antenna height in meters that is taken
 * off the altitude of its fixes, and an active flag: at most one device is the active one.
 */
package com.esri.agsutilities.locationsettings

import com.esri.arcgisruntime.location.NmeaAccuracyType
import com.esri.arcgisruntime.location.NmeaFixType
import kotlinx.serialization.Serializable

@Serializable
sealed class GpsDevice {
    abstract val name: String
    abstract var antennaHeight: Float
    abstract val isActive: Boolean

    /** The same as [isActive]. */
    fun isSelected(): Boolean = isActive

    companion object {
        /** True when bit [index] of a copy mask is set, meaning that value is kept. */
        internal fun keeps(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0
    }
}

/** The device's own location (GNSS chip and network) through Android. */
@Serializable
data class InternalGpsDevice(
    override val name: String,
    override var antennaHeight: Float = 0f,
    override val isActive: Boolean = false,
) : GpsDevice() {
    /** Set on the built-in device the settings offer when the user stored none; not stored. */
    @kotlinx.serialization.Transient
    @JvmField
    var isDefault: Boolean = false

    companion object {
        /** Java form of copy: a set bit of [mask] keeps that value (0 name, 1 height, 2 active). */
        @JvmStatic
        fun copy(device: InternalGpsDevice, antennaHeight: Float, isActive: Boolean, mask: Int) = device.copy(
            antennaHeight = if (keeps(mask, 1)) device.antennaHeight else antennaHeight,
            isActive = if (keeps(mask, 2)) device.isActive else isActive,
        )
    }
}

/** A paired Bluetooth receiver that streams NMEA over the serial port profile. */
@Serializable
data class BluetoothGpsDevice(
    override val name: String,
    override var antennaHeight: Float = 0f,
    override val isActive: Boolean = false,
    val address: String,
) : GpsDevice() {
    companion object
}

/** A receiver that streams NMEA over a TCP connection to host:port. */
@Serializable
data class TcpIpGpsDevice(
    override val name: String,
    val host: String,
    val port: Int,
    override var antennaHeight: Float = 0f,
    override val isActive: Boolean = false,
    /** Set by a managed configuration: the user cannot edit the device. */
    @JvmField val readOnly: Boolean = false,
) : GpsDevice() {
    companion object {
        /** Java form of copy: a set bit of [mask] keeps that value (3 height, 4 active). */
        @JvmStatic
        fun copy(device: TcpIpGpsDevice, antennaHeight: Float, isActive: Boolean, mask: Int) = device.copy(
            antennaHeight = if (keeps(mask, 3)) device.antennaHeight else antennaHeight,
            isActive = if (keeps(mask, 4)) device.isActive else isActive,
        )
    }
}

/** A receiver that replays the track points of a GPX file at [speed] meters per second. */
@Serializable
data class GpxSimulatedGpsDevice(
    override var name: String,
    override var antennaHeight: Float = 0f,
    override val isActive: Boolean = false,
    val speed: Double = 10.0,
    @JvmField var fileUri: String? = null,
    /** The accuracy reported with the replayed fixes (meters); edited on the device's screen. */
    @JvmField var horizontalAccuracy: Double = 10.0,
) : GpsDevice() {

    companion object {
        /** Java form of copy: a set bit of [mask] keeps that value (1 height, 2 active). */
        @JvmStatic
        fun copy(device: GpxSimulatedGpsDevice, antennaHeight: Float, isActive: Boolean, mask: Int) = device.copy(
            antennaHeight = if (keeps(mask, 1)) device.antennaHeight else antennaHeight,
            isActive = if (keeps(mask, 2)) device.isActive else isActive,
        )
    }
}

/**
 * A receiver that reports a fixed position ("34.056086N, 117.195695W") with the given quality
 * values every [updateIntervalSeconds].
 */
@Serializable
data class SimulatedGpsDevice(
    override var name: String,
    override var antennaHeight: Float = 0f,
    override val isActive: Boolean = false,
    var position: String,
    var updateIntervalSeconds: Int = 1,
    var altitude: Double = 0.0,
    var horizontalAccuracy: Double = 10.0,
    var verticalAccuracy: Double = 0.0,
    var speed: Double = 0.0,
    var course: Double = 0.0,
    var positionDop: Float = 0f,
    var horizontalDop: Float = 0f,
    var verticalDop: Float = 0f,
    var satellitesInView: Short = 0,
    var satellitesInUse: Short = 0,
    var differentialAge: Float = 0f,
    var referenceStationId: Int = -1,
    var geoidSeparation: Float = Float.NaN,
    var fixType: NmeaFixType = NmeaFixType.STANDARD,
    var accuracyType: NmeaAccuracyType = NmeaAccuracyType.GST,
) : GpsDevice() {
    /** A simulated device publishes only while it is the active one. */
    val enabled: Boolean get() = isActive

    companion object {
        /** Java form of copy: a set bit of [mask] keeps that value (1 height, 2 active). */
        @JvmStatic
        fun copy(device: SimulatedGpsDevice, antennaHeight: Float, isActive: Boolean, mask: Int) = device.copy(
            antennaHeight = if (keeps(mask, 1)) device.antennaHeight else antennaHeight,
            isActive = if (keeps(mask, 2)) device.isActive else isActive,
        )
    }
}

/** An indoor positioning receiver that reports a fixed position on a floor. */
@Serializable
data class SimulatedIpsDevice(
    override var name: String,
    override var antennaHeight: Float = 0f,
    override val isActive: Boolean = false,
    var position: String,
    var floor: Int = 0,
    var horizontalAccuracy: Double = 10.0,
    var transmitterCount: Int = 0,
    var updateIntervalSeconds: Int = 1,
) : GpsDevice() {
    /** A simulated device publishes only while it is the active one. */
    val enabled: Boolean get() = isActive

    companion object {
        /** Java form of copy: a set bit of [mask] keeps that value (1 height, 2 active). */
        @JvmStatic
        fun copy(device: SimulatedIpsDevice, antennaHeight: Float, isActive: Boolean, mask: Int) = device.copy(
            antennaHeight = if (keeps(mask, 1)) device.antennaHeight else antennaHeight,
            isActive = if (keeps(mask, 2)) device.isActive else isActive,
        )
    }
}
