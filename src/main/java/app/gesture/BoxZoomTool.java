/*
 * Turns single-finger touches on a MapView into view model calls. A drag draws a translucent box,
 * and on release its map-space polygon is handed on. A press that does not move passes the release
 * location and a zoom factor to the view model, and the factor is negated when the press is held.
 * onTouch runs a small state machine over startPoint, startTime and dragged: ACTION_DOWN arms it
 * only when EditAttachments.isEnabledBoxZoomShape is true, MOVE redraws the box through
 * buildRectangle, and UP or CANCEL clears it. While the tool is armed, isActive makes
 * GestureDispatcher send every event here alone.
 */
package app.gesture;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.fieldmaps.MainViewModel;

import app.feature.EditAttachments;

import kotlinx.coroutines.BuildersKt;

import androidx.core.graphics.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens for drag actions to determine box-zoom behavior.
 * Upon releasing a drag, processes the dragged box.
 * Upon short tap, zooms in discretely; upon long press, zooms out.
 */
public final class BoxZoomTool implements MapView.OnTouchListener, GestureTool {
    public final MainViewModel viewModel;
    public final MapView mapView;
    public final GraphicsOverlay overlay;
    /**
     * The one graphic is reused for every drag; its geometry is null whenever no box is being
     * drawn.
     */
    public final Graphic rectangle;
    /**
     * Screen position of the ACTION_DOWN that armed the tool; it is non-null exactly while the
     * tool is active, which is all isActive checks.
     */
    public PointF startPoint;
    /**
     * Wall-clock milliseconds of that ACTION_DOWN, used on ACTION_UP to tell a quick press from a
     * long one.
     */
    public Long startTime;
    /**
     * Set by any ACTION_MOVE while armed, however tiny, so a jittery tap counts as a drag and is
     * then dropped by the 10-pixel size check instead of being treated as a tap.
     */
    public boolean dragged;

    public BoxZoomTool(MainViewModel viewModel, MapView mapView) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        this.viewModel = viewModel;
        this.mapView = mapView;

        // The overlay is built once and attached to the map only between ACTION_DOWN and ACTION_UP
        // or CANCEL, so the box is visible only during a gesture.
        this.overlay = new GraphicsOverlay();

        Graphic rectangle = new Graphic();
        // Black outline at alpha 200 of 255 and width 2, around a fill at alpha 50, so the map
        // stays visible beneath the box.
        SimpleLineSymbol symbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, ColorUtils.setAlphaComponent(Color.BLACK, 200), 2f);
        rectangle.setSymbol(new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, ColorUtils.setAlphaComponent(Color.BLACK, 50), symbol));
        this.rectangle = rectangle;

        this.overlay.getGraphics().add(this.rectangle);
    }

    @Override
    public void reset() {
        startPoint = null;
        startTime = null;
        dragged = false;
        mapView.getGraphicsOverlays().remove(overlay);
        rectangle.setGeometry(null);
    }

    @Override
    public boolean isActive() {
        return startPoint != null;
    }

    /**
     * Converts both screen corners to map coordinates and returns the polygon between them, or
     * null if start is null or either screenToLocation call returns null. Floats are truncated to
     * whole pixels, so (10.9, 20.4) becomes (10, 20).
     */
    public final Polygon buildRectangle(PointF start, PointF end) {
        Point a = (start != null) ? mapView.screenToLocation(new android.graphics.Point((int) start.x, (int) start.y)) : null;
        if (a == null) {
            return null;
        }
        Point b = mapView.screenToLocation(new android.graphics.Point((int) end.x, (int) end.y));
        if (b == null) {
            return null;
        }
        double ax = a.getX();
        double ay = a.getY();
        double bx = b.getX();
        double by = b.getY();
        // The corners run start, (end x, start y), end, (start x, end y), so the ring traces the
        // box edges whichever direction the drag went.
        return new Polygon(new PointCollection(kotlin.collections.CollectionsKt.listOf(new Point(ax, ay), new Point(bx, ay), new Point(bx, by), new Point(ax, by))));
    }

    /**
     * Only raw onTouch events are handled here; every gesture callback returns false, and because
     * the dispatcher routes to an active tool alone, these gestures go unhandled while a box is
     * armed.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return false;
    }

    @Override
    public boolean onDoubleTouchDrag(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocity_x, float velocity_y) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public boolean onMultiPointerTap(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onRotate(MotionEvent event, double rotationAngle) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "e");
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "e");
        return false;
    }

    /**
     * Returns true for each event that drives the box state, so the dispatcher stops there. It
     * returns false for a null event, for ACTION_DOWN with the flag off, and for MOVE, UP or
     * CANCEL while idle, which lets later listeners see them.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event != null) {
            int action = event.getAction();
            PointF currentPoint = new PointF(event.getX(), event.getY());
            if (action == MotionEvent.ACTION_DOWN && (Boolean) EditAttachments.isEnabledBoxZoomShape.getValue()) {
                // A second ACTION_DOWN while already armed keeps the first start point and time,
                // but is still consumed.
                if (!isActive()) {
                    startPoint = currentPoint;
                    startTime = System.currentTimeMillis();
                    mapView.getGraphicsOverlays().add(overlay);
                }
                return true;
            } else if (action == MotionEvent.ACTION_MOVE && isActive()) {
                if (isActive()) {
                    dragged = true;
                    // Redraws from the fixed start to the current finger on each move; a null from
                    // buildRectangle simply clears the drawn box.
                    rectangle.setGeometry(buildRectangle(startPoint, currentPoint));
                }
                return true;
            } else if (action == MotionEvent.ACTION_UP && isActive()) {
                if (isActive()) {
                    PointF start = startPoint;
                    if (start != null) {
                        Number startTime = this.startTime;
                        if (startTime != null) {
                            long duration = System.currentTimeMillis() - startTime.longValue();
                            boolean dragged = this.dragged;
                            // State is cleared and the overlay removed before acting, using the
                            // local copies, so the tool is idle again and the dispatcher resumes
                            // normal routing whatever follows.
                            startPoint = null;
                            this.startTime = null;
                            this.dragged = false;
                            mapView.getGraphicsOverlays().remove(overlay);
                            rectangle.setGeometry(null);
                            MainViewModel viewModel = this.viewModel;
                            if (dragged) {
                                float maxX = Float.max(start.x, currentPoint.x);
                                float minX = Float.min(start.x, currentPoint.x);
                                float maxY = Float.max(start.y, currentPoint.y);
                                float minY = Float.min(start.y, currentPoint.y);
                                // Both sides must exceed 10 screen pixels. A drag from (100,100)
                                // to (105,300) is 5 wide, so nothing happens at all: no hand-off
                                // and no tap call.
                                if (maxX - minX > 10 && maxY - minY > 10) {
                                    Polygon rectangle = buildRectangle(start, currentPoint);
                                    if (rectangle != null) {
                                        // The map-space rectangle goes, wrapped in a
                                        // FinishCapturingContinuation, to BuildersKt.k together
                                        // with the view model's coroutine scope; a null rectangle
                                        // skips this.
                                        BuildersKt.k(
                                                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                                                null,
                                                null,
                                                new FinishCapturingContinuation(this, rectangle, null),
                                                3);
                                    }
                                }
                            } else {
                                // For a press without movement, the location is taken from the
                                // release point, not the start point.
                                Point location = mapView.screenToLocation(new android.graphics.Point((int) currentPoint.x, (int) currentPoint.y));
                                // Use the map's zoom factor unless it is unset (0), falling back to 2.
                                double zoomFactor = 2.0;
                                MapView currentMapView = viewModel.r0();
                                if (currentMapView != null) {
                                    GeoView.InteractionOptions interactionOptions = currentMapView.getInteractionOptions();
                                    if (interactionOptions != null) {
                                        double factor = interactionOptions.getZoomFactor();
                                        if (factor != 0.0) {
                                            zoomFactor = factor;
                                        }
                                    }
                                }
                                // A press held past the platform long-press timeout negates the
                                // factor. With the fallback of 2, a long press passes -2 and a
                                // quick tap passes 2.
                                if (duration > ViewConfiguration.getLongPressTimeout()) {
                                    viewModel.t1(location, -1 * zoomFactor);
                                } else {
                                    viewModel.t1(location, zoomFactor);
                                }
                            }
                        }
                    }
                }
                return true;
            } else if (action == MotionEvent.ACTION_CANCEL && isActive()) {
                // A cancelled gesture throws away any drawn box without acting on it.
                reset();
                return true;
            }
        }
        return false;
    }
}
