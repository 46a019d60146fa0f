package app.gesture;

import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.MapView;

import yd.Function1;

import zd.Intrinsics;
import zd.Lambda;

/**
 * Holds the event and rotation angle so anyListener can call onRotate with both on each listener.
 */
final class RotateAction extends Lambda implements Function1<MapView.OnTouchListener, Boolean> {
    final MotionEvent event;
    final double angle;

    RotateAction(MotionEvent event, double angle) {
        super(1);
        this.event = event;
        this.angle = angle;
    }

    @Override
    public Boolean j(MapView.OnTouchListener it) {
        Intrinsics.e(it, "it");
        return it.onRotate(event, angle);
    }
}
