/*
 * Creates the outline Paint for the constraining view: a stroke in the view's outer inset color
 * and inset line width, both read through the view's static accessors at invoke time.
 */
package app.mapdownload;

import android.graphics.Paint;

import com.esri.browse.ondemand.MapAreaConstrainingView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstrainingOutlinePaint extends Lambda<Paint> implements Function0<Paint> {
    public final MapAreaConstrainingView view;

    public ConstrainingOutlinePaint(MapAreaConstrainingView $receiver) {
        super(0);
        this.view = $receiver;
    }

    @Override
    public final Paint invoke() {
        Paint paint = new Paint();
        MapAreaConstrainingView mapAreaConstrainingView = this.view;
        paint.setColor(MapAreaConstrainingView.accessOuterInsetColor(mapAreaConstrainingView));
        paint.setStrokeWidth(MapAreaConstrainingView.accessInsetLineWidth(mapAreaConstrainingView));
        // Square caps extend each line end by half the stroke width; with a width of 4 px a
        // segment grows 2 px at both ends, so corner joins close fully.
        paint.setStrokeCap(Paint.Cap.SQUARE);
        // STROKE draws only the outline of shapes, leaving their interiors untouched.
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
