// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.SubtypeFeatureLayer: a feature layer with one
// sublayer per subtype (feature type) of its table.
package com.esri.arcgisruntime.layers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.FeatureType;

public final class SubtypeFeatureLayer extends FeatureLayer {
  private final List<SubtypeSublayer> subtypeSublayers = new ArrayList<>();

  public SubtypeFeatureLayer(FeatureTable featureTable) {
    super(featureTable);
  }

  @Override
  protected void onLoad() {
    super.onLoad();
    subtypeSublayers.clear();
    for (FeatureType type : getFeatureTable().getFeatureTypes()) {
      subtypeSublayers.add(new SubtypeSublayer(type.getId(), type.getName(), getRenderer()));
    }
  }

  public List<SubtypeSublayer> getSubtypeSublayers() {
    return Collections.unmodifiableList(subtypeSublayers);
  }

  /** The sublayer of the subtype with the given code, or null. */
  public SubtypeSublayer getSublayerWithSubtypeCode(Object code) {
    for (SubtypeSublayer s : subtypeSublayers) {
      if (String.valueOf(s.getSubtypeCode()).equals(String.valueOf(code))) {
        return s;
      }
    }
    return null;
  }

  @Override
  public List<LayerContent> getSubLayerContents() {
    return Collections.unmodifiableList(new ArrayList<LayerContent>(subtypeSublayers));
  }
}
