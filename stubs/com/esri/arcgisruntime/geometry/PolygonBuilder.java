// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.PolygonBuilder.
package com.esri.arcgisruntime.geometry;

public final class PolygonBuilder extends MultipartBuilder {
  public PolygonBuilder(SpatialReference spatialReference) {
    super(spatialReference);
  }

  public PolygonBuilder(Polygon geometry) {
    super(geometry);
  }

  public PolygonBuilder(PointCollection points) {
    super(points.getSpatialReference());
    addPoints(points);
  }

  public PolygonBuilder(PartCollection parts) {
    super(parts.getSpatialReference());
    this.parts = parts;
  }

  public void replaceGeometry(Polygon geometry) {
    if (geometry == null) {
      parts.clear();
    } else {
      load(geometry);
    }
  }

  /** Valid once a part holds at least 3 points. */
  @Override
  public boolean isSketchValid() {
    for (Part part : parts) {
      if (part.getPointCount() >= 3) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Polygon toGeometry() {
    return new Polygon(parts.pointLists(), getSpatialReference());
  }
}
