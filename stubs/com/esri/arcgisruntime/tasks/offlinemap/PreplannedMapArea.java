// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea: a "Map Area" item of
// the stand-in portal data (items.json: type "Map Area", "mapId" of its web map, "areaOfInterest" geometry JSON).
package com.esri.arcgisruntime.tasks.offlinemap;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.portal.PortalItem;

public final class PreplannedMapArea extends LoadableBase {
  private final PortalItem portalItem;
  private final PortalItem mapItem;
  private Geometry areaOfInterest;
  private final List<PortalItem> packageItems = new ArrayList<>();

  PreplannedMapArea(PortalItem portalItem, PortalItem mapItem) {
    this.portalItem = portalItem;
    this.mapItem = mapItem;
  }

  @Override
  protected void onLoad() {
    portalItem.loadOrThrow();
    JSONObject o = PortalData.item(portalItem.getItemId());
    if (o == null || o.optJSONObject("areaOfInterest") == null) {
      throw new IllegalStateException("The map area has no area of interest: " + portalItem.getItemId());
    }
    areaOfInterest = Geometry.fromJson(o.optJSONObject("areaOfInterest").toString());
    packageItems.clear();
    packageItems.add(portalItem);
  }

  public PortalItem getPortalItem() {
    return portalItem;
  }

  PortalItem getMapItem() {
    return mapItem;
  }

  public Geometry getAreaOfInterest() {
    return areaOfInterest;
  }

  /** The items the area downloads; the stand-in packs each area into its own item. */
  public List<PortalItem> getPackageItems() {
    return packageItems;
  }

  /** Map areas of the stand-in sync with their feature services; they carry no scheduled updates. */
  public OfflineMapUpdateCapabilities getUpdateCapabilities() {
    return new OfflineMapUpdateCapabilities(true, false);
  }
}
