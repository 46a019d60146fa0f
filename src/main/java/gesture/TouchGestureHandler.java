/*
 * Turns raw touch events into drags and flings on a ZoomPanController. It tracks one active
 * pointer, starts a drag once movement passes the touch slop, translates the owner's matrix while
 * dragging, and starts a fling on release when velocity reaches the system minimum. Drags are
 * skipped while the ScaleGestureDetector built here reports a pinch in progress. Pointer,
 * position, drag flag and velocity tracker persist between calls, so events must come in order,
 * beginning with a down. On each drag step it decides from the owner's edge state whether the
 * parent may take over the touch.
 */
package gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public final class TouchGestureHandler {

    /**
     * -1 means no pointer is down; the index lookup at the end of each event then falls back to
     * pointer id 0.
     */
    public int activePointerId = -1;

    /**
     * Can be -1 when the pointer is absent from the event, which makes getX(index) throw; that is
     * why every read has a fallback to the primary pointer.
     */
    public int pointerIndex = 0;

    /**
     * Both thresholds come from ViewConfiguration, already scaled for screen density.
     */
    public final float minFlingVelocity;

    public final float touchSlop;

    public final GestureCallback callback;

    public final ScaleGestureDetector scaleDetector;

    public VelocityTracker velocityTracker;

    public float lastX;

    public float lastY;

    /**
     * Cleared on each down and set once movement reaches the touch slop.
     */
    public boolean dragging = false;

    public final void onTouchEvent(MotionEvent ev0) {
        int action = ev0.getAction();
        // The low byte is the action: 0 down, 1 up, 2 move, 3 cancel, 5 and 6 secondary pointer
        // down and up.
        switch(action & 255) {
        case 0:
            this.activePointerId = ev0.getPointerId(0);
            // A fresh tracker is taken on each down and fed this first event.
            this.velocityTracker = VelocityTracker.obtain();
            if (this.velocityTracker != null) {
                this.velocityTracker.addMovement(ev0);
            }

            float x;
            try {
                x = ev0.getX(this.pointerIndex);
            } catch (Exception e) {
                x = ev0.getX();
            }

            this.lastX = x;

            float y;
            try {
                y = ev0.getY(this.pointerIndex);
            } catch (Exception e) {
                y = ev0.getY();
            }

            this.lastY = y;
            this.dragging = false;
            break;
        case 1:
        case 3:
            this.activePointerId = -1;
            VelocityTracker tracker;
            // A cancel drops the tracker without starting a fling.
            if ((action & 255) == 3) {
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
            } else {
                // A fling is considered only if the gesture became a drag.
                if (this.dragging && this.velocityTracker != null) {
                    try {
                        x = ev0.getX(this.pointerIndex);
                    } catch (Exception e) {
                        x = ev0.getX();
                    }

                    this.lastX = x;

                    try {
                        y = ev0.getY(this.pointerIndex);
                    } catch (Exception e) {
                        y = ev0.getY();
                    }

                    this.lastY = y;
                    this.velocityTracker.addMovement(ev0);
                    // Units of 1000 give velocity in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = this.velocityTracker.getXVelocity();
                    float velocityY = this.velocityTracker.getYVelocity();
                    // Either axis is enough; with a minimum of 50, velocities of -120 and 10 give
                    // 120, so a fling starts.
                    if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= this.minFlingVelocity) {
                        ZoomPanController owner = ((ZoomPanController.MapGestureCallback) this.callback).getOwner();
                        ZoomPanController.FlingRunnable fling = owner.new FlingRunnable(owner.view.getContext());
                        owner.flingRunnable = fling;
                        View view = owner.view;
                        int viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                        int viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
                        // Negated because the scroller works on a scroll offset, which moves
                        // opposite to the finger.
                        int flingVelocityX = (int) -velocityX;
                        int flingVelocityY = (int) -velocityY;
                        RectF rect = owner.getDisplayRect();
                        if (rect != null) {
                            // Scroll offset is how far the content lies left of the view; a rect
                            // left of -200 gives a startX of 200.
                            int startX = Math.round(-rect.left);
                            float width = viewWidth;
                            int maxX;
                            int minX;
                            // Content wider than the view can scroll from 0 to the overflow
                            // (content 1500, view 1000 gives 0 to 500); otherwise the range
                            // collapses to startX and no horizontal movement happens.
                            if (width < rect.width()) {
                                maxX = Math.round(rect.width() - width);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-rect.top);
                            float height = viewHeight;
                            int maxY;
                            int minY;
                            if (height < rect.height()) {
                                maxY = Math.round(rect.height() - height);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            fling.currentX = startX;
                            fling.currentY = startY;
                            // The scroller is started unless both offsets already equal their
                            // maxima; the runnable is posted either way.
                            if (startX != maxX || startY != maxY) {
                                fling.scroller.fling(startX, startY, flingVelocityX, flingVelocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        view.post(owner.flingRunnable);
                    }
                }

                tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
            }
            break;
        case 2:
            try {
                x = ev0.getX(this.pointerIndex);
            } catch (Exception e) {
                x = ev0.getX();
            }

            try {
                y = ev0.getY(this.pointerIndex);
            } catch (Exception e) {
                y = ev0.getY();
            }

            float dx = x - this.lastX;
            float dy = y - this.lastY;
            if (!this.dragging) {
                // Distance from the last stored point; with a slop of 8, dx 6 and dy 6 give about
                // 8.49, so dragging starts.
                this.dragging = Math.sqrt(dy * dy + dx * dx) >= this.touchSlop;
            }

            if (this.dragging) {
                ZoomPanController owner = ((ZoomPanController.MapGestureCallback) this.callback).getOwner();
                if (!owner.gestureHandler.scaleDetector.isInProgress()) {
                    // Pans by the change since the last stored point.
                    owner.transformMatrix.postTranslate(dx, dy);
                    owner.applyMatrix();
                    ViewParent parent = owner.view.getParent();
                    if (owner.allowParentIntercept && !owner.gestureHandler.scaleDetector.isInProgress() && !owner.blockParentIntercept) {
                        // Each edge test needs at least one pixel of movement in the matching
                        // direction; a horizontal edge value of 2 releases the touch whatever the
                        // direction.
                        int horizontalEdge = owner.horizontalEdge;
                        int verticalEdge = owner.verticalEdge;
                        // Hand the gesture back to the parent depending on the edge state and drag direction
                        if (horizontalEdge == 2 || (horizontalEdge == 0 && dx >= 1.0f) || (horizontalEdge == 1 && dx <= -1.0f)
                                || (verticalEdge == 0 && dy >= 1.0f) || (verticalEdge == 1 && dy <= -1.0f)) {
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    } else if (parent != null) {
                        // When parent interception is not allowed or is blocked, the parent is
                        // told not to intercept.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                // The point is stored only while dragging, so before the slop is crossed dx and dy
                // measure total distance from the down point.
                this.lastX = x;
                this.lastY = y;
                tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.addMovement(ev0);
                }
            }
            break;
        case 6:
            // Bits 8 to 15 hold the index of the lifted pointer; if it was the active one, control
            // moves to the other of the first two, so lifting index 0 makes index 1 active.
            int pointerIndex = (ev0.getAction() & '\uff00') >> 8;
            if (ev0.getPointerId(pointerIndex) == this.activePointerId) {
                int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                this.activePointerId = ev0.getPointerId(newPointerIndex);
                this.lastX = ev0.getX(newPointerIndex);
                this.lastY = ev0.getY(newPointerIndex);
            }
        // Pointer up falls through here; outside and secondary pointer down add nothing.
        case 4:
        case 5:
        }

        // Runs after every event so the next event reads the active pointer's current index.
        int pointerId = this.activePointerId;
        if (pointerId == -1) {
            pointerId = 0;
        }

        this.pointerIndex = ev0.findPointerIndex(pointerId);
    }

    public TouchGestureHandler(Context context, ZoomPanController.MapGestureCallback callback) {
        super();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.callback = callback;
        this.scaleDetector = new ScaleGestureDetector(context, new GestureScaleListener(this));
    }
}
