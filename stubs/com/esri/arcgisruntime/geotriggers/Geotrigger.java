// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.Geotrigger (the app's renamed accessor
// getRaldetorId gives its id).
package com.esri.arcgisruntime.geotriggers;

public abstract class Geotrigger {
  private final String id;
  private final String name;
  private final GeotriggerFeed feed;

  Geotrigger(String id, String name, GeotriggerFeed feed) {
    this.id = id;
    this.name = name;
    this.feed = feed;
  }

  public String getRaldetorId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public GeotriggerFeed getFeed() {
    return feed;
  }

  private final java.util.List<String> requestedActions = new java.util.ArrayList<>();

  /** The actions the geotrigger's author asks apps to take on its notifications (empty when none). */
  public java.util.List<String> getRequestedActions() {
    return requestedActions;
  }
}
