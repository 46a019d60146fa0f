// Stand-in for the mapping SDK class com.esri.arcgisruntime.location.LocationDataSource: a source of device locations;
// subclasses start and stop the device and push what it reports with updateLocation / updateHeading.
package com.esri.arcgisruntime.location;

import java.util.Calendar;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;

public abstract class LocationDataSource {
  public enum Status {
    STOPPED, STARTING, STARTED, STOPPING, FAILED_TO_START
  }

  public static class Location {
    public static final String KEY_POSITION_SOURCE = "positionSource";
    public static final String KEY_FLOOR = "floor";
    public static final String KEY_TRANSMITTER_COUNT = "transmitterCount";

    private final Point position;
    private final double horizontalAccuracy;
    private final double verticalAccuracy;
    private final double velocity;
    private final double course;
    private final boolean lastKnown;
    private final Calendar timeStamp;
    private final Map<String, Object> additionalSourceProperties;

    public Location(Point position, double horizontalAccuracy, double verticalAccuracy, double velocity, double course, boolean lastKnown) {
      this(position, horizontalAccuracy, verticalAccuracy, velocity, course, lastKnown, Calendar.getInstance(), null);
    }

    public Location(Point position, double horizontalAccuracy, double verticalAccuracy, double velocity, double course, boolean lastKnown,
        Calendar timeStamp, Map<String, ?> additionalSourceProperties) {
      this.position = position;
      this.horizontalAccuracy = horizontalAccuracy;
      this.verticalAccuracy = verticalAccuracy;
      this.velocity = velocity;
      this.course = course;
      this.lastKnown = lastKnown;
      this.timeStamp = timeStamp;
      this.additionalSourceProperties = additionalSourceProperties == null ? Collections.emptyMap()
          : Collections.unmodifiableMap(new HashMap<String, Object>(additionalSourceProperties));
    }

    public Point getPosition() {
      return position;
    }

    public double getHorizontalAccuracy() {
      return horizontalAccuracy;
    }

    public double getVerticalAccuracy() {
      return verticalAccuracy;
    }

    public double getVelocity() {
      return velocity;
    }

    public double getCourse() {
      return course;
    }

    public boolean isLastKnown() {
      return lastKnown;
    }

    public Calendar getTimeStamp() {
      return timeStamp;
    }

    public Map<String, Object> getAdditionalSourceProperties() {
      return additionalSourceProperties;
    }

    /** A location known by its position alone (accuracies, speed and course unknown: NaN). */
    public Location(Point position) {
      this(position, Double.NaN, Double.NaN, Double.NaN, Double.NaN, false);
    }
  }

  public static final class LocationChangedEvent extends EventObject {
    private final Location location;

    public LocationChangedEvent(LocationDataSource source, Location location) {
      super(source);
      this.location = location;
    }

    public Location getLocation() {
      return location;
    }
  }

  public interface LocationChangedListener {
    void locationChanged(LocationChangedEvent event);
  }

  public static final class HeadingChangedEvent extends EventObject {
    private final double heading;

    public HeadingChangedEvent(LocationDataSource source, double heading) {
      super(source);
      this.heading = heading;
    }

    public double getHeading() {
      return heading;
    }
  }

  public interface HeadingChangedListener {
    void headingChanged(HeadingChangedEvent event);
  }

  public static final class StatusChangedEvent extends EventObject {
    private final Status status;

    public StatusChangedEvent(LocationDataSource source, Status status) {
      super(source);
      this.status = status;
    }

    public Status getStatus() {
      return status;
    }
  }

  public interface StatusChangedListener {
    void statusChanged(StatusChangedEvent event);
  }

  private volatile Status status = Status.STOPPED;
  private volatile Throwable error;
  private volatile Location location;
  private volatile double heading = Double.NaN;
  private SimpleFuture<Void> startFuture;
  private final List<LocationChangedListener> locationListeners = new CopyOnWriteArrayList<>();
  private final List<HeadingChangedListener> headingListeners = new CopyOnWriteArrayList<>();
  private final List<StatusChangedListener> statusListeners = new CopyOnWriteArrayList<>();

  /** Starts the device; the subclass calls onStartCompleted when it is running (or failed). */
  protected abstract void onStart();

  /** Stops the device. */
  protected abstract void onStop();

  /**
   * A callback of the SDK's own that the app's merged dispatcher runs on the main thread after a
   * source stopped; the stand-in has no native state, so there is nothing to do.
   */
  public static void d(LocationDataSource source) {
  }

  public ListenableFuture<Void> startAsync() {
    synchronized (this) {
      if (status == Status.STARTED || status == Status.STARTING) {
        return startFuture != null ? startFuture : SimpleFuture.of(null);
      }
      startFuture = new SimpleFuture<>();
      error = null;
    }
    setStatus(Status.STARTING);
    try {
      onStart();
    } catch (Throwable t) {
      onStartCompleted(t);
    }
    return startFuture;
  }

  /** The subclass reports that starting finished: null when it runs, else the reason it failed. */
  protected void onStartCompleted(Throwable failure) {
    SimpleFuture<Void> future;
    synchronized (this) {
      future = startFuture;
    }
    if (failure == null) {
      setStatus(Status.STARTED);
      if (future != null) {
        future.set(null);
      }
    } else {
      error = failure;
      setStatus(Status.FAILED_TO_START);
      if (future != null) {
        future.setError(ArcGISRuntimeException.of(failure));
      }
    }
  }

  public ListenableFuture<Void> stopAsync() {
    stop();
    return SimpleFuture.of(null);
  }

  public void stop() {
    if (status == Status.STOPPED) {
      return;
    }
    setStatus(Status.STOPPING);
    try {
      onStop();
    } finally {
      setStatus(Status.STOPPED);
    }
  }

  public Status getStatus() {
    return status;
  }

  public boolean isStarted() {
    return status == Status.STARTED;
  }

  public Throwable getError() {
    return error;
  }

  /** The last location the source reported, or null. */
  public Location getLocation() {
    return location;
  }

  public double getHeading() {
    return heading;
  }

  private void setStatus(Status newStatus) {
    status = newStatus;
    StatusChangedEvent event = new StatusChangedEvent(this, newStatus);
    for (StatusChangedListener l : statusListeners) {
      l.statusChanged(event);
    }
  }

  protected void updateLocation(Location newLocation) {
    location = newLocation;
    LocationChangedEvent event = new LocationChangedEvent(this, newLocation);
    for (LocationChangedListener l : locationListeners) {
      l.locationChanged(event);
    }
  }

  protected void updateHeading(double newHeading) {
    heading = newHeading;
    HeadingChangedEvent event = new HeadingChangedEvent(this, newHeading);
    for (HeadingChangedListener l : headingListeners) {
      l.headingChanged(event);
    }
  }

  public void addLocationChangedListener(LocationChangedListener listener) {
    locationListeners.add(listener);
  }

  public boolean removeLocationChangedListener(LocationChangedListener listener) {
    return locationListeners.remove(listener);
  }

  public void addHeadingChangedListener(HeadingChangedListener listener) {
    headingListeners.add(listener);
  }

  public boolean removeHeadingChangedListener(HeadingChangedListener listener) {
    return headingListeners.remove(listener);
  }

  public void addStatusChangedListener(StatusChangedListener listener) {
    statusListeners.add(listener);
  }

  public boolean removeStatusChangedListener(StatusChangedListener listener) {
    return statusListeners.remove(listener);
  }

  private volatile Location lastKnownLocation;

  /** The last location known before the source started, shown until a fix arrives; null when none. */
  public Location getLastKnownLocation() {
    return lastKnownLocation;
  }

  public void setLastKnownLocation(Location lastKnownLocation) {
    this.lastKnownLocation = lastKnownLocation;
  }
}
