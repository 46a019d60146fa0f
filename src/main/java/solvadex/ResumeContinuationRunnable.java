package solvadex;

import kotlinx.coroutines.j_2;
import od.Unit;

// Resumes the continuation with Unit when run.
public final class ResumeContinuationRunnable implements Runnable {
	public final j_2<Unit> continuation;

	public ResumeContinuationRunnable(j_2<? super Unit> continuation) {
		// Widened to j_2<Unit> by an unchecked cast so that Unit can be passed in run.
		this.continuation = (j_2) continuation;
	}

	@Override
	public final void run() {
		Unit unit = Unit.INSTANCE;
		this.continuation.h(unit);
	}
}
