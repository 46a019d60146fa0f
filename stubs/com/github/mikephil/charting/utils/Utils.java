// Stand-in for the helpers of the chart library MPAndroidChart (not served by Maven Central):
// dp to pixels with the system's display density.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
