// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityNetwork: a network read from the
// "utilityNetwork" part of a stand-in feature service ({"associations": [{"globalId", "type", "from", "to", "geometry"}],
// "namedTraceConfigurations": [{"name", "description", "minimumStartingLocations": "one"|"many"}]}); a trace follows the
// connectivity associations from the starting elements. A network of a map reads its features through the map's
// layers on its tables, as the SDK does.
package com.esri.arcgisruntime.utilitynetworks;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.internal.portal.PortalData;

public final class UtilityNetwork extends LoadableBase {
  private final String uri;
  private final com.esri.arcgisruntime.mapping.ArcGISMap map;
  private final List<ServiceFeatureTable> tables = new ArrayList<>();
  private final List<UtilityAssociation> associations = new ArrayList<>();
  private final List<UtilityNamedTraceConfiguration> configurations = new ArrayList<>();

  public UtilityNetwork(String uri) {
    this(uri, null);
  }

  public UtilityNetwork(String uri, com.esri.arcgisruntime.mapping.ArcGISMap map) {
    this.uri = uri;
    this.map = map;
  }

  /** The table of the map's feature layer on tableUri, if the network has a map with one. */
  private ServiceFeatureTable mapTable(String tableUri) {
    for (com.esri.arcgisruntime.layers.Layer l : map == null ? List.<com.esri.arcgisruntime.layers.Layer>of() : map.getOperationalLayers()) {
      if (l instanceof com.esri.arcgisruntime.layers.FeatureLayer && ((com.esri.arcgisruntime.layers.FeatureLayer) l).getFeatureTable() instanceof ServiceFeatureTable
          && tableUri.equals(((ServiceFeatureTable) ((com.esri.arcgisruntime.layers.FeatureLayer) l).getFeatureTable()).getUri())) {
        return (ServiceFeatureTable) ((com.esri.arcgisruntime.layers.FeatureLayer) l).getFeatureTable();
      }
    }
    return null;
  }

  @Override
  protected void onLoad() throws Exception {
    JSONObject service = PortalData.service(uri);
    JSONObject network = service == null ? null : service.optJSONObject("utilityNetwork");
    if (network == null) {
      throw new IllegalStateException("No utility network at " + uri);
    }
    String base = uri.replaceAll("/+$", "").replaceAll("/\\d+$", "");
    tables.clear();
    JSONArray layers = service.optJSONArray("layers");
    for (int i = 0; layers != null && i < layers.length(); i++) {
      String tableUri = base + "/" + layers.getJSONObject(i).optLong("id");
      ServiceFeatureTable t = mapTable(tableUri) != null ? mapTable(tableUri) : new ServiceFeatureTable(tableUri);
      t.loadOrThrow();
      tables.add(t);
    }
    associations.clear();
    JSONArray a = network.optJSONArray("associations");
    for (int i = 0; a != null && i < a.length(); i++) {
      JSONObject o = a.getJSONObject(i);
      associations.add(new UtilityAssociation(uuid(o.optString("globalId")), UtilityAssociationType.valueOf(o.optString("type", "connectivity").toUpperCase(Locale.ROOT)),
          new UtilityElement(uuid(o.optString("from")), -1), new UtilityElement(uuid(o.optString("to")), -1),
          o.optJSONObject("geometry") == null ? null : Geometry.fromJson(o.optJSONObject("geometry").toString())));
    }
    configurations.clear();
    JSONArray c = network.optJSONArray("namedTraceConfigurations");
    for (int i = 0; c != null && i < c.length(); i++) {
      JSONObject o = c.getJSONObject(i);
      configurations.add(new UtilityNamedTraceConfiguration(o.optString("name"), o.optString("description"),
          "many".equalsIgnoreCase(o.optString("minimumStartingLocations")) ? UtilityMinimumStartingLocations.MANY : UtilityMinimumStartingLocations.ONE));
    }
  }

  private static UUID uuid(String braced) {
    return UUID.fromString(braced.replaceAll("[{}]", ""));
  }

  public String getUri() {
    return uri;
  }

  /** The named trace configurations of the network. */
  public ListenableFuture<List<UtilityNamedTraceConfiguration>> queryNamedTraceConfigurationsAsync() {
    return SimpleFuture.run(() -> {
      loadOrThrow();
      return new ArrayList<>(configurations);
    });
  }

  /** The element of a network feature (by its global id). */
  public UtilityElement createElement(ArcGISFeature feature) {
    loadOrThrow();
    Object id = feature.getAttributes().get(feature.getFeatureTable().getGlobalIdField());
    if (id == null) {
      throw new IllegalArgumentException("The feature has no global id.");
    }
    // This element has no network source, asset group or asset type, unlike the SDK's, which takes
    // them from the feature's table and asset group.
    return new UtilityElement(uuid(String.valueOf(id)), -1);
  }

  public ListenableFuture<List<ArcGISFeature>> fetchFeaturesForElementsAsync(List<UtilityElement> elements) {
    return SimpleFuture.run(() -> {
      loadOrThrow();
      Set<UUID> ids = new LinkedHashSet<>();
      for (UtilityElement e : elements) {
        ids.add(e.getGlobalId());
      }
      List<ArcGISFeature> out = new ArrayList<>();
      QueryParameters query = new QueryParameters();
      query.setWhereClause("1=1");
      for (ServiceFeatureTable t : tables) {
        for (Feature f : t.queryFeaturesAsync(query).get()) {
          Object id = f.getAttributes().get(t.getGlobalIdField());
          if (id != null && ids.contains(uuid(String.valueOf(id)))) {
            out.add((ArcGISFeature) f);
          }
        }
      }
      return out;
    });
  }

  public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(Envelope extent, UtilityAssociationType type) {
    return SimpleFuture.run(() -> {
      loadOrThrow();
      List<UtilityAssociation> out = new ArrayList<>();
      for (UtilityAssociation a : associations) {
        if (a.getAssociationType() == type && a.getGeometry() != null
            && GeometryEngine.intersects(GeometryEngine.project(extent, a.getGeometry().getSpatialReference()), a.getGeometry())) {
          out.add(a);
        }
      }
      return out;
    });
  }

  public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(UtilityElement element, UtilityAssociationType type) {
    return SimpleFuture.run(() -> {
      loadOrThrow();
      List<UtilityAssociation> out = new ArrayList<>();
      for (UtilityAssociation a : associations) {
        if (a.getAssociationType() == type
            && (a.getFromElement().getGlobalId().equals(element.getGlobalId()) || a.getToElement().getGlobalId().equals(element.getGlobalId()))) {
          out.add(a);
        }
      }
      return out;
    });
  }

  /** The elements connected to the starting locations, and the points and lines of their features. */
  public ListenableFuture<List<UtilityTraceResult>> traceAsync(UtilityTraceParameters parameters) {
    return SimpleFuture.run(() -> {
      loadOrThrow();
      Set<UUID> found = new LinkedHashSet<>();
      Deque<UUID> queue = new ArrayDeque<>();
      // Only the starting locations are read from the parameters: trace type, barriers and trace
      // configuration have no effect. Every trace here walks connectivity associations outward
      // from those locations, whereas the SDK runs the requested trace type and stops at barriers.
      for (UtilityElement e : parameters.getStartingLocations()) {
        if (found.add(e.getGlobalId())) {
          queue.add(e.getGlobalId());
        }
      }
      while (!queue.isEmpty()) {
        UUID id = queue.poll();
        for (UtilityAssociation a : associations) {
          if (a.getAssociationType() != UtilityAssociationType.CONNECTIVITY) {
            continue;
          }
          UUID other = a.getFromElement().getGlobalId().equals(id) ? a.getToElement().getGlobalId()
              : a.getToElement().getGlobalId().equals(id) ? a.getFromElement().getGlobalId() : null;
          if (other != null && found.add(other)) {
            queue.add(other);
          }
        }
      }
      List<UtilityElement> elements = new ArrayList<>();
      for (UUID id : found) {
        elements.add(new UtilityElement(id, -1));
      }
      List<Point> points = new ArrayList<>();
      List<Geometry> lines = new ArrayList<>();
      for (ArcGISFeature f : fetchFeaturesForElementsAsync(elements).get()) {
        if (f.getGeometry() instanceof Point) {
          points.add((Point) f.getGeometry());
        } else if (f.getGeometry() instanceof Polyline) {
          lines.add(f.getGeometry());
        }
      }
      // An element result and a geometry result are always both returned here; the SDK returns
      // only the result types the parameters request.
      List<UtilityTraceResult> results = new ArrayList<>();
      results.add(new UtilityElementTraceResult(elements));
      results.add(new UtilityGeometryTraceResult(points.isEmpty() ? null : new Multipoint(points),
          lines.isEmpty() || !(GeometryEngine.union(lines) instanceof Polyline) ? null : (Polyline) GeometryEngine.union(lines), null));
      return results;
    });
  }
}
