package app.map.support;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class JsonConfigMarker extends Lambda implements Function1 {
    public static final JsonConfigMarker INSTANCE = new JsonConfigMarker();

    public JsonConfigMarker() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // Any argument that is not a JsonBuilder throws ClassCastException; otherwise sets ignoreUnknownKeys and
        // returns unit.
        JsonBuilder builder = (JsonBuilder) o;
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
