/*
 * Chart value formatter that hides small values and renders the rest through a localized
 * percentage string resource.
 */
package app.detail;

import android.content.res.Resources;

import com.esri.fieldmaps.beta.R;

import kotlin.jvm.internal.Intrinsics;

public final class PercentValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final Resources resources;

    public PercentValueFormatter(Resources resources2) {
        this.resources = resources2;
    }

    @Override
    public final String getFormattedValue(float f) {
        String str;
        // Values below 6 give an empty label. Example: 5.9 gives "", while 12.5 is passed to the
        // format string as 12.5.
        if (f < 6.0f) {
            str = "";
        } else {
            Object[] objArr = {Float.valueOf(f)};
            str = this.resources.getString(R.string.popup_chart_percentage_format, objArr);
            Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.st\u2026percentage_format, value)");
        }
        return str;
    }
}
