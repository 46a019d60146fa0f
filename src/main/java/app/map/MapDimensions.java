/*
 * Holds the default icon size: 44 dp converted to pixels with the system display density and
 * rounded.
 */
package app.map;

import android.content.res.Resources;

public final class MapDimensions {
    // 44dp in pixels
    public static final int defaultIconSize = (44.0 == 0.0 ? 1 : 0) == 0
            ? kotlin.math.MathKt.roundToInt(44.0 * Resources.getSystem().getDisplayMetrics().density) : 0;
}
