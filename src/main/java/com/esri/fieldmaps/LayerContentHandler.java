/*
 * Maps a LayerContent to the filter that the main fragment's view model returns for it, fetching
 * the view model on each call; a null layer throws before the lookup.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.layers.LayerContent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayerContentHandler extends Lambda implements Function1 {
   public final MainFragment fragment;

   public LayerContentHandler(MainFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      LayerContent layer = (LayerContent)o;
      Intrinsics.checkNotNullParameter(layer, "layer");
      return this.fragment.getViewModel().getLayerFilter(layer);
   }
}
