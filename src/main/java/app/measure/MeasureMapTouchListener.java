/*
 * Installed by the measure menu presenter's setUp as the map view's touch listener, so map
 * gestures still pan and zoom while measuring.
 */
package app.measure;

import android.content.Context;
import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.jvm.internal.Intrinsics;

/** Consumes single taps and ignores long presses; other gestures keep the default map handling. */
public final class MeasureMapTouchListener extends DefaultMapViewOnTouchListener {
    public MeasureMapTouchListener(Context context, MapView view) {
        super(context, view);
    }

    /**
     * The empty body keeps the default long-press handling from running.
     */
    @Override
    public final void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Returning true marks the tap as handled; nothing else is done with it here.
        return true;
    }
}
