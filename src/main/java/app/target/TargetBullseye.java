/*
 * Resolves one value from the target view's resources on each invoke, chosen by kind: 0 gives the
 * dark crosshair color and any other kind gives the bullseye radius.
 */
package app.target;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.views.LocationTargetView;

public final class TargetBullseye extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LocationTargetView targetView;

    public TargetBullseye(LocationTargetView locationTargetView, int i) {
        super(0);
        this.kind = i;
        this.targetView = locationTargetView;
    }

    @Override // yd.a_2
    public final Object invoke() {
        // The color comes back as a boxed Integer and the radius as a Float, so callers must cast
        // the Object result to the type that matches their kind.
        switch (this.kind) {
            case 0:
                return androidx.core.content.ContextCompat.getColor(this.targetView.getContext(), R.color.crosshair_dark);
            default:
                return Float.valueOf(this.targetView.getContext().getResources().getDimension(R.dimen.bullseye_radius));
        }
    }
}
