/*
 * Maps a location emission to distance text between the current location and the coordinate
 * result's graphic, using AppUtilKt.formatDistance.
 */
package app.placesearch;

import android.content.res.Resources;

import app.location.LocationSample;
import app.map.AppUtilKt;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;

public final class GraphicGeometryMapper<I, O> implements androidx.arch.core.util.Function {
    public final CoordinateSearchItem item;

    public GraphicGeometryMapper(CoordinateSearchItem coordinateSearchItem) {
        this.item = coordinateSearchItem;
    }

    @Override
    public final Object apply(Object obj) {
        // The emitted sample is ignored, and the distance uses the location LiveData's current
        // value instead.
        LocationSample it = (LocationSample) obj;
        CoordinateSearchItem item = this.item;
        Resources resources = item.context.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        LocationSample value = item.location.getValue();
        Geometry geometry = ((Graphic) item.coordinateSearchResult.graphic).getGeometry();
        // A geometry that is not a Point, or one that is null, is passed on as a null point.
        Point point = geometry instanceof Point ? (Point) geometry : null;
        return AppUtilKt.formatDistance(resources, value, point);
    }
}
