// Stand-in for the mapping SDK enum com.esri.arcgisruntime.mapping.ExpirationType.
package com.esri.arcgisruntime.mapping;

public enum ExpirationType {
  ALLOW_EXPIRED_ACCESS, PREVENT_EXPIRED_ACCESS
}
