// Stand-in for the mapping SDK enum com.esri.arcgisruntime.data.ContingencyConstraintViolationType.
package com.esri.arcgisruntime.data;

public enum ContingencyConstraintViolationType {
  ERROR, WARNING
}
