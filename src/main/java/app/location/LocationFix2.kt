package app.location

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.location.NmeaAccuracyType
import com.esri.arcgisruntime.location.NmeaFixType
import com.esri.arcgisruntime.location.NmeaLocationDataSource
import java.util.Calendar

/**
 * A GNSS fix as the providers publish it: position, accuracy, dilution, correction and satellite
 * details of one reading, tagged with the receiver's name and provider type. The age runs from
 * the moment the fix was built, so a copy starts a new age.
 */
data class LocationFix2(
    @JvmField val point: Point,
    @JvmField val time: Calendar = Calendar.getInstance(),
    @JvmField val horizontalAccuracy: Double = Double.NaN,
    @JvmField val verticalAccuracy: Double = Double.NaN,
    @JvmField val groundSpeed: Double = Double.NaN,
    @JvmField val course: Double = Double.NaN,
    @JvmField val positionDop: Float = Float.NaN,
    @JvmField val horizontalDop: Float = Float.NaN,
    @JvmField val verticalDop: Float = Float.NaN,
    @JvmField val correctionAge: Float = Float.NaN,
    @JvmField val stationId: Int = -1,
    @JvmField val fixType: NmeaFixType? = null,
    @JvmField val satellitesInUse: Short = -1,
    @JvmField val satellitesInView: Short = -1,
    @JvmField val accuracyType: NmeaAccuracyType? = null,
    @JvmField val geoidSeparation: Float = Float.NaN,
    @JvmField val altitudeType: AltitudeType? = null,
    @JvmField val providerName: String? = null,
    @JvmField val providerType: ProviderType? = null,
    @JvmField val deviceHeading: Double? = null,
    @JvmField val is95Confidence: Boolean? = null,
    @JvmField val sourceProperties: Map<String, Any?>? = null,
) : LocationSample {

    @JvmField
    val receivedAt: Long = System.currentTimeMillis()

    /** The form the decompiled Java callers use; every value is given, so the mask is unused. */
    constructor(
        point: Point, time: Calendar, horizontalAccuracy: Double, verticalAccuracy: Double, groundSpeed: Double,
        course: Double, positionDop: Float, horizontalDop: Float, verticalDop: Float, correctionAge: Float,
        stationId: Int, fixType: NmeaFixType?, satellitesInUse: Short, satellitesInView: Short,
        accuracyType: NmeaAccuracyType?, geoidSeparation: Float, altitudeType: AltitudeType?, providerName: String?,
        providerType: ProviderType?, deviceHeading: Double?, is95Confidence: Boolean?,
        sourceProperties: Map<String, Any?>?, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(
        point, time ?: Calendar.getInstance(), horizontalAccuracy, verticalAccuracy, groundSpeed, course, positionDop,
        horizontalDop, verticalDop, correctionAge, stationId, fixType, satellitesInUse, satellitesInView, accuracyType,
        geoidSeparation, altitudeType, providerName, providerType, deviceHeading, is95Confidence, sourceProperties,
    )

    /** A fix read from an NMEA receiver through the NMEA location data source. */
    constructor(location: NmeaLocationDataSource.NmeaLocation) : this(
        point = location.position,
        time = location.timeStamp ?: Calendar.getInstance(),
        horizontalAccuracy = location.horizontalAccuracy,
        verticalAccuracy = location.verticalAccuracy,
        groundSpeed = location.velocity,
        course = location.course,
        positionDop = location.pdop.toFloat(),
        horizontalDop = location.hdop.toFloat(),
        verticalDop = location.vdop.toFloat(),
        correctionAge = location.correctionAge.toFloat(),
        stationId = location.referenceStationId,
        fixType = location.fixType,
        satellitesInUse = location.satellites.count { it.isInUse }.toShort(),
        satellitesInView = location.satellites.size.toShort(),
        accuracyType = location.accuracyType,
        geoidSeparation = location.geoidSeparation.toFloat(),
        altitudeType = AltitudeType.Hae,
        providerType = ProviderType.Nmea,
        sourceProperties = location.additionalSourceProperties,
    )

    /** A fix from any location data source, named by the caller. */
    constructor(location: LocationDataSource.Location, providerName: String?, accuracyType: NmeaAccuracyType?) : this(
        point = location.position,
        time = location.timeStamp ?: Calendar.getInstance(),
        horizontalAccuracy = location.horizontalAccuracy,
        verticalAccuracy = location.verticalAccuracy,
        groundSpeed = location.velocity,
        course = location.course,
        accuracyType = accuracyType,
        altitudeType = AltitudeType.Hae,
        providerName = providerName,
        providerType = ProviderType.LocationManager,
        sourceProperties = location.additionalSourceProperties,
    )

    /** The location of the mapping SDK's data sources for this fix. */
    fun toLocation(): LocationDataSource.Location = LocationDataSource.Location(
        point, horizontalAccuracy, verticalAccuracy, groundSpeed, getHeading(), isStale(), time, sourceProperties,
    )

    override fun getAttributes(): Map<String, Any?>? = sourceProperties

    override fun getAzimuth(): Double = course

    override fun getSpeed(): Double = groundSpeed

    /** Older than [STALE_AFTER_MILLIS] since it was built. */
    override fun isStale(): Boolean = getAge() > STALE_AFTER_MILLIS

    override fun getAge(): Long = System.currentTimeMillis() - receivedAt

    override fun getPosition(): Point = point

    override fun getAltitude(): Double = point.z

    override fun getHeading(): Double = deviceHeading ?: course

    override fun getAccuracy(): Double = horizontalAccuracy

    override fun getTimeStamp(): Calendar = time

    override fun getName(): String? = providerName

    override fun getFixQuality(): Short = (fixType?.ordinal ?: -1).toShort()

    override fun getProvider(): ProviderType? = providerType

    companion object {
        /** A fix not renewed within this time is reported stale. */
        const val STALE_AFTER_MILLIS = 10_000L
    }
}
