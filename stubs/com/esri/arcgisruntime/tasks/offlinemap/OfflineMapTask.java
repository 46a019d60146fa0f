// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask: takes a web map item of
// the stand-in portal offline, for an area or for one of its preplanned map areas.
package com.esri.arcgisruntime.tasks.offlinemap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.portal.PortalItem;

public final class OfflineMapTask extends LoadableBase {
  private final PortalItem portalItem;

  public OfflineMapTask(PortalItem portalItem) {
    this.portalItem = portalItem;
  }

  @Override
  protected void onLoad() {
    portalItem.loadOrThrow();
  }

  public PortalItem getPortalItem() {
    return portalItem;
  }

  /** The "Map Area" items of the stand-in portal whose mapId is this task's web map. */
  public ListenableFuture<List<PreplannedMapArea>> getPreplannedMapAreasAsync() {
    return SimpleFuture.run(() -> {
      loadOrThrow();
      List<PreplannedMapArea> areas = new ArrayList<>();
      for (JSONObject item : PortalData.items()) {
        if ("Map Area".equals(item.optString("type")) && portalItem.getItemId().equals(item.optString("mapId"))) {
          areas.add(new PreplannedMapArea(new PortalItem(portalItem.getPortal(), item.optString("id")), portalItem));
        }
      }
      return areas;
    });
  }

  /** A job that writes the map for the parameters' area into the folder; it runs once started. */
  public GenerateOfflineMapJob generateOfflineMap(GenerateOfflineMapParameters parameters, String downloadDirectory) {
    return new GenerateOfflineMapJob(job -> {
      OfflineMapItemInfo info = parameters.getItemInfo() != null ? parameters.getItemInfo() : infoOf(portalItem);
      return new GenerateOfflineMapResult(OfflinePackages.write(portalItem, new File(downloadDirectory), parameters.getAreaOfInterest(),
          info.toJson(portalItem.getItemId()), parameters.getReturnSchemaOnlyForEditableLayers(), parameters.getIncludeBasemap(),
          parameters.getReferenceBasemapDirectory(), parameters.getReferenceBasemapFilename(), parameters.getContinueOnErrors(), (OfflinePackages.Reporter) job));
    });
  }

  /** A job that writes the preplanned area's copy of the map into the folder; it runs once started. */
  public DownloadPreplannedOfflineMapJob downloadPreplannedOfflineMap(DownloadPreplannedOfflineMapParameters parameters, String downloadDirectory) {
    return new DownloadPreplannedOfflineMapJob(job -> {
      PreplannedMapArea area = parameters.getPreplannedMapArea();
      area.loadOrThrow();
      OfflineMapItemInfo info = infoOf(area.getPortalItem());
      return new DownloadPreplannedOfflineMapResult(OfflinePackages.write(area.getMapItem(), new File(downloadDirectory), area.getAreaOfInterest(),
          info.toJson(area.getPortalItem().getItemId()), false, parameters.getIncludeBasemap(), parameters.getReferenceBasemapDirectory(),
          parameters.getReferenceBasemapFilename(), true, (OfflinePackages.Reporter) job));
    });
  }

  private static OfflineMapItemInfo infoOf(PortalItem item) {
    item.loadOrThrow();
    OfflineMapItemInfo info = new OfflineMapItemInfo();
    info.setTitle(item.getTitle());
    info.setDescription(item.getDescription());
    info.setSnippet(item.getSnippet());
    info.getTypeKeywords().addAll(item.getTypeKeywords());
    return info;
  }
}
