// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.LocationDisplay: follows a location data
// source for a map view; the location symbol is not drawn, but auto-pan moves the view to each new location.
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.location.AndroidLocationDataSource;
import com.esri.arcgisruntime.location.LocationDataSource;

public final class LocationDisplay {
  public enum AutoPanMode {
    OFF, RECENTER, NAVIGATION, COMPASS_NAVIGATION
  }

  public static final class AutoPanModeChangedEvent extends EventObject {
    private final AutoPanMode autoPanMode;

    AutoPanModeChangedEvent(LocationDisplay source, AutoPanMode autoPanMode) {
      super(source);
      this.autoPanMode = autoPanMode;
    }

    public AutoPanMode getAutoPanMode() {
      return autoPanMode;
    }
  }

  public interface AutoPanModeChangedListener {
    void onAutoPanModeChanged(AutoPanModeChangedEvent event);
  }

  public static final class LocationChangedEvent extends EventObject {
    private final LocationDataSource.Location location;

    LocationChangedEvent(LocationDisplay source, LocationDataSource.Location location) {
      super(source);
      this.location = location;
    }

    public LocationDataSource.Location getLocation() {
      return location;
    }
  }

  public interface LocationChangedListener {
    void onLocationChanged(LocationChangedEvent event);
  }

  private final MapView mapView;
  private LocationDataSource locationDataSource;
  private AutoPanMode autoPanMode = AutoPanMode.OFF;
  private double initialZoomScale = 10000;
  /**
   * Only stored: this stub recenters on every new location in any auto-pan mode but OFF, where the
   * SDK's RECENTER mode waits until the location leaves the wander extent.
   */
  private double wanderExtentFactor = 0.5;
  private boolean showLocation = true;
  private boolean showAccuracy = true;
  private boolean showPingAnimation = true;
  private boolean zoomedIn;
  private LocationDataSource.Location location;
  private final List<AutoPanModeChangedListener> autoPanListeners = new CopyOnWriteArrayList<>();
  private final List<LocationChangedListener> locationListeners = new CopyOnWriteArrayList<>();
  private final LocationDataSource.LocationChangedListener sourceListener = event -> mapViewPost(() -> onLocation(event.getLocation()));

  LocationDisplay(MapView mapView) {
    this.mapView = mapView;
  }

  private void mapViewPost(Runnable r) {
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
      r.run();
    } else {
      mapView.post(r);
    }
  }

  /** The data source; Android's location provider unless another was set. */
  public LocationDataSource getLocationDataSource() {
    if (locationDataSource == null) {
      locationDataSource = new AndroidLocationDataSource(mapView.getContext());
    }
    return locationDataSource;
  }

  public void setLocationDataSource(LocationDataSource source) {
    boolean started = isStarted();
    if (locationDataSource != null) {
      locationDataSource.removeLocationChangedListener(sourceListener);
    }
    locationDataSource = source;
    if (started && source != null) {
      startAsync();
    }
  }

  public ListenableFuture<Void> startAsync() {
    LocationDataSource source = getLocationDataSource();
    source.removeLocationChangedListener(sourceListener);
    source.addLocationChangedListener(sourceListener);
    ListenableFuture<Void> started = source.startAsync();
    if (source.getLocation() != null) {
      onLocation(source.getLocation());
    }
    return started;
  }

  public void stop() {
    if (locationDataSource != null) {
      locationDataSource.removeLocationChangedListener(sourceListener);
      locationDataSource.stop();
    }
  }

  public boolean isStarted() {
    return locationDataSource != null && locationDataSource.getStatus() == LocationDataSource.Status.STARTED;
  }

  private void onLocation(LocationDataSource.Location newLocation) {
    location = newLocation;
    if (newLocation != null && newLocation.getPosition() != null && autoPanMode != AutoPanMode.OFF && mapView.getSpatialReference() != null) {
      Point p = (Point) GeometryEngine.project(newLocation.getPosition(), mapView.getSpatialReference());
      if (!zoomedIn && initialZoomScale > 0) {
        zoomedIn = true;
        mapView.setViewpointCenterAsync(p, initialZoomScale);
      } else {
        mapView.setViewpointCenterAsync(p);
      }
      // Only NAVIGATION turns the map here, to the course; COMPASS_NAVIGATION pans without
      // rotating, where the SDK turns the map to the device heading.
      if (autoPanMode == AutoPanMode.NAVIGATION && !Double.isNaN(newLocation.getCourse())) {
        mapView.setViewpointRotationAsync(newLocation.getCourse());
      }
    }
    LocationChangedEvent event = new LocationChangedEvent(this, newLocation);
    for (LocationChangedListener l : locationListeners) {
      l.onLocationChanged(event);
    }
  }

  public LocationDataSource.Location getLocation() {
    return location;
  }

  public Point getMapLocation() {
    return location == null || location.getPosition() == null || mapView.getSpatialReference() == null ? null
        : (Point) GeometryEngine.project(location.getPosition(), mapView.getSpatialReference());
  }

  public AutoPanMode getAutoPanMode() {
    return autoPanMode;
  }

  public void setAutoPanMode(AutoPanMode mode) {
    if (mode == null || mode == autoPanMode) {
      return;
    }
    autoPanMode = mode;
    if (mode != AutoPanMode.OFF && location != null) {
      onLocation(location);
    }
    AutoPanModeChangedEvent event = new AutoPanModeChangedEvent(this, mode);
    for (AutoPanModeChangedListener l : autoPanListeners) {
      l.onAutoPanModeChanged(event);
    }
  }

  public double getInitialZoomScale() {
    return initialZoomScale;
  }

  public void setInitialZoomScale(double initialZoomScale) {
    this.initialZoomScale = initialZoomScale;
  }

  public double getWanderExtentFactor() {
    return wanderExtentFactor;
  }

  public void setWanderExtentFactor(double wanderExtentFactor) {
    this.wanderExtentFactor = wanderExtentFactor;
  }

  public boolean isShowLocation() {
    return showLocation;
  }

  public void setShowLocation(boolean showLocation) {
    this.showLocation = showLocation;
  }

  public boolean isShowAccuracy() {
    return showAccuracy;
  }

  public void setShowAccuracy(boolean showAccuracy) {
    this.showAccuracy = showAccuracy;
  }

  public boolean isShowPingAnimation() {
    return showPingAnimation;
  }

  public void setShowPingAnimation(boolean showPingAnimation) {
    this.showPingAnimation = showPingAnimation;
  }

  public void addAutoPanModeChangedListener(AutoPanModeChangedListener listener) {
    autoPanListeners.add(listener);
  }

  public boolean removeAutoPanModeChangedListener(AutoPanModeChangedListener listener) {
    return autoPanListeners.remove(listener);
  }

  public void addLocationChangedListener(LocationChangedListener listener) {
    locationListeners.add(listener);
  }

  public boolean removeLocationChangedListener(LocationChangedListener listener) {
    return locationListeners.remove(listener);
  }
}
