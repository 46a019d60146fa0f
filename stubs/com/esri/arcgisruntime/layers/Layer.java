// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.Layer: a loadable layer with its display settings.
package com.esri.arcgisruntime.layers;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.mapping.Item;

public abstract class Layer extends LoadableBase implements LayerContent {
  private String id = UUID.randomUUID().toString();
  private String name = "";
  private String description = "";
  private float opacity = 1f;
  private boolean visible = true;
  private double minScale;
  private double maxScale;
  protected Envelope fullExtent;
  protected SpatialReference spatialReference;
  private Item item;

  @Override
  protected void onLoad() throws Exception {
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @Override
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name == null ? "" : name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public float getOpacity() {
    return opacity;
  }

  public void setOpacity(float opacity) {
    this.opacity = opacity;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  @Override
  public boolean canChangeVisibility() {
    return true;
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

  /** Scales are map scale denominators: a min scale of 0 or a max scale of 0 sets no limit. */
  @Override
  public boolean isVisibleAtScale(double scale) {
    return (minScale <= 0 || scale <= minScale) && (maxScale <= 0 || scale >= maxScale);
  }

  public Envelope getFullExtent() {
    return fullExtent;
  }

  public SpatialReference getSpatialReference() {
    return spatialReference != null ? spatialReference : fullExtent == null ? null : fullExtent.getSpatialReference();
  }

  public Item getItem() {
    return item;
  }

  public void setItem(Item item) {
    this.item = item;
  }

  @Override
  public List<LayerContent> getSubLayerContents() {
    return Collections.emptyList();
  }

  /**
   * Always completes with an empty list in this stub, whatever the layer holds, unlike the SDK,
   * where a layer's legend infos describe the symbols it draws with, such as one row per renderer
   * class.
   */
  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    return SimpleFuture.of(Collections.emptyList());
  }
}
