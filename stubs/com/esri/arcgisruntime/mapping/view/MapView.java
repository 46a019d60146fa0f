// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.MapView: shows an ArcGISMap by drawing a plain
// background; navigation, viewpoints, screen/map conversion, identify and the location display work on its state.
package com.esri.arcgisruntime.mapping.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.util.ListChangedListener;

public class MapView extends GeoView {
  /** Gesture callbacks a map view's touch listener gets, beyond Android's own detectors. */
  public interface OnTouchListener extends View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener,
      ScaleGestureDetector.OnScaleGestureListener {
    boolean onDoubleTouchDrag(MotionEvent event);

    boolean onMultiPointerTap(MotionEvent event);

    boolean onRotate(MotionEvent event, double rotationAngle);

    boolean onUp(MotionEvent event);
  }

  public static class InteractionOptions extends GeoView.InteractionOptions {
    private boolean magnifierEnabled = true;
    private boolean rotateEnabled = true;

    public boolean isMagnifierEnabled() {
      return magnifierEnabled;
    }

    public void setMagnifierEnabled(boolean magnifierEnabled) {
      this.magnifierEnabled = magnifierEnabled;
    }

    public boolean isRotateEnabled() {
      return rotateEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
      this.rotateEnabled = rotateEnabled;
    }
  }

  private ArcGISMap map;
  private Viewpoint pendingViewpoint;
  private final InteractionOptions interactionOptions = new InteractionOptions();
  private final List<MapScaleChangedListener> scaleListeners = new CopyOnWriteArrayList<>();
  private final List<MapRotationChangedListener> rotationListeners = new CopyOnWriteArrayList<>();
  private final LocationDisplay locationDisplay;
  private View.OnTouchListener touchListener;
  private BackgroundGrid backgroundGrid;
  private LatitudeLongitudeGrid grid;
  private double lastScale = Double.NaN;
  private double lastRotation;
  private final ListChangedListener<Layer> layerListener = event -> {
    for (Layer layer : event.getItems()) {
      layer.loadAsync();
      layerStateChanged(layer);
    }
    drawn();
  };

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    locationDisplay = new LocationDisplay(this);
    touchListener = new DefaultMapViewOnTouchListener(context, this);
  }

  public ArcGISMap getMap() {
    return map;
  }

  /** Shows the map: loads it, then goes to the viewpoint set before, else the map's initial viewpoint, else its extent. */
  public void setMap(ArcGISMap map) {
    if (this.map != null) {
      this.map.getOperationalLayers().removeListChangedListener(layerListener);
    }
    this.map = map;
    if (map == null) {
      return;
    }
    map.getOperationalLayers().addListChangedListener(layerListener);
    map.addDoneLoadingListener(() -> post(() -> onMapLoaded(map)));
    map.loadAsync();
  }

  private void onMapLoaded(ArcGISMap loaded) {
    if (loaded != map || map.getLoadStatus() != LoadStatus.LOADED) {
      return;
    }
    if (pendingViewpoint != null) {
      Viewpoint v = pendingViewpoint;
      pendingViewpoint = null;
      super.setViewpoint(v);
    } else if (center == null || !map.getSpatialReference().equals(center.getSpatialReference())) {
      Viewpoint initial = map.getInitialViewpoint();
      if (initial != null) {
        super.setViewpoint(initial);
      } else {
        Envelope extent = extentOf(map);
        if (extent != null) {
          setViewpointGeometryAsync(extent);
        } else {
          center = new Point(0, 0, map.getSpatialReference());
          onViewpointChanged();
        }
      }
    }
    for (Layer layer : map.getOperationalLayers()) {
      layerStateChanged(layer);
    }
    drawn();
  }

  private static Envelope extentOf(ArcGISMap map) {
    Envelope out = null;
    List<Layer> layers = new ArrayList<>(map.getOperationalLayers());
    if (map.getBasemap() != null) {
      layers.addAll(map.getBasemap().getBaseLayers());
    }
    for (Layer l : layers) {
      Envelope e = l.getFullExtent();
      if (e != null && !e.isEmpty()) {
        Envelope projected = (Envelope) GeometryEngine.project(e, map.getSpatialReference()).getExtent();
        out = out == null ? projected : GeometryEngine.combineExtents(out, projected);
      }
    }
    return out;
  }

  @Override
  public SpatialReference getSpatialReference() {
    return map == null || map.getLoadStatus() != LoadStatus.LOADED ? null : map.getSpatialReference();
  }

  @Override
  List<Layer> operationalLayers() {
    return map == null ? new ArrayList<>() : new ArrayList<>(map.getOperationalLayers());
  }

  /** Before the map is loaded, the viewpoint is kept and shown once it is. */
  @Override
  public void setViewpoint(Viewpoint viewpoint) {
    if (getSpatialReference() == null) {
      pendingViewpoint = viewpoint;
      return;
    }
    super.setViewpoint(viewpoint);
  }

  public double getMapScale() {
    return center == null ? Double.NaN : scale;
  }

  public double getMapRotation() {
    return rotation;
  }

  /** The part of the map the view shows, as a polygon of its four corners. */
  public Polygon getVisibleArea() {
    SpatialReference sr = getSpatialReference();
    if (sr == null || center == null) {
      return null;
    }
    List<Point> corners = Arrays.asList(screenToLocation(new android.graphics.Point(0, 0)), screenToLocation(new android.graphics.Point(viewWidth(), 0)),
        screenToLocation(new android.graphics.Point(viewWidth(), viewHeight())), screenToLocation(new android.graphics.Point(0, viewHeight())));
    return new Polygon(corners, sr);
  }

  public LocationDisplay getLocationDisplay() {
    return locationDisplay;
  }

  public InteractionOptions getInteractionOptions() {
    return interactionOptions;
  }

  public BackgroundGrid getBackgroundGrid() {
    return backgroundGrid;
  }

  public void setBackgroundGrid(BackgroundGrid backgroundGrid) {
    this.backgroundGrid = backgroundGrid;
    if (backgroundGrid != null) {
      // Only the grid's color is used, as the view's background; the grid lines the SDK draws are
      // not drawn.
      setBackgroundColor(backgroundGrid.getColor());
    }
  }

  public LatitudeLongitudeGrid getGrid() {
    return grid;
  }

  public void setGrid(LatitudeLongitudeGrid grid) {
    this.grid = grid;
  }

  public void addMapScaleChangedListener(MapScaleChangedListener listener) {
    scaleListeners.add(listener);
  }

  public boolean removeMapScaleChangedListener(MapScaleChangedListener listener) {
    return scaleListeners.remove(listener);
  }

  public void addMapRotationChangedListener(MapRotationChangedListener listener) {
    rotationListeners.add(listener);
  }

  public boolean removeMapRotationChangedListener(MapRotationChangedListener listener) {
    return rotationListeners.remove(listener);
  }

  @Override
  void onViewpointChanged() {
    super.onViewpointChanged();
    if (scale != lastScale) {
      lastScale = scale;
      MapScaleChangedEvent event = new MapScaleChangedEvent(this);
      for (MapScaleChangedListener l : scaleListeners) {
        l.mapScaleChanged(event);
      }
    }
    if (rotation != lastRotation) {
      lastRotation = rotation;
      MapRotationChangedEvent event = new MapRotationChangedEvent(this);
      for (MapRotationChangedListener l : rotationListeners) {
        l.mapRotationChanged(event);
      }
    }
  }

  @Override
  public void setOnTouchListener(View.OnTouchListener listener) {
    touchListener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!interactionOptions.isEnabled() || touchListener == null) {
      return super.onTouchEvent(event);
    }
    return touchListener.onTouch(this, event);
  }

  // The insets (dp: left, top, right, bottom) the map keeps clear of overlaid views; the stand-in
  // only records them.
  private double[] viewInsets = new double[4];

  public void setViewInsets(double left, double top, double right, double bottom) {
    viewInsets = new double[] {left, top, right, bottom};
  }
}
