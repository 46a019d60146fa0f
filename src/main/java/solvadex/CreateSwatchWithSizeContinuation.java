/*
 * Keeps the paused state of the sized swatch-building suspend call; on resume it re-enters
 * AppHelpers.createSwatchBitmap2 with this object, passing null and 0.0F for the other arguments.
 */
package solvadex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of the suspending createSwatch call taking a size.
@DebugMetadata(
	c = "com.esri.solvadex.SymbolKt",
	f = "Symbol.kt",
	l = {42},
	m = "createSwatch")
public final class CreateSwatchWithSizeContinuation extends ContinuationImpl {
	public Object result;
	public int label;

	public CreateSwatchWithSizeContinuation(Continuation<? super CreateSwatchWithSizeContinuation> completion) {
		super((Continuation<Object>) completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks a resumption, so the callee reuses this state rather than starting
		// over.
		this.label |= Integer.MIN_VALUE;
		return helpers.AppHelpers.createSwatchBitmap2(null, 0.0F, this);
	}
}
