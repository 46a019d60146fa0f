// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.ImmutablePartCollection.
package com.esri.arcgisruntime.geometry;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class ImmutablePartCollection extends AbstractList<ImmutablePart> {
  private final List<ImmutablePart> parts = new ArrayList<>();
  private final SpatialReference spatialReference;

  ImmutablePartCollection(List<List<Point>> parts, SpatialReference spatialReference) {
    for (List<Point> part : parts) {
      this.parts.add(new ImmutablePart(part, spatialReference));
    }
    this.spatialReference = spatialReference;
  }

  public SpatialReference getSpatialReference() {
    return spatialReference;
  }

  public Iterable<Point> getPartsAsPoints() {
    List<Point> all = new ArrayList<>();
    for (ImmutablePart part : parts) {
      all.addAll(part.pointList());
    }
    return all;
  }

  @Override
  public ImmutablePart get(int index) {
    return parts.get(index);
  }

  @Override
  public int size() {
    return parts.size();
  }
}
