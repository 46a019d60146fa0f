// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggerMonitor: watches a fence
// geotrigger's feed and reports each entry into and exit from its fences (the app's renamed names: getRaldetor,
// addRaldetorMonitor...Listener).
package com.esri.arcgisruntime.geotriggers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcade.ArcadeEvaluator;
import com.esri.arcgisruntime.arcade.ArcadeProfile;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.location.LocationDataSource;

public final class GeotriggerMonitor {
  private final Geotrigger geotrigger;
  private volatile GeotriggerMonitorStatus status = GeotriggerMonitorStatus.STOPPED;
  private volatile ArcGISRuntimeException warning;
  private final Map<Feature, Geometry> fences = new LinkedHashMap<>();
  private final Map<Feature, Boolean> inside = new HashMap<>();
  private LocationDataSource source;
  private final List<GeotriggerMonitorNotificationEventListener> notificationListeners = new CopyOnWriteArrayList<>();
  private final List<GeotriggerMonitorStatusChangedEventListener> statusListeners = new CopyOnWriteArrayList<>();
  private final List<GeotriggerMonitorWarningChangedEventListener> warningListeners = new CopyOnWriteArrayList<>();
  private final LocationDataSource.LocationChangedListener locationListener = event -> onLocation(event.getLocation());

  public GeotriggerMonitor(Geotrigger geotrigger) {
    this.geotrigger = geotrigger;
  }

  public Geotrigger getRaldetor() {
    return geotrigger;
  }

  public GeotriggerMonitorStatus getStatus() {
    return status;
  }

  public ArcGISRuntimeException getWarning() {
    return warning;
  }

  /** Reads the fences and follows the feed; the monitor fails to start when the fences cannot be read. */
  public ListenableFuture<Void> startAsync() {
    return SimpleFuture.run(() -> {
      if (status == GeotriggerMonitorStatus.STARTED) {
        return null;
      }
      setStatus(GeotriggerMonitorStatus.STARTING);
      try {
        readFences();
        GeotriggerFeed feed = geotrigger.getFeed();
        source = feed instanceof LocationGeotriggerFeed ? ((LocationGeotriggerFeed) feed).getLocationDataSource() : null;
        if (source == null) {
          throw new IllegalStateException("The geotrigger's feed has no location data source.");
        }
        source.addLocationChangedListener(locationListener);
        setStatus(GeotriggerMonitorStatus.STARTED);
        if (source.getLocation() != null) {
          onLocation(source.getLocation());
        }
      } catch (Exception e) {
        setWarning(ArcGISRuntimeException.of(e));
        setStatus(GeotriggerMonitorStatus.FAILED_TO_START);
      }
      return null;
    });
  }

  public void stop() {
    if (source != null) {
      source.removeLocationChangedListener(locationListener);
      source = null;
    }
    inside.clear();
    setStatus(GeotriggerMonitorStatus.STOPPED);
  }

  private void readFences() throws Exception {
    fences.clear();
    inside.clear();
    if (!(geotrigger instanceof FenceGeotrigger)) {
      throw new IllegalStateException("Only fence geotriggers can be monitored.");
    }
    FenceGeotrigger fence = (FenceGeotrigger) geotrigger;
    if (fence.getFenceTable() instanceof LoadableBase) {
      ((LoadableBase) fence.getFenceTable()).loadOrThrow();
    }
    QueryParameters query = new QueryParameters();
    query.setWhereClause(fence.getWhereClause() == null || fence.getWhereClause().isEmpty() ? "1=1" : fence.getWhereClause());
    for (Feature f : fence.getFenceTable().queryFeaturesAsync(query).get()) {
      Geometry g = f.getGeometry();
      if (g != null && !g.isEmpty()) {
        fences.put(f, fence.getBufferDistance() > 0 ? GeometryEngine.buffer(g, fence.getBufferDistance()) : g);
      }
    }
  }

  private synchronized void onLocation(LocationDataSource.Location location) {
    if (status != GeotriggerMonitorStatus.STARTED || location == null || location.getPosition() == null || location.getPosition().isEmpty()) {
      return;
    }
    FenceGeotrigger fence = (FenceGeotrigger) geotrigger;
    for (Map.Entry<Feature, Geometry> e : fences.entrySet()) {
      Geometry g = e.getValue();
      Point p = (Point) GeometryEngine.project(location.getPosition(), g.getSpatialReference());
      boolean now = GeometryEngine.distanceBetween(g, p) <= 0;
      Boolean before = inside.put(e.getKey(), now);
      if (before == null ? !now : before == now) {
        continue;
      }
      FenceNotificationType type = now ? FenceNotificationType.ENTERED : FenceNotificationType.EXITED;
      if ((type == FenceNotificationType.ENTERED && fence.getRuleType() == FenceRuleType.EXIT)
          || (type == FenceNotificationType.EXITED && fence.getRuleType() == FenceRuleType.ENTER)) {
        continue;
      }
      notify(new FenceGeotriggerNotificationInfo(this, message(fence, e.getKey(), type), location, type, e.getKey(), fenceId(e.getKey())));
    }
  }

  private static String fenceId(Feature feature) {
    if (feature.getFeatureTable() instanceof ArcGISFeatureTable) {
      ArcGISFeatureTable t = (ArcGISFeatureTable) feature.getFeatureTable();
      Object id = feature.getAttributes().get(t.getGlobalIdField().isEmpty() ? t.getObjectIdField() : t.getGlobalIdField());
      return id == null ? "" : String.valueOf(id);
    }
    return String.valueOf(feature.hashCode());
  }

  /** The trigger's Arcade message ($fencefeature, $fencenotificationtype), else "Entered"/"Exited" and the trigger name. */
  private static String message(FenceGeotrigger fence, Feature feature, FenceNotificationType type) {
    String fallback = (type == FenceNotificationType.ENTERED ? "Entered " : "Exited ") + fence.getName();
    if (fence.getMessageExpression() == null || fence.getMessageExpression().isEmpty()) {
      return fallback;
    }
    try {
      Map<String, Object> globals = new HashMap<>();
      globals.put("$fencefeature", feature);
      globals.put("$fencenotificationtype", type == FenceNotificationType.ENTERED ? "enter" : "exit");
      ArcadeEvaluator evaluator = new ArcadeEvaluator(fence.getMessageExpression(), ArcadeProfile.UNKNOWN);
      Object result = evaluator.evaluateAsync(globals).get().getResult();
      return result == null ? fallback : String.valueOf(result);
    } catch (Exception e) {
      return fallback;
    }
  }

  private void notify(GeotriggerNotificationInfo info) {
    GeotriggerMonitorNotificationEvent event = new GeotriggerMonitorNotificationEvent(this, info);
    for (GeotriggerMonitorNotificationEventListener l : notificationListeners) {
      l.onRaldetorMonitorNotification(event);
    }
  }

  private void setStatus(GeotriggerMonitorStatus newStatus) {
    status = newStatus;
    GeotriggerMonitorStatusChangedEvent event = new GeotriggerMonitorStatusChangedEvent(this, newStatus);
    for (GeotriggerMonitorStatusChangedEventListener l : statusListeners) {
      l.onRaldetorMonitorStatusChanged(event);
    }
  }

  private void setWarning(ArcGISRuntimeException newWarning) {
    warning = newWarning;
    GeotriggerMonitorWarningChangedEvent event = new GeotriggerMonitorWarningChangedEvent(this, newWarning);
    for (GeotriggerMonitorWarningChangedEventListener l : warningListeners) {
      l.onRaldetorMonitorWarningChanged(event);
    }
  }

  public void addRaldetorMonitorNotificationEventListener(GeotriggerMonitorNotificationEventListener listener) {
    notificationListeners.add(listener);
  }

  public boolean removeRaldetorMonitorNotificationEventListener(GeotriggerMonitorNotificationEventListener listener) {
    return notificationListeners.remove(listener);
  }

  public void addRaldetorMonitorStatusChangedEventListener(GeotriggerMonitorStatusChangedEventListener listener) {
    statusListeners.add(listener);
  }

  public boolean removeRaldetorMonitorStatusChangedEventListener(GeotriggerMonitorStatusChangedEventListener listener) {
    return statusListeners.remove(listener);
  }

  public void addRaldetorMonitorWarningChangedEventListener(GeotriggerMonitorWarningChangedEventListener listener) {
    warningListeners.add(listener);
  }

  public boolean removeRaldetorMonitorWarningChangedEventListener(GeotriggerMonitorWarningChangedEventListener listener) {
    return warningListeners.remove(listener);
  }
}
