// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.PartCollection.
package com.esri.arcgisruntime.geometry;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class PartCollection extends AbstractList<Part> {
  private final List<Part> parts = new ArrayList<>();
  private final SpatialReference spatialReference;

  public PartCollection(SpatialReference spatialReference) {
    this.spatialReference = spatialReference;
  }

  public PartCollection(Iterable<Part> parts) {
    SpatialReference sr = null;
    for (Part p : parts) {
      if (sr == null) {
        sr = p.getSpatialReference();
      }
      this.parts.add(p);
    }
    this.spatialReference = sr;
  }

  public SpatialReference getSpatialReference() {
    return spatialReference;
  }

  public Iterable<Point> getPartsAsPoints() {
    List<Point> all = new ArrayList<>();
    for (Part part : parts) {
      all.addAll(part.points);
    }
    return all;
  }

  List<List<Point>> pointLists() {
    List<List<Point>> lists = new ArrayList<>();
    for (Part part : parts) {
      lists.add(new ArrayList<>(part.points));
    }
    return lists;
  }

  @Override
  public Part get(int index) {
    return parts.get(index);
  }

  @Override
  public int size() {
    return parts.size();
  }

  @Override
  public Part set(int index, Part part) {
    return parts.set(index, part);
  }

  @Override
  public void add(int index, Part part) {
    parts.add(index, part);
  }

  @Override
  public Part remove(int index) {
    return parts.remove(index);
  }
}
