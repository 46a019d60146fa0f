/*
 * Suspend lambda that receives each title String and stores it in the view model's
 * mapNameLiveData. create makes a new instance per value and keeps the string in L$0 before
 * invokeSuspend reads it. The body completes without suspending and returns Unit.
 */
package app.map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.mapping.MapViewModel$_mapItem$1$1$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class MapNameCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final MapViewModel this$0;

    public MapNameCollector(MapViewModel mapViewModel, Continuation<? super MapNameCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mapViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MapNameCollector mapNameCollector = new MapNameCollector(this.this$0, (Continuation) continuation);
        mapNameCollector.L$0 = obj;
        return (Continuation<Unit>) (Continuation) mapNameCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapNameCollector) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // LiveData.setValue must run on the main thread, so the collection driving this lambda has
        // to deliver values there. A null title is stored as null.
        this.this$0.mapNameLiveData.setValue((String) this.L$0);
        return Unit.INSTANCE;
    }
}
