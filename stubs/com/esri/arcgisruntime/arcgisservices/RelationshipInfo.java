// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.RelationshipInfo.
package com.esri.arcgisruntime.arcgisservices;

public class RelationshipInfo {
}
