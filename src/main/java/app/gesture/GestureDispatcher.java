/*
 * Passes each MapView touch and gesture callback on to an ordered list of listeners. Every
 * callback first asks getActiveListeners which set to use: the first GestureTool that reports
 * isActive on its own, otherwise the whole list. Callbacks that return a boolean stop at the first
 * listener that returns true, and report false if none does, including when the list is empty.
 * Void callbacks reach every listener in the set. Four callbacks go through anyListener, using
 * small Function1 objects that carry their arguments.
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.ArrayList;
import java.util.List;


import kotlin.jvm.functions.Function1;

/**
 * Takes multiple gesture event handlers, determines which should handle each event, and forwards events to the correct handler.
 * While a gesture tool is active, it alone receives the events.
 */
public final class GestureDispatcher implements MapView.OnTouchListener {
    /**
     * Order is priority: earlier listeners get each event first, and the earliest active tool gets
     * exclusive delivery. Listeners that are not a GestureTool can never claim it.
     */
    public final ArrayList<MapView.OnTouchListener> listeners = new ArrayList<>();

    /**
     * Scans in list order and stops at the first active tool. When idle it returns the live list,
     * not a copy, so adding or removing listeners from inside a callback during dispatch would
     * make the for-each loops throw ConcurrentModificationException.
     */
    public final List<MapView.OnTouchListener> getActiveListeners() {
        MapView.OnTouchListener result = null;
        for (MapView.OnTouchListener listener : listeners) {
            GestureTool tool = (listener instanceof GestureTool) ? (GestureTool) listener : null;
            if (tool != null) {
                if (tool.isActive()) {
                    result = listener;
                    break;
                }
            }
        }
        return (result != null) ? java.util.Collections.singletonList(result) : listeners;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            if (listener.onDoubleTap(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            if (listener.onDoubleTapEvent(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onDoubleTouchDrag(MotionEvent event) {
        return anyListener(new DoubleTouchDragAction(event));
    }

    @Override
    public boolean onDown(MotionEvent e) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            if (listener.onDown(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocity_x, float velocity_y) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            if (listener.onFling(e1, e2, velocity_x, velocity_y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A void callback gives nothing to stop on, so each listener in the set receives the long
     * press.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            listener.onLongPress(e);
        }
    }

    /**
     * General form of the first-true loop: the action returns one listener's answer for one
     * callback, and the first true ends dispatch.
     */
    public final boolean anyListener(Function1<? super MapView.OnTouchListener, Boolean> action) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            if (action.invoke(listener)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onMultiPointerTap(MotionEvent event) {
        return anyListener(new MultiPointerTapAction(event));
    }

    @Override
    public boolean onRotate(MotionEvent event, double rotationAngle) {
        return anyListener(new RotateAction(event, rotationAngle));
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            if (listener.onScale(detector)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            if (listener.onScaleBegin(detector)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delivered to every listener in the set, so a listener passed over by onScaleBegin's
     * first-true loop still gets the end.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            listener.onScaleEnd(detector);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            if (listener.onScroll(e1, e2, dX, dY)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            listener.onShowPress(e);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            if (listener.onSingleTapConfirmed(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            if (listener.onSingleTapUp(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Raw touches reach listeners in order; one that returns true hides the event from all
     * listeners after it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        for (MapView.OnTouchListener listener : getActiveListeners()) {
            if (listener.onTouch(v, event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onUp(MotionEvent event) {
        // Same first-true rule as the loops above, expressed through UpAction.
        return anyListener(new UpAction(event));
    }
}
