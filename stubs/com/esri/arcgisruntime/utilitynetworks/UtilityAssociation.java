// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityAssociation.
package com.esri.arcgisruntime.utilitynetworks;

import java.util.UUID;

import com.esri.arcgisruntime.geometry.Geometry;

public final class UtilityAssociation {
  private final UUID globalId;
  private final UtilityAssociationType associationType;
  private final UtilityElement fromElement;
  private final UtilityElement toElement;
  private final Geometry geometry;

  UtilityAssociation(UUID globalId, UtilityAssociationType associationType, UtilityElement fromElement, UtilityElement toElement, Geometry geometry) {
    this.globalId = globalId;
    this.associationType = associationType;
    this.fromElement = fromElement;
    this.toElement = toElement;
    this.geometry = geometry;
  }

  public UUID getGlobalId() {
    return globalId;
  }

  public UtilityAssociationType getAssociationType() {
    return associationType;
  }

  public UtilityElement getFromElement() {
    return fromElement;
  }

  public UtilityElement getToElement() {
    return toElement;
  }

  public Geometry getGeometry() {
    return geometry;
  }
}
