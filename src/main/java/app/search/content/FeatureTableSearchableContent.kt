/*
 * Runs a text search against a feature table. It builds a where clause from the text, ANDs in an
 * extra filter, and, when the table has an extent, scopes the query to an envelope around the
 * search location. findSuitableQuery first counts matches with no geometry. If there are more than
 * maxResults, it restores the envelope and doubles it until enough rows match or it covers the
 * table extent. Results are then read up to maxResults, keeping the nearest ones when a location
 * is given, and reading stops early once the coroutine is cancelled.
 */
package app.search.content

import solvadex.load
import solvadex.queryFeatureCount
import solvadex.queryFeatures
import app.challenge.FieldMapsUtils
import app.dialog.host.Result as OperationResult
import app.dialog.host.Result.Failure
import app.dialog.host.Result.Success
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.LinearUnitId
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.GeoElement
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

class FeatureTableSearchableContent(val table: FeatureTable, val field: Field, private val ignoreCase: Boolean, extraWhere: String?) {
    private val extraWhere = extraWhere ?: ""
    suspend fun search(searchParameters: SearchParameters): OperationResult<Collection<GeoElement>, Exception> {
            val txt = searchParameters.text
            val queryParam = QueryParameters()
            // Text fields use a LIKE clause; other fields use equality. toWhereLiteral turns " 1e3
            // " into 1000 and O'Neil into 'O''Neil'.
            queryParam.whereClause = if (field.fieldType == Field.Type.TEXT) FieldMapsUtils.buildLikeClause(field.name, txt, ignoreCase) else "${field.name}=${toWhereLiteral(txt)}"
            if (this.extraWhere.isNotEmpty()) queryParam.whereClause = "(${queryParam.whereClause}) AND ($extraWhere)"
            queryParam.returnGeometry = true
            if (table.extent != null) {
                queryParam.spatialRelationship = QueryParameters.SpatialRelationship.ENVELOPE_INTERSECTS
                // A null location yields a null geometry, so the query is non-spatial.
                queryParam.geometry = searchParameters.location.toSearchEnvelope()
            }

            try {
                table.load()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return Failure(e)
            }

            // queryParam is mutated in place, and maxResults serves as the minimum row count that
            // ends the envelope growth.
            val verifiedQueryParameters = findSuitableQuery(table, queryParam, searchParameters.maxResults, true)
            when (verifiedQueryParameters) {
                is Failure -> return Failure(verifiedQueryParameters.error)
                is Success -> {} // ready
            }
            // A null value means no rows match at all.
            val vqp = verifiedQueryParameters.value ?: return Success(listOf())

            val queryResult = table.queryFeatures(vqp)
            val featureIterator = when (queryResult) {
                is Failure -> return Failure(queryResult.error)
                is Success -> queryResult.value.iterator()
            }

            // The comparator exists only when a location is given; its LruCache holds up to twice
            // maxResults entries.
            val distanceComparator = searchParameters.location?.let { DistanceComparator(androidx.collection.LruCache(searchParameters.maxResults * 2), it) }
            val maxResults = searchParameters.maxResults
            val featureList = ArrayList<Feature>()
            // The context is captured so that each loop iteration can check for cancellation.
            val context = coroutineContext
            if (distanceComparator == null) {
                while (featureList.size < maxResults && context.isActive && featureIterator.hasNext()) {
                    val feature = featureIterator.next()
                    featureList.add(feature)
                }
            } else {
                // keep the closest features, sorted by distance, once the list is full
                while (featureIterator.hasNext() && context.isActive) {
                    val feature = featureIterator.next()
                    // The list is sorted once it first fills; if fewer than maxResults features
                    // arrive, they are returned in query order.
                    if (featureList.size < maxResults) {
                        featureList.add(feature)
                        if (featureList.size == maxResults) featureList.sortWith(distanceComparator)
                        continue
                    }
                    val farthest = featureList.last()
                    // Example with maxResults 3: distances 5, 9, 2 sort to 2, 5, 9. A feature at
                    // distance 4 compares as -1 against 9, so it is added, the list becomes 2, 4,
                    // 5, 9, and 9 is removed.
                    if (distanceComparator.compare(feature, farthest) == -1) {
                        featureList.add(feature)
                        featureList.sortWith(distanceComparator)
                        featureList.remove(farthest)
                    }
                }
            }
            return Success(featureList)
        }


    companion object {
        private fun toWhereLiteral(text: String): String =
            text.trim().toBigDecimalOrNull()?.toPlainString() ?: "'${text.replace("'", "''")}'"

        private fun Geometry?.toSearchEnvelope(): Envelope? {
            return when (this) {
                is Point -> {
                    // 40 meters is converted into the point's linear unit, for example about 131
                    // in feet, giving a square of that width and height centred on the point.
                    val defaultMetersPerPixel = 40.0
                    val sr = this.spatialReference?.unit as? LinearUnit
                    val nativeMetersPerPixel = sr?.let {
                        val convertToMeters = LinearUnit(LinearUnitId.METERS)
                        convertToMeters.convertTo(sr, defaultMetersPerPixel)
                    } ?: defaultMetersPerPixel
                    Envelope(this, nativeMetersPerPixel, nativeMetersPerPixel)
                }
                is Envelope -> Envelope(this.center, this.width * 2, this.height * 2)
                else -> null
            }
        }

        private suspend fun findSuitableQuery(table: FeatureTable, param: QueryParameters, minRowCount: Int, retryWithNoGeometry: Boolean): OperationResult<QueryParameters?, Exception> {
            val geom = param.geometry
            // The first pass counts matches with no spatial filter, to see whether all of them fit
            // in the result limit.
            if (retryWithNoGeometry) param.geometry = null
            val featureCount = when (val r = table.queryFeatureCount(param)) {
                is Failure -> return Failure(r.error)
                is Success -> r.value
            }
            return if (retryWithNoGeometry) {
                when {
                    featureCount == 0L -> Success(null)
                    // When every match fits, the spatial filter is dropped entirely.
                    featureCount <= minRowCount -> Success(param)
                    geom == null -> if (featureCount > 0) Success(param) else Success(null) // non-spatial search
                    else -> { // retry with original geometry
                        param.geometry = geom
                        findSuitableQuery(table, param, minRowCount, false)
                    }
                }
            } else {
                when {
                    // Once the envelope holds at least minRowCount matches, it is accepted as is.
                    featureCount >= minRowCount -> Success(param)
                    else -> {
                        // feature count too low: retry with a larger search area unless it already covers the table extent
                        val tableExtent = table.extent?.takeIf { !it.isEmpty }
                        // A retry happens only when the geometry is an Envelope, the table extent
                        // is non-empty and projects to an Envelope, and the search envelope does
                        // not yet contain it; every other case stops growing.
                        val shouldRetry = (param.geometry as? Envelope)?.let { searchEnvelope ->
                            tableExtent?.let { ext ->
                                val projectedExtent = if (ext.spatialReference != searchEnvelope.spatialReference) {
                                    GeometryEngine.project(ext, searchEnvelope.spatialReference) as? Envelope
                                } else {
                                    ext
                                }
                                projectedExtent?.let { pExt ->
                                    !GeometryEngine.contains(searchEnvelope, pExt)
                                }
                            }
                        } ?: false
                        if (shouldRetry) {
                            param.geometry = param.geometry?.toSearchEnvelope()
                            findSuitableQuery(table, param, minRowCount, false)
                        } else if (featureCount > 0) Success(param) else Success(null)
                    }
                }
            }
        }
    }
}
