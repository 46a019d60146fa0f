/*
 * Keeps the paused state of a suspending tryCreateSelectedSymbol call and re-enters that method on
 * the same loader when the awaited result arrives.
 */
package solvadex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of the suspending tryCreateSelectedSymbol call.
@DebugMetadata(
	c = "com.esri.solvadex.PictureMarkerSymbolFactory",
	f = "PictureMarkerSymbol.kt",
	l = {105},
	m = "tryCreateSelectedSymbol")
public final class TryCreateSelectedSymbolContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	// tryCreateSelectedSymbol is an instance method, so resumption must call it on the loader that
	// started the suspension; this field keeps that receiver.
	public final ImageSymbolLoader factory;

	public TryCreateSelectedSymbolContinuation(ImageSymbolLoader factory, Continuation<? super TryCreateSelectedSymbolContinuation> completion) {
		super((Continuation<Object>) completion);
		this.factory = factory;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks a resumption, so the callee reuses this state rather than starting
		// over.
		this.label |= Integer.MIN_VALUE;
		return this.factory.tryCreateSelectedSymbol(0, null, this);
	}
}
