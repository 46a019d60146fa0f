// Stand-in for the mapping SDK class com.esri.arcgisruntime.loadable.Loadable.
package com.esri.arcgisruntime.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;

public interface Loadable {
  LoadStatus getLoadStatus();

  ArcGISRuntimeException getLoadError();

  void loadAsync();

  void retryLoadAsync();

  void cancelLoad();

  void addDoneLoadingListener(Runnable listener);

  boolean removeDoneLoadingListener(Runnable listener);

  void addLoadStatusChangedListener(LoadStatusChangedListener listener);

  boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener);
}
