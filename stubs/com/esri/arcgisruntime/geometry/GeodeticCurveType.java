// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.GeodeticCurveType.
package com.esri.arcgisruntime.geometry;

public enum GeodeticCurveType {
  GEODESIC, LOXODROME, GREAT_ELLIPTIC, NORMAL_SECTION, SHAPE_PRESERVING
}
