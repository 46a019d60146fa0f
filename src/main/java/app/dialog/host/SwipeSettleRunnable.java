/*
 * Runs after a full-swipe slide has been posted with a delay. For a swipe toward the end side it
 * invokes the layout's endSwipeAction if one is set, and in every case it clears hapticPerformed
 * so the next swipe can vibrate.
 */
package app.dialog.host;

import com.esri.utilities.SwipeRevealLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeSettleRunnable implements Runnable {

    public final boolean open;
    public final SwipeRevealLayout layout;

    public SwipeSettleRunnable(SwipeRevealLayout swipeRevealLayout, boolean isOpen) {
        open = isOpen;
        layout = swipeRevealLayout;
    }

    public void run() {
        SwipeRevealLayout.Companion companion = SwipeRevealLayout.Companion;
        SwipeRevealLayout swipeLayout = layout;
        Intrinsics.checkNotNullParameter(swipeLayout, "this$0");
        // open is true for start-side full swipes, which take no action here.
        if (!open) {
            Function0<Unit> action = swipeLayout.endSwipeAction;
            if (action != null) {
                action.invoke();
            }
        }
        swipeLayout.hapticPerformed = false;
    }
}
