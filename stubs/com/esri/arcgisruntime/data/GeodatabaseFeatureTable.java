// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.GeodatabaseFeatureTable.
package com.esri.arcgisruntime.data;

import org.json.JSONObject;

public final class GeodatabaseFeatureTable extends ArcGISFeatureTable {
  private final Geodatabase geodatabase;
  private final long serviceLayerId;

  /** A table of the geodatabase copied from the given service layer JSON. */
  public GeodatabaseFeatureTable(Geodatabase geodatabase, JSONObject serviceLayer) {
    this.geodatabase = geodatabase;
    this.serviceLayerId = serviceLayer.optLong("id");
    readLayer(serviceLayer);
    geodatabase.tables.add(this);
  }

  public Geodatabase getGeodatabase() {
    return geodatabase;
  }

  public long getServiceLayerId() {
    return serviceLayerId;
  }

}
