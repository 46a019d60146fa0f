// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ServiceFeatureTable.
package com.esri.arcgisruntime.data;

import java.util.List;

import org.json.JSONObject;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/** A feature service layer, read from the stand-in portal's services/NAME.json named by its URL. */
public final class ServiceFeatureTable extends ArcGISFeatureTable implements RemoteResource {
  public enum QueryFeatureFields {
    IDS_ONLY, MINIMUM, LOAD_ALL
  }

  public enum FeatureRequestMode {
    UNDEFINED, ON_INTERACTION_CACHE, ON_INTERACTION_NO_CACHE, MANUAL_CACHE
  }

  private final String uri;
  private Credential credential;
  private RequestConfiguration requestConfiguration;
  private ServiceGeodatabase serviceGeodatabase;
  private FeatureRequestMode featureRequestMode = FeatureRequestMode.ON_INTERACTION_CACHE;

  public ServiceFeatureTable(String uri) {
    this.uri = uri;
  }

  @Override
  protected void onLoad() {
    JSONObject layer = PortalData.serviceLayer(uri);
    if (layer == null) {
      throw new IllegalStateException("No feature service layer at " + uri);
    }
    readLayer(layer);
  }

  @Override
  public String getUri() {
    return uri;
  }

  @Override
  public Credential getCredential() {
    return credential;
  }

  @Override
  public void setCredential(Credential credential) {
    this.credential = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return requestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.requestConfiguration = requestConfiguration;
  }

  /** The feature service of the table (its URL without the layer id). */
  public ServiceGeodatabase getServiceGeodatabase() {
    if (serviceGeodatabase == null) {
      serviceGeodatabase = new ServiceGeodatabase(uri.replaceAll("/\\d+/?$", ""));
    }
    return serviceGeodatabase;
  }

  public FeatureRequestMode getFeatureRequestMode() {
    return featureRequestMode;
  }

  public void setFeatureRequestMode(FeatureRequestMode mode) {
    featureRequestMode = mode;
  }

  public ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters query, QueryFeatureFields fields) {
    return queryFeaturesAsync(query);
  }

  public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(QueryParameters query, boolean clearCache, List<String> outFields) {
    return queryFeaturesAsync(query);
  }

  /** Sends the local edits: the stand-in service takes them all and reports each as done. */
  public ListenableFuture<List<FeatureEditResult>> applyEditsAsync() {
    return SimpleFuture.run(() -> {
      List<FeatureEditResult> results = takeEdits();
      publish();
      return results;
    });
  }

  /** Puts the table's features into the stand-in service, where later readers of the service find them. */
  void publish() throws org.json.JSONException {
    JSONObject layer = PortalData.serviceLayer(uri);
    if (layer != null) {
      layer.put("features", toLayerJson().getJSONArray("features"));
    }
  }

  /** Reads the service's features afresh; local edits are dropped unless kept. */
  public void clearCache(boolean keepLocalEdits) {
    if (keepLocalEdits && hasLocalEdits()) {
      return;
    }
    takeEdits();
    JSONObject layer = PortalData.serviceLayer(uri);
    if (layer != null) {
      readLayer(layer);
    }
  }

  /** Drops the local edits, reading the service's features afresh. */
  public ListenableFuture<Void> undoLocalEditsAsync() {
    return SimpleFuture.run(() -> {
      takeEdits();
      JSONObject layer = PortalData.serviceLayer(uri);
      if (layer != null) {
        readLayer(layer);
      }
      return null;
    });
  }

  private final java.util.Map<Long, ServiceFeatureTable> relatedTables = new java.util.HashMap<>();

  /**
   * The layer or table of this table's feature service that the relationship leads to: in a map, each of the map's
   * layers and tables on it (none when the map holds none, as the SDK gives only tables added to the map); outside a
   * map, a table of its own (the same one each time).
   */
  @Override
  public List<ArcGISFeatureTable> getRelatedTables(com.esri.arcgisruntime.arcgisservices.RelationshipInfo relationshipInfo) {
    List<ArcGISFeatureTable> tables = new java.util.ArrayList<>();
    String url = uri.replaceAll("/\\d+/?$", "") + "/" + relationshipInfo.getRelatedTableId();
    if (map != null) {
      List<FeatureTable> inMap = new java.util.ArrayList<>(map.getTables());
      for (com.esri.arcgisruntime.layers.Layer layer : map.getOperationalLayers()) {
        if (layer instanceof com.esri.arcgisruntime.layers.FeatureLayer) {
          inMap.add(((com.esri.arcgisruntime.layers.FeatureLayer) layer).getFeatureTable());
        }
      }
      for (FeatureTable table : inMap) {
        if (table instanceof ServiceFeatureTable && ((ServiceFeatureTable) table).uri.replaceAll("/$", "").equals(url)) {
          tables.add((ServiceFeatureTable) table);
        }
      }
      return tables;
    }
    if (PortalData.serviceLayer(url) != null) {
      tables.add(relatedTables.computeIfAbsent(relationshipInfo.getRelatedTableId(), id -> new ServiceFeatureTable(url)));
    }
    return tables;
  }

  /** Related features of a feature; the stand-in holds every field in memory, so [fields] changes nothing. */
  public ListenableFuture<java.util.List<RelatedFeatureQueryResult>> queryRelatedFeaturesAsync(ArcGISFeature feature, RelatedQueryParameters parameters, QueryFeatureFields fields) {
    return queryRelatedFeaturesAsync(feature, parameters);
  }
}
