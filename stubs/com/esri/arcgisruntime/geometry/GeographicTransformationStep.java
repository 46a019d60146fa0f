// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.GeographicTransformationStep.
package com.esri.arcgisruntime.geometry;

import java.util.Collections;
import java.util.List;

public final class GeographicTransformationStep {
  /** The stand-in's steps are equation based: they name no projection engine files. */
  public List<String> getProjectionEngineFilenames() {
    return Collections.emptyList();
  }
  private int wkid;
  private boolean inverse;

  public GeographicTransformationStep() {
  }

  /** A step given by its well-known id, applied forward or inverted. */
  public GeographicTransformationStep(int wkid, boolean isInverse) {
    this.wkid = wkid;
    this.inverse = isInverse;
  }

  public int getWkid() {
    return wkid;
  }

  public boolean isInverse() {
    return inverse;
  }

  /** The stand-in knows no transformation definitions, so a step's well-known text is its id. */
  public String getWkText() {
    return "GEOGTRAN[" + wkid + "]";
  }
}
