/*
 * Lambda that writes a layer definition: name, geometry type, the shared drawingInfo, a fixed list
 * of five fields, and the extent element. The field list is the same for every layer, whatever its
 * geometry type.
 */
package app.symbology.json;

import app.map.AppUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class LayerDefinitionBuilder extends Lambda<Unit> implements Function1<JsonObjectBuilder, Unit> {
    public final String name;
    public final String geometryType;
    public final JsonElement extent;

    public LayerDefinitionBuilder(String name, String geometryType, JsonElement extent) {
        super(1);
        this.name = name;
        this.geometryType = geometryType;
        this.extent = extent;
    }

    @Override
    public final Unit invoke(JsonObjectBuilder builder) {
        AppUtilKt.putString(builder, "name", name);
        AppUtilKt.putString(builder, "geometryType", geometryType);
        AppUtilKt.putObject(builder, "drawingInfo", DrawingInfoBuilder.INSTANCE);
        // PopupInfoBuilder refers to OBJECTID, name, label and notes by these exact names, so
        // renaming a field here means changing it there too.
        JsonArrayBuilder fields = new JsonArrayBuilder();
        AppUtilKt.addField(fields, "OBJECTID", "OBJECTID", "esriFieldTypeOID");
        AppUtilKt.addField(fields, "name", "name", "esriFieldTypeInteger");
        AppUtilKt.addField(fields, "label", "label", "esriFieldTypeString");
        AppUtilKt.addField(fields, "notes", "notes", "esriFieldTypeString");
        AppUtilKt.addField(fields, "GROUPID", "GROUPID", "esriFieldTypeInteger");
        builder.put("fields", fields.build());
        // The extent element is inserted unchanged; LayersBuilder hands the same instance to every
        // layer.
        builder.put("extent", extent);
        return Unit.INSTANCE;
    }
}
