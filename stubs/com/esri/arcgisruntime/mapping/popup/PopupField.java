// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupField: one field of a popup (a web
// map popupInfo fieldInfo).
package com.esri.arcgisruntime.mapping.popup;

import org.json.JSONObject;

/**
 * Tooltip, format and string field option have getters only here, while the SDK's PopupField also
 * has setters for them.
 */
public final class PopupField {
  public enum StringFieldOption {
    SINGLE_LINE, MULTI_LINE, RICH_TEXT, UNKNOWN
  }

  private String fieldName = "";
  private String label = "";
  private String tooltip = "";
  private boolean editable;
  private boolean visible = true;
  private PopupFieldFormat format = new PopupFieldFormat();
  private StringFieldOption stringFieldOption = StringFieldOption.SINGLE_LINE;

  public PopupField() {
  }

  static PopupField fromJson(JSONObject o) {
    PopupField f = new PopupField();
    f.fieldName = o.optString("fieldName");
    f.label = o.optString("label", f.fieldName);
    f.tooltip = o.optString("tooltip");
    f.editable = o.optBoolean("isEditable");
    f.visible = o.optBoolean("visible", true);
    f.format = PopupFieldFormat.fromJson(o.optJSONObject("format"));
    f.stringFieldOption = "textarea".equals(o.optString("stringFieldOption")) ? StringFieldOption.MULTI_LINE
        : "richtext".equals(o.optString("stringFieldOption")) ? StringFieldOption.RICH_TEXT : StringFieldOption.SINGLE_LINE;
    return f;
  }

  public String getFieldName() {
    return fieldName;
  }

  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getTooltip() {
    return tooltip;
  }

  public boolean isEditable() {
    return editable;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public PopupFieldFormat getFormat() {
    return format;
  }

  public StringFieldOption getStringFieldOption() {
    return stringFieldOption;
  }

  public boolean isMultiline() {
    return stringFieldOption == StringFieldOption.MULTI_LINE;
  }
}
