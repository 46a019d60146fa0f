/*
 * Configures the shared Json for settings: starting from Json.Default, the singleton lambda is
 * applied to the builder and turns on ignoreUnknownKeys.
 */
package app.settings2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

public final class SettingsJsonConfig extends Lambda implements Function1 {

    /**
     * Must stay declared before json, because static fields initialise in text order and json
     * passes instance to JsonKt.Json.
     */
    public static final SettingsJsonConfig instance = new SettingsJsonConfig();

    /** The Json the settings stores read and write their serialized values with. */
    public static final Json json = JsonKt.Json(Json.Default, instance);

    public SettingsJsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder builder;
        builder = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        // Stored JSON with properties the serializer does not declare still decodes instead of
        // throwing.
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
