// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.RelationshipRole.
package com.esri.arcgisruntime.arcgisservices;

public enum RelationshipRole {
  ORIGIN, DESTINATION, UNKNOWN
}
