/*
 * State object for BrowseViewModel's suspending checkPortalConnection: result holds the value the
 * coroutine was resumed with, and label records its resume point. When resumed, it re-enters
 * checkPortalConnection with a null first argument and itself, so that method continues from the
 * stored state.
 */
package app.browse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.browse.BrowseViewModel", f = "BrowseViewModel.kt", l = 1156, m = "portalCheck")
public final class PortalCheckContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final BrowseViewModel viewModel;

	public PortalCheckContinuation(BrowseViewModel arg0, Continuation<? super PortalCheckContinuation> arg1) {
		super((Continuation) arg1);
		viewModel = arg0;
	}

	@Override
	public final Object invokeSuspend(Object arg0) {
		this.result = arg0;
		// Marks the continuation as resumed.
		this.label |= Integer.MIN_VALUE;
		return viewModel.checkPortalConnection(null, this);
	}
}
