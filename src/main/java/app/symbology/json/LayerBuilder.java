/*
 * Lambda that assembles one layer object from three nested builders: a layer definition carrying
 * name, geometry type and extent, the shared popup description, and a feature set holding the
 * given features. LayersBuilder creates one of these for each non-empty feature group.
 */
package app.symbology.json;

import app.map.AppUtilKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class LayerBuilder extends Lambda<Unit> implements Function1<JsonObjectBuilder, Unit> {
    public final String name;
    public final String geometryType;
    public final JsonElement extent;
    public final List<JsonObject> features;

    public LayerBuilder(String name, String geometryType, JsonElement extent, List<JsonObject> features) {
        super(1);
        this.name = name;
        this.geometryType = geometryType;
        this.extent = extent;
        this.features = features;
    }

    @Override
    public final Unit invoke(JsonObjectBuilder builder) {
        AppUtilKt.putObject(builder, "layerDefinition", new LayerDefinitionBuilder(name, geometryType, extent));
        AppUtilKt.putObject(builder, "popupInfo", PopupInfoBuilder.INSTANCE);
        // The same geometryType goes to both the definition and the feature set, so the two
        // entries always agree.
        AppUtilKt.putObject(builder, "featureSet", new FeatureSetBuilder(geometryType, features));
        return Unit.INSTANCE;
    }
}
