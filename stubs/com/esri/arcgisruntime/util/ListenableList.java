// Stand-in for the mapping SDK interface com.esri.arcgisruntime.util.ListenableList: a list that tells listeners of adds and removes.
package com.esri.arcgisruntime.util;

import java.util.List;

public interface ListenableList<E> extends List<E> {
  void addListChangedListener(ListChangedListener<E> listener);

  boolean removeListChangedListener(ListChangedListener<E> listener);
}
