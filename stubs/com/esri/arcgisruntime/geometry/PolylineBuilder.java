// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.PolylineBuilder.
package com.esri.arcgisruntime.geometry;

public final class PolylineBuilder extends MultipartBuilder {
  public PolylineBuilder(SpatialReference spatialReference) {
    super(spatialReference);
  }

  public PolylineBuilder(Polyline geometry) {
    super(geometry);
  }

  public PolylineBuilder(PointCollection points) {
    super(points.getSpatialReference());
    addPoints(points);
  }

  public PolylineBuilder(PartCollection parts) {
    super(parts.getSpatialReference());
    this.parts = parts;
  }

  public void replaceGeometry(Polyline geometry) {
    if (geometry == null) {
      parts.clear();
    } else {
      load(geometry);
    }
  }

  /** Valid once a part holds at least 2 points. */
  @Override
  public boolean isSketchValid() {
    for (Part part : parts) {
      if (part.getPointCount() >= 2) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Polyline toGeometry() {
    return new Polyline(parts.pointLists(), getSpatialReference());
  }
}
