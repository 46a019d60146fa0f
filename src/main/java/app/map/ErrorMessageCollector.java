/*
 * Suspend lambda run for each LocationProvider.StartResult passed to it. A FailedCheckSettings
 * result has its exception posted as an event on the view model's errorEventLiveData; every other
 * result is ignored. invoke builds a fresh instance through create, which keeps the result in L$0,
 * and then runs invokeSuspend on it. The body completes without suspending.
 */
package app.map;

import app.dialog.host.EventKt;
import app.location.LocationProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.mapping.MapViewModel$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class ErrorMessageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final MapViewModel this$0;

    public ErrorMessageCollector(MapViewModel mapViewModel, Continuation<? super ErrorMessageCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mapViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets a new instance from create, so the L$0 of one emission is not overwritten
        // by the next.
        return ((ErrorMessageCollector) (Object) create((LocationProvider.StartResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ErrorMessageCollector errorMessageCollector = new ErrorMessageCollector(this.this$0, (Continuation) continuation);
        errorMessageCollector.L$0 = obj;
        return (Continuation<Unit>) (Continuation) errorMessageCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before the stored result is read.
        kotlin.ResultKt.throwOnFailure(obj);
        LocationProvider.StartResult startResult = (LocationProvider.StartResult) this.L$0;
        if (startResult instanceof LocationProvider.StartResult.FailedCheckSettings) {
            EventKt.postEvent(this.this$0.errorEventLiveData, ((LocationProvider.StartResult.FailedCheckSettings) startResult).exception);
        }
        return Unit.INSTANCE;
    }
}
