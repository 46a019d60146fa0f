package com.esri.mapping.tools.location

import solvadex.await
import analytics.Analytics
import app.location.CalendarSerializer
import app.location.FixTypeComparator
import app.location.PositionSourceTypeSerializer
import app.map.simplifyOrNull
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Attachment
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.Multipart
import app.events.EventAction as AnalyticsEvent
import app.events.MetadataIssueType as MetadataIssue
import logging.Logger
import java.util.Calendar
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Defines the metadata that can be associated with a *GNSS Metadata Field Set*:
 *
 * - `esrignss_h_rms` Root Mean Square of the horizontal accuracy
 * - `esrignss_v_rms` Root Mean Square of the vertical accuracy
 * - `esrignss_correctionage` Differential GNSS correction age in seconds
 * - `esrignss_fixdatetime` Date and time fix was taken
 * - `esrignss_fixtype` Type of solution or fix mode
 * - `esrignss_pdop` Position Dilution Of Precision
 * - `esrignss_hdop` Horizontal Dilution Of Precision
 * - `esrignss_vdop` Vertical Dilution Of Precision
 * - `esrignss_numsats` Number of satellites used in calculating the fix
 * - `esrignss_stationid` Differential GNSS station ID
 * - `esrignss_receiver` Type of GNSS receiver
 * - `esrignss_positionsourcetype` Source of the position (user-defined,
 *  integrated GNSS, etc.)
 * - `esrignss_h_stddev` Horizontal Standard Deviation
 * - `esrignss_avg_h_rms` Average Horizontal Error
 * - `esrignss_avg_v_rms` Average Vertical Error
 * - `esrignss_avg_positions` Average number of positions
 * - `esrignss_worst_h_rms` Worst Horizontal Error
 * - `esrignss_worst_v_rms` Worst Vertical Error
 * - `esrignss_worst_fixtype` Worst GPS Fix Type
 * - `esrignss_manual_locations` Number of Manual Locations
 * - `esrignss_latitude` Latitude from the external GNSS receiver or other position sources.
 * - `esrignss_longitude` Longitude from the external GNSS receiver or other position sources.
 * - `esrignss_altitude` Altitude from the external GNSS receiver or other position sources.
 * - `esrignss_speed` Speed
 * - `esrignss_direction` Direction
 */
@Serializable
data class GNSSMetadata(

    /**
     * Type of GNSS receiver.
     */
    @SerialName("esrignss_receiver")
    val receiverModel: String? = null,

    /**
     * Accuracy of GNSS location, based on the horizontal root mean square error.
     */
    @SerialName("esrignss_h_rms")
    val horizontalAccuracy: Double? = null,

    /**
     * Accuracy of GNSS location, based on the vertical root mean square error.
     */
    @SerialName("esrignss_v_rms")
    val verticalAccuracy: Double? = null,

    /**
     * Latitude from the external GNSS receiver or other position sources.
     */
    @SerialName("esrignss_latitude")
    val latitude: Double? = null,

    /**
     * Longitude from the external GNSS receiver or other position sources.
     */
    @SerialName("esrignss_longitude")
    val longitude: Double? = null,

    /**
     * Altitude from the external GNSS receiver or other position sources.
     */
    @SerialName("esrignss_altitude")
    val altitudeHae: Double? = null,

    /**
     * Position Dilution Of Precision.
     */
    @SerialName("esrignss_pdop")
    val pDop: Double? = null,

    /**
     * Horizontal Dilution Of Precision.
     */
    @SerialName("esrignss_hdop")
    val hDop: Double? = null,

    /**
     * Vertical Dilution Of Precision.
     */
    @SerialName("esrignss_vdop")
    val vDop: Double? = null,

    /**
     * Type of solution or fix mode.
     */
    @SerialName("esrignss_fixtype")
    val fixType: Short? = null,

    /**
     * Differential GNSS correction age in seconds.
     */
    @SerialName("esrignss_correctionage")
    val correctionAgeSeconds: Double? = null,

    /**
     * Differential GNSS station ID.
     */
    @SerialName("esrignss_stationid")
    val stationId: Short? = null,

    /**
     * Number of satellites used in calculating the fix.
     */
    @SerialName("esrignss_numsats")
    val numberOfSatellites: Short? = null,

    /**
     * Date and time fix was taken.
     */
    @Serializable(with = CalendarSerializer::class)
    @SerialName("esrignss_fixdatetime")
    val fixDateTime: Calendar? = null,

    /**
     * Direction.
     */
    @SerialName("esrignss_direction")
    val direction: Double? = null,

    /**
     * Azimuth.
     */
    @SerialName("esrisnsr_azimuth")
    val azimuth: Double? = null,

    /**
     * Speed.
     */
    @SerialName("esrignss_speed")
    val speed: Double? = null,

    /**
     * Source of the position (user-defined, integrated GNSS, etc.).
     */
    @Serializable(with = PositionSourceTypeSerializer::class)
    @SerialName("esrignss_positionsourcetype")
    val positionSourceType: PositionSourceType,

    /**
     * Horizontal standard deviation.
     */
    @SerialName("esrignss_h_stddev")
    val standardDeviation: Double? = null,

    /**
     * Average number of positions.
     */
    @SerialName("esrignss_avg_positions")
    val pointCount: Int? = null,

    /**
     * Average Horizontal Error.
     */
    @SerialName("esrignss_avg_h_rms")
    val averageHorizontalAccuracy: Double? = null,

    /**
     * Average Vertical Error.
     */
    @SerialName("esrignss_avg_v_rms")
    val averageVerticalAccuracy: Double? = null
) {

    /**
     * The source of the position.
     */
    enum class PositionSourceType {
        /**
         * The source type is unknown.
         */
        Unknown,

        /**
         * A manually-defined point on the map rather than a measured location.
         */
        UserDefined,

        /**
         * The device's integrated location provider.
         */
        IntegratedLocationProvider,

        /**
         * An external GNSS receiver connected to the app.
         */
        ExternalGnssReceiver,

        /**
         * The device's network-based location provider.
         */
        NetworkLocationProvider,

        /**
         * Indicates that the measurement was obtained at a snapped location.
         */
        Snapped,
    }

    /**
     * Convenience constructor for defining only the position source type.
     *
     * @param positionSourceType The source of the position.
     */
    constructor(positionSourceType: PositionSourceType) : this(
        receiverModel = null,
        horizontalAccuracy = null,
        verticalAccuracy = null,
        latitude = null,
        longitude = null,
        altitudeHae = null,
        pDop = null,
        hDop = null,
        vDop = null,
        fixType = null,
        correctionAgeSeconds = null,
        stationId = null,
        numberOfSatellites = null,
        fixDateTime = null,
        direction = null,
        azimuth = null,
        speed = null,
        positionSourceType = positionSourceType,
        standardDeviation = null,
        pointCount = null,
        averageHorizontalAccuracy = null,
        averageVerticalAccuracy = null
    )

    /**
     * Dynamically builds a GNSS metadata instance from the attributes of a geodatabase [Feature].
     *
     * @param feature The feature from which the GNSS metadata should be built.
     */
    constructor(feature: Feature) : this(feature.attributes)

    /**
     * Dynamically builds a GNSS metadata instance from a field attribute map.
     *
     * @param map The field attribute map from which the GNSS metadata should be built.
     */
    constructor(map: Map<String, Any?>) : this(
        receiverModel = map.getValueIgnoreCase("esrignss_receiver")?.toString(),
        horizontalAccuracy = map.getValueIgnoreCase("esrignss_h_rms").doubleOf(),
        verticalAccuracy = map.getValueIgnoreCase("esrignss_v_rms").doubleOf(),
        latitude = map.getValueIgnoreCase("esrignss_latitude").doubleOf(),
        longitude = map.getValueIgnoreCase("esrignss_longitude").doubleOf(),
        altitudeHae = map.getValueIgnoreCase("esrignss_altitude").doubleOf(),
        pDop = map.getValueIgnoreCase("esrignss_pdop").doubleOf(),
        hDop = map.getValueIgnoreCase("esrignss_hdop").doubleOf(),
        vDop = map.getValueIgnoreCase("esrignss_vdop").doubleOf(),
        fixType = map.getValueIgnoreCase("esrignss_fixtype").shortOf(),
        correctionAgeSeconds = map.getValueIgnoreCase("esrignss_correctionage").doubleOf(),
        stationId = map.getValueIgnoreCase("esrignss_stationid").shortOf(),
        numberOfSatellites = map.getValueIgnoreCase("esrignss_numsats").shortOf(),
        fixDateTime = map.getValueIgnoreCase("esrignss_fixdatetime").calendarOf(),
        direction = map.getValueIgnoreCase("esrignss_direction").doubleOf(),
        azimuth = map.getValueIgnoreCase("esrisnsr_azimuth").doubleOf(),
        speed = map.getValueIgnoreCase("esrignss_speed").doubleOf(),
        positionSourceType = map.getValueIgnoreCase("esrignss_positionsourcetype").positionSourceTypeOf(),
        standardDeviation = map.getValueIgnoreCase("esrignss_h_stddev").doubleOf(),
        pointCount = map.getValueIgnoreCase("esrignss_avg_positions").intOf(),
        averageHorizontalAccuracy = map.getValueIgnoreCase("esrignss_avg_h_rms").doubleOf(),
        averageVerticalAccuracy = map.getValueIgnoreCase("esrignss_avg_v_rms").doubleOf()
    )

    companion object {

        // Attachments are matched by this exact name, so changing it leaves existing metadata
        // files unfound and adds a new one.
        private const val FILE_NAME = "_gnss_metadata.json"

        // Accepts a Double or anything whose string form parses as a number; for example, the Int
        // 5 becomes 5.0. A NaN result is returned as null.
        private fun Any?.doubleOf() = (this as? Double ?: this?.toString()?.toDoubleOrNull())?.nanToNull()

        // Values outside the Short range fail to parse and become null.
        private fun Any?.shortOf() = this as? Short ?: this?.toString()?.toShortOrNull()

        private fun Any?.intOf() = this as? Int ?: this?.toString()?.toIntOrNull()

        // Accepts a Calendar or epoch milliseconds as a number or string. Date text that is not a
        // plain number yields null.
        private fun Any?.calendarOf() = this as? Calendar ?: this?.toString()?.toLongOrNull()?.let {
            Calendar.getInstance().apply { timeInMillis = it }
        }

        // The stored integer is the enum ordinal, so PositionSourceType constants must keep their
        // order. A missing or unparsable value becomes Unknown.
        private fun Any?.positionSourceTypeOf() = intOf()?.let { PositionSourceType.values().getOrNull(it) }
            ?: PositionSourceType.Unknown

        // Unknown keys are ignored so that attachments carrying extra fields still decode. The
        // Json instance is built once, on first use.
        private val lazySerializer = lazy { Json { ignoreUnknownKeys = true } }

        /**
         * Writes GNSS metadata about the specified feature to a JSON-formatted attachment.
         *
         * @param feature The feature for which to write metadata.
         * @param pointList The vertex metadata to merge with the vertices of the feature.
         * @param metadata Vertex metadata to use instead of the stored attachment, if not empty.
         * @param oldHashes The hashes of vertices whose metadata should be dropped.
         * @param geometry The geometry of the feature.
         */
        suspend fun writeMetadata(
            feature: ArcGISFeature,
            pointList: List<VertexMetadata>,
            metadata: List<VertexMetadata>,
            oldHashes: ArrayList<Long>,
            geometry: Geometry?
        ) {
            //points don't have vertex-level metadata
            if (feature.featureTable.geometryType == GeometryType.POINT) return

            //get the metadata associated with each vertex
            val attachment = feature.getMetadataAttachment(true)
            // A non-empty metadata argument takes precedence over the stored attachment. A missing
            // attachment is only logged when the attachment would actually be read.
            var allVertices = if (metadata.isNotEmpty()) metadata else {
                if (attachment == null) {
                    Analytics.logEvent(
                        "Attachments",
                        AnalyticsEvent.MetadataInconsistency.action,
                        MetadataIssue.Missing.name.lowercase()
                    )
                }
                // An unreadable or missing attachment contributes no vertices.
                attachment?.retrieveMetadata() ?: emptyList()
            }

            //map the points on the geometry
            val modeledPoints = (geometry as? Multipart)?.parts?.partsAsPoints?.toList() ?: emptyList()

            //build vertex metadata for the modeled points
            allVertices = if (allVertices.isEmpty() && modeledPoints.isNotEmpty()) {
                // With no stored metadata, one entry is created per modeled vertex, keyed by its
                // coordinate key, or -1 when no key can be made.
                modeledPoints.map {
                    VertexMetadata.fromHash(it.toCoordinateKey() ?: -1L)
                }
            } else allVertices.reconcileVertices(modeledPoints, false)

            //get the vertices of the simplified feature geometry
            val buildingPoints =
                (feature.geometry.simplifyOrNull() as? Multipart)?.parts?.partsAsPoints?.toList() ?: emptyList()

            //sync the point list with the vertices
            var syncedVertices = pointList
            // With no stored or modeled vertices, pointList is kept as given.
            if (allVertices.isNotEmpty()) {
                // If allVertices is empty, pointList is used unchanged. If pointList is empty, the
                // stored vertices are used as they are.
                syncedVertices = if (pointList.isEmpty()) allVertices else {
                    val savedHashes = pointList.map { it.hash }
                    val noteHashes = allVertices.map { it.hash }

                    //point list entries without a matching vertex
                    val vertices = pointList.filter {
                        // pointList entries whose hash matches no stored vertex are kept and
                        // appended after the stored vertices.
                        it.hash !in noteHashes
                    }

                    //retain existing metadata for items not newly edited by the user
                    allVertices.mapNotNull {
                        // The oldHashes check runs first, so a vertex listed in oldHashes is
                        // dropped even when pointList also holds an entry for it.
                        if (it.hash in oldHashes) {
                            null
                        } else if (it.hash in savedHashes) {
                            // A vertex present in pointList takes the pointList entry in place of
                            // the stored one.
                            pointList.find { n -> n.hash == it.hash } ?: VertexMetadata.fromHash(it.hash)
                        } else it
                    } + vertices
                }
            }

            //reconcile the vertices with the feature geometry
            val finalVertices = syncedVertices.reconcileVertices(buildingPoints, true)
            // This keeps every source type, including UserDefined, so that manual locations can be
            // counted below.
            val fullMetadata = finalVertices.map { it.metadata }

            //only consider measured positions
            val allMetadata = fullMetadata.filter { md ->
                md.positionSourceType != PositionSourceType.UserDefined &&
                        md.positionSourceType != PositionSourceType.Unknown
            }
            // Averaged and single-fix accuracies are pooled, so both the mean and the worst value
            // draw on either kind.
            val horizontalAccuracies = allMetadata.mapNotNull {
                it.averageHorizontalAccuracy
            } + allMetadata.mapNotNull { it.horizontalAccuracy }
            // average() of an empty list is NaN, so takeIf turns it into null. For example,
            // averaged values [2.0, 4.0] plus single values [3.0] give 3.0, with each entry
            // weighted once.
            val averageH = horizontalAccuracies.average().takeIf { horizontalAccuracies.isNotEmpty() }
            val verticalAccuracies = allMetadata.mapNotNull {
                it.averageVerticalAccuracy
            } + allMetadata.mapNotNull { it.verticalAccuracy }
            val averageV = verticalAccuracies.average().takeIf { verticalAccuracies.isNotEmpty() }
            // maxOrNull gives null when no measured accuracy exists, which clears the summary
            // field.
            val worstH = horizontalAccuracies.maxOrNull()
            val worstV = verticalAccuracies.maxOrNull()
            // The worst fix type is the minimum under FixTypeComparator. It is null when no
            // measured vertex remains.
            val worstFix = allMetadata.minOfWithOrNull(FixTypeComparator()) { it.fixType }

            //write the metadata summary field attributes
            feature.attributes.replaceIgnoreCase("esrignss_avg_h_rms", averageH)
            feature.attributes.replaceIgnoreCase("esrignss_avg_v_rms", averageV)
            feature.attributes.replaceIgnoreCase("esrignss_worst_h_rms", worstH)
            feature.attributes.replaceIgnoreCase("esrignss_worst_v_rms", worstV)
            // A worst fix type of 0 is written as null rather than stored.
            feature.attributes.replaceIgnoreCase("esrignss_worst_fixtype",
                feature.getShortFieldAsInt("esrignss_worst_fixtype",
                    if (worstFix == 0.toShort()) null else worstFix))
            // Counted over fullMetadata, because allMetadata has already had the UserDefined
            // entries removed.
            val manualLocations =
                fullMetadata.count { it.positionSourceType == PositionSourceType.UserDefined }
            feature.attributes.replaceIgnoreCase("esrignss_manual_locations",
                feature.getIntFieldAsShort("esrignss_manual_locations", manualLocations))

            //serialize the metadata json document
            val json = lazySerializer.value.encodeToString(finalVertices)

            //upload the file as an attachment
            if (attachment != null) {
                // Updating in place keeps a single metadata file on the feature rather than adding
                // another.
                feature.updateAttachmentAsync(
                    attachment, FILE_NAME, "application/json", json.toByteArray()
                ).await()
            } else {
                feature.addAttachmentAsync(
                    json.toByteArray(), "application/json", FILE_NAME
                ).await()
            }
        }

        /**
         * Retrieves the GPS metadata attachment from this feature, or returns null if none exists.
         *
         * @param fixDuplicates indicates whether duplicate files should be deleted if found.
         */
        suspend fun ArcGISFeature.getMetadataAttachment(fixDuplicates: Boolean): Attachment? {
            // Sorting by id makes the lowest-id attachment the one that is kept and returned.
            val attachments = fetchAttachmentsAsync().await()
                .filter { it.name == FILE_NAME }
                .sortedBy { it.id }
            // Duplicates are only logged and removed when fixDuplicates is set. Otherwise the
            // lowest-id copy is still returned.
            if (fixDuplicates && attachments.size > 1) {
                Analytics.logEvent(
                    "Attachments",
                    AnalyticsEvent.MetadataInconsistency.action,
                    MetadataIssue.Duplicate.name.lowercase()
                )
                //keep the first, delete the rest
                attachments.forEachIndexed { i, v ->
                    if (i > 0) deleteAttachmentAsync(v)
                }
            }
            // Returns null when the feature has no attachment with this name.
            return attachments.firstOrNull()
        }

        /**
         * Retrieves the GPS metadata from a given attachment.
         */
        suspend fun Attachment.retrieveMetadata(): List<VertexMetadata>? {
            //incorrectly formatted files could be problematic.
            return try {
                // A null payload or a JSON null decodes to an empty list rather than null.
                this.fetchDataAsync().await()?.readBytes()?.toString(Charsets.UTF_8)?.let {
                    lazySerializer.value.decodeFromString<List<VertexMetadata>?>(it)
                } ?: emptyList()
            } catch (e: Exception) {
                // Any failure, including malformed JSON, yields an empty list. writeMetadata then
                // rebuilds entries from the geometry and overwrites the attachment.
                Logger.log("Couldn't deserialize GNSS metadata", Logger.LogCategory.GPS, true)
                emptyList()
            }
        }

        /** [getMetadataAttachment] for callers that pass the feature. */
        @JvmName("metadataAttachmentOf")
        suspend fun getMetadataAttachment(feature: ArcGISFeature, fixDuplicates: Boolean): Attachment? =
            feature.getMetadataAttachment(fixDuplicates)

        /** [retrieveMetadata] for callers that pass the attachment. */
        @JvmName("metadataOf")
        suspend fun retrieveMetadata(attachment: Attachment): List<VertexMetadata>? = attachment.retrieveMetadata()
    }
}
