// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityTerminalConfiguration: the terminals of an asset type.
package com.esri.arcgisruntime.utilitynetworks;

import java.util.Collections;
import java.util.List;

public final class UtilityTerminalConfiguration {
  private final List<UtilityTerminal> terminals;

  public UtilityTerminalConfiguration(List<UtilityTerminal> terminals) {
    this.terminals = Collections.unmodifiableList(terminals);
  }

  public List<UtilityTerminal> getTerminals() {
    return terminals;
  }
}
