/*
 * Supplies one shared factory whose every invoke builds a new Paint with anti-aliasing switched
 * on, so callers never share a Paint object.
 */
package app.target;

import android.graphics.Paint;

public final class TargetAntiAliasPaint extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TargetAntiAliasPaint instance = new TargetAntiAliasPaint();

    public TargetAntiAliasPaint() {
        super(0);
    }

    @Override // yd.a_2
    public final Object invoke() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        return paint;
    }
}
