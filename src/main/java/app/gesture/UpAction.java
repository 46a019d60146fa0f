/*
 * Function object that GestureDispatcher.anyListener applies to each listener in turn; it forwards
 * the captured event to onUp and returns that listener's answer.
 */
package app.gesture;

import android.view.MotionEvent;

import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UpAction extends Lambda<Boolean> implements Function1<MapView.OnTouchListener, Boolean> {
    final MotionEvent event;

    UpAction(MotionEvent event) {
        // Arity 1 for the Kotlin Lambda base, matching the single listener argument.
        super(1);
        this.event = event;
    }

    @Override
    public Boolean invoke(MapView.OnTouchListener it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.onUp(event);
    }
}
