/*
 * Coroutine body that hands a map item to MapListViewModel.openDownloadable. The captured
 * OfflineItem is cast to DownloadableItem, so the item must implement that type or the run throws
 * ClassCastException. create clones the captured view model and item onto a new continuation, and
 * invoke runs the clone straight through without suspending.
 */
package app.browse;

import app.items.DownloadableItem;
import app.items.OfflineItem;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.browse.MapListViewModel$startMapOpeningItem$3", f = "MapListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowPreplannedMapSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MapListViewModel viewModel;
	public final OfflineItem mapItem;

	public ShowPreplannedMapSuspendAction(MapListViewModel arg0, OfflineItem arg1, Continuation<? super ShowPreplannedMapSuspendAction> arg2) {
		super(2, (Continuation) arg2);
		viewModel = arg0;
		mapItem = arg1;
	}

	@Override
	public final Object invoke(Object arg0, Object arg1) {
		return ((ShowPreplannedMapSuspendAction) (Object) create((CoroutineScope) arg0, (Continuation) arg1)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object arg0, Continuation<?> arg1) {
		return (Continuation<Unit>) (Continuation) new ShowPreplannedMapSuspendAction(viewModel, mapItem, (Continuation) arg1);
	}

	@Override
	public final Object invokeSuspend(Object arg0) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed resume value is rethrown here, before anything is opened.
		kotlin.ResultKt.throwOnFailure(arg0);
		DownloadableItem it = (DownloadableItem) mapItem;
		viewModel.openDownloadable(it);
		return Unit.INSTANCE;
	}
}
