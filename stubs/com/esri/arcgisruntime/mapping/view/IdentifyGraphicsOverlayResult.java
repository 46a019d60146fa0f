// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult.
package com.esri.arcgisruntime.mapping.view;

import java.util.List;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.mapping.popup.Popup;

public final class IdentifyGraphicsOverlayResult {
  private final GraphicsOverlay graphicsOverlay;
  private final List<Graphic> graphics;
  private final List<Popup> popups;
  private final ArcGISRuntimeException error;

  IdentifyGraphicsOverlayResult(GraphicsOverlay graphicsOverlay, List<Graphic> graphics, List<Popup> popups, ArcGISRuntimeException error) {
    this.graphicsOverlay = graphicsOverlay;
    this.graphics = graphics;
    this.popups = popups;
    this.error = error;
  }

  public GraphicsOverlay getGraphicsOverlay() {
    return graphicsOverlay;
  }

  public List<Graphic> getGraphics() {
    return graphics;
  }

  public List<Popup> getPopups() {
    return popups;
  }

  public ArcGISRuntimeException getError() {
    return error;
  }
}
