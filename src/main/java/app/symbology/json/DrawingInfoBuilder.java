/*
 * Shared, stateless lambda that writes one boolean flag, fixedSymbols set to true, into a JSON
 * object; LayerDefinitionBuilder uses its INSTANCE for the drawingInfo entry.
 */
package app.symbology.json;

import app.map.AppUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class DrawingInfoBuilder extends Lambda<Unit> implements Function1<JsonObjectBuilder, Unit> {
    public static final DrawingInfoBuilder INSTANCE = new DrawingInfoBuilder();

    public DrawingInfoBuilder() {
        super(1);
    }

    @Override
    public final Unit invoke(JsonObjectBuilder builder) {
        AppUtilKt.putBoolean(builder, "fixedSymbols", Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
