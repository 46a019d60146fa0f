package solvadex

import android.content.Context
import android.widget.ImageView
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import com.esri.arcgisruntime.symbology.Renderer
import com.esri.arcgisruntime.symbology.UniqueValueRenderer
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Helpers to build selection-aware UniqueValueRenderer instances.
//
// A UniqueValueRenderer encodes the selection rule once:
//
//   * every graphic that does not match the unique value gets the
//     "default styling" symbol;
//   * when an attribute "IsSelected" has value 1, the renderer switches to
//     the "selected styling" symbol.
//
// Selecting or deselecting a graphic then only means flipping `IsSelected`
// on it; the renderer paints the map accordingly.
object RendererFactory {

    private fun buildSelectionAwareRenderer(selectionStyleSymbolPair: SelectionStyleSymbolPair): UniqueValueRenderer {
        val renderer = UniqueValueRenderer()
        renderer.fieldNames.add("IsSelected")

        // Default: what non-selected graphics show. Every graphic that
        // doesn't match the unique value below falls through to this symbol.
        renderer.defaultSymbol = selectionStyleSymbolPair.defaultSymbol

        val selectedSymbol: PictureMarkerSymbol = selectionStyleSymbolPair.selectedSymbol
        // This matches only when the graphic's IsSelected attribute equals the value 1.
        val selected = UniqueValueRenderer.UniqueValue(
            "IsSelected",
            "IsSelected",
            selectedSymbol,
            arrayListOf<Any?>(1)
        )
        // Inserted at index 0 because showSelectionPin reads the first unique value as the
        // selected pin symbol.
        renderer.uniqueValues.add(0, selected)
        return renderer
    }

    /**
     * Returns null, and builds no renderer, when the symbol pair can't be loaded.
     */
    suspend fun placesRenderer(context: Context): Renderer? {
        val selectionStyleSymbolPair = ImageSymbolLoader.loadSymbolPair(
            R.drawable.ic_pin_search_result_map,
            R.drawable.ic_pin_search_result_map_selected,
            context
        )
        return selectionStyleSymbolPair?.let {
            buildSelectionAwareRenderer(it)
        }
    }

    suspend fun trackPointsRenderer(context: Context): Renderer? {
        val selectionStyleSymbolPair = ImageSymbolLoader.loadSymbolPair(
            R.drawable.ic_pin_track_map,
            R.drawable.ic_pin_track_selected,
            context
        )
        return selectionStyleSymbolPair?.let {
            buildSelectionAwareRenderer(it)
        }
    }

    suspend fun favoritesRenderer(context: Context): Renderer? {
        val selectionStyleSymbolPair = ImageSymbolLoader.loadSymbolPair(
            R.drawable.ic_pin_favorite_map,
            R.drawable.ic_pin_favorite_map_selected,
            context
        )
        return selectionStyleSymbolPair?.let {
            buildSelectionAwareRenderer(it)
        }
    }

    fun Graphic.showSelectionPin(context: Context, scope: CoroutineScope, mapView: MapView) {
        // A graphic already marked selected gets no second pin.
        val graphicIsAlreadySelected = attributes["IsSelected"] == 1
        if (graphicIsAlreadySelected) {
            return
        }
        // Returns without showing anything when the graphic has no overlay.
        val overlay = graphicsOverlay ?: return
        // Also returns unless the overlay uses a UniqueValueRenderer whose first unique value is a
        // picture marker.
        val markerSymbol = (overlay.renderer as? UniqueValueRenderer).let { renderer ->
            renderer?.uniqueValues?.firstOrNull()?.symbol
        } as? PictureMarkerSymbol ?: return

        val imageView = ImageView(context)
        val drawable = markerSymbol.getImage(context.resources)

        imageView.setImageDrawable(drawable)

        // Throws ClassCastException if the geometry isn't a Point. The position is taken now,
        // before the card is launched.
        val screenPoint = mapView.locationToScreen(geometry as Point)
        // The card is shown later inside the given scope, so this call returns before it appears.
        scope.launch {
            showSelectionCard(
                drawable,
                imageView,
                this@showSelectionPin,
                screenPoint,
                mapView
            )
        }
    }

    /**
     * Shows the pin [imageView] (holding [drawable]) over [mapView] with its bottom centre at
     * [screenPoint], and marks [graphic] selected so it gets no second pin.
     */
    private fun showSelectionCard(
        drawable: android.graphics.drawable.Drawable?,
        imageView: ImageView,
        graphic: Graphic,
        screenPoint: android.graphics.Point,
        mapView: MapView
    ) {
        graphic.attributes["IsSelected"] = 1
        imageView.x = screenPoint.x - (drawable?.intrinsicWidth ?: 0) / 2f
        imageView.y = screenPoint.y - (drawable?.intrinsicHeight ?: 0).toFloat()
        mapView.addView(
            imageView,
            android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }
}
