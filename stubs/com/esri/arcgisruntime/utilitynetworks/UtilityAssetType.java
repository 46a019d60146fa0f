// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityAssetType: a named asset type and its terminals.
package com.esri.arcgisruntime.utilitynetworks;

public final class UtilityAssetType {
  private final String name;
  private final UtilityTerminalConfiguration terminalConfiguration;

  public UtilityAssetType(String name, UtilityTerminalConfiguration terminalConfiguration) {
    this.name = name;
    this.terminalConfiguration = terminalConfiguration;
  }

  public String getName() {
    return name;
  }

  public UtilityTerminalConfiguration getTerminalConfiguration() {
    return terminalConfiguration;
  }
}
