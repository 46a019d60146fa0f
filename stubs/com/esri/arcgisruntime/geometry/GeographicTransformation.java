// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.GeographicTransformation.
package com.esri.arcgisruntime.geometry;

public final class GeographicTransformation extends DatumTransformation {
  GeographicTransformation(String name, SpatialReference input, SpatialReference output) {
    super(name, input, output);
  }

  /** The one equation-based step of the stand-in's transformations; no grid files. */
  public java.util.List<GeographicTransformationStep> getSteps() {
    return java.util.Collections.singletonList(new GeographicTransformationStep());
  }

  @Override
  public GeographicTransformation getInverse() {
    return new GeographicTransformation(name, output, input);
  }
}
