/*
 * Wraps a cancellable coroutine continuation in a Runnable, so whichever thread or handler runs it
 * resumes the suspended coroutine.
 */
package solvadex;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.Unit;

// Resumes the continuation with Unit when run.
public final class ResumeContinuationTask implements Runnable {
	public final CancellableContinuation<Unit> continuation;

	public ResumeContinuationTask(CancellableContinuation<Unit> continuation) {
		this.continuation = continuation;
	}

	@Override
	public final void run() {
		// A plain non-failure value passed to resumeWith resumes normally, so the coroutine
		// continues with Unit rather than an exception.
		this.continuation.resumeWith(Unit.INSTANCE);
	}
}
