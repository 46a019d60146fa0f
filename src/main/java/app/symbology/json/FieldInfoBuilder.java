/*
 * Lambda that writes one popup field entry: the field name and whether that field is shown.
 */
package app.symbology.json;

import app.map.AppUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class FieldInfoBuilder extends Lambda<Unit> implements Function1<JsonObjectBuilder, Unit> {
    public final String fieldName;
    /**
     * Held as a primitive, so the visible key gets true or false and never null.
     */
    public final boolean visible;

    public FieldInfoBuilder(String fieldName, boolean visible) {
        super(1);
        this.fieldName = fieldName;
        this.visible = visible;
    }

    @Override
    public final Unit invoke(JsonObjectBuilder builder) {
        AppUtilKt.putString(builder, "fieldName", fieldName);
        AppUtilKt.putBoolean(builder, "visible", visible);
        return Unit.INSTANCE;
    }
}
