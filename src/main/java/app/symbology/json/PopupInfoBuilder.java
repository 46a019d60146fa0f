/*
 * Shared, stateless lambda that writes popup settings: a title template and visibility entries for
 * four fields, showing label and notes while hiding OBJECTID and name.
 */
package app.symbology.json;

import app.map.AppUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class PopupInfoBuilder extends Lambda<Unit> implements Function1<JsonObjectBuilder, Unit> {
    public static final PopupInfoBuilder INSTANCE = new PopupInfoBuilder();

    public PopupInfoBuilder() {
        super(1);
    }

    @Override
    public final Unit invoke(JsonObjectBuilder builder) {
        // The braces make {label} stand for each feature's label field value rather than literal
        // text.
        AppUtilKt.putString(builder, "title", "{label}");
        // GROUPID, defined in LayerDefinitionBuilder, gets no entry here.
        JsonArrayBuilder fieldInfos = new JsonArrayBuilder();
        AppUtilKt.addFieldInfo(fieldInfos, "OBJECTID", false);
        AppUtilKt.addFieldInfo(fieldInfos, "name", false);
        AppUtilKt.addFieldInfo(fieldInfos, "label", true);
        AppUtilKt.addFieldInfo(fieldInfos, "notes", true);
        builder.put("fieldInfos", fieldInfos.build());
        return Unit.INSTANCE;
    }
}
