/*
 * Suspend lambda run for each OfflineItem passed to it. It turns the item's title flow into
 * LiveData and starts collecting it in the view model's scope. A MapNameCollector writes each
 * title into mapNameLiveData. invoke creates a new instance through create, which holds the item
 * in L$0, and runs a body that never suspends.
 */
package app.map;

import app.flow.FlowUtils;
import app.items.OfflineItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.mapping.MapViewModel$_mapItem$1$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class MapItemCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final MapViewModel this$0;

    public MapItemCollector(MapViewModel mapViewModel, Continuation<? super MapItemCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mapViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MapItemCollector mapItemCollector = new MapItemCollector(this.this$0, (Continuation) continuation);
        mapItemCollector.L$0 = obj;
        return (Continuation<Unit>) (Continuation) mapItemCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapItemCollector) (Object) create((OfflineItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        OfflineItem appItem = (OfflineItem) this.L$0;
        // The collection is launched in viewModelScope, so it is tied to the view model's lifetime
        // rather than to this lambda's.
        LiveDataUtils.launchLiveDataCollection(FlowUtils.toLiveData$default(appItem.getTitleFlow(), null, 3), androidx.lifecycle.ViewModelKt.getViewModelScope(this.this$0), new MapNameCollector(this.this$0, null));
        return Unit.INSTANCE;
    }
}
