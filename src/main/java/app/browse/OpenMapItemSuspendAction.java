/*
 * Coroutine body that announces a map item to open by posting it to the view model's
 * openItemEvents. When navigateOnLoad is set, it first asks the PortalView to navigate to the map
 * list and posts only from the callback it passes, so the event comes after the navigation.
 * Otherwise it posts at once. create copies the four captured values into a new instance for each
 * run, and invoke runs that copy straight through without suspending.
 */
package app.browse;

import app.dialog.host.EventKt;
import app.items.OfflineItem;
import app.map.support.PortalView;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.browse.MapListViewModel$startMapOpeningItem$2", f = "MapListViewModel.kt", l = {}, m = "invokeSuspend")
public final class OpenMapItemSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MapListViewModel viewModel;
	public final OfflineItem mapItem;
	public final boolean navigateOnLoad;
	public final PortalView loader;

	public OpenMapItemSuspendAction(boolean arg0, PortalView arg1, MapListViewModel arg2, OfflineItem arg3, Continuation<? super OpenMapItemSuspendAction> arg4) {
		super(2, (Continuation) arg4);
		navigateOnLoad = arg0;
		loader = arg1;
		viewModel = arg2;
		mapItem = arg3;
	}

	@Override
	public final Object invoke(Object arg0, Object arg1) {
		return ((OpenMapItemSuspendAction) (Object) create((CoroutineScope) arg0, (Continuation) arg1)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object arg0, Continuation<?> arg1) {
		return (Continuation<Unit>) (Continuation) new OpenMapItemSuspendAction(navigateOnLoad, loader, viewModel, mapItem, (Continuation) arg1);
	}

	@Override
	public final Object invokeSuspend(Object arg0) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Fails fast if the coroutine was resumed with an exception.
		kotlin.ResultKt.throwOnFailure(arg0);
		if (navigateOnLoad) {
			// The post is deferred into this callback; if navigateToMapList never calls it, no
			// event is posted.
			loader.navigateToMapList(new Function0() {
				@Override
				public Object invoke() {
					EventKt.postEvent(viewModel.openItemEvents, mapItem);
					return Unit.INSTANCE;
				}
			});
		} else {
			EventKt.postEvent(this.viewModel.openItemEvents, this.mapItem);
		}
		return Unit.INSTANCE;
	}
}
