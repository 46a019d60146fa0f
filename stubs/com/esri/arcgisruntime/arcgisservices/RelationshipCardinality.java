// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.RelationshipCardinality.
package com.esri.arcgisruntime.arcgisservices;

public enum RelationshipCardinality {
  ONE_TO_ONE, ONE_TO_MANY, MANY_TO_MANY, UNKNOWN
}
