// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.FieldsPopupElement.
package com.esri.arcgisruntime.mapping.popup;

import java.util.ArrayList;
import java.util.List;

public final class FieldsPopupElement extends PopupElement {
  private final List<PopupField> fields;

  public FieldsPopupElement(List<PopupField> fields) {
    this.fields = new ArrayList<>(fields);
  }

  public List<PopupField> getFields() {
    return fields;
  }
}
