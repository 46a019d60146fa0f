// Stand-in for the mapping SDK class com.esri.arcgisruntime.loadable.LoadStatusChangedEvent.
package com.esri.arcgisruntime.loadable;

import java.util.EventObject;

public final class LoadStatusChangedEvent extends EventObject {
  private final LoadStatus newLoadStatus;

  public LoadStatusChangedEvent(Object source, LoadStatus newLoadStatus) {
    super(source);
    this.newLoadStatus = newLoadStatus;
  }

  public LoadStatus getNewLoadStatus() {
    return newLoadStatus;
  }
}
