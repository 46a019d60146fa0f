// Stand-in for the mapping SDK interface com.esri.arcgisruntime.util.ListChangedListener.
package com.esri.arcgisruntime.util;

public interface ListChangedListener<E> {
  void listChanged(ListChangedEvent<E> event);
}
