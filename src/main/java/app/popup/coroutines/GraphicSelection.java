package app.popup.coroutines;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.symbology.Symbol;

/**
 * A spot picked in a popup and shown on the map, such as the point found at a measure: the graphic
 * drawing it with its symbol.
 */
public final class GraphicSelection {
    public final Graphic graphic;

    public GraphicSelection(Geometry geometry, Symbol symbol) {
        this.graphic = new Graphic(geometry, symbol);
    }
}
