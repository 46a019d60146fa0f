/*
 * Serves as a receiver block for a kotlinx.serialization JsonBuilder: it sets the builder's a
 * field to false and returns Unit. It holds no state, so the shared INSTANCE can be reused.
 */
package com.esri.mapping.tools.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigurator extends Lambda implements Function1 {
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    public JsonConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        JsonBuilder jsonBuilder = (JsonBuilder) o;
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.setEncodeDefaults(false);
        return Unit.INSTANCE;
    }
}
