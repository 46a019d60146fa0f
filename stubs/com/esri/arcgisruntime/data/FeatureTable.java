// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureTable.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.data.WhereClause;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;

/** A table of features held in memory; queries and edits work on that list. */
public abstract class FeatureTable extends LoadableBase {
  final List<Field> fields = new ArrayList<>();
  final List<FeatureType> featureTypes = new ArrayList<>();
  final List<FeatureTemplate> featureTemplates = new ArrayList<>();
  final List<Feature> rows = new ArrayList<>();
  GeometryType geometryType = GeometryType.UNKNOWN;
  SpatialReference spatialReference;
  String tableName = "";
  String displayName;
  String objectIdField = "";
  String globalIdField = "";
  String typeIdField = "";
  String displayField = "";
  boolean editable = true;
  boolean hasAttachments;
  PopupDefinition popupDefinition;
  private Layer layer;
  /** The map the table is in (as a layer's table or one of the map's tables) once that map has loaded. */
  com.esri.arcgisruntime.mapping.ArcGISMap map;

  /** Stand-in only: the loading map tells each of its tables that it holds it. */
  public void setMap(com.esri.arcgisruntime.mapping.ArcGISMap map) {
    this.map = map;
  }

  @Override
  protected void onLoad() throws Exception {
  }

  public List<Field> getFields() {
    return fields;
  }

  public Field getField(String name) {
    for (Field f : fields) {
      if (f.getName().equalsIgnoreCase(name)) {
        return f;
      }
    }
    return null;
  }

  public List<FeatureType> getFeatureTypes() {
    return featureTypes;
  }

  public List<FeatureTemplate> getFeatureTemplates() {
    return featureTemplates;
  }

  public String getTypeIdField() {
    return typeIdField;
  }

  FeatureType featureTypeOf(Feature feature) {
    Object id = typeIdField.isEmpty() ? null : feature.getAttributes().get(typeIdField);
    for (FeatureType t : featureTypes) {
      if (id != null && String.valueOf(t.getId()).equals(String.valueOf(id instanceof Double && ((Double) id) % 1 == 0 ? (Object) ((Double) id).longValue() : id))) {
        return t;
      }
    }
    return null;
  }

  public String getTableName() {
    return tableName;
  }

  public String getDisplayName() {
    return displayName != null ? displayName : tableName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public GeometryType getGeometryType() {
    return geometryType;
  }

  public boolean hasGeometry() {
    return geometryType != GeometryType.UNKNOWN;
  }

  public SpatialReference getSpatialReference() {
    return spatialReference;
  }

  public Envelope getExtent() {
    List<Geometry> geometries = new ArrayList<>();
    for (Feature f : rows) {
      geometries.add(f.getGeometry());
    }
    return GeometryEngine.combineExtents(geometries);
  }

  public long getTotalFeatureCount() {
    return rows.size();
  }

  public boolean isEditable() {
    return editable;
  }

  /** Geometries can be edited in an editable table with geometry. */
  public boolean canEditGeometry() {
    return editable && hasGeometry();
  }

  public boolean canAdd() {
    return editable;
  }

  /**
   * Ignores the feature and returns only the table's editable flag, whereas the SDK answers for
   * the given feature.
   */
  public boolean canUpdate(Feature feature) {
    return editable;
  }

  /**
   * Also ignores the feature, unlike the SDK, which can refuse to delete particular features of an
   * editable table.
   */
  public boolean canDelete(Feature feature) {
    return editable;
  }

  public boolean canEditAttachments() {
    return editable && hasAttachments;
  }

  public boolean hasAttachments() {
    return hasAttachments;
  }

  public Layer getLayer() {
    return layer;
  }

  /** Called by the layer made over this table. */
  public void setLayer(Layer layer) {
    this.layer = layer;
  }

  public PopupDefinition getPopupDefinition() {
    return popupDefinition;
  }

  private String definitionExpression = "";

  /** The where clause every query of the table is limited to (empty: none). */
  public String getDefinitionExpression() {
    return definitionExpression;
  }

  public void setDefinitionExpression(String definitionExpression) {
    this.definitionExpression = definitionExpression == null ? "" : definitionExpression;
  }

  public void setPopupDefinition(PopupDefinition popupDefinition) {
    this.popupDefinition = popupDefinition;
  }

  // ---- features

  Feature newFeature(Map<String, Object> attributes, Geometry geometry) {
    return new Feature(this, attributes, geometry);
  }

  public Feature createFeature() {
    Map<String, Object> attributes = new LinkedHashMap<>();
    for (Field f : fields) {
      if (f.getFieldType() != Field.Type.OID && f.getFieldType() != Field.Type.GLOBALID) {
        attributes.put(f.getName(), null);
      }
    }
    return newFeature(attributes, null);
  }

  public Feature createFeature(Map<String, Object> attributes, Geometry geometry) {
    Feature feature = createFeature();
    if (attributes != null) {
      feature.getAttributes().putAll(attributes);
    }
    feature.setGeometry(geometry);
    return feature;
  }

  public Feature createFeature(FeatureTemplate template, Geometry geometry) {
    return createFeature(template == null ? null : template.getPrototypeAttributes(), geometry);
  }

  public Feature createFeature(FeatureTemplate template) {
    return createFeature(template, null);
  }

  long nextObjectId() {
    long max = 0;
    for (Feature f : rows) {
      Object id = f.getAttributes().get(objectIdField);
      if (id instanceof Number) {
        max = Math.max(max, ((Number) id).longValue());
      }
    }
    return max + 1;
  }

  long objectIdOf(Feature f) {
    Object id = f.getAttributes().get(objectIdField);
    return id instanceof Number ? ((Number) id).longValue() : -1;
  }

  public ListenableFuture<Void> addFeatureAsync(Feature feature) {
    return SimpleFuture.run(() -> {
      if (!objectIdField.isEmpty()) {
        feature.getAttributes().put(objectIdField, nextObjectId());
      }
      if (!globalIdField.isEmpty() && feature.getAttributes().get(globalIdField) == null) {
        feature.getAttributes().put(globalIdField, "{" + java.util.UUID.randomUUID().toString().toUpperCase() + "}");
      }
      rows.add(feature);
      onEdit(feature, EditResult.EditOperation.ADD);
      return null;
    });
  }

  /**
   * The future of each add is dropped and the returned one does not depend on them, so a failed
   * add is not reported through it, whereas the SDK's batch future reports the failure.
   */
  public ListenableFuture<Void> addFeaturesAsync(Iterable<Feature> features) {
    for (Feature f : features) {
      addFeatureAsync(f);
    }
    return SimpleFuture.of(null);
  }

  public ListenableFuture<Void> updateFeatureAsync(Feature feature) {
    return SimpleFuture.run(() -> {
      for (int i = 0; i < rows.size(); i++) {
        if (rows.get(i) == feature || (!objectIdField.isEmpty() && objectIdOf(rows.get(i)) == objectIdOf(feature))) {
          rows.set(i, feature);
          onEdit(feature, EditResult.EditOperation.UPDATE);
          return null;
        }
      }
      throw new IllegalArgumentException("The feature is not in the table");
    });
  }

  /**
   * Likewise drops each update's future, so the failure for a feature not in the table is not
   * passed on through the returned future.
   */
  public ListenableFuture<Void> updateFeaturesAsync(Iterable<Feature> features) {
    for (Feature f : features) {
      updateFeatureAsync(f);
    }
    return SimpleFuture.of(null);
  }

  public ListenableFuture<Void> deleteFeatureAsync(Feature feature) {
    return SimpleFuture.run(() -> {
      for (Iterator<Feature> it = rows.iterator(); it.hasNext();) {
        Feature f = it.next();
        if (f == feature || (!objectIdField.isEmpty() && objectIdOf(f) == objectIdOf(feature))) {
          it.remove();
          onEdit(f, EditResult.EditOperation.DELETE);
          return null;
        }
      }
      return null;
    });
  }

  /**
   * Batch deletes drop each delete's future in the same way.
   */
  public ListenableFuture<Void> deleteFeaturesAsync(Iterable<Feature> features) {
    for (Feature f : features) {
      deleteFeatureAsync(f);
    }
    return SimpleFuture.of(null);
  }

  void onEdit(Feature feature, EditResult.EditOperation operation) {
  }

  // ---- queries

  List<Feature> select(QueryParameters query) {
    loadOrThrow();
    List<Feature> out = new ArrayList<>();
    for (Feature f : rows) {
      if (matches(f, query)) {
        out.add(f);
      }
    }
    if (query != null && !query.getOrderByFields().isEmpty()) {
      Comparator<Feature> order = null;
      for (QueryParameters.OrderBy by : query.getOrderByFields()) {
        Comparator<Feature> c = (a, b) -> WhereClause.order(value(a, by.getFieldName()), value(b, by.getFieldName()));
        if (by.getSortOrder() == QueryParameters.SortOrder.DESCENDING) {
          c = c.reversed();
        }
        order = order == null ? c : order.thenComparing(c);
      }
      out.sort(order);
    }
    if (query != null && query.getResultOffset() > 0) {
      out = new ArrayList<>(out.subList(Math.min(out.size(), query.getResultOffset()), out.size()));
    }
    if (query != null && query.getMaxFeatures() > 0 && out.size() > query.getMaxFeatures()) {
      out = new ArrayList<>(out.subList(0, query.getMaxFeatures()));
    }
    return out;
  }

  private static Object value(Feature f, String field) {
    for (Map.Entry<String, Object> e : f.getAttributes().entrySet()) {
      if (e.getKey().equalsIgnoreCase(field)) {
        return e.getValue();
      }
    }
    return null;
  }

  private boolean matches(Feature f, QueryParameters query) {
    if (query == null) {
      return true;
    }
    if (!query.getObjectIds().isEmpty() && !query.getObjectIds().contains(objectIdOf(f))) {
      return false;
    }
    if (!WhereClause.matches(query.getWhereClause(), f.getAttributes())) {
      return false;
    }
    if (!definitionExpression.isEmpty() && !WhereClause.matches(definitionExpression, f.getAttributes())) {
      return false;
    }
    Geometry filter = query.getGeometry();
    if (filter != null) {
      Geometry g = f.getGeometry();
      if (g == null) {
        return false;
      }
      switch (query.getSpatialRelationship()) {
        case CONTAINS:
          return GeometryEngine.contains(g, filter);
        case WITHIN:
          return GeometryEngine.contains(filter, g);
        case DISJOINT:
          return !GeometryEngine.intersects(filter, g);
        case ENVELOPE_INTERSECTS:
          return GeometryEngine.intersects(filter.getExtent(), g.getExtent());
        // Other relationships, such as touches, crosses or overlaps, fall back to a plain
        // intersection test here, while the SDK applies each one's own rule.
        default:
          return GeometryEngine.intersects(filter, g);
      }
    }
    return true;
  }

  private Feature output(Feature f, QueryParameters query) {
    if (query == null) {
      return f;
    }
    if (!query.getReturnGeometry() || query.getOutSpatialReference() != null) {
      Feature copy = newFeature(f.getAttributes(), query.getReturnGeometry() && f.getGeometry() != null
          ? GeometryEngine.project(f.getGeometry(), query.getOutSpatialReference()) : null);
      if (f instanceof ArcGISFeature && copy instanceof ArcGISFeature) {
        ((ArcGISFeature) copy).attachments.addAll(((ArcGISFeature) f).attachments);
      }
      return copy;
    }
    return f;
  }

  public ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters query) {
    return SimpleFuture.run(() -> {
      List<Feature> out = new ArrayList<>();
      for (Feature f : select(query)) {
        out.add(output(f, query));
      }
      // Always reports the transfer limit as not exceeded; the SDK sets it when a service returns
      // fewer than all matching features.
      return new FeatureQueryResult(out, fields, false);
    });
  }

  public ListenableFuture<Long> queryFeatureCountAsync(QueryParameters query) {
    return SimpleFuture.run(() -> (long) select(query).size());
  }

  public ListenableFuture<Envelope> queryExtentAsync(QueryParameters query) {
    return SimpleFuture.run(() -> {
      List<Geometry> geometries = new ArrayList<>();
      for (Feature f : select(query)) {
        geometries.add(f.getGeometry());
      }
      return GeometryEngine.combineExtents(geometries);
    });
  }

  public ListenableFuture<StatisticsQueryResult> queryStatisticsAsync(StatisticsQueryParameters query) {
    return SimpleFuture.run(() -> {
      // Only the where clause and geometry are carried over, so the statistics query's spatial
      // relationship is not applied here as it is in the SDK.
      QueryParameters q = new QueryParameters();
      q.setWhereClause(query.getWhereClause());
      q.setGeometry(query.getGeometry());
      return StatisticsQueryResult.compute(select(q), query);
    });
  }
}
