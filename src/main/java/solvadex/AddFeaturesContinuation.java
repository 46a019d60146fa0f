/*
 * Holds the paused state of a suspending addFeatures call so that, once the awaited work
 * completes, the coroutine can re-enter addFeatures where it stopped.
 */
package solvadex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of the suspending addFeatures call.
@DebugMetadata(
	c = "com.esri.solvadex.FeatureTableKt",
	f = "FeatureTable.kt",
	l = {92},
	m = "addFeatures")
public final class AddFeaturesContinuation extends ContinuationImpl {
	public Object result;
	public int label;

	public AddFeaturesContinuation(Continuation<? super AddFeaturesContinuation> completion) {
		super((Continuation<Object>) completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit flags a resumption, so addFeatures reuses this object and its label instead
		// of starting from the beginning.
		this.label |= Integer.MIN_VALUE;
		return FeatureTableKt.addFeatures(null, null, this);
	}
}
