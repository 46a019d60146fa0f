// Stand-in for the mapping SDK class com.esri.arcgisruntime.location.AndroidLocationDataSource: locations from
// Android's LocationManager.
package com.esri.arcgisruntime.location;

import java.util.Calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;

/**
 * This stub never calls updateHeading, so getHeading stays NaN; the SDK's Android source can also
 * report a compass heading from the device's sensors.
 */
public class AndroidLocationDataSource extends LocationDataSource {
  private final Context context;
  private final String provider;
  private final long minTime;
  private final float minDistance;
  private final LocationListener listener = location -> updateLocation(toLocation(location, false));

  public AndroidLocationDataSource(Context context) {
    this(context, LocationManager.GPS_PROVIDER, 1000L, 0f);
  }

  public AndroidLocationDataSource(Context context, String provider, long minTime, float minDistance) {
    this.context = context;
    this.provider = provider;
    this.minTime = minTime;
    this.minDistance = minDistance;
  }

  @SuppressLint("MissingPermission")
  @Override
  protected void onStart() {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    if (manager == null) {
      onStartCompleted(new IllegalStateException("No location service"));
      return;
    }
    try {
      manager.requestLocationUpdates(provider, minTime, minDistance, listener, Looper.getMainLooper());
      android.location.Location last = manager.getLastKnownLocation(provider);
      onStartCompleted(null);
      if (last != null) {
        updateLocation(toLocation(last, true));
      }
    } catch (SecurityException | IllegalArgumentException e) {
      onStartCompleted(e);
    }
  }

  @Override
  protected void onStop() {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    if (manager != null) {
      manager.removeUpdates(listener);
    }
  }

  /** Follows the display's pan mode; Android's provider needs nothing changed for it. */
  public void onAutoPanModeChanged(LocationDisplay.AutoPanModeChangedEvent event) {
  }

  private static Location toLocation(android.location.Location l, boolean lastKnown) {
    Point position = l.hasAltitude() ? new Point(l.getLongitude(), l.getLatitude(), l.getAltitude(), SpatialReferences.getWgs84())
        : new Point(l.getLongitude(), l.getLatitude(), SpatialReferences.getWgs84());
    Calendar time = Calendar.getInstance();
    time.setTimeInMillis(l.getTime());
    return new Location(position, l.hasAccuracy() ? l.getAccuracy() : Double.NaN,
        android.os.Build.VERSION.SDK_INT >= 26 && l.hasVerticalAccuracy() ? l.getVerticalAccuracyMeters() : Double.NaN,
        l.hasSpeed() ? l.getSpeed() : Double.NaN, l.hasBearing() ? l.getBearing() : Double.NaN, lastKnown, time, null);
  }
}
