// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ArcGISFeatureTable.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;

/** A table with a service layer definition; tracks its local edits until they are applied or synced. */
public abstract class ArcGISFeatureTable extends FeatureTable {
  final Map<Long, Feature> added = new LinkedHashMap<>();
  final Map<Long, Feature> updated = new LinkedHashMap<>();
  final Map<Long, Feature> deleted = new LinkedHashMap<>();
  ArcGISFeatureLayerInfo layerInfo;
  final List<RelationshipInfo> relationshipInfos = new ArrayList<>();
  JSONObject sourceLayer;
  private ContingentValuesDefinition contingentValuesDefinition;

  @Override
  Feature newFeature(Map<String, Object> attributes, Geometry geometry) {
    return new ArcGISFeature(this, attributes, geometry);
  }

  @Override
  public ArcGISFeature createFeature() {
    return (ArcGISFeature) super.createFeature();
  }

  /** Takes the fields, types, templates and features of a service layer's JSON. */
  void readLayer(JSONObject layer) {
    sourceLayer = layer;
    fields.clear();
    featureTypes.clear();
    featureTemplates.clear();
    rows.clear();
    relationshipInfos.clear();
    tableName = layer.optString("name");
    objectIdField = layer.optString("objectIdField");
    globalIdField = layer.optString("globalIdField");
    typeIdField = layer.optString("typeIdField");
    displayField = layer.optString("displayField");
    hasAttachments = layer.optBoolean("hasAttachments");
    editable = layer.optString("capabilities").contains("Editing");
    geometryType = geometryTypeOf(layer.optString("geometryType"));
    JSONObject sr = layer.optJSONObject("spatialReference");
    spatialReference = sr == null ? null : SpatialReference.fromJson(sr.toString());
    JSONArray array = layer.optJSONArray("fields");
    for (int i = 0; array != null && i < array.length(); i++) {
      fields.add(Field.fromJson(array.optJSONObject(i)));
    }
    featureTemplates.addAll(templates(layer.optJSONArray("templates")));
    array = layer.optJSONArray("types");
    for (int i = 0; array != null && i < array.length(); i++) {
      JSONObject t = array.optJSONObject(i);
      featureTypes.add(new FeatureType(t.opt("id"), t.optString("name"), templates(t.optJSONArray("templates")), new LinkedHashMap<>()));
    }
    array = layer.optJSONArray("relationships");
    for (int i = 0; array != null && i < array.length(); i++) {
      relationshipInfos.add(RelationshipInfo.fromJson(array.optJSONObject(i)));
    }
    layerInfo = ArcGISFeatureLayerInfo.fromJson(layer, this instanceof ServiceFeatureTable ? ((ServiceFeatureTable) this).getUri() : "");
    array = layer.optJSONArray("features");
    for (int i = 0; array != null && i < array.length(); i++) {
      JSONObject f = array.optJSONObject(i);
      Map<String, Object> attributes = new LinkedHashMap<>();
      JSONObject a = f.optJSONObject("attributes");
      for (java.util.Iterator<String> it = a == null ? new ArrayList<String>().iterator() : a.keys(); it.hasNext();) {
        String key = it.next();
        Object v = a.opt(key);
        Field field = getField(key);
        if (v == JSONObject.NULL) {
          v = null;
        } else if (field != null && v instanceof Number) {
          v = convert((Number) v, field.getFieldType());
        }
        attributes.put(key, v);
      }
      JSONObject g = f.optJSONObject("geometry");
      Feature feature = newFeature(attributes, g == null ? null : Geometry.fromJson(g.toString(), spatialReference));
      JSONArray saved = f.optJSONArray("attachments");
      for (int j = 0; saved != null && j < saved.length(); j++) {
        JSONObject attachment = saved.optJSONObject(j);
        ((ArcGISFeature) feature).attachments.add(new Attachment(attachment.optLong("id"), attachment.optString("name"), attachment.optString("contentType"),
            java.util.Base64.getDecoder().decode(attachment.optString("data"))));
      }
      rows.add(feature);
    }
  }

  /** The table as a service layer JSON: the definition it was read from, with the features (and their attachments) it holds now. */
  JSONObject toLayerJson() {
    try {
      JSONObject o = sourceLayer == null ? new JSONObject() : new JSONObject(sourceLayer.toString());
      JSONArray features = new JSONArray();
      for (Feature f : rows) {
        JSONObject attributes = new JSONObject();
        for (Map.Entry<String, Object> e : f.getAttributes().entrySet()) {
          Object v = e.getValue();
          attributes.put(e.getKey(), v == null ? JSONObject.NULL : v instanceof java.util.Calendar ? ((java.util.Calendar) v).getTimeInMillis() : v);
        }
        JSONObject feature = new JSONObject().put("attributes", attributes);
        if (f.getGeometry() != null) {
          feature.put("geometry", new JSONObject(f.getGeometry().toJson()));
        }
        if (f instanceof ArcGISFeature && !((ArcGISFeature) f).attachments.isEmpty()) {
          JSONArray attachments = new JSONArray();
          for (Attachment a : ((ArcGISFeature) f).attachments) {
            byte[] data = a.fetchDataAsync().get().readAllBytes();
            attachments.put(new JSONObject().put("id", a.getId()).put("name", a.getName()).put("contentType", a.getContentType())
                .put("data", java.util.Base64.getEncoder().encodeToString(data)));
          }
          feature.put("attachments", attachments);
        }
        features.put(feature);
      }
      return o.put("features", features);
    } catch (org.json.JSONException | java.io.IOException | java.util.concurrent.ExecutionException | InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Object convert(Number n, Field.Type type) {
    switch (type) {
      case SHORT:
        return n.shortValue();
      case INTEGER:
        return n.intValue();
      case LONG:
      case OID:
        return n.longValue();
      case FLOAT:
        return n.floatValue();
      case DOUBLE:
        return n.doubleValue();
      case DATE:
        java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(n.longValue());
        return c;
      default:
        return n;
    }
  }

  private static List<FeatureTemplate> templates(JSONArray array) {
    List<FeatureTemplate> list = new ArrayList<>();
    for (int i = 0; array != null && i < array.length(); i++) {
      JSONObject t = array.optJSONObject(i);
      Map<String, Object> proto = new LinkedHashMap<>();
      JSONObject p = t.optJSONObject("prototype");
      JSONObject a = p == null ? null : p.optJSONObject("attributes");
      for (java.util.Iterator<String> it = a == null ? new ArrayList<String>().iterator() : a.keys(); it.hasNext();) {
        String key = it.next();
        proto.put(key, a.isNull(key) ? null : a.opt(key));
      }
      list.add(new FeatureTemplate(t.optString("name"), t.optString("description"), proto));
    }
    return list;
  }

  static GeometryType geometryTypeOf(String esriType) {
    switch (esriType) {
      case "esriGeometryPoint":
        return GeometryType.POINT;
      case "esriGeometryMultipoint":
        return GeometryType.MULTIPOINT;
      case "esriGeometryPolyline":
        return GeometryType.POLYLINE;
      case "esriGeometryPolygon":
        return GeometryType.POLYGON;
      case "esriGeometryEnvelope":
        return GeometryType.ENVELOPE;
      default:
        return GeometryType.UNKNOWN;
    }
  }

  public String getObjectIdField() {
    return objectIdField;
  }

  public String getGlobalIdField() {
    return globalIdField;
  }

  public ArcGISFeatureLayerInfo getLayerInfo() {
    return layerInfo;
  }

  public List<RelationshipInfo> getRelationshipInfos() {
    return relationshipInfos;
  }

  /** The layer JSON's properties the stand-in keeps as they are (such as formInfo). */
  public Map<String, Object> getUnsupportedJson() {
    Map<String, Object> out = new LinkedHashMap<>();
    if (sourceLayer != null && sourceLayer.optJSONObject("formInfo") != null) {
      out.put("formInfo", com.esri.arcgisruntime.internal.util.Json.toMap(sourceLayer.optJSONObject("formInfo")));
    }
    return out;
  }

  public ContingentValuesDefinition getContingentValuesDefinition() {
    if (contingentValuesDefinition == null) {
      contingentValuesDefinition = new ContingentValuesDefinition(this, sourceLayer == null ? null : sourceLayer.optJSONObject("contingentValues"));
    }
    return contingentValuesDefinition;
  }

  public List<ContingencyConstraintViolation> validateContingencyConstraints(Feature feature) {
    return getContingentValuesDefinition().validate(feature);
  }

  @Override
  void onEdit(Feature feature, EditResult.EditOperation operation) {
    long id = objectIdOf(feature);
    if (operation == EditResult.EditOperation.ADD) {
      added.put(id, feature);
    } else if (operation == EditResult.EditOperation.UPDATE) {
      if (!added.containsKey(id)) {
        updated.put(id, feature);
      }
    } else if (added.remove(id) == null) {
      updated.remove(id);
      deleted.put(id, feature);
    }
  }

  public boolean hasLocalEdits() {
    return !added.isEmpty() || !updated.isEmpty() || !deleted.isEmpty();
  }

  public ListenableFuture<FeatureQueryResult> getAddedFeaturesAsync() {
    return SimpleFuture.of(new FeatureQueryResult(new ArrayList<>(added.values()), fields, false));
  }

  public ListenableFuture<FeatureQueryResult> getUpdatedFeaturesAsync() {
    return SimpleFuture.of(new FeatureQueryResult(new ArrayList<>(updated.values()), fields, false));
  }

  public ListenableFuture<FeatureQueryResult> getDeletedFeaturesAsync() {
    return SimpleFuture.of(new FeatureQueryResult(new ArrayList<>(deleted.values()), fields, false));
  }

  public ListenableFuture<Long> getAddedFeaturesCountAsync() {
    return SimpleFuture.of((long) added.size());
  }

  public ListenableFuture<Long> getUpdatedFeaturesCountAsync() {
    return SimpleFuture.of((long) updated.size());
  }

  public ListenableFuture<Long> getDeletedFeaturesCountAsync() {
    return SimpleFuture.of((long) deleted.size());
  }

  /** The edits as results, clearing them: what an apply or a sync reports. */
  List<FeatureEditResult> takeEdits() {
    List<FeatureEditResult> results = new ArrayList<>();
    for (Feature f : added.values()) {
      results.add(new FeatureEditResult(objectIdOf(f), globalIdOf(f), EditResult.EditOperation.ADD, null));
    }
    for (Feature f : updated.values()) {
      results.add(new FeatureEditResult(objectIdOf(f), globalIdOf(f), EditResult.EditOperation.UPDATE, null));
    }
    for (Feature f : deleted.values()) {
      results.add(new FeatureEditResult(objectIdOf(f), globalIdOf(f), EditResult.EditOperation.DELETE, null));
    }
    added.clear();
    updated.clear();
    deleted.clear();
    return results;
  }

  private String globalIdOf(Feature f) {
    Object g = f.getAttributes().get(globalIdField);
    return g == null ? "" : g.toString();
  }

  public ListenableFuture<List<RelatedFeatureQueryResult>> queryRelatedFeaturesAsync(ArcGISFeature feature) {
    return queryRelatedFeaturesAsync(feature, new RelatedQueryParameters(null));
  }

  /**
   * The features related to [feature] through the parameters' relationship (every relationship when it names none): those
   * of each table the relationship leads to whose key field (named by that table's side of the relationship) holds the
   * value of [feature]'s key field.
   */
  public ListenableFuture<List<RelatedFeatureQueryResult>> queryRelatedFeaturesAsync(ArcGISFeature feature, RelatedQueryParameters parameters) {
    return SimpleFuture.run(() -> {
      List<RelatedFeatureQueryResult> results = new ArrayList<>();
      RelationshipInfo asked = parameters == null ? null : parameters.getRelationshipInfo();
      for (RelationshipInfo info : getRelationshipInfos()) {
        if (asked != null && asked.getId() != info.getId()) {
          continue;
        }
        Object key = feature.getAttributes().get(info.getKeyField());
        for (ArcGISFeatureTable table : getRelatedTables(info)) {
          table.loadOrThrow();
          List<Feature> related = new ArrayList<>();
          for (RelationshipInfo other : table.getRelationshipInfos()) {
            if (other.getId() != info.getId() || key == null) {
              continue;
            }
            for (Feature f : table.rows) {
              if (key.toString().equals(String.valueOf(f.getAttributes().get(other.getKeyField())))) {
                related.add(f);
              }
            }
          }
          results.add(new RelatedFeatureQueryResult(feature, info, related));
        }
      }
      return results;
    });
  }

  /** The tables a relationship of this table leads to; a service feature table finds them in its feature service. */
  public List<ArcGISFeatureTable> getRelatedTables(RelationshipInfo relationshipInfo) {
    // Here the base class always returns an empty list, so queryRelatedFeaturesAsync finds nothing
    // unless a subclass overrides this; the SDK's table returns the related tables it is linked
    // to.
    return new ArrayList<>();
  }

  /** The number of features related to [feature] (see queryRelatedFeaturesAsync). */
  public ListenableFuture<Long> queryRelatedFeatureCountAsync(ArcGISFeature feature, RelatedQueryParameters parameters) {
    return SimpleFuture.run(() -> {
      long count = 0;
      for (RelatedFeatureQueryResult result : queryRelatedFeaturesAsync(feature, parameters).get()) {
        for (Feature f : result) {
          count++;
        }
      }
      return count;
    });
  }

  /** Every table this table's relationships lead to. */
  public List<ArcGISFeatureTable> getRelatedTables() {
    List<ArcGISFeatureTable> tables = new ArrayList<>();
    for (RelationshipInfo info : getRelationshipInfos()) {
      tables.addAll(getRelatedTables(info));
    }
    return tables;
  }

  /** This table's layer id in its feature service (the last part of its layer URL), or -1. */
  public long getServiceLayerId() {
    ArcGISFeatureLayerInfo info = getLayerInfo();
    String url = info == null ? null : info.getUrl();
    if (url == null) {
      return -1;
    }
    String last = url.replaceAll("/+$", "");
    last = last.substring(last.lastIndexOf('/') + 1);
    try {
      return Long.parseLong(last);
    } catch (NumberFormatException e) {
      return -1;
    }
  }
}
