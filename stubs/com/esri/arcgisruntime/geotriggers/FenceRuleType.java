// Stand-in for the mapping SDK enum com.esri.arcgisruntime.geotriggers.FenceRuleType.
package com.esri.arcgisruntime.geotriggers;

public enum FenceRuleType {
  ENTER, EXIT, ENTER_OR_EXIT
}
