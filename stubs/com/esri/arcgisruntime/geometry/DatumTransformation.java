// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.DatumTransformation.
package com.esri.arcgisruntime.geometry;

public abstract class DatumTransformation {
  final SpatialReference input;
  final SpatialReference output;
  final String name;

  DatumTransformation(String name, SpatialReference input, SpatialReference output) {
    this.name = name;
    this.input = input;
    this.output = output;
  }

  public String getName() {
    return name;
  }

  public SpatialReference getInputSpatialReference() {
    return input;
  }

  public SpatialReference getOutputSpatialReference() {
    return output;
  }

  /** The stand-in's transformations are all equation based: they need no grid files. */
  public boolean isMissingProjectionEngineFiles() {
    return false;
  }

  public abstract DatumTransformation getInverse();

  @Override
  public boolean equals(Object o) {
    return o instanceof DatumTransformation && ((DatumTransformation) o).name.equals(name)
        && ((DatumTransformation) o).input.equals(input) && ((DatumTransformation) o).output.equals(output);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return name;
  }
}
