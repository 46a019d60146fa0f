// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.TransformationCatalog.
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers one equation-based transformation between two spatial references on different
 * geographic datums; none between references on the same datum (WGS84 and Web Mercator share one).
 */
public final class TransformationCatalog {
  private static String projectionEngineDirectory;

  private TransformationCatalog() {
  }

  public static void setProjectionEngineDirectory(String directory) {
    projectionEngineDirectory = directory;
  }

  public static String getProjectionEngineDirectory() {
    return projectionEngineDirectory;
  }

  private static int datum(SpatialReference sr) {
    int wkid = sr.getWkid();
    return wkid == 3857 || wkid == 4326 || (wkid >= 32601 && wkid <= 32760) ? 4326 : wkid;
  }

  public static List<DatumTransformation> getTransformationsBySuitability(SpatialReference input, SpatialReference output) {
    List<DatumTransformation> list = new ArrayList<>();
    if (input != null && output != null && datum(input) != datum(output)) {
      list.add(new GeographicTransformation("GCS_" + datum(input) + "_To_GCS_" + datum(output), input, output));
    }
    return list;
  }

  public static List<DatumTransformation> getTransformationsBySuitability(SpatialReference input, SpatialReference output,
      Envelope areaOfInterest) {
    return getTransformationsBySuitability(input, output);
  }

  public static DatumTransformation getTransformation(SpatialReference input, SpatialReference output) {
    List<DatumTransformation> list = getTransformationsBySuitability(input, output);
    return list.isEmpty() ? null : list.get(0);
  }
}
