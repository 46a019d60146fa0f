// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupDefinition: how a feature's popup looks,
// read from a web map's popupInfo, or made from a table's fields.
package com.esri.arcgisruntime.mapping.popup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.FeatureTable;

/**
 * The SDK's fromJson reads a JSON string, while this stub's fromJson takes a parsed JSONObject.
 */
public class PopupDefinition {
  private String title = "";
  private String description = "";
  private final List<PopupField> fields = new ArrayList<>();
  private final List<PopupMedia> media = new ArrayList<>();
  private final List<PopupElement> elements = new ArrayList<>();
  private final List<PopupExpression> expressions = new ArrayList<>();
  private final PopupRelatedFeaturesDefinition relatedFeaturesDefinition = new PopupRelatedFeaturesDefinition();
  private boolean allowEditGeometry = true;
  private boolean showAttachments;
  private boolean showEditSummary = true;

  public PopupDefinition() {
  }

  /** A web map popupInfo. */
  public static PopupDefinition fromJson(JSONObject popupInfo) {
    PopupDefinition d = new PopupDefinition();
    d.title = popupInfo.optString("title");
    d.description = popupInfo.isNull("description") ? "" : popupInfo.optString("description");
    JSONArray array = popupInfo.optJSONArray("fieldInfos");
    for (int i = 0; array != null && i < array.length(); i++) {
      d.fields.add(PopupField.fromJson(array.optJSONObject(i)));
    }
    array = popupInfo.optJSONArray("mediaInfos");
    for (int i = 0; array != null && i < array.length(); i++) {
      d.media.add(new PopupMedia(array.optJSONObject(i)));
    }
    array = popupInfo.optJSONArray("expressionInfos");
    for (int i = 0; array != null && i < array.length(); i++) {
      d.expressions.add(new PopupExpression(array.optJSONObject(i)));
    }
    array = popupInfo.optJSONArray("popupElements");
    for (int i = 0; array != null && i < array.length(); i++) {
      PopupElement e = PopupElement.fromJson(array.optJSONObject(i), d);
      if (e != null) {
        d.elements.add(e);
      }
    }
    // A popupInfo without popupElements (an older web map) shows its field infos as one fields element.
    if (popupInfo.optJSONArray("popupElements") == null && !d.fields.isEmpty()) {
      d.elements.add(new FieldsPopupElement(d.fields));
    }
    d.showAttachments = popupInfo.optBoolean("showAttachments");
    d.showEditSummary = popupInfo.optBoolean("showLastEditInfo", true);
    d.allowEditGeometry = popupInfo.optBoolean("allowEditGeometry", true);
    JSONObject related = popupInfo.optJSONObject("relatedRecordsInfo");
    if (related != null) {
      d.relatedFeaturesDefinition.setShowRelatedFeatures(related.optBoolean("showRelatedRecords", true));
      d.relatedFeaturesDefinition.readSortOrder(related.optJSONArray("orderByFields"));
    }
    return d;
  }

  /** The definition the SDK makes for a table without one: every field, labelled with its alias, shown as one fields element. */
  public static PopupDefinition forTable(FeatureTable table) {
    PopupDefinition d = new PopupDefinition();
    for (Field f : table.getFields()) {
      PopupField p = new PopupField();
      p.setFieldName(f.getName());
      p.setLabel(f.getAlias() == null || f.getAlias().isEmpty() ? f.getName() : f.getAlias());
      p.setEditable(f.isEditable());
      d.fields.add(p);
    }
    d.elements.add(new FieldsPopupElement(d.fields));
    d.showAttachments = table.hasAttachments();
    return d;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public List<PopupField> getFields() {
    return fields;
  }

  public List<PopupMedia> getMedia() {
    return media;
  }

  public List<PopupElement> getElements() {
    return elements;
  }

  public List<PopupExpression> getExpressions() {
    return expressions;
  }

  public PopupRelatedFeaturesDefinition getRelatedFeaturesDefinition() {
    return relatedFeaturesDefinition;
  }

  public boolean isAllowEditGeometry() {
    return allowEditGeometry;
  }

  public void setAllowEditGeometry(boolean allowEditGeometry) {
    this.allowEditGeometry = allowEditGeometry;
  }

  public boolean isShowAttachments() {
    return showAttachments;
  }

  public void setShowAttachments(boolean showAttachments) {
    this.showAttachments = showAttachments;
  }

  public boolean isShowEditSummary() {
    return showEditSummary;
  }
}
