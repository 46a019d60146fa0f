package app.gesture;

import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.MapView;

import yd.Function1;

import zd.Intrinsics;
import zd.Lambda;

/**
 * Holds the event so anyListener can call onDoubleTouchDrag with it on each listener.
 */
final class DoubleTouchDragAction extends Lambda implements Function1<MapView.OnTouchListener, Boolean> {
    final MotionEvent event;

    DoubleTouchDragAction(MotionEvent event) {
        super(1);
        this.event = event;
    }

    @Override
    public Boolean j(MapView.OnTouchListener it) {
        Intrinsics.e(it, "it");
        return it.onDoubleTouchDrag(event);
    }
}
