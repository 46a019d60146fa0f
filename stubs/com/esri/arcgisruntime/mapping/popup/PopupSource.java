// Stand-in for the mapping SDK interface com.esri.arcgisruntime.mapping.popup.PopupSource.
package com.esri.arcgisruntime.mapping.popup;

public interface PopupSource {
  PopupDefinition getPopupDefinition();

  void setPopupDefinition(PopupDefinition popupDefinition);
}
