// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.geocode.LocatorTask.
package com.esri.arcgisruntime.tasks.geocode;

public class LocatorTask {
  private final String uri;

  public LocatorTask(String uri) {
    this.uri = uri;
  }

  public String getUri() {
    return uri;
  }
}
