package solvadex;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;

// Resumes the continuation with Unit when run.
public final class ResumeContinuationRunnable implements Runnable {
	public final CancellableContinuation<Unit> continuation;

	public ResumeContinuationRunnable(CancellableContinuation<? super Unit> continuation) {
		// Widened to CancellableContinuation<Unit> by an unchecked cast so that Unit can be passed in run.
		this.continuation = (CancellableContinuation) continuation;
	}

	@Override
	public final void run() {
		this.continuation.resumeWith(Unit.INSTANCE);
	}
}
