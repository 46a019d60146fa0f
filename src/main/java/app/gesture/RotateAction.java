/*
 * Function object that GestureDispatcher.anyListener applies to each listener in turn; it forwards
 * the captured event and rotation angle to onRotate, passing the same angle to every listener it
 * tries.
 */
package app.gesture;

import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RotateAction extends Lambda<Boolean> implements Function1<MapView.OnTouchListener, Boolean> {
    final MotionEvent event;
    final double angle;

    RotateAction(MotionEvent event, double angle) {
        // Arity 1 for the Kotlin Lambda base; the angle is stored as state rather than passed as
        // an argument.
        super(1);
        this.event = event;
        this.angle = angle;
    }

    @Override
    public Boolean invoke(MapView.OnTouchListener it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.onRotate(event, angle);
    }
}
