// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityElement: a network feature by global id.
package com.esri.arcgisruntime.utilitynetworks;

import java.util.UUID;

public final class UtilityElement {
  private final UUID globalId;
  private final long tableLayerId;
  private UtilityTerminal terminal;
  private double fractionAlongEdge = Double.NaN;
  private UtilityAssetType assetType;

  UtilityElement(UUID globalId, long tableLayerId) {
    this.globalId = globalId;
    this.tableLayerId = tableLayerId;
  }

  public UUID getGlobalId() {
    return globalId;
  }

  long getTableLayerId() {
    return tableLayerId;
  }

  public UtilityTerminal getTerminal() {
    return terminal;
  }

  public void setTerminal(UtilityTerminal terminal) {
    this.terminal = terminal;
  }

  public double getFractionAlongEdge() {
    return fractionAlongEdge;
  }

  public void setFractionAlongEdge(double fractionAlongEdge) {
    this.fractionAlongEdge = fractionAlongEdge;
  }

  /** The element's asset type; the stand-in's network records none, so null (the trace then starts without a terminal). */
  public UtilityAssetType getAssetType() {
    return assetType;
  }
}
