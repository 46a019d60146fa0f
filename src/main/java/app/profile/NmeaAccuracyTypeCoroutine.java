/*
 * A coroutine body that sets a simulated GPS device's NMEA accuracy type and then recomputes the
 * row's status text from the device. For each launch, create copies the captured row and value
 * into a new instance, and invoke runs that copy at once. The body has no suspension point, so it
 * completes in one step.
 */
package app.profile;

import com.esri.arcgisruntime.location.NmeaAccuracyType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores the accuracy type chosen in the simulated GPS device screen's dialog on the device of the
 * selected row, then refreshes the row's status text.
 */
public final class NmeaAccuracyTypeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SimulatedGpsDeviceViewModel item;
    public final NmeaAccuracyType value;

    public NmeaAccuracyTypeCoroutine(SimulatedGpsDeviceViewModel item, NmeaAccuracyType value, Continuation<? super NmeaAccuracyTypeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.item = item;
        this.value = value;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before anything is changed.
        kotlin.ResultKt.throwOnFailure(result);
        item.device.setAccuracyType(value);
        // This runs after the device change so that the text shows the new type; LiveData.setValue
        // has to be called on the main thread.
        item.statusText.setValue(item.getStatusText());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new NmeaAccuracyTypeCoroutine(this.item, this.value, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unit is passed as the first result, so throwOnFailure lets it through.
        return ((NmeaAccuracyTypeCoroutine) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
