/*
 * Forwards each pinch step from a ScaleGestureDetector to the handler's map callback, with the
 * focus point, after checking the scale factor.
 */
package gesture;

import android.view.ScaleGestureDetector;

/**
 * Pinch gesture.
 */
public final class GestureScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final TouchGestureHandler gestureHandler;

    public GestureScaleListener(TouchGestureHandler gestureHandler) {
        this.gestureHandler = gestureHandler;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on reporting this pinch.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = detector.getScaleFactor();
        // A NaN or infinite factor returns false, so the detector does not treat the event as
        // handled; a negative finite factor returns true but is not forwarded.
        if (!Float.isNaN(scale) && !Float.isInfinite(scale)) {
            if (scale >= 0.0f) {
                GestureCallback callback = gestureHandler.callback;
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                ((ZoomPanController.MapGestureCallback) callback).onScale(scale, focusX, focusY);
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
