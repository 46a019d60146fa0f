package app.symbology.json;

import jsonutil.JsonBuilders;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Builds one field definition object with the keys name, alias and type, holding the values given
 * to the constructor.
 */
public final class FieldDefinitionBuilder extends Lambda<Unit> implements Function1<JsonObjectBuilder, Unit> {
    public final String name;
    public final String alias;
    public final String type;

    public FieldDefinitionBuilder(String name, String alias, String type) {
        super(1);
        this.name = name;
        this.alias = alias;
        this.type = type;
    }

    /**
     * Keys are written in the order name, alias, type, and each value is passed on as given.
     */
    @Override
    public final Unit invoke(JsonObjectBuilder builder) {
        JsonBuilders.putString(builder, "name", name);
        JsonBuilders.putString(builder, "alias", alias);
        JsonBuilders.putString(builder, "type", type);
        return Unit.INSTANCE;
    }
}
