package app.map.support;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class JsonConfigMarkerAlt extends Lambda implements Function1 {
    public static final JsonConfigMarkerAlt INSTANCE = new JsonConfigMarkerAlt();

    public JsonConfigMarkerAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // Same effect as JsonConfigMarker: sets ignoreUnknownKeys on the builder and returns the unit value.
        JsonBuilder builder = (JsonBuilder) o;
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
