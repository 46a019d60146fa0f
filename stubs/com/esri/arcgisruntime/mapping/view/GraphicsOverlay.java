// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.GraphicsOverlay: graphics shown over a map
// (never drawn; identify finds them).
package com.esri.arcgisruntime.mapping.view;

import java.util.ArrayList;
import java.util.List;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.internal.util.ListenableArrayList;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.util.ListenableList;

public class GraphicsOverlay implements PopupSource {
  private final ListenableArrayList<Graphic> graphics = new ListenableArrayList<Graphic>() {
    @Override
    protected void onAdded(Graphic graphic) {
      // This stub silently moves a graphic that is already in another overlay, while the SDK
      // throws because that graphic is already owned.
      graphic.graphicsOverlay = GraphicsOverlay.this;
    }

    @Override
    protected void onRemoved(Graphic graphic) {
      if (graphic.graphicsOverlay == GraphicsOverlay.this) {
        graphic.graphicsOverlay = null;
      }
    }
  };
  private Renderer renderer;
  private boolean visible = true;
  /**
   * This stub only stores the scale range, while the SDK hides the overlay outside it; identify in
   * this stub's GeoView ignores the range too.
   */
  private double minScale;
  private double maxScale;
  private PopupDefinition popupDefinition;
  private float opacity = 1f;

  public ListenableList<Graphic> getGraphics() {
    return graphics;
  }

  public Renderer getRenderer() {
    return renderer;
  }

  public void setRenderer(Renderer renderer) {
    this.renderer = renderer;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public double getMinScale() {
    return minScale;
  }

  public void setMinScale(double minScale) {
    this.minScale = minScale;
  }

  public double getMaxScale() {
    return maxScale;
  }

  public void setMaxScale(double maxScale) {
    this.maxScale = maxScale;
  }

  public float getOpacity() {
    return opacity;
  }

  public void setOpacity(float opacity) {
    this.opacity = opacity;
  }

  @Override
  public PopupDefinition getPopupDefinition() {
    return popupDefinition;
  }

  @Override
  public void setPopupDefinition(PopupDefinition popupDefinition) {
    this.popupDefinition = popupDefinition;
  }

  /** The extent of the graphics with a geometry, or null when there are none. */
  public Envelope getExtent() {
    List<Geometry> geometries = new ArrayList<>();
    for (Graphic g : graphics) {
      if (g.getGeometry() != null && !g.getGeometry().isEmpty()) {
        geometries.add(g.getGeometry());
      }
    }
    return geometries.isEmpty() ? null : GeometryEngine.combineExtents(geometries);
  }

  public void selectGraphics(List<Graphic> toSelect) {
    for (Graphic g : toSelect) {
      g.setSelected(true);
    }
  }

  public void unselectGraphics(List<Graphic> toUnselect) {
    for (Graphic g : toUnselect) {
      g.setSelected(false);
    }
  }

  public List<Graphic> getSelectedGraphics() {
    List<Graphic> out = new ArrayList<>();
    for (Graphic g : graphics) {
      if (g.isSelected()) {
        out.add(g);
      }
    }
    return out;
  }

  public void clearSelection() {
    for (Graphic g : graphics) {
      g.setSelected(false);
    }
  }
}
