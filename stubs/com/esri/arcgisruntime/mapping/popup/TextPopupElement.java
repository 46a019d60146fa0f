// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.TextPopupElement.
package com.esri.arcgisruntime.mapping.popup;

public final class TextPopupElement extends PopupElement {
  private final String text;

  public TextPopupElement(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
