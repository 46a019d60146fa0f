// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.floor.FloorManager: reads a map's facilities and
// levels from the features of the layers its floor definition names.
package com.esri.arcgisruntime.mapping.floor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;

/**
 * In the SDK a FloorManager is not built with a public constructor but comes from
 * ArcGISMap.getFloorManager(), and it also gives the map's sites, which this stub leaves out.
 */
public final class FloorManager extends LoadableBase {
  private final GeoModelFloorDefinition definition;
  private final List<Layer> layers;
  private final List<FloorFacility> facilities = new ArrayList<>();
  private final List<FloorLevel> levels = new ArrayList<>();
  private FeatureLayer facilityLayer;

  /** For the given definition over the map's operational layers. */
  public FloorManager(GeoModelFloorDefinition definition, List<Layer> layers) {
    this.definition = definition;
    this.layers = layers;
  }

  @Override
  protected void onLoad() throws Exception {
    facilities.clear();
    levels.clear();
    facilityLayer = layer(definition.facilityLayer);
    FeatureLayer levelLayer = layer(definition.levelLayer);
    if (facilityLayer == null || levelLayer == null) {
      throw new IllegalStateException("The floor definition names layers the map does not have.");
    }
    JSONObject f = definition.facilityLayer;
    for (Feature feature : features(facilityLayer)) {
      facilities.add(new FloorFacility(text(feature, f.optString("facilityIdField")), text(feature, f.optString("nameField")), feature.getGeometry()));
    }
    JSONObject l = definition.levelLayer;
    for (Feature feature : features(levelLayer)) {
      String facilityId = text(feature, l.optString("facilityIdField"));
      for (FloorFacility facility : facilities) {
        if (facility.getFacilityId().equals(facilityId)) {
          Object order = feature.getAttributes().get(l.optString("verticalOrderField"));
          FloorLevel level = new FloorLevel(text(feature, l.optString("levelIdField")), facility, order instanceof Number ? ((Number) order).intValue() : 0,
              text(feature, l.optString("shortNameField")), text(feature, l.optString("longNameField")), feature.getGeometry());
          facility.levels.add(level);
          levels.add(level);
        }
      }
    }
  }

  private FeatureLayer layer(JSONObject layerDefinition) {
    String id = layerDefinition == null ? null : layerDefinition.optString("layerId");
    for (Layer layer : layers) {
      if (layer instanceof FeatureLayer && layer.getId().equals(id)) {
        return (FeatureLayer) layer;
      }
    }
    return null;
  }

  private static List<Feature> features(FeatureLayer layer) throws Exception {
    layer.loadOrThrow();
    QueryParameters query = new QueryParameters();
    query.setWhereClause("1=1");
    List<Feature> out = new ArrayList<>();
    for (Feature feature : layer.getFeatureTable().queryFeaturesAsync(query).get()) {
      out.add(feature);
    }
    return out;
  }

  private static String text(Feature feature, String field) {
    Object v = feature.getAttributes().get(field);
    return v == null ? "" : String.valueOf(v);
  }

  public List<FloorFacility> getFacilities() {
    return facilities;
  }

  public List<FloorLevel> getLevels() {
    return levels;
  }

  public Layer getFacilityLayer() {
    return facilityLayer;
  }
}
