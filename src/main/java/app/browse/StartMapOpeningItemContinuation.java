/*
 * Holds the suspended state of MapListViewModel's map-opening coroutine. The item, loader,
 * force-reload flag, pending deferred and a saved value sit in fields so they survive each
 * suspension. When resumed, it records the result and re-enters finishMapOpening with null
 * arguments, and that method reads everything back from this object.
 */
package app.browse;

import app.items.OfflineItem;
import app.map.support.PortalView;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.browse.MapListViewModel", f = "MapListViewModel.kt", l = {272, 274, 277, 289, 292, 299, 336}, m = "startMapOpeningItem")
public final class StartMapOpeningItemContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public boolean forceReload;
	public OfflineItem mapItem;
	public PortalView loader;
	public CompletableDeferred job;
	public Object savedState;
	public final MapListViewModel viewModel;

	public StartMapOpeningItemContinuation(MapListViewModel arg0, Continuation<? super StartMapOpeningItemContinuation> arg1) {
		super((Continuation) arg1);
		viewModel = arg0;
	}

	@Override
	public final Object invokeSuspend(Object arg0) {
		this.result = arg0;
		// Marks the continuation as resumed.
		this.label |= Integer.MIN_VALUE;
		return this.viewModel.finishMapOpening(null, null, null, false, this);
	}
}
