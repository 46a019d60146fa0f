/*
 * Builds a new two-layer circle marker on each invoke, with one shared INSTANCE serving as the
 * factory.
 */
package app.editing;

import android.graphics.Color;

import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;

import app.util.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompositeMarkerSymbolProvider extends Lambda implements Function0 {
    public static final CompositeMarkerSymbolProvider INSTANCE = new CompositeMarkerSymbolProvider();

    public CompositeMarkerSymbolProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SimpleMarkerSymbol.Style style = SimpleMarkerSymbol.Style.CIRCLE;
        // The color -1 is 0xFFFFFFFF, opaque white, and that circle is 2 units wider than the blue
        // one (7 against 5), leaving room for a 1-unit white rim around it.
        return new CompositeSymbol(AppUtils.listOf(new SimpleMarkerSymbol[]{new SimpleMarkerSymbol(style, -1, 7.0f), new SimpleMarkerSymbol(style, Color.rgb(0, 153, 255), 5.0f)}));
    }

}
