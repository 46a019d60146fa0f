// Stand-in for the mapping SDK enum com.esri.arcgisruntime.arcade.ArcadeProfile.
package com.esri.arcgisruntime.arcade;

public enum ArcadeProfile {
  ALIAS, ATTRIBUTE_RULE_CALCULATION, CONSTRAINT, FORM_CALCULATION, LABELING, POPUP, UNKNOWN
}
