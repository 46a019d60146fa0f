/*
 * Keeps the paused state of a suspending color lookup and re-enters AppHelpers.getColor with this
 * object when the awaited result arrives.
 */
package solvadex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of the suspending findPrimaryColor call.
@DebugMetadata(
	c = "com.esri.solvadex.SymbolKt",
	f = "Symbol.kt",
	l = {72},
	m = "findPrimaryColor")
public final class FindPrimaryColorContinuation extends ContinuationImpl {
	// Int slot kept across the suspension; this class never sets it, so its value comes from
	// whoever owns this state object.
	public int spilledInt;
	public Object result;
	public int label;

	public FindPrimaryColorContinuation(Continuation<? super FindPrimaryColorContinuation> completion) {
		super((Continuation<Object>) completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks a resumption, so getColor reuses this state rather than starting
		// over.
		this.label |= Integer.MIN_VALUE;
		return helpers.AppHelpers.getColor(null, null, 0, this);
	}
}
