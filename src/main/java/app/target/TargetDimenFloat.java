/*
 * Reads one float dimension in pixels from the target view's resources on each invoke, chosen by
 * kind: 0 gives the accuracy circle radius, 1 the crosshair outline stroke width and any other
 * kind the outer target circle radius.
 */
package app.target;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.views.LocationTargetView;

public final class TargetDimenFloat extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LocationTargetView targetView;

    public TargetDimenFloat(LocationTargetView locationTargetView, int i) {
        super(0);
        this.kind = i;
        this.targetView = locationTargetView;
    }

    public final Float resolveDimension() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(this.targetView.getContext().getResources().getDimension(R.dimen.accuracy_circle_radius));
            case 1:
                return Float.valueOf(this.targetView.getContext().getResources().getDimension(R.dimen.crosshair_outline_stroke_width));
            default:
                return Float.valueOf(this.targetView.getContext().getResources().getDimension(R.dimen.target_outer_circle_radius));
        }
    }

    /**
     * Every branch defers to resolveDimension, so the kind check there is the one that picks the
     * value.
     */
    @Override // yd.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return resolveDimension();
            case 1:
                return resolveDimension();
            default:
                return resolveDimension();
        }
    }
}
