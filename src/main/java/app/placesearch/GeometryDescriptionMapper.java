/*
 * Maps a location emission to a label giving the item's position relative to the current location,
 * or an empty string when the item's graphic has no geometry.
 */
package app.placesearch;

import android.content.res.Resources;

import app.location.LocationSample;
import app.map.AppUtilKt;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.view.Graphic;

public final class GeometryDescriptionMapper<I, O> implements kotlin.jvm.functions.Function1 {
    public final FeatureSearchItem item;

    public GeometryDescriptionMapper(FeatureSearchItem featureSearchItem) {
        this.item = featureSearchItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The emitted sample is not used. The label is built from the location LiveData's current
        // value, which may be null.
        LocationSample it = (LocationSample) obj;
        FeatureSearchItem item = this.item;
        Geometry geometry = ((Graphic) item.searchResult.graphic).getGeometry();
        // A graphic without geometry yields an empty label, and the position lookup is skipped.
        if (geometry == null) {
            return "";
        }
        Resources resources = item.context.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        String label = AppUtilKt.nearestPositionLabel(resources, item.location.getValue(), geometry);
        return label;
    }
}
