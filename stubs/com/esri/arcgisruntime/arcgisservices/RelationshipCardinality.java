// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.RelationshipCardinality.
package com.esri.arcgisruntime.arcgisservices;

public enum RelationshipCardinality {
}
