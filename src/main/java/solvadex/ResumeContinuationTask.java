package solvadex;

import kotlinx.coroutines.j_2;
import kotlinx.coroutines.k_2;
import od.Unit;

// Resumes the continuation with Unit when run.
public final class ResumeContinuationTask implements Runnable {
	public final j_2<Unit> continuation;

	public ResumeContinuationTask(k_2 continuation) {
		this.continuation = continuation;
	}

	@Override
	public final void run() {
		// Unit is the only value passed, so the waiting side receives no data.
		Unit unit = Unit.INSTANCE;
		this.continuation.h(unit);
	}
}
