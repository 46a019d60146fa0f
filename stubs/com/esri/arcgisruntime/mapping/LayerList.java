// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.LayerList.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.util.ListenableArrayList;
import com.esri.arcgisruntime.layers.Layer;

public final class LayerList extends ListenableArrayList<Layer> {
}
