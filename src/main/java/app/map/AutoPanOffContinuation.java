/*
 * Turns off location auto-pan on the view model's map view when it receives a false connection
 * flag. invoke unboxes the Boolean argument, create builds a fresh instance that stores it in
 * connected, and invokeSuspend then acts on that copy. The work never suspends and always returns
 * Unit.
 */
package app.map;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.mapping.MapViewModel$isLocationProviderConnected$2$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class AutoPanOffContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create and read by invokeSuspend, so an instance made by the constructor alone
    // keeps false and would switch auto-pan off.
    public boolean connected;
    public final MapViewModel viewModel;

    public AutoPanOffContinuation(MapViewModel $receiver, Continuation<? super AutoPanOffContinuation> $completion) {
        super(2, (Continuation) $completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        boolean bool = ((Boolean) o1).booleanValue();
        return ((AutoPanOffContinuation) (Object) this.create(bool, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AutoPanOffContinuation continuation = new AutoPanOffContinuation(viewModel, (Continuation) completion);
        continuation.connected = ((Boolean) value).booleanValue();
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // A true flag leaves auto-pan as it is, and a missing view or location display is skipped
        // without error.
        if (!this.connected) {
            var mapView = viewModel.getMapView2();
            var locationDisplay = (mapView != null) ? mapView.getLocationDisplay() : null;
            if (locationDisplay != null) {
                locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
            }
        }
        return Unit.INSTANCE;
    }
}
