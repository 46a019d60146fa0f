// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo.
package com.esri.arcgisruntime.arcgisservices;

import org.json.JSONObject;

public final class ArcGISFeatureLayerInfo {
  private final String name;
  private final String displayFieldName;
  private final EditFieldsInfo editFieldsInfo;
  private final FeatureServiceCapabilities capabilities;
  private final java.util.List<RelationshipInfo> relationshipInfos = new java.util.ArrayList<>();

  private ArcGISFeatureLayerInfo(String name, String displayFieldName, EditFieldsInfo editFieldsInfo, FeatureServiceCapabilities capabilities) {
    this.name = name;
    this.displayFieldName = displayFieldName;
    this.editFieldsInfo = editFieldsInfo;
    this.capabilities = capabilities;
  }

  /** From a service layer's JSON and the layer's URL ("" where the table has none, as a geodatabase's). */
  public static ArcGISFeatureLayerInfo fromJson(JSONObject layer, String url) {
    ArcGISFeatureLayerInfo info = fromJson(layer);
    info.url = url;
    return info;
  }

  /** From a service layer's JSON. */
  public static ArcGISFeatureLayerInfo fromJson(JSONObject layer) {
    JSONObject e = layer.optJSONObject("editFieldsInfo");
    EditFieldsInfo edit = e == null ? null
        : new EditFieldsInfo(e.optString("creationDateField"), e.optString("creatorField"), e.optString("editDateField"), e.optString("editorField"));
    ArcGISFeatureLayerInfo info = new ArcGISFeatureLayerInfo(layer.optString("name"), layer.optString("displayField"), edit,
        new FeatureServiceCapabilities(layer.optString("capabilities")));
    info.json = layer;
    org.json.JSONArray relationships = layer.optJSONArray("relationships");
    for (int i = 0; relationships != null && i < relationships.length(); i++) {
      info.relationshipInfos.add(RelationshipInfo.fromJson(relationships.optJSONObject(i)));
    }
    return info;
  }

  public java.util.List<RelationshipInfo> getRelationshipInfos() {
    return relationshipInfos;
  }

  public String getName() {
    return name;
  }

  public String getDisplayFieldName() {
    return displayFieldName;
  }

  public EditFieldsInfo getEditFieldsInfo() {
    return editFieldsInfo;
  }

  public FeatureServiceCapabilities getCapabilities() {
    return capabilities;
  }

  private String url = "";

  /** The layer's URL: its service table's; "" for a layer read without one. */
  public String getUrl() {
    return url;
  }

  /** The layer's feature types; the stand-in keeps them on the table, so this list is empty. */
  public java.util.List<com.esri.arcgisruntime.data.FeatureType> getFeatureTypes() {
    return new java.util.ArrayList<>();
  }

  /** The layer's JSON, for the z settings below. */
  private JSONObject json = new JSONObject();

  /** Whether the layer's features have z values ("hasZ"). */
  public boolean hasZ() {
    return json.optBoolean("hasZ", false);
  }

  /** Whether features without z get the layer's default z ("enableZDefaults"). */
  public boolean isZDefaultsEnabled() {
    return json.optBoolean("enableZDefaults", false);
  }

  /** The default z of the layer ("zDefault"); NaN without one. */
  public double getZDefault() {
    return json.optDouble("zDefault", Double.NaN);
  }
}
