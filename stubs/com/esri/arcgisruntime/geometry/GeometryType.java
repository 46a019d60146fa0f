// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.GeometryType.
package com.esri.arcgisruntime.geometry;

public enum GeometryType {
  POINT, ENVELOPE, POLYLINE, POLYGON, MULTIPOINT, UNKNOWN
}
