// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener: detects the
// gestures of the touches it gets and navigates the map view with them (pan, pinch zoom, double-tap zoom, rotate).
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class DefaultMapViewOnTouchListener implements MapView.OnTouchListener {
  protected final Context mContext;
  protected final MapView mMapView;
  private final GestureDetector gestureDetector;
  private final ScaleGestureDetector scaleDetector;
  private double lastAngle = Double.NaN;

  public DefaultMapViewOnTouchListener(Context context, MapView mapView) {
    this.mContext = context;
    this.mMapView = mapView;
    this.gestureDetector = new GestureDetector(context, this);
    this.gestureDetector.setOnDoubleTapListener(this);
    this.scaleDetector = new ScaleGestureDetector(context, this);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    boolean handled = scaleDetector.onTouchEvent(event);
    if (event.getPointerCount() == 2 && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
      double angle = Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
      if (!Double.isNaN(lastAngle)) {
        handled |= onRotate(event, angle - lastAngle);
      }
      lastAngle = angle;
    } else if (event.getPointerCount() < 2) {
      lastAngle = Double.NaN;
    }
    if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2 && event.getEventTime() - event.getDownTime() < 300) {
      handled |= onMultiPointerTap(event);
    }
    handled |= gestureDetector.onTouchEvent(event);
    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      handled |= onUp(event);
    }
    return handled;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    return true;
  }

  @Override
  public void onShowPress(MotionEvent e) {
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    if (!mMapView.getInteractionOptions().isPanEnabled()) {
      return false;
    }
    mMapView.setNavigating(true);
    mMapView.panBy(distanceX, distanceY);
    return true;
  }

  /**
   * This stub does nothing on a long press, unlike the SDK's listener, which shows the magnifier
   * when the map view's magnifier is enabled.
   */
  @Override
  public void onLongPress(MotionEvent e) {
  }

  /**
   * This stub always returns false, unlike the SDK's listener, which keeps the map moving after a
   * fling when fling is enabled in the interaction options.
   */
  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    return false;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    if (!mMapView.getInteractionOptions().isZoomEnabled()) {
      return false;
    }
    mMapView.zoomBy(mMapView.getInteractionOptions().getZoomFactor(), e.getX(), e.getY());
    return true;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    if (!mMapView.getInteractionOptions().isZoomEnabled()) {
      return false;
    }
    mMapView.setNavigating(true);
    mMapView.zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
    return true;
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector detector) {
    return mMapView.getInteractionOptions().isZoomEnabled();
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector detector) {
  }

  /**
   * This stub always returns false, unlike the SDK's listener, which zooms the map as one finger
   * drags after a double tap.
   */
  @Override
  public boolean onDoubleTouchDrag(MotionEvent event) {
    return false;
  }

  @Override
  public boolean onMultiPointerTap(MotionEvent event) {
    if (!mMapView.getInteractionOptions().isZoomEnabled()) {
      return false;
    }
    mMapView.zoomBy(1 / mMapView.getInteractionOptions().getZoomFactor(), mMapView.viewWidth() / 2f, mMapView.viewHeight() / 2f);
    return true;
  }

  @Override
  public boolean onRotate(MotionEvent event, double rotationAngle) {
    if (!mMapView.getInteractionOptions().isRotateEnabled()) {
      return false;
    }
    mMapView.setViewpointRotationAsync(mMapView.getMapRotation() + rotationAngle);
    return true;
  }

  @Override
  public boolean onUp(MotionEvent event) {
    mMapView.setNavigating(false);
    return false;
  }
}
