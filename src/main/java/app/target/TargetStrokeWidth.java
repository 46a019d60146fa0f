/*
 * Reads a stroke width in pixels from the target view's resources on each invoke. Kind 1 gives the
 * crosshair stroke width, while 0 and any other kind both give the accuracy circle stroke width.
 */
package app.target;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.views.LocationTargetView;

public final class TargetStrokeWidth extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LocationTargetView targetView;

    public TargetStrokeWidth(LocationTargetView locationTargetView, int i) {
        super(0);
        this.kind = i;
        this.targetView = locationTargetView;
    }

    /**
     * getDimension scales the resource by the display metrics, so the same kind can return
     * different pixel values on different screens.
     */
    public final Float resolveStrokeWidth() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(this.targetView.getContext().getResources().getDimension(R.dimen.accuracy_circle_stroke_width));
            case 1:
                return Float.valueOf(this.targetView.getContext().getResources().getDimension(R.dimen.crosshair_stroke_width));
            default:
                return Float.valueOf(this.targetView.getContext().getResources().getDimension(R.dimen.accuracy_circle_stroke_width));
        }
    }

    @Override // yd.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return resolveStrokeWidth();
            case 1:
                return resolveStrokeWidth();
            default:
                return resolveStrokeWidth();
        }
    }
}
