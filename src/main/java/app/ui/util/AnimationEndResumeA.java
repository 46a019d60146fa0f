/*
 * Bridges an Android animator to a coroutine. The CompletableDeferred passed in at construction is
 * completed with Unit when the animation ends, so any code awaiting it resumes at that point.
 */
package app.ui.util;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndResumeA implements Animator.AnimatorListener {
    public final kotlinx.coroutines.CompletableDeferred continuation;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public AnimationEndResumeA(kotlinx.coroutines.CompletableDeferred cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Cancel, start and repeat do nothing here. On Android a cancelled animator still reports
        // end afterwards, so the deferred completes in that case too. complete returns false on a
        // second call, so a repeated end is harmless.
        this.continuation.complete(Unit.INSTANCE);
    }
}
