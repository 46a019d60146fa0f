/*
 * Lets the user drag the main view sideways with a ViewDragHelper and, on release, settles it back
 * to its resting place or slides it one full width off to a side. onLayout records the resting
 * rect and the two full-swipe rects, the touch methods feed events to the helper, and
 * computeScroll keeps the settle animation running frame by frame. A full swipe toward the end
 * also runs the end swipe action half a second later.
 */
package com.esri.utilities;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row that slides its main view sideways to reveal the views behind it (recent_search_list_item).
 * The last child is the main view, the first the end view behind it; a swipe past two thirds of the
 * width runs the end swipe action. Written from the callers (SwipeSearchItemBinding,
 * app.dialog.host.SwipeDragCallback / SwipeSettleRunnable).
 */
public class SwipeRevealLayout extends FrameLayout {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public View mainView;
    public View startView;
    public View endView;
    public View endLockedView;
    public boolean dragLocked;
    public boolean hapticPerformed;
    public Integer startSnapOffset;
    public Integer endSnapOffset;
    public Function0<Unit> endSwipeAction;
    public final Rect closedRect = new Rect();
    public final Rect fullSwipeStartRect = new Rect();
    public final Rect fullSwipeEndRect = new Rect();
    public final Rect snapStartRect = new Rect();
    public final Rect snapEndRect = new Rect();
    public final ViewDragHelper dragHelper;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sensitivity 1.0 leaves the helper's touch slop unchanged; the callback decides which
        // child may move and where it may go.
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the main view can be dragged, and not at all while dragLocked is set.
                return !dragLocked && child == mainView;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int width = child.getWidth();
                // Keeps the left edge between minus one width and, only when startView is set,
                // plus one width, else 0: for a 300 px row a drag to 420 clamps to 300 or 0.
                return Math.max(-width, Math.min(startView != null ? width : 0, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return child.getWidth();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Integer math: a 300 px row counts as fully swiped past 200 px, so a release at
                // -250 settles on fullSwipeEndRect at -300 and one at -150 returns to closedRect.
                boolean full = Math.abs(child.getLeft() - closedRect.left) > child.getWidth() * 2 / 3;
                Rect rect = full ? (child.getLeft() < 0 ? fullSwipeEndRect : fullSwipeStartRect) : closedRect;
                dragHelper.settleCapturedViewAt(rect.left, rect.top);
                if (full && child.getLeft() < 0) {
                    // The action runs 500 ms later, and hapticPerformed is cleared for the next
                    // swipe.
                    postDelayed(() -> {
                        if (endSwipeAction != null) endSwipeAction.invoke();
                        hapticPerformed = false;
                    }, 500L);
                }
                // Starts the frame loop that computeScroll continues until settling ends.
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    /**
     * Truncates toward zero: 300 px at density 2.75 gives 109.
     */
    public static int pxToDp(SwipeRevealLayout layout, int px) {
        return (int) (px / layout.getResources().getDisplayMetrics().density);
    }

    public boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public void setOnSwipeEnd(Function0<Unit> action) {
        endSwipeAction = action;
    }

    public void setEndLockedView(View view) {
        endLockedView = view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        if (count > 0) {
            mainView = getChildAt(count - 1);
            endView = count > 1 ? getChildAt(0) : null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mainView != null) {
            int width = mainView.getWidth();
            // super.onLayout has just put the main view at its resting place, so these rects
            // follow that position and its current width.
            closedRect.set(mainView.getLeft(), mainView.getTop(), mainView.getRight(), mainView.getBottom());
            fullSwipeStartRect.set(closedRect.left + width, closedRect.top, closedRect.right + width, closedRect.bottom);
            fullSwipeEndRect.set(closedRect.left - width, closedRect.top, closedRect.right - width, closedRect.bottom);
            snapStartRect.set(closedRect);
            snapEndRect.set(closedRect);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while the view is still moving, so each frame asks for
        // another.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
