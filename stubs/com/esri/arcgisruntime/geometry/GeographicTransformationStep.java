// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.GeographicTransformationStep.
package com.esri.arcgisruntime.geometry;

import java.util.Collections;
import java.util.List;

public final class GeographicTransformationStep {
  /** The stand-in's steps are equation based: they name no projection engine files. */
  public List<String> getProjectionEngineFilenames() {
    return Collections.emptyList();
  }
}
