package app.soldania

import solvadex.AsyncHelper
import solvadex.createElement
import solvadex.fetchFeaturesForElements
import solvadex.trace
import app.dialog.host.Result
import app.settings2.AppSettings
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.utilitynetworks.UtilityElementTraceResult
import com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult
import com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminal
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceParameters
import java.security.InvalidParameterException

/**
 * Runs one named trace starting from a single feature and reports every detected failure as
 * Result.Failure.
 */
class SoldaNiaTraceOperation(
  private val network: UtilityNetwork,
  private val feature: ArcGISFeature,
  private val traceConfiguration: UtilityNamedTraceConfiguration,
  private val terminal: UtilityTerminal?) : EditorState {

  val traceName = traceConfiguration.name

  /**
   * If this point is non-null, the traced upon element will only start at this point
   */
  var fractionPoint: Point? = null

  /** Whether a trace can start at [point]: it lies on the feature's line within [tolerance] (map units). */
  fun startsAt(point: Point, tolerance: Double): Boolean {
    val line = GeometryEngine.project(GeometryEngine.removeZ(feature.geometry), point.spatialReference)
    return line is Polyline && !GeometryEngine.fractionAlong(line, point, tolerance).isNaN()
  }

  override suspend fun execute(): Result<TraceResult, Exception> {
    // First, we make sure the network is loaded
    AsyncHelper.load(network)
    if (network.loadStatus != LoadStatus.LOADED) {
      return Result.Failure(network.loadError)
    }

    // Then, we create an element for the feature
    val element = network.createElement(feature)
    if (element == null) {
      return Result.Failure(SoldaNiaException.NoElementException())
    }
    // Set the terminal (for junction features with multiple terminals)
    element.terminal = terminal
    val point = fractionPoint
    if (point != null) {
      // Now we find the percentage along the edge here
      val line = GeometryEngine.project(GeometryEngine.removeZ(feature.geometry), point.spatialReference)
      if (line !is Polyline) {
        return Result.Failure(InvalidParameterException())
      }
      val percentage = GeometryEngine.fractionAlong(line, point, -1.0)
      // If the point cannot be placed on the line, the fraction is left as the element already had
      // it.
      if (!percentage.isNaN()) {
        element.fractionAlongEdge = percentage
      }
    }

    // Finally, we create the trace parameters and run
    val parameters = UtilityTraceParameters(traceConfiguration, listOf(element))
    val result = network.trace(parameters)
    if (result is Result.Failure) {
      return Result.Failure(result.exception)
    }

    // This should not happen, but in the case that it did, return an empty result
    if (result !is Result.Success) {
      return Result.Success(TraceResult())
    }

    // Collect all the geometries returned
    val geometryResult = result.value.filterIsInstance<UtilityGeometryTraceResult>().firstOrNull()
    // Only the first geometry result is used, and null or empty shapes are dropped, so this list
    // can be empty.
    val geometry : List<Geometry> = if (geometryResult != null) {
      listOf(geometryResult!!.polygon, geometryResult!!.polyline, geometryResult!!.multipoint)
          .filterNotNull()
          .filter { !it.isEmpty }
    } else {
      emptyList()
    }

    // Get all the function results from the trace result
    val functionResult = result.value.filterIsInstance<UtilityFunctionTraceResult>().firstOrNull()
    val allElementFunctionResults = if (functionResult != null) {
      // Each function output becomes a pair of the network attribute's name and its result as
      // text.
      functionResult!!.functionOutputs.map { NamedValue(it.function.networkAttribute.name, it.result.toString()) }
    } else {
      emptyList()
    }

    // Get all the network elements from the trace result
    val elementResult = result.value.filterIsInstance<UtilityElementTraceResult>().firstOrNull();
    val elements = elementResult?.elements
    if (elements == null) {
      // This could happen if the user ran a trace configuration that does not return points
      // (like a functional trace).
      return Result.Success(TraceResult(null, geometry, allElementFunctionResults, false))
    }

    if (elements.isEmpty()) {
      // This could happen if a trace did not find any elements and only returned geometries
      return Result.Success(TraceResult(null, geometry, allElementFunctionResults, false))
    }

    // Bail if there are too many elements
    if (elements.size > AppSettings.preferences.getInt("setting_utility_network_max_results", 500)) {
      return Result.Failure(SoldaNiaException.MaxResultsException())
    }

    // Fetch all related features
    val identified = network.fetchFeaturesForElements(elements)
    if (identified is Result.Failure) {
      return Result.Failure(identified.exception)
    }

    // This should not happen, but in the case that it did, return an empty result
    if (identified !is Result.Success) {
      return Result.Success(TraceResult())
    }

    // Preload all related features
    for (other in identified.value) {
      AsyncHelper.load(other)
    }

    return Result.Success(TraceResult(identified.value, geometry, allElementFunctionResults))
  }
}
