// Stand-in for the mapping SDK class com.esri.arcgisruntime.loadable.LoadStatus.
package com.esri.arcgisruntime.loadable;

public enum LoadStatus {
  LOADED, LOADING, FAILED_TO_LOAD, NOT_LOADED
}
