/*
 * Holds the paused state of a suspending addFeature call so that, once the awaited work completes,
 * the coroutine can re-enter addFeature where it stopped.
 */
package solvadex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of the suspending addFeature call.
@DebugMetadata(
	c = "com.esri.solvadex.FeatureTableKt",
	f = "FeatureTable.kt",
	l = {31},
	m = "addFeature")
public final class AddFeatureContinuation extends ContinuationImpl {
	public Object result;
	public int label;

	public AddFeatureContinuation(Continuation<? super AddFeatureContinuation> completion) {
		super((Continuation<Object>) completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit flags a resumption, so addFeature reuses this object and its label instead
		// of starting from the beginning.
		this.label |= Integer.MIN_VALUE;
		return FeatureTableKt.addFeature(null, null, this);
	}
}
