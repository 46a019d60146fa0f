/*
 * Looks up a color through the target view's context on each invoke, chosen by kind: 0 gives the
 * light crosshair color, 1 the outer ring color and any other kind the transparent overlay color.
 */
package app.target;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.views.LocationTargetView;

public final class TargetColor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LocationTargetView targetView;

    public TargetColor(LocationTargetView locationTargetView, int i) {
        super(0);
        this.kind = i;
        this.targetView = locationTargetView;
    }

    /**
     * The view's context is read on every call rather than the color being cached, so each invoke
     * does a fresh resource lookup.
     */
    public final Integer resolveColor() {
        switch (this.kind) {
            case 0:
                return androidx.core.content.ContextCompat.getColor(this.targetView.getContext(), R.color.crosshair_light);
            case 1:
                return androidx.core.content.ContextCompat.getColor(this.targetView.getContext(), R.color.target_outer_ring_color);
            default:
                return androidx.core.content.ContextCompat.getColor(this.targetView.getContext(), R.color.transparent_overlay);
        }
    }

    @Override // yd.a_2
    public final Object invoke() {
        // Every branch calls resolveColor, which does the kind lookup itself, so kind alone
        // decides the result.
        switch (this.kind) {
            case 0:
                return resolveColor();
            case 1:
                return resolveColor();
            default:
                return resolveColor();
        }
    }
}
