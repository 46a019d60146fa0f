// Stand-in for the mapping SDK class com.esri.arcgisruntime.util.ListChangedEvent.
package com.esri.arcgisruntime.util;

import java.util.EventObject;
import java.util.List;

public final class ListChangedEvent<E> extends EventObject {
  public enum Action {
    ADDED, REMOVED
  }

  private final Action action;
  private final List<E> items;
  private final int index;

  public ListChangedEvent(ListenableList<E> source, Action action, List<E> items, int index) {
    super(source);
    this.action = action;
    this.items = items;
    this.index = index;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ListenableList<E> getSource() {
    return (ListenableList<E>) super.getSource();
  }

  public Action getAction() {
    return action;
  }

  public List<E> getItems() {
    return items;
  }

  public int getIndex() {
    return index;
  }
}
