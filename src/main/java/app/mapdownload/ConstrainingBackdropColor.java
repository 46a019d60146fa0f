/*
 * Resolves the map-area constraining backdrop color resource to an ARGB int, boxed as Integer,
 * each time it is invoked.
 */
package app.mapdownload;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstrainingBackdropColor extends Lambda<Integer> implements Function0<Integer> {
    public final Context context;

    @Override
    public final Integer invoke() {
        // ContextCompat.getColor applies the context's theme on newer platform versions, so the
        // context passed in decides the result.
        return ContextCompat.getColor(this.context, com.esri.fieldmaps.beta.R.color.map_area_constraining_backdrop_color);
    }

    public ConstrainingBackdropColor(Context context) {
        super(0);
        this.context = context;
    }
}
