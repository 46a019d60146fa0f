package location

import app.location.FeatureUtilsKt
import app.location.LocationSample
import app.location.ProviderType
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.mapping.tools.location.GNSSMetadata

/** A value for a GNSS metadata field: NaN (not measured) is stored as null. */
fun toMetadataValue(value: Double): Double? = value.takeUnless { it.isNaN() }

fun toMetadataValue(value: Float): Double? = value.takeUnless { it.isNaN() }?.toDouble()

/**
 * The position source type a provider's fixes are recorded with: the device's own providers are
 * the integrated provider (network-only fixes the network provider), receivers connected over
 * Bluetooth, TCP/IP or a survey device, and simulated ones, are external GNSS receivers, and a
 * manual position is user defined.
 */
fun ProviderType.toPositionSourceType(): GNSSMetadata.PositionSourceType = when (this) {
    ProviderType.GoogleFusedApi, ProviderType.LocationManager, ProviderType.Nmea ->
        GNSSMetadata.PositionSourceType.IntegratedLocationProvider
    ProviderType.GoogleFusedApiNetworkOnly -> GNSSMetadata.PositionSourceType.NetworkLocationProvider
    ProviderType.Manual -> GNSSMetadata.PositionSourceType.UserDefined
    else -> GNSSMetadata.PositionSourceType.ExternalGnssReceiver
}

/** True for a sample of the device's own location services (fused or location manager). */
fun LocationSample.isFromIntegratedProvider(): Boolean =
    provider == ProviderType.GoogleFusedApi || provider == ProviderType.LocationManager

/** The table's GNSS metadata fields: lowercase GNSS field name to the table's own spelling. */
fun ArcGISFeatureTable.gnssFieldMap(): Map<String, String> =
    @Suppress("UNCHECKED_CAST") (FeatureUtilsKt.getGnssFieldNames(this) as Map<String, String>)

/** True when the feature's table has GNSS metadata fields. */
fun Feature.hasGnssFields(): Boolean = FeatureUtilsKt.hasGnssFields(this)
