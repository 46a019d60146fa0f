// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityTerminal.
package com.esri.arcgisruntime.utilitynetworks;

public final class UtilityTerminal {
  private final long terminalId;
  private final String name;

  public UtilityTerminal(long terminalId, String name) {
    this.terminalId = terminalId;
    this.name = name;
  }

  public long getTerminalId() {
    return terminalId;
  }

  public String getName() {
    return name;
  }
}
