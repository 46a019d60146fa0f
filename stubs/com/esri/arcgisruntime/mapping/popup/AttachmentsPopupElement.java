// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement.
package com.esri.arcgisruntime.mapping.popup;

public final class AttachmentsPopupElement extends PopupElement {
  public enum DisplayType {
    AUTO, LIST, PREVIEW
  }

  private final DisplayType displayType;

  public AttachmentsPopupElement(DisplayType displayType) {
    this.displayType = displayType;
  }

  public DisplayType getDisplayType() {
    return displayType;
  }
}
