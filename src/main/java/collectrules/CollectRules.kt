package collectrules

import app.location.LocationFix2
import app.location.LocationSample
import app.map.AudioStorage
import com.esri.arcgisruntime.location.NmeaFixType
import com.esri.offline.FixTypeThreshold
import velmeza.AttributeListItem

/**
 * Rules a collected point and its fields must follow, from the collection settings in force.
 */

/**
 * Fields of an editing-restrictive field group can only be changed while the feature is not yet
 * stored: once it is ([existsInTable]), any such field among [items] restricts them all.
 */
fun isEditingRestricted(items: List<AttributeListItem>, existsInTable: Boolean): Boolean =
    existsInTable && items.any { item -> item.item.fieldGroups.any { it.isEditingRestrictive } }

/** A location meets the required accuracy when it is at least as accurate as the limit (none when 0 or less). */
fun meetsAccuracyRequirement(location: LocationSample?, settings: AudioStorage): Boolean {
    val limit = settings.accuracyLimit.value
    return location != null && (limit <= 0.0 || location.accuracy <= limit)
}

/**
 * A location meets the map's fix type threshold when its GNSS fix is at least as good: without
 * a threshold (or Any) every location does; a location with no fix type meets no other.
 */
fun meetsFixTypeRequirement(location: LocationSample?, settings: AudioStorage): Boolean {
    val threshold = settings.settings?.collection?.fixTypeThreshold ?: return true
    if (threshold == FixTypeThreshold.Any) {
        return true
    }
    val fixType = (location as? LocationFix2)?.fixType ?: return false
    return fixRank(fixType) >= threshold.ordinal
}

/** The fix type's place in FixTypeThreshold's order (Any, Autonomous, Differential, Ppp, RtkFloat, RtkFixed). */
private fun fixRank(fixType: NmeaFixType): Int = when (fixType) {
    NmeaFixType.STANDARD -> FixTypeThreshold.Autonomous.ordinal
    NmeaFixType.DGPS -> FixTypeThreshold.Differential.ordinal
    NmeaFixType.PPS -> FixTypeThreshold.Ppp.ordinal
    NmeaFixType.FRTK -> FixTypeThreshold.RtkFloat.ordinal
    NmeaFixType.RTK -> FixTypeThreshold.RtkFixed.ordinal
    else -> FixTypeThreshold.Any.ordinal
}
