/*
 * Keeps a layer's markup elements in a state flow and mirrors each add or removal into the layer's
 * own graphics overlay, stamping lastUpdated on each change. Elements come in directly, through a
 * dispatched event or an add change. They leave by removal, or a sheet action may instead toggle a
 * line's fill or shape. toJson and fromJson write and read the layer, storing lines as their plain
 * polyline plus flags.
 */
package app.markup2

import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/** A named set of markup elements drawn in its own graphics overlay. */
class MarkupLayer(@JvmField var name: String? = null) {
    @JvmField
    var id: String = UUID.randomUUID().toString()
    @JvmField
    var description: String? = null
    /** Newer layers sort first. */
    @JvmField
    var sortKey: Long = System.currentTimeMillis()
    /**
     * Starts at the creation time and is reset to now by each add, removal and applied action.
     * toJson writes it under "timestamp", while the timestamp property itself is neither written
     * nor read here.
     */
    var lastUpdated: Long = sortKey
    var timestamp: Long = sortKey

    @JvmField
    val graphicsOverlay = GraphicsOverlay()

    /** The layer and its overlay are shown or hidden together. */
    var isVisible: Boolean
        get() = graphicsOverlay.isVisible
        set(value) {
            graphicsOverlay.isVisible = value
        }

    /** The shown flag as Java callers read and write it; isVisible follows the overlay itself. */
    @JvmField
    var visible: Boolean = true

    /**
     * Each change swaps in a new immutable list, so collectors of elementsFlow are notified and
     * elements hands out a snapshot.
     */
    private val elementState = MutableStateFlow<List<MarkupElement>>(emptyList())
    val elementsFlow: StateFlow<List<MarkupElement>> get() = elementState
    val elements: List<MarkupElement> get() = elementState.value

    sealed class Action {
        class Remove(val element: MarkupElement) : Action()
        class ToggleFill(val element: MarkupElement) : Action()
        class ToggleShape(val element: MarkupElement) : Action()
    }

    sealed class Event {
        class MarkerAdded(val element: MarkupElement, val animated: Boolean) : Event()
    }

    sealed class Change {
        class Add(val element: MarkupElement, val animated: Boolean) : Change()
    }

    fun addElement(element: MarkupElement) {
        // There is no duplicate check: adding the same element twice lists it twice and adds its
        // graphics to the overlay twice.
        elementState.value = elementState.value + element
        graphicsOverlay.graphics.addAll(element.getGraphics())
        lastUpdated = System.currentTimeMillis()
    }

    fun addElement(change: Change.Add) = addElement(change.element)

    fun removeElement(element: MarkupElement) {
        // Removing an absent element does nothing and leaves lastUpdated alone, and the list minus
        // drops only the first occurrence.
        if (element !in elementState.value) return
        elementState.value = elementState.value - element
        graphicsOverlay.graphics.removeAll(element.getGraphics())
        lastUpdated = System.currentTimeMillis()
    }

    fun dispatch(event: Event) {
        when (event) {
            is Event.MarkerAdded -> addElement(event.element)
        }
    }

    /** Carries out an action chosen on an element's sheet. */
    fun apply(action: Action) {
        // Each toggle flips a line flag and then calls refresh, which rebuilds the symbol and the
        // drawn geometry to match.
        when (action) {
            is Action.Remove -> removeElement(action.element)
            is Action.ToggleFill -> (action.element as? MarkupLine)?.let {
                it.filled = !it.filled
                it.refresh()
            }
            is Action.ToggleShape -> (action.element as? MarkupLine)?.let {
                it.closed = !it.closed
                it.refresh()
            }
        }
        // Stamped for every action, even a toggle aimed at a marker or a removal of an element
        // that is not in the layer.
        lastUpdated = System.currentTimeMillis()
    }

    /** The element that drew [graphic], or null. */
    fun findElement(graphic: Graphic): MarkupElement? = elements.firstOrNull { graphic in it.getGraphics() }

    fun clear() {
        elements.forEach { removeElement(it) }
    }

    fun toJson(): JSONObject = JSONObject().apply {
        put("id", id)
        put("name", name)
        put("description", description)
        put("sortKey", sortKey)
        put("timestamp", lastUpdated)
        put("elements", JSONArray().apply {
            for (element in elements) {
                put(JSONObject().apply {
                    put("type", if (element is MarkupMarker) "point" else "line")
                    put("geometry", JSONObject(element.geometryOf().toJson()))
                    put("color", element.color.code)
                    put("label", element.labelFlow.value)
                    put("notes", element.notesFlow.value)
                    if (element is MarkupLine) {
                        put("closed", element.closed)
                        put("filled", element.filled)
                    }
                })
            }
        })
    }

    companion object {
        /**
         * A closed line's graphic holds the polygon built for its fill symbol, so the plain
         * polyline is written instead, and fromJson rebuilds the polygon from the closed flag.
         */
        private fun MarkupElement.geometryOf(): Geometry =
            if (this is MarkupLine) polyline else graphic.geometry

        /** Reads a layer written by [toJson]; elements of an unknown color are skipped. */
        @JvmStatic
        fun fromJson(json: JSONObject): MarkupLayer {
            // The has and isNull checks keep a missing or JSON-null name as null rather than a
            // string returned by optString; description and the element texts below follow the
            // same rule.
            val layer = MarkupLayer(json.optString("name").takeIf { json.has("name") && !json.isNull("name") })
            layer.id = json.optString("id", layer.id)
            layer.description = json.optString("description").takeIf { json.has("description") && !json.isNull("description") }
            layer.sortKey = json.optLong("sortKey", layer.sortKey)
            val elements = json.optJSONArray("elements") ?: JSONArray()
            for (i in 0 until elements.length()) {
                val o = elements.getJSONObject(i)
                // An element with an unknown or missing color is dropped before its geometry is
                // even parsed.
                val color = MarkupColor[o.optString("color")] ?: continue
                val geometry = Geometry.fromJson(o.getJSONObject("geometry").toString())
                // Any type other than "point" becomes a line, and the cast throws when the stored
                // geometry kind does not match the type.
                val element = when (o.optString("type")) {
                    "point" -> MarkupMarker(geometry as Point, color, "")
                    else -> MarkupLine(geometry as Polyline, color, "").also {
                        // Flags are set before refresh, so a closed line gets a fill symbol and a
                        // polygon graphic whether it is filled or not.
                        it.closed = o.optBoolean("closed")
                        it.filled = o.optBoolean("filled")
                        it.refresh()
                    }
                }
                if (!o.isNull("label")) element.setLabel(o.optString("label"))
                if (!o.isNull("notes")) element.setNotes(o.optString("notes"))
                layer.addElement(element)
            }
            // Read after the elements, because each addElement above resets lastUpdated to now;
            // setting it earlier would lose the stored value.
            layer.lastUpdated = json.optLong("timestamp", layer.lastUpdated)
            return layer
        }
    }
}
