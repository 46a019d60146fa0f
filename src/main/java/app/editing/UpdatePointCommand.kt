package app.editing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.dialog.host.EditCommand
import app.location.AppGlobals
import app.location.FeatureUtilsKt
import app.location.LocationFix2
import app.location.LocationSample
import com.esri.arcgisruntime.geometry.GeodeticCurveType
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.LinearUnitId
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.geometry.Multipart
import com.esri.arcgisruntime.geometry.Multipoint
import com.esri.arcgisruntime.geometry.Part
import com.esri.arcgisruntime.geometry.PartCollection
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.PointCollection
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.mapping.tools.location.VertexMetadata
import location.AveragedLocation
import java.util.Calendar

/**
 * The collect button's edit: a point feature takes [point] as its geometry; a line or area gets
 * it as a new vertex after the selected one (or at the end of the last part), which becomes the
 * selected vertex. The point's GNSS [metadata] is kept under its coordinate key. Undo puts back
 * the geometry, the selection and the vertex metadata from before.
 */
open class UpdatePointCommand(
    @JvmField val viewModel: EditFeatureViewModel,
    @JvmField val point: Point,
    @JvmField val metadata: GNSSMetadata
) : EditCommand {
    private val oldGeometry: Geometry? = viewModel.geometry.value
    private val oldPart = viewModel.selectedPart
    private val oldIndex = viewModel.selectedPointIndex
    private val oldMetadata = viewModel.editTask.vertexMetadata.toList()
    private var newGeometry: Geometry? = null
    private var newPart = -1
    private var newIndex = -1
    private var newMetadata: List<VertexMetadata> = emptyList()

    override fun execute() {
        val current = oldGeometry
        when (current) {
            is Multipart -> {
                val parts = current.parts.map { it.points.toMutableList() }.toMutableList()
                if (parts.isEmpty()) parts.add(ArrayList())
                newPart = if (oldPart in parts.indices) oldPart else parts.size - 1
                val points = parts[newPart]
                newIndex = if (oldIndex in points.indices) oldIndex + 1 else points.size
                points.add(newIndex, point)
                val collection = PartCollection(parts.map { Part(PointCollection(it, current.spatialReference)) })
                newGeometry = if (current is Polygon) com.esri.arcgisruntime.geometry.Polygon(collection)
                else com.esri.arcgisruntime.geometry.Polyline(collection)
            }
            is Multipoint -> newGeometry = Multipoint(current.points + point, current.spatialReference)
            else -> newGeometry = point
        }
        val key = FeatureUtilsKt.toCoordinateKey(point)
        newMetadata = if (key != null) oldMetadata + VertexMetadata(key, metadata) else oldMetadata
        redo()
    }

    override fun undo() = apply(oldGeometry, oldPart, oldIndex, oldMetadata)

    override fun redo() = apply(newGeometry, newPart, newIndex, newMetadata)

    private fun apply(geometry: Geometry?, part: Int, index: Int, vertexMetadata: List<VertexMetadata>) {
        viewModel.selectedPart = part
        viewModel.selectedPointIndex = index
        viewModel.setVertexMetadata(vertexMetadata)
        viewModel.geometry.value = geometry
    }
}

/** The same edit for a point that ends location averaging (its metadata holds the averaged values). */
class UpdateAveragedPointCommand(viewModel: EditFeatureViewModel, point: Point, metadata: GNSSMetadata) :
    UpdatePointCommand(viewModel, point, metadata)

/** A request to move the map to [viewpoint]. */
data class ViewpointRequest(@JvmField val viewpoint: com.esri.arcgisruntime.mapping.Viewpoint)

/** Asks the form to show (or hide) the soft keyboard for [item]'s text box. */
data class KeyboardRequest(
    @JvmField val item: velmeza.TextBoxListItemViewModel,
    @JvmField val hide: Boolean,
    @JvmField val force: Boolean
)

/** Which geometry tool the collect toolbar shows (no value while none is): adding points or moving a vertex. */
enum class EditToolState { AddPoint, MoveVertex }

/** A running collection of points from the location (streaming or averaging); stop() ends it. */
interface LocationCollector {
    fun stop()
}

/** Adds a point from the location at each interval while streaming is on. */
class StreamingCollector(@JvmField val onStop: () -> Unit) : LocationCollector {
    override fun stop() = onStop()
}

/**
 * Averages the receiver's locations into one point while averaging is on: from start(), each new
 * location (AppGlobals.state, where the collect button takes it from) that [counts] (meets the
 * collect rules) goes in, and once [count] of them came, [result] gets their mean position (an
 * [AveragedLocation] with their spread and mean horizontal and vertical accuracy).
 */
class AveragingCollector(@JvmField val count: Int, private val counts: (LocationSample) -> Boolean) : LocationCollector {
    @JvmField val result = MutableLiveData<LocationSample?>()
    private val samples = ArrayList<LocationSample>()
    private val observer = Observer<LocationSample?> { sample ->
        if (sample != null && samples.size < count && counts(sample)) {
            samples += sample
            if (samples.size == count) result.value = average()
        }
    }

    fun start() = AppGlobals.state.observeForever(observer)

    override fun stop() = AppGlobals.state.removeObserver(observer)

    private fun average(): AveragedLocation {
        val points = samples.map { GeometryEngine.project(it.position, SpatialReferences.getWgs84()) as Point }
        val x = points.map { it.x }.average()
        val y = points.map { it.y }.average()
        val mean = if (points.all { it.hasZ() }) Point(x, y, points.map { it.z }.average(), SpatialReferences.getWgs84())
            else Point(x, y, SpatialReferences.getWgs84())
        val spread = points.map {
            val d = GeometryEngine.distanceGeodetic(it, mean, LinearUnit(LinearUnitId.METERS), null, GeodeticCurveType.GEODESIC).distance
            d * d
        }.average()
        val first = samples.first()
        val fix = first as? LocationFix2
        return AveragedLocation(
            mean, y, x, fix?.altitudeType, fix?.geoidSeparation?.toDouble() ?: Double.NaN, first.provider, Math.sqrt(spread),
            samples.size, fix?.is95Confidence == true, samples.map { it.accuracy }.average(), Calendar.getInstance(), first.name,
            samples.map { (it as? LocationFix2)?.verticalAccuracy ?: Double.NaN }.average()
        )
    }
}

/**
 * The templates last used for collecting, newest last (at most three, see
 * EditFeatureViewModel.stopEditing), and the one of the edit in progress ([pending]), added to
 * [items] once that edit is saved. They are the template picker's names for them:
 * [TemplateRecents.recent] (the picker's recent section) and [TemplateRecents.selectedTemplate]
 * (the template picked last).
 */
object RecentTemplates {
    var items: List<FeatureSource>
        get() = TemplateRecents.recent.toList()
        set(value) {
            TemplateRecents.recent.clear()
            TemplateRecents.recent.addAll(value)
        }
    var pending: FeatureSource?
        get() = TemplateRecents.selectedTemplate
        set(value) {
            TemplateRecents.selectedTemplate = value
        }
}

/** A template used for collecting is the same one when its table is. */
fun FeatureSource.key(): Any? = featureTable

/**
 * Starts and stops streaming collection for [viewModel]: while it runs, the model's
 * activeCollector is a [StreamingCollector] and isStreaming is true.
 */
class StreamingController(
    @JvmField val viewModel: EditFeatureViewModel,
    @JvmField val application: android.app.Application
) {
    fun start() {
        viewModel.activeCollector = StreamingCollector { stop() }
        viewModel.isStreaming.value = true
    }

    fun stop() {
        if (viewModel.activeCollector is StreamingCollector) {
            viewModel.activeCollector = null
        }
        viewModel.isStreaming.value = false
    }
}
