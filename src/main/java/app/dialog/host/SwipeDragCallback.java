/*
 * Drives the horizontal swipe of a SwipeRevealLayout's main view. Dragging is held to the
 * horizontal axis, within the main view's width toward the end side and toward the start side only
 * when an enabled start view exists. The side views behind it are shown or hidden to match the
 * drag direction. On release the view slides to a full-swipe, snap or closed rectangle held by the
 * layout. It shares layout state: dragLocked blocks capture, and hapticPerformed limits the
 * long-press vibration to once per swipe until a release or a SwipeSettleRunnable clears it.
 * Right-to-left layouts use the same rules with the signs flipped.
 */
package app.dialog.host;

import android.graphics.Rect;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.customview.widget.ViewDragHelper;

import com.esri.utilities.SwipeRevealLayout;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntRange;

public final class SwipeDragCallback extends ViewDragHelper.Callback {

    /**
     * The {@link SwipeRevealLayout} containing this drag callback.
     */
    public final SwipeRevealLayout layout;

    /**
     * Creates a new drag callback for this swipe reveal layout.
     *
     * @param layout the container for this callback
     */
    public SwipeDragCallback(SwipeRevealLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left) {
        Intrinsics.checkNotNullParameter(child, "child");
        int answer = left;

        boolean openStart;
        openStart = layout.startView != null && layout.startView.isEnabled();

        // ss is how far the view may travel toward the start side: the full main view width when
        // an enabled start view exists, else 0.
        int ss = openStart ? layout.mainView.getWidth() : 0;

        IntRange r1;
        // Example, width 300 with no enabled start view: the LTR range is [-300, 0], so a left of
        // 50 clamps to 0 and -400 clamps to -300; in RTL the range is [0, 300].
        if (layout.isRtl()) {
            int min = -ss;
            Object companion = IntRange.d;
            r1 = new IntRange(min, layout.mainView.getWidth());
        } else {
            Object companion = IntRange.d;
            r1 = new IntRange(-layout.mainView.getWidth(), ss);
        }

        if ((Object) r1 instanceof ClosedFloatingPointRange) {
            Number number = left;
            ClosedFloatingPointRange range = (ClosedFloatingPointRange) (Object) r1;
            Intrinsics.checkNotNullParameter(number, "<this>");
            if (range.isEmpty()) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: " +
                        range + '.');
            }
            range.getStart();
            boolean coerced = false;
            if (range.a()) {
                range.getStart();
                if (!range.a()) {
                    number = (Number) range.getStart();
                    coerced = true;
                }
            }
            if (!coerced) {
                range.getEndInclusive();
                if (range.a()) {
                    range.getEndInclusive();
                    if (!range.a()) {
                        number = (Number) range.getEndInclusive();
                    }
                }
            }
            answer = number.intValue();
        } else {
            if (r1.isEmpty()) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: " +
                        r1 + '.');
            }
            if (left < r1.getStart()) {
                answer = r1.getStart();
            } else if (left > r1.getEndInclusive()) {
                answer = r1.getEndInclusive();
            }
        }
        return answer;
    }

    @Override
    public int clampViewPositionVertical(View child, int top) {
        Intrinsics.checkNotNullParameter(child, "child");
        // Returning the current top keeps the view from moving vertically however the finger
        // moves.
        return child.getTop();
    }

    @Override
    public void e(int edgeFlags, int pointerId) {
        // While dragLocked, nothing is handed to the helper.
        if (layout.dragLocked) return;
        // Each test checks that the edge's bit is set, so combined flags such as left plus top
        // still qualify, while top or bottom alone do not; a match hands mainView and the pointer
        // id to dragHelper.b.
        if ((edgeFlags & ViewDragHelper.EDGE_LEFT) == ViewDragHelper.EDGE_LEFT ||
                (edgeFlags & ViewDragHelper.EDGE_RIGHT) == ViewDragHelper.EDGE_RIGHT) {
            layout.dragHelper.b(layout.mainView, pointerId);
        }
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top) {
        Intrinsics.checkNotNullParameter(changedView, "changedView");
        // Two thirds of the view width by integer division: width 300 gives 200, and width 100
        // gives 66.
        int swipeThreshold = Math.abs(changedView.getRight() - changedView.getLeft()) * 2 / 3;
        // hapticPerformed makes the vibration fire once per swipe; a release clears it unless a
        // full swipe is settling, in which case SwipeSettleRunnable clears it.
        if (!layout.hapticPerformed && Math.abs(left - layout.closedRect.left) > swipeThreshold) {
            layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            layout.hapticPerformed = true;
        }
        // Moving toward the end side (negative left in LTR, positive in RTL) shows endView and
        // hides startView, and moving toward the start side does the reverse; at left 0 visibility
        // stays as it was, and a null startView is skipped.
        if (layout.isRtl() && left < 0) {
            if (layout.startView != null) {
                layout.startView.setVisibility(View.VISIBLE);
            }
            layout.endView.setVisibility(View.INVISIBLE);
        } else if (layout.isRtl() && left > 0) {
            layout.endView.setVisibility(View.VISIBLE);
            if (layout.startView != null) {
                layout.startView.setVisibility(View.INVISIBLE);
            }
        } else if (!layout.isRtl() && left < 0) {
            layout.endView.setVisibility(View.VISIBLE);
            if (layout.startView != null) {
                layout.startView.setVisibility(View.INVISIBLE);
            }
        } else if (!layout.isRtl() && left > 0) {
            if (layout.startView != null) {
                layout.startView.setVisibility(View.VISIBLE);
            }
            layout.endView.setVisibility(View.INVISIBLE);
        }
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        ViewCompat.d_2.k(layout);
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, @SuppressWarnings(
            "unused") float yvel) {
        Intrinsics.checkNotNullParameter(releasedChild, "releasedChild");
        SwipeRevealLayout.Companion companion = SwipeRevealLayout.Companion;
        int whichSide = releasedChild.getLeft();
        boolean isTowardEnd = layout.isRtl();
        // The velocity goes through pxToDp and, in RTL, is negated like the position below, so
        // positive values mean toward the start side in either direction.
        int xVelocity = SwipeRevealLayout.pxToDp(layout, (int) xvel);
        if (isTowardEnd) {
            xVelocity = -xVelocity;
        }
        int releasedWidth;
        if (layout.isRtl()) {
            releasedWidth = -whichSide;
        } else {
            releasedWidth = releasedChild.getLeft();
        }
        int swipeHalfProgress = Math.abs(releasedChild.getRight() - releasedChild.getLeft()) * 2 / 3;
        boolean settleOpen;
        // Direction comes from velocity first and falls back to position; with no velocity and the
        // view at left 0, the method returns without settling anything.
        if (xVelocity > 0) {
            settleOpen = true;
        } else if (xVelocity < 0) {
            settleOpen = false;
        } else if (releasedWidth >= 0) {
            settleOpen = true;
            if (releasedWidth == 0) {
                return;
            }
        } else {
            settleOpen = false;
        }
        // A full swipe needs the release to be past two thirds of the width on the chosen side.
        // Example, width 300 in LTR: a release at left 250 with no velocity gives settleOpen true
        // and 250 > 200, so the start full-swipe rect is used. A fling right from left -100 also
        // gives settleOpen true, but -100 fails both this test and the snap test, so the view
        // closes.
        boolean progressTowardEnd = settleOpen && releasedWidth > swipeHalfProgress ||
                !settleOpen && releasedWidth < -swipeHalfProgress;

        if (progressTowardEnd) {
            Rect animatedRect;
            if (settleOpen) {
                animatedRect = layout.fullSwipeStartRect;
            } else {
                animatedRect = layout.fullSwipeEndRect;
            }
            int left = animatedRect.left;
            int top = animatedRect.top;
            // hapticPerformed stays set during this slide; the delayed runnable clears it and, for
            // the end side, runs endSwipeAction.
            layout.dragHelper.smoothSlideViewTo(layout.mainView, left, top);
            // Resets the swipe state after the slide has had time to settle.
            layout.postDelayed(new SwipeSettleRunnable(layout, settleOpen), 500L);
            WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
            ViewCompat.d_2.k(layout);
            return;
        }
        // Not a full swipe, so the next drag may vibrate again.
        layout.hapticPerformed = false;
        // Snap thresholds are half the layout's snap offsets, negated for the end side: offsets of
        // 120 give 60 and -60, and a null offset turns off snapping on that side.
        Integer startOffsetLeft = layout.startSnapOffset;
        if (startOffsetLeft != null) {
            startOffsetLeft /= 2;
        } else {
            startOffsetLeft = null;
        }
        Integer endOffsetLeft = null;
        if (layout.endSnapOffset != null) {
            endOffsetLeft = -layout.endSnapOffset / 2;
        }
        // Example with a start offset of 120: a release toward the start at left 80 passes 80 > 60
        // and snaps to snapStartRect, while a release at left 40 closes.
        boolean stuckProgressTowardEnd = settleOpen &&
                startOffsetLeft != null && releasedWidth > startOffsetLeft ||
                !settleOpen && endOffsetLeft != null && releasedWidth < endOffsetLeft;
        if (stuckProgressTowardEnd) {
            // Runs into pre-defined snap positions.
            Rect snapPositionRect;
            if (settleOpen) {
                snapPositionRect = layout.snapStartRect;
            } else {
                snapPositionRect = layout.snapEndRect;
            }

            int stuckLeft = snapPositionRect.left;
            int stuckTop = snapPositionRect.top;
            ViewDragHelper viewDragHelper = layout.dragHelper;
            View mainView = layout.mainView;
            viewDragHelper.smoothSlideViewTo(mainView, stuckLeft, stuckTop);
            WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
            ViewCompat.d_2.k(layout);
            return;
        }
        // Settles into close state.
        int restLeft = layout.closedRect.left;
        int restTop = layout.closedRect.top;
        layout.dragHelper.smoothSlideViewTo(layout.mainView, restLeft, restTop);
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        ViewCompat.d_2.k(layout);
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        Intrinsics.checkNotNullParameter(child, "child");
        // While dragLocked, no view is captured.
        if (layout.dragLocked) {
            return false;
        }
        // The return value is always false, so the touched child is never captured through it;
        // instead mainView and the pointer id go to dragHelper.b, whatever child was touched.
        layout.dragHelper.b(layout.mainView, pointerId);
        return false;
    }
}
