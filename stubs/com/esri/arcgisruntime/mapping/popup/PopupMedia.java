// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupMedia: an image or chart of a popup.
package com.esri.arcgisruntime.mapping.popup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PopupMedia {
  public enum Type {
    IMAGE("image"), BAR_CHART("barchart"), COLUMN_CHART("columnchart"), LINE_CHART("linechart"), PIE_CHART("piechart"), UNKNOWN("");

    final String json;

    Type(String json) {
      this.json = json;
    }

    static Type of(String json) {
      for (Type t : values()) {
        if (t.json.equalsIgnoreCase(json)) {
          return t;
        }
      }
      return UNKNOWN;
    }
  }

  /** What a medium shows: an image URL and link, or the fields a chart plots. */
  public static final class Value {
    private final String sourceUrl;
    private final String linkUrl;
    private final List<String> fieldNames;
    private final String normalizeField;
    private final List<Object> data = new ArrayList<>();

    Value(JSONObject o) {
      sourceUrl = o == null ? "" : o.optString("sourceURL");
      linkUrl = o == null ? "" : o.optString("linkURL");
      fieldNames = new ArrayList<>();
      JSONArray fields = o == null ? null : o.optJSONArray("fields");
      for (int i = 0; fields != null && i < fields.length(); i++) {
        fieldNames.add(fields.optString(i));
      }
      normalizeField = o == null ? "" : o.optString("normalizeField");
    }

    public String getSourceUrl() {
      return sourceUrl;
    }

    public String getLinkUrl() {
      return linkUrl;
    }

    public List<String> getFieldNames() {
      return fieldNames;
    }

    public String getNormalizeFieldName() {
      return normalizeField;
    }
    /** The chart values for the popup's feature: none until the media is evaluated for a feature. */
    public List<Object> getData() {
      return data;
    }

    /** The labels of the chart values: the names of the value fields. */
    public List<String> getLabels() {
      return fieldNames;
    }
  }

  private final JSONObject json;
  private final String title;
  private final String caption;
  private final Type type;
  private final Value value;
  private final int refreshInterval;

  PopupMedia(JSONObject o) {
    json = o;
    title = o.optString("title");
    caption = o.optString("caption");
    type = Type.of(o.optString("type"));
    value = new Value(o.optJSONObject("value"));
    refreshInterval = o.optInt("refreshInterval");
  }

  public String getTitle() {
    return title;
  }

  public String getCaption() {
    return caption;
  }

  public Type getType() {
    return type;
  }

  public Value getValue() {
    return value;
  }

  public int getRefreshInterval() {
    return refreshInterval;
  }

  /** This media for a feature: a chart's values are the feature's numbers in its fields, each divided by the normalize field's number when there is one. */
  PopupMedia evaluate(java.util.Map<String, Object> attributes) {
    PopupMedia evaluated = new PopupMedia(json);
    Object normalize = value.normalizeField.isEmpty() ? null : attributes.get(value.normalizeField);
    for (String field : value.fieldNames) {
      Object v = attributes.get(field);
      if (v instanceof Number && normalize instanceof Number && ((Number) normalize).doubleValue() != 0) {
        v = ((Number) v).doubleValue() / ((Number) normalize).doubleValue();
      }
      evaluated.value.data.add(v);
    }
    return evaluated;
  }
}
