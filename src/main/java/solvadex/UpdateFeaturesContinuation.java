/*
 * Holds the paused state of a suspending updateFeatures call so that, once the awaited work
 * completes, the coroutine can re-enter updateFeatures where it stopped.
 */
package solvadex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of the suspending updateFeatures call.
@DebugMetadata(
	c = "com.esri.solvadex.FeatureTableKt",
	f = "FeatureTable.kt",
	l = {103},
	m = "updateFeatures")
public final class UpdateFeaturesContinuation extends ContinuationImpl {
	public Object result;
	public int label;

	public UpdateFeaturesContinuation(Continuation<? super UpdateFeaturesContinuation> completion) {
		super((Continuation<Object>) completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit flags a resumption, so updateFeatures reuses this object and its label
		// instead of starting from the beginning.
		this.label |= Integer.MIN_VALUE;
		return FeatureTableKt.updateFeatures(null, null, this);
	}
}
