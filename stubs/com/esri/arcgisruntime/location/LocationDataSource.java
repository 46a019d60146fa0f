// Stand-in for the mapping SDK class com.esri.arcgisruntime.location.LocationDataSource.
package com.esri.arcgisruntime.location;

public abstract class LocationDataSource {
  public interface HeadingChangedListener {}
  public static class Location {}
  public static class LocationChangedEvent {}
}
