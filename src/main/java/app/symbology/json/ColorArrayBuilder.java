/*
 * Lambda that fills a JSON array with one color's four channel values, red first and alpha last,
 * each taken from a packed ARGB int with android.graphics.Color.
 */
package app.symbology.json;

import android.graphics.Color;

import app.map.AppUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonArrayBuilder;

public final class ColorArrayBuilder extends Lambda<Unit> implements Function1<JsonArrayBuilder, Unit> {
    /**
     * Packed ARGB int; for example 0x80FF0000 gives the channels 255, 0, 0, 128 in the written
     * order.
     */
    public final int color;

    public ColorArrayBuilder(int color) {
        // 1 is the arity given to Kotlin's Lambda base, matching the single builder argument of
        // invoke.
        super(1);
        this.color = color;
    }

    // Writes the color as [red, green, blue, alpha]
    @Override
    public final Unit invoke(JsonArrayBuilder builder) {
        AppUtilKt.addInt(builder, Color.red(color));
        AppUtilKt.addInt(builder, Color.green(color));
        AppUtilKt.addInt(builder, Color.blue(color));
        AppUtilKt.addInt(builder, Color.alpha(color));
        return Unit.INSTANCE;
    }
}
