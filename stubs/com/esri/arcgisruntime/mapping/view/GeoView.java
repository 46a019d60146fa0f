// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.GeoView: a view that draws only a plain
// background; it keeps what it shows (centre, scale, rotation) so screen and map positions convert linearly, and
// identifies features and graphics near a screen point.
package com.esri.arcgisruntime.mapping.view;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.util.ListenableArrayList;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.GroupLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.util.ListenableList;

public abstract class GeoView extends FrameLayout {
  /** Map units per metre on screen: 96 dpi over 0.0254 m per inch. */
  static final double PIXELS_PER_METRE = 96 / 0.0254;
  /** Metres per degree at the equator, for geographic maps. */
  static final double METRES_PER_DEGREE = 111319.49079327357;
  /** The size assumed while the view has not been laid out. */
  static final int DEFAULT_SIZE = 1000;

  public static class InteractionOptions {
    private boolean enabled = true;
    private boolean panEnabled = true;
    private boolean zoomEnabled = true;
    private double zoomFactor = 2.0;

    public boolean isEnabled() {
      return enabled;
    }

    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }

    public boolean isPanEnabled() {
      return panEnabled;
    }

    public void setPanEnabled(boolean panEnabled) {
      this.panEnabled = panEnabled;
    }

    public boolean isZoomEnabled() {
      return zoomEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
      this.zoomEnabled = zoomEnabled;
    }

    public double getZoomFactor() {
      return zoomFactor;
    }

    public void setZoomFactor(double zoomFactor) {
      this.zoomFactor = zoomFactor;
    }
  }

  /** The SDK's rendering thread; the stand-in renders nothing. */
  public static final class RenderingThread {
    /** A callback of the SDK's own that the app's merged dispatcher runs; nothing to do in the stand-in. */
    public static void a(RenderingThread thread) {
    }
  }

  private final ListenableArrayList<GraphicsOverlay> graphicsOverlays = new ListenableArrayList<>();
  private final List<ViewpointChangedListener> viewpointListeners = new CopyOnWriteArrayList<>();
  private final List<NavigationChangedListener> navigationListeners = new CopyOnWriteArrayList<>();
  private final List<DrawStatusChangedListener> drawStatusListeners = new CopyOnWriteArrayList<>();
  private final List<LayerViewStateChangedListener> layerViewStateListeners = new CopyOnWriteArrayList<>();
  Point center;
  double scale = 50000;
  double rotation;
  private boolean navigating;
  private boolean attributionTextVisible = true;

  protected GeoView(Context context) {
    this(context, null);
  }

  protected GeoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    setBackgroundColor(Color.rgb(0xEB, 0xEB, 0xEB));
  }

  /** The spatial reference the view shows its content in. */
  public abstract SpatialReference getSpatialReference();

  /** The layers the view shows, for identify. */
  abstract List<Layer> operationalLayers();

  public ListenableList<GraphicsOverlay> getGraphicsOverlays() {
    return graphicsOverlays;
  }

  // ---- what the view shows ----

  int viewWidth() {
    return getWidth() > 0 ? getWidth() : DEFAULT_SIZE;
  }

  int viewHeight() {
    return getHeight() > 0 ? getHeight() : DEFAULT_SIZE;
  }

  /** Map units one screen pixel covers at the current scale. */
  double unitsPerPixel() {
    SpatialReference sr = getSpatialReference();
    double metres = scale / PIXELS_PER_METRE;
    return sr != null && sr.isGeographic() ? metres / METRES_PER_DEGREE : metres;
  }

  /** The map point at a screen position, or null when the view shows no map yet. */
  public Point screenToLocation(android.graphics.Point screenPoint) {
    SpatialReference sr = getSpatialReference();
    if (sr == null || center == null || screenPoint == null) {
      return null;
    }
    double dx = (screenPoint.x - viewWidth() / 2.0) * unitsPerPixel();
    double dy = (viewHeight() / 2.0 - screenPoint.y) * unitsPerPixel();
    double r = Math.toRadians(rotation);
    return new Point(center.getX() + dx * Math.cos(r) - dy * Math.sin(r), center.getY() + dx * Math.sin(r) + dy * Math.cos(r), sr);
  }

  /** The screen position of a map point, or null when the view shows no map yet. */
  public android.graphics.Point locationToScreen(Point mapPoint) {
    SpatialReference sr = getSpatialReference();
    if (sr == null || center == null || mapPoint == null) {
      return null;
    }
    Point p = (Point) GeometryEngine.project(mapPoint, sr);
    double dx = p.getX() - center.getX();
    double dy = p.getY() - center.getY();
    double r = Math.toRadians(-rotation);
    double sx = (dx * Math.cos(r) - dy * Math.sin(r)) / unitsPerPixel();
    double sy = (dx * Math.sin(r) + dy * Math.cos(r)) / unitsPerPixel();
    return new android.graphics.Point((int) Math.round(viewWidth() / 2.0 + sx), (int) Math.round(viewHeight() / 2.0 - sy));
  }

  /** The current viewpoint of the requested kind, or null before the view shows a map. */
  public Viewpoint getCurrentViewpoint(Viewpoint.Type type) {
    if (center == null) {
      return null;
    }
    if (type == Viewpoint.Type.BOUNDING_GEOMETRY) {
      double w = viewWidth() * unitsPerPixel() / 2;
      double h = viewHeight() * unitsPerPixel() / 2;
      return new Viewpoint(new Envelope(center.getX() - w, center.getY() - h, center.getX() + w, center.getY() + h, getSpatialReference()), rotation);
    }
    return new Viewpoint(center, scale, rotation);
  }

  /** Shows the viewpoint: a centre and scale as given, a geometry fitted to the view. */
  public void setViewpoint(Viewpoint viewpoint) {
    if (viewpoint == null || viewpoint.getTargetGeometry() == null) {
      return;
    }
    SpatialReference sr = getSpatialReference();
    Geometry target = sr == null ? viewpoint.getTargetGeometry() : GeometryEngine.project(viewpoint.getTargetGeometry(), sr);
    if (viewpoint.getType() == Viewpoint.Type.CENTER_AND_SCALE || target instanceof Point) {
      center = target instanceof Point ? (Point) target : target.getExtent().getCenter();
      if (!Double.isNaN(viewpoint.getTargetScale()) && viewpoint.getTargetScale() > 0) {
        scale = viewpoint.getTargetScale();
      }
    } else {
      fit(target, 0);
    }
    rotation = viewpoint.getRotation();
    onViewpointChanged();
  }

  private void fit(Geometry target, double paddingPixels) {
    Envelope e = target.getExtent();
    center = e.getCenter();
    double w = Math.max(1, viewWidth() - 2 * paddingPixels);
    double h = Math.max(1, viewHeight() - 2 * paddingPixels);
    double unitsPerPixel = Math.max(e.getWidth() / w, e.getHeight() / h);
    if (unitsPerPixel > 0) {
      SpatialReference sr = getSpatialReference();
      double metres = sr != null && sr.isGeographic() ? unitsPerPixel * METRES_PER_DEGREE : unitsPerPixel;
      scale = metres * PIXELS_PER_METRE;
    }
  }

  /**
   * This stub completes with true at once, without animating; the SDK's setters complete when the
   * navigation ends, with false if another navigation interrupts it.
   */
  public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
    setViewpoint(viewpoint);
    return SimpleFuture.of(true);
  }

  /** The stand-in does not animate: the viewpoint is shown at once. */
  public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float durationSeconds) {
    return setViewpointAsync(viewpoint);
  }

  public ListenableFuture<Boolean> setViewpointCenterAsync(Point center) {
    return setViewpointAsync(new Viewpoint(center, scale, rotation));
  }

  public ListenableFuture<Boolean> setViewpointCenterAsync(Point center, double scale) {
    return setViewpointAsync(new Viewpoint(center, scale, rotation));
  }

  public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry geometry) {
    return setViewpointGeometryAsync(geometry, 0);
  }

  public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry geometry, double paddingInDips) {
    if (geometry == null) {
      return SimpleFuture.of(false);
    }
    SpatialReference sr = getSpatialReference();
    fit(sr == null ? geometry : GeometryEngine.project(geometry, sr), paddingInDips * getResources().getDisplayMetrics().density);
    onViewpointChanged();
    return SimpleFuture.of(true);
  }

  public ListenableFuture<Boolean> setViewpointRotationAsync(double angleDegrees) {
    rotation = angleDegrees;
    onViewpointChanged();
    return SimpleFuture.of(true);
  }

  public ListenableFuture<Boolean> setViewpointScaleAsync(double scale) {
    if (scale > 0) {
      this.scale = scale;
      onViewpointChanged();
    }
    return SimpleFuture.of(true);
  }

  /** Moves the view by a screen distance, as a pan does. */
  void panBy(float dxPixels, float dyPixels) {
    if (center == null) {
      return;
    }
    android.graphics.Point c = new android.graphics.Point((int) (viewWidth() / 2f + dxPixels), (int) (viewHeight() / 2f + dyPixels));
    center = screenToLocation(c);
    onViewpointChanged();
  }

  /** Zooms by a factor (over 1 zooms in) about a screen position. */
  void zoomBy(double factor, float focusX, float focusY) {
    if (center == null || factor <= 0) {
      return;
    }
    Point focus = screenToLocation(new android.graphics.Point((int) focusX, (int) focusY));
    scale = scale / factor;
    if (focus != null) {
      center = new Point(focus.getX() + (center.getX() - focus.getX()) / factor, focus.getY() + (center.getY() - focus.getY()) / factor, center.getSpatialReference());
    }
    onViewpointChanged();
  }

  void onViewpointChanged() {
    ViewpointChangedEvent event = new ViewpointChangedEvent(this);
    for (ViewpointChangedListener l : viewpointListeners) {
      l.viewpointChanged(event);
    }
    invalidate();
  }

  void setNavigating(boolean navigating) {
    if (this.navigating != navigating) {
      this.navigating = navigating;
      NavigationChangedEvent event = new NavigationChangedEvent(this, navigating);
      for (NavigationChangedListener l : navigationListeners) {
        l.navigationChanged(event);
      }
    }
  }

  public boolean isNavigating() {
    return navigating;
  }

  /** Tells the draw status listeners the view finished drawing (at once: nothing is drawn). */
  void drawn() {
    DrawStatusChangedEvent inProgress = new DrawStatusChangedEvent(this, DrawStatus.IN_PROGRESS);
    DrawStatusChangedEvent completed = new DrawStatusChangedEvent(this, DrawStatus.COMPLETED);
    for (DrawStatusChangedListener l : drawStatusListeners) {
      l.drawStatusChanged(inProgress);
    }
    for (DrawStatusChangedListener l : drawStatusListeners) {
      l.drawStatusChanged(completed);
    }
  }

  void layerStateChanged(Layer layer) {
    LayerViewStatus status = layer.getLoadStatus() == com.esri.arcgisruntime.loadable.LoadStatus.FAILED_TO_LOAD ? LayerViewStatus.ERROR
        : !layer.isVisible() ? LayerViewStatus.NOT_VISIBLE : layer.isVisibleAtScale(scale) ? LayerViewStatus.ACTIVE : LayerViewStatus.OUT_OF_SCALE;
    LayerViewStateChangedEvent event = new LayerViewStateChangedEvent(this, layer, status);
    for (LayerViewStateChangedListener l : layerViewStateListeners) {
      l.layerViewStateChanged(event);
    }
  }

  // ---- identify ----

  private double toleranceInMapUnits(double tolerancePixels) {
    return tolerancePixels * getResources().getDisplayMetrics().density * unitsPerPixel();
  }

  private boolean near(Geometry geometry, Point mapPoint, double tolerance) {
    if (geometry == null || geometry.isEmpty()) {
      return false;
    }
    try {
      Geometry g = GeometryEngine.project(geometry, mapPoint.getSpatialReference());
      return GeometryEngine.distanceBetween(g, mapPoint) <= tolerance;
    } catch (RuntimeException e) {
      return false;
    }
  }

  /** The features of the layer (and its sublayers) whose geometry lies within the tolerance of the screen point. */
  public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(Layer layer, android.graphics.Point screenPoint, double tolerance, boolean returnPopupsOnly) {
    return identifyLayerAsync(layer, screenPoint, tolerance, returnPopupsOnly, Integer.MAX_VALUE);
  }

  public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(Layer layer, android.graphics.Point screenPoint, double tolerance, boolean returnPopupsOnly,
      int maximumResults) {
    // In all identify methods of this stub, returnPopupsOnly is ignored and the tolerance is not
    // range-checked. The SDK returns only popups when that flag is true and rejects a tolerance
    // outside 0 to 100 dp.
    return SimpleFuture.run(() -> identify(layer, screenLocation(screenPoint), toleranceInMapUnits(tolerance), maximumResults));
  }

  public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(android.graphics.Point screenPoint, double tolerance, boolean returnPopupsOnly) {
    return identifyLayersAsync(screenPoint, tolerance, returnPopupsOnly, Integer.MAX_VALUE);
  }

  public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(android.graphics.Point screenPoint, double tolerance, boolean returnPopupsOnly,
      int maximumResults) {
    return SimpleFuture.run(() -> {
      Point mapPoint = screenLocation(screenPoint);
      List<IdentifyLayerResult> results = new ArrayList<>();
      List<Layer> layers = new ArrayList<>(operationalLayers());
      java.util.Collections.reverse(layers);
      for (Layer layer : layers) {
        IdentifyLayerResult r = identify(layer, mapPoint, toleranceInMapUnits(tolerance), maximumResults);
        if (!r.getElements().isEmpty() || !r.getSublayerResults().isEmpty() || r.getError() != null) {
          results.add(r);
        }
      }
      return results;
    });
  }

  private Point screenLocation(android.graphics.Point screenPoint) {
    Point p = screenToLocation(screenPoint);
    if (p == null) {
      throw new IllegalStateException("The view shows no map.");
    }
    return p;
  }

  private IdentifyLayerResult identify(Layer layer, Point mapPoint, double tolerance, int maximumResults) {
    List<GeoElement> elements = new ArrayList<>();
    List<Popup> popups = new ArrayList<>();
    if (layer instanceof GroupLayer) {
      IdentifyLayerResult group = new IdentifyLayerResult(layer, elements, popups, null);
      for (Layer child : ((GroupLayer) layer).getLayers()) {
        IdentifyLayerResult r = identify(child, mapPoint, tolerance, maximumResults);
        if (!r.getElements().isEmpty() || !r.getSublayerResults().isEmpty()) {
          group.getSublayerResults().add(r);
        }
      }
      return group;
    }
    if (!(layer instanceof FeatureLayer) || !layer.isVisible() || !layer.isVisibleAtScale(scale)) {
      return new IdentifyLayerResult(layer, elements, popups, null);
    }
    FeatureLayer featureLayer = (FeatureLayer) layer;
    try {
      featureLayer.loadOrThrow();
      QueryParameters query = new QueryParameters();
      query.setWhereClause(featureLayer.getDefinitionExpression().isEmpty() ? "1=1" : featureLayer.getDefinitionExpression());
      for (Feature f : featureLayer.getFeatureTable().queryFeaturesAsync(query).get()) {
        if (elements.size() < maximumResults && featureLayer.isFeatureVisible(f) && near(f.getGeometry(), mapPoint, tolerance)) {
          elements.add(f);
          popups.add(new Popup(f, featureLayer.getPopupDefinition()));
        }
      }
      return new IdentifyLayerResult(layer, elements, popups, null);
    } catch (Exception e) {
      return new IdentifyLayerResult(layer, elements, popups, ArcGISRuntimeException.of(e));
    }
  }

  /** The visible graphics of the overlay whose geometry lies within the tolerance of the screen point, topmost first. */
  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(GraphicsOverlay overlay, android.graphics.Point screenPoint, double tolerance,
      boolean returnPopupsOnly) {
    return identifyGraphicsOverlayAsync(overlay, screenPoint, tolerance, returnPopupsOnly, Integer.MAX_VALUE);
  }

  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(GraphicsOverlay overlay, android.graphics.Point screenPoint, double tolerance,
      boolean returnPopupsOnly, int maximumResults) {
    return SimpleFuture.run(() -> identify(overlay, screenLocation(screenPoint), toleranceInMapUnits(tolerance), maximumResults));
  }

  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(android.graphics.Point screenPoint, double tolerance,
      boolean returnPopupsOnly) {
    return identifyGraphicsOverlaysAsync(screenPoint, tolerance, returnPopupsOnly, Integer.MAX_VALUE);
  }

  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(android.graphics.Point screenPoint, double tolerance,
      boolean returnPopupsOnly, int maximumResults) {
    return SimpleFuture.run(() -> {
      Point mapPoint = screenLocation(screenPoint);
      List<IdentifyGraphicsOverlayResult> results = new ArrayList<>();
      List<GraphicsOverlay> overlays = new ArrayList<>(graphicsOverlays);
      java.util.Collections.reverse(overlays);
      for (GraphicsOverlay overlay : overlays) {
        IdentifyGraphicsOverlayResult r = identify(overlay, mapPoint, toleranceInMapUnits(tolerance), maximumResults);
        if (!r.getGraphics().isEmpty()) {
          results.add(r);
        }
      }
      return results;
    });
  }

  private IdentifyGraphicsOverlayResult identify(GraphicsOverlay overlay, Point mapPoint, double tolerance, int maximumResults) {
    List<Graphic> graphics = new ArrayList<>();
    List<Popup> popups = new ArrayList<>();
    if (overlay.isVisible()) {
      List<Graphic> all = new ArrayList<>(overlay.getGraphics());
      all.sort((a, b) -> Integer.compare(b.getZIndex(), a.getZIndex()));
      for (Graphic g : all) {
        if (graphics.size() < maximumResults && g.isVisible() && near(g.getGeometry(), mapPoint, tolerance)) {
          graphics.add(g);
          if (overlay.getPopupDefinition() != null) {
            popups.add(new Popup(g, overlay.getPopupDefinition()));
          }
        }
      }
    }
    return new IdentifyGraphicsOverlayResult(overlay, graphics, popups, null);
  }

  // ---- listeners and the rest ----

  public void addViewpointChangedListener(ViewpointChangedListener listener) {
    viewpointListeners.add(listener);
  }

  public boolean removeViewpointChangedListener(ViewpointChangedListener listener) {
    return viewpointListeners.remove(listener);
  }

  public void addNavigationChangedListener(NavigationChangedListener listener) {
    navigationListeners.add(listener);
  }

  public boolean removeNavigationChangedListener(NavigationChangedListener listener) {
    return navigationListeners.remove(listener);
  }

  public void addDrawStatusChangedListener(DrawStatusChangedListener listener) {
    drawStatusListeners.add(listener);
  }

  public boolean removeDrawStatusChangedListener(DrawStatusChangedListener listener) {
    return drawStatusListeners.remove(listener);
  }

  public void addLayerViewStateChangedListener(LayerViewStateChangedListener listener) {
    layerViewStateListeners.add(listener);
  }

  public boolean removeLayerViewStateChangedListener(LayerViewStateChangedListener listener) {
    return layerViewStateListeners.remove(listener);
  }

  /**
   * This stub only stores the flag, while the SDK uses it to show or hide the attribution text
   * along the bottom of the view.
   */
  public boolean isAttributionTextVisible() {
    return attributionTextVisible;
  }

  public void setAttributionTextVisible(boolean visible) {
    attributionTextVisible = visible;
  }

  /** An image of the view as it is drawn: its plain background. */
  public ListenableFuture<Bitmap> exportImageAsync() {
    return SimpleFuture.run(() -> {
      Bitmap bitmap = Bitmap.createBitmap(viewWidth(), viewHeight(), Bitmap.Config.ARGB_8888);
      draw(new Canvas(bitmap));
      return bitmap;
    });
  }

  /**
   * The bodies of pause, resume and dispose are empty in this stub, whereas the SDK's pause stops
   * the view's rendering until resume, and dispose frees the view's resources.
   */
  public void pause() {
  }

  public void resume() {
  }

  public void dispose() {
  }
}
