/*
 * Resolves the map-area constraining outer inset color resource to an ARGB int, boxed as Integer,
 * on every invoke.
 */
package app.mapdownload;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstrainingOuterInsetColor extends Lambda<Integer> implements Function0<Integer> {
    public final Context context;

    @Override
    public final Integer invoke() {
        // Nothing is cached here; each call asks ContextCompat again using the context captured at
        // construction.
        return ContextCompat.getColor(this.context, com.esri.fieldmaps.beta.R.color.map_area_constraining_outer_inset_color);
    }

    public ConstrainingOuterInsetColor(Context context) {
        super(0);
        this.context = context;
    }
}
