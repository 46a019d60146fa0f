// Stand-in for the mapping SDK enum com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityAssociationType {
  CONNECTIVITY, CONTAINMENT, ATTACHMENT, JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE, JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN,
  JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE
}
