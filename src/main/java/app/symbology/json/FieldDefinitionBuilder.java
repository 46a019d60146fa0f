/*
 * Lambda that writes one field definition object whose name, alias and type keys take the
 * constructor arguments unchanged.
 */
package app.symbology.json;

import app.map.AppUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class FieldDefinitionBuilder extends Lambda<Unit> implements Function1<JsonObjectBuilder, Unit> {
    public final String name;
    public final String alias;
    /**
     * Written as given, with no check that it names a known field type.
     */
    public final String type;

    public FieldDefinitionBuilder(String name, String alias, String type) {
        super(1);
        this.name = name;
        this.alias = alias;
        this.type = type;
    }

    @Override
    public final Unit invoke(JsonObjectBuilder builder) {
        AppUtilKt.putString(builder, "name", name);
        AppUtilKt.putString(builder, "alias", alias);
        AppUtilKt.putString(builder, "type", type);
        return Unit.INSTANCE;
    }
}
