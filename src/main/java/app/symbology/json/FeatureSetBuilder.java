/*
 * Lambda that fills a JSON object with a geometry type string and a features array holding the
 * given feature objects in list order; LayerBuilder creates one per layer for its featureSet
 * entry.
 */
package app.symbology.json;

import app.map.AppUtilKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class FeatureSetBuilder extends Lambda<Unit> implements Function1<JsonObjectBuilder, Unit> {
    public final String geometryType;
    public final List<JsonObject> features;

    public FeatureSetBuilder(String geometryType, List<JsonObject> features) {
        super(1);
        this.geometryType = geometryType;
        this.features = features;
    }

    @Override
    public final Unit invoke(JsonObjectBuilder builder) {
        AppUtilKt.putString(builder, "geometryType", geometryType);
        // The array is built on its own and put as one element, so an empty list still yields an
        // empty features array rather than a missing key.
        JsonArrayBuilder featureArray = new JsonArrayBuilder();
        for (JsonObject feature : features) {
            featureArray.add(feature);
        }
        builder.put("features", featureArray.build());
        return Unit.INSTANCE;
    }
}
