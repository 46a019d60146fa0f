/*
 * Creates the stroke Paint for the constraining view: a line in the view's inner inset color at
 * the shared inset line width, both read from the view when invoked.
 */
package app.mapdownload;

import android.graphics.Paint;

import com.esri.browse.ondemand.MapAreaConstrainingView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstrainingStrokePaint extends Lambda<Paint> implements Function0<Paint> {
    public final MapAreaConstrainingView view;

    public ConstrainingStrokePaint(MapAreaConstrainingView $receiver) {
        super(0);
        this.view = $receiver;
    }

    @Override
    public final Paint invoke() {
        Paint paint = new Paint();
        MapAreaConstrainingView mapAreaConstrainingView = this.view;
        paint.setColor(MapAreaConstrainingView.accessInnerInsetColor(mapAreaConstrainingView));
        paint.setStrokeWidth(MapAreaConstrainingView.accessInsetLineWidth(mapAreaConstrainingView));
        // Square caps push each line end out by half the width, e.g. 3 px for a 6 px stroke, so
        // adjoining edges meet without gaps.
        paint.setStrokeCap(Paint.Cap.SQUARE);
        // STROKE paints only outlines; filled interiors are left as they are.
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
