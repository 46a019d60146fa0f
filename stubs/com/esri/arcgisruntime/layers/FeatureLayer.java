// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.FeatureLayer: the features of a table, with a
// renderer, a selection and hidden features kept in memory (nothing is drawn).
package com.esri.arcgisruntime.layers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import android.graphics.Color;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleRenderer;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer;

public class FeatureLayer extends Layer implements PopupSource {
  private final FeatureTable featureTable;
  private Renderer renderer;
  private String definitionExpression = "";
  private PopupDefinition popupDefinition;
  private LayerFloorDefinition floorDefinition;
  private final Set<Feature> selected = new LinkedHashSet<>();
  private final Set<Feature> hidden = new LinkedHashSet<>();
  private final Map<String, Object> unsupportedJson = new HashMap<>();

  public FeatureLayer(FeatureTable featureTable) {
    this.featureTable = featureTable;
    featureTable.setLayer(this);
  }

  @Override
  protected void onLoad() {
    if (featureTable instanceof com.esri.arcgisruntime.internal.loadable.LoadableBase) {
      ((com.esri.arcgisruntime.internal.loadable.LoadableBase) featureTable).loadOrThrow();
    }
    if (getName().isEmpty()) {
      setName(featureTable.getDisplayName());
    }
    fullExtent = featureTable.getExtent();
    spatialReference = featureTable.getSpatialReference();
  }

  public FeatureTable getFeatureTable() {
    return featureTable;
  }

  /** The renderer set on the layer, else one symbol suited to the table's geometry. */
  public Renderer getRenderer() {
    if (renderer == null) {
      renderer = new SimpleRenderer(defaultSymbol(featureTable.getGeometryType()));
    }
    return renderer;
  }

  public void setRenderer(Renderer renderer) {
    this.renderer = renderer;
  }

  static Symbol defaultSymbol(GeometryType type) {
    int color = Color.rgb(0, 122, 194);
    switch (type == null ? GeometryType.UNKNOWN : type) {
      case POLYLINE:
        return new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, color, 2f);
      case POLYGON:
      case ENVELOPE:
        return new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, Color.argb(96, 0, 122, 194), new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, color, 1f));
      default:
        return new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, color, 10f);
    }
  }

  public String getDefinitionExpression() {
    return definitionExpression;
  }

  public void setDefinitionExpression(String definitionExpression) {
    this.definitionExpression = definitionExpression == null ? "" : definitionExpression;
  }

  @Override
  public PopupDefinition getPopupDefinition() {
    return popupDefinition != null ? popupDefinition : featureTable.getPopupDefinition();
  }

  @Override
  public void setPopupDefinition(PopupDefinition popupDefinition) {
    this.popupDefinition = popupDefinition;
  }

  public LayerFloorDefinition getFloorDefinition() {
    return floorDefinition;
  }

  public void setFloorDefinition(LayerFloorDefinition floorDefinition) {
    this.floorDefinition = floorDefinition;
  }

  /** Web map properties of the layer the stand-in keeps as they are (such as formInfo). */
  public Map<String, Object> getUnsupportedJson() {
    return unsupportedJson;
  }

  public void selectFeature(Feature feature) {
    synchronized (selected) {
      selected.add(feature);
    }
  }

  public void selectFeatures(Iterable<? extends Feature> features) {
    for (Feature f : features) {
      selectFeature(f);
    }
  }

  public void unselectFeature(Feature feature) {
    synchronized (selected) {
      selected.remove(feature);
    }
  }

  public void unselectFeatures(Iterable<? extends Feature> features) {
    for (Feature f : features) {
      unselectFeature(f);
    }
  }

  public void clearSelection() {
    synchronized (selected) {
      selected.clear();
    }
  }

  public ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
    List<Feature> list;
    synchronized (selected) {
      list = new ArrayList<>(selected);
    }
    return SimpleFuture.of(FeatureQueryResult.of(list));
  }

  public void setFeatureVisible(Feature feature, boolean visible) {
    synchronized (hidden) {
      if (visible) {
        hidden.remove(feature);
      } else {
        hidden.add(feature);
      }
    }
  }

  public boolean isFeatureVisible(Feature feature) {
    synchronized (hidden) {
      return !hidden.contains(feature);
    }
  }

  /** One row a renderer symbol: the simple renderer's symbol, or each unique value then the default. */
  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    // A renderer other than simple or unique value gives an empty legend in this stub, unlike the
    // SDK, which also builds legend rows for class breaks renderers.
    return SimpleFuture.run(() -> {
      loadOrThrow();
      Renderer r = getRenderer();
      List<LegendInfo> infos = new ArrayList<>();
      if (r instanceof SimpleRenderer) {
        infos.add(new LegendInfo(((SimpleRenderer) r).getLabel(), ((SimpleRenderer) r).getSymbol()));
      } else if (r instanceof UniqueValueRenderer) {
        UniqueValueRenderer u = (UniqueValueRenderer) r;
        for (UniqueValueRenderer.UniqueValue v : u.getUniqueValues()) {
          infos.add(new LegendInfo(v.getLabel(), v.getSymbol()));
        }
        if (u.getDefaultSymbol() != null) {
          infos.add(new LegendInfo(u.getDefaultLabel(), u.getDefaultSymbol()));
        }
      }
      return Collections.unmodifiableList(infos);
    });
  }
}
