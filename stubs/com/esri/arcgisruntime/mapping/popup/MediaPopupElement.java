// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.MediaPopupElement.
package com.esri.arcgisruntime.mapping.popup;

import java.util.ArrayList;
import java.util.List;

public final class MediaPopupElement extends PopupElement {
  private final List<PopupMedia> media;

  public MediaPopupElement(List<PopupMedia> media) {
    this.media = new ArrayList<>(media);
  }

  public List<PopupMedia> getMedia() {
    return media;
  }
}
