/*
 * Serves three drawing values for the target, chosen by kind: 0 builds a new Paint that erases
 * what it draws over, 1 gives the inner crosshair size and any other kind gives the outer
 * crosshair size, both as whole pixels.
 */
package app.target;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.views.LocationTargetView;

public final class TargetCrosshairSize extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LocationTargetView targetView;

    public TargetCrosshairSize(LocationTargetView locationTargetView, int i) {
        super(0);
        this.kind = i;
        this.targetView = locationTargetView;
    }

    /**
     * The cast truncates the pixel dimension, e.g. 24.8 becomes 24. Kind 0 would fall to the outer
     * size here, but invoke never sends kind 0 to this method.
     */
    public final Integer resolveCrosshairSize() {
        switch (this.kind) {
            case 1:
                return Integer.valueOf((int) this.targetView.getContext().getResources().getDimension(R.dimen.target_inner_crosshair_size));
            default:
                return Integer.valueOf((int) this.targetView.getContext().getResources().getDimension(R.dimen.target_outer_crosshair_size));
        }
    }

    @Override // yd.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // PorterDuff CLEAR sets every pixel the paint touches to fully transparent,
                // cutting a hole through whatever was drawn underneath.
                Paint paint = new Paint();
                paint.setColor(androidx.core.content.ContextCompat.getColor(this.targetView.getContext(), android.R.color.transparent));
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                return paint;
            case 1:
                return resolveCrosshairSize();
            default:
                return resolveCrosshairSize();
        }
    }
}
