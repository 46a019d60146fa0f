package location

import app.location.AltitudeType
import app.location.LocationFix2
import app.location.LocationSample
import app.location.ProviderType
import com.esri.arcgisruntime.geometry.Point
import java.util.Calendar

/**
 * A position averaged from several fixes of one receiver: the mean point, the spread of the fixes
 * around it, how many went in and their mean vertical accuracy, with the receiver's altitude
 * reference, source type and confidence level. The age runs from the time of the average.
 */
class AveragedLocation(
    private val point: Point,
    val latitude: Double?,
    val longitude: Double?,
    val altitudeReference: AltitudeType?,
    val geoidSeparation: Double,
    val sourceType: ProviderType?,
    val horizontalStdDev: Double,
    val positionCount: Int,
    val isConfidence95: Boolean,
    private val horizontalAccuracy: Double,
    private val time: Calendar,
    private val receiverName: String?,
    val verticalAccuracy: Double = Double.NaN,
) : LocationSample {

    override fun getAttributes(): Map<String, Any?>? = null

    override fun getAzimuth(): Double = Double.NaN

    override fun getSpeed(): Double = Double.NaN

    override fun isStale(): Boolean = getAge() > LocationFix2.STALE_AFTER_MILLIS

    override fun getAge(): Long = System.currentTimeMillis() - time.timeInMillis

    override fun getPosition(): Point = point

    override fun getAltitude(): Double = point.z

    override fun getHeading(): Double = Double.NaN

    override fun getAccuracy(): Double = horizontalAccuracy

    override fun getTimeStamp(): Calendar = time

    override fun getName(): String? = receiverName

    override fun getFixQuality(): Short = -1

    override fun getProvider(): ProviderType? = sourceType
}
