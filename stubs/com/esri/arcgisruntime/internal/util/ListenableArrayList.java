// Stand-in for the mapping SDK's list behind its listenable collections (layers, tables, graphics...).
package com.esri.arcgisruntime.internal.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

/** An array list that reports each add and remove to its listeners, after the change. */
public class ListenableArrayList<E> extends AbstractList<E> implements ListenableList<E> {
  private final List<E> items = new ArrayList<>();
  private final List<ListChangedListener<E>> listeners = new CopyOnWriteArrayList<>();

  @Override
  public synchronized E get(int index) {
    return items.get(index);
  }

  @Override
  public synchronized int size() {
    return items.size();
  }

  @Override
  public void add(int index, E element) {
    synchronized (this) {
      items.add(index, element);
      modCount++;
    }
    onAdded(element);
    fire(ListChangedEvent.Action.ADDED, element, index);
  }

  @Override
  public E set(int index, E element) {
    E old = remove(index);
    add(index, element);
    return old;
  }

  @Override
  public E remove(int index) {
    E old;
    synchronized (this) {
      old = items.remove(index);
      modCount++;
    }
    onRemoved(old);
    fire(ListChangedEvent.Action.REMOVED, old, index);
    return old;
  }

  /** Called after an item joined the list (the owner takes it on). */
  protected void onAdded(E element) {
  }

  /** Called after an item left the list. */
  protected void onRemoved(E element) {
  }

  private void fire(ListChangedEvent.Action action, E element, int index) {
    if (listeners.isEmpty()) {
      return;
    }
    ListChangedEvent<E> event = new ListChangedEvent<>(this, action, Collections.singletonList(element), index);
    for (ListChangedListener<E> l : listeners) {
      l.listChanged(event);
    }
  }

  @Override
  public void addListChangedListener(ListChangedListener<E> listener) {
    listeners.add(listener);
  }

  @Override
  public boolean removeListChangedListener(ListChangedListener<E> listener) {
    return listeners.remove(listener);
  }
}
