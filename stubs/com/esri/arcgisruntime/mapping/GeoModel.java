// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.GeoModel: the layers, basemap and starting view of a map.
package com.esri.arcgisruntime.mapping;


import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.util.ListenableArrayList;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.mapping.floor.FloorManager;
import com.esri.arcgisruntime.mapping.floor.GeoModelFloorDefinition;
import com.esri.arcgisruntime.util.ListenableList;

public abstract class GeoModel extends LoadableBase {
  final LayerList operationalLayers = new LayerList();
  final ListenableArrayList<Bookmark> bookmarks = new ListenableArrayList<>();
  Basemap basemap;
  Viewpoint initialViewpoint;
  SpatialReference spatialReference;
  GeoModelFloorDefinition floorDefinition;
  private FloorManager floorManager;
  Item item;

  /**
   * A callback of the SDK's own that the app's merged dispatcher runs on the main thread after a
   * model changed; the stand-in keeps no native state, so there is nothing to do.
   */
  public static void b(GeoModel model) {
  }

  public LayerList getOperationalLayers() {
    return operationalLayers;
  }

  public Basemap getBasemap() {
    return basemap;
  }

  public void setBasemap(Basemap basemap) {
    this.basemap = basemap;
    if (basemap != null && getLoadStatus() == com.esri.arcgisruntime.loadable.LoadStatus.LOADED) {
      basemap.loadAsync();
    }
  }

  public Viewpoint getInitialViewpoint() {
    return initialViewpoint;
  }

  public void setInitialViewpoint(Viewpoint initialViewpoint) {
    this.initialViewpoint = initialViewpoint;
  }

  public SpatialReference getSpatialReference() {
    return spatialReference;
  }

  public ListenableList<Bookmark> getBookmarks() {
    return bookmarks;
  }

  public GeoModelFloorDefinition getFloorDefinition() {
    return floorDefinition;
  }

  public void setFloorDefinition(GeoModelFloorDefinition floorDefinition) {
    this.floorDefinition = floorDefinition;
    this.floorManager = null;
  }

  /** The floor manager of a model with a floor definition, else null. */
  public FloorManager getFloorManager() {
    if (floorManager == null && floorDefinition != null) {
      floorManager = new FloorManager(floorDefinition, operationalLayers);
    }
    return floorManager;
  }

  public Item getItem() {
    return item;
  }
}
