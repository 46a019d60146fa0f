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
    /** The chart values for the popup's feature; the stand-in does not evaluate features, so none. */
    public List<Object> getData() {
      return new ArrayList<>();
    }

    /** The labels of the chart values: the names of the value fields. */
    public List<String> getLabels() {
      return fieldNames;
    }
  }

  private final String title;
  private final String caption;
  private final Type type;
  private final Value value;
  private final int refreshInterval;

  PopupMedia(JSONObject o) {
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
}
