// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.Bookmark.
package com.esri.arcgisruntime.mapping;

public final class Bookmark {
  private String name;
  private Viewpoint viewpoint;

  public Bookmark(String name, Viewpoint viewpoint) {
    this.name = name;
    this.viewpoint = viewpoint;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Viewpoint getViewpoint() {
    return viewpoint;
  }

  public void setViewpoint(Viewpoint viewpoint) {
    this.viewpoint = viewpoint;
  }
}
