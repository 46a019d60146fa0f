/*
 * Lambda that fills a JSON array with up to four layer objects, one for each non-empty list among
 * markers, lines, areas and texts, always in that order. Every layer shares the one extent
 * element, and each gets an ArcGIS geometry type: points for markers and text, polylines for
 * lines, polygons for areas.
 */
package app.symbology.json;

import app.map.AppUtilKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class LayersBuilder extends Lambda<Unit> implements Function1<JsonArrayBuilder, Unit> {
    public final List<JsonObject> markers;
    public final JsonElement extent;
    public final List<JsonObject> lines;
    public final List<JsonObject> areas;
    public final List<JsonObject> texts;

    /**
     * The lists are stored without copying, so changes made to them before invoke runs are seen in
     * the output.
     */
    public LayersBuilder(ArrayList<JsonObject> markers, JsonElement extent, ArrayList<JsonObject> lines, ArrayList<JsonObject> areas, ArrayList<JsonObject> texts) {
        super(1);
        this.markers = markers;
        this.extent = extent;
        this.lines = lines;
        this.areas = areas;
        this.texts = texts;
    }

    // Only non-empty feature groups become layers
    @Override
    public final Unit invoke(JsonArrayBuilder builder) {
        // For example, two markers, no lines, one area and no texts yield an array of two layers,
        // Markers then Areas.
        if (!markers.isEmpty()) {
            AppUtilKt.addObject(builder, new LayerBuilder("Markers", "esriGeometryPoint", extent, markers));
        }
        if (!lines.isEmpty()) {
            AppUtilKt.addObject(builder, new LayerBuilder("Lines", "esriGeometryPolyline", extent, lines));
        }
        if (!areas.isEmpty()) {
            AppUtilKt.addObject(builder, new LayerBuilder("Areas", "esriGeometryPolygon", extent, areas));
        }
        if (!texts.isEmpty()) {
            // Text features share the point geometry type with markers but get their own layer
            // named Text, so the two stay apart.
            AppUtilKt.addObject(builder, new LayerBuilder("Text", "esriGeometryPoint", extent, texts));
        }
        return Unit.INSTANCE;
    }
}
