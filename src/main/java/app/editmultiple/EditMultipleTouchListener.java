/*
 * Map touch listener that keeps the default map gestures except for long presses and confirmed
 * single taps, which it intercepts and ignores.
 */
package app.editmultiple;

import android.content.Context;
import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.jvm.internal.Intrinsics;

public final class EditMultipleTouchListener extends DefaultMapViewOnTouchListener {
    public EditMultipleTouchListener(Context context, MapView mapView) {
        super(context, mapView);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        // Does nothing and never calls the superclass, so a long press has no default effect.
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Returns true without calling the superclass, so the tap is reported as handled and the
        // default single-tap handling never runs.
        return true;
    }
}
