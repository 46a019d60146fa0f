package app.measure;

import android.content.Context;
import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.MapView;

import zd.Intrinsics;

/** Consumes single taps and ignores long presses; other gestures keep the default map handling. */
public final class MeasureMapTouchListener extends DefaultMapViewOnTouchListener {
    public MeasureMapTouchListener(Context context, MapView view) {
        super(context, view);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        Intrinsics.e(e, "e");
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        Intrinsics.e(event, "event");
        return true;
    }
}
