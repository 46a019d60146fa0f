// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingencyConstraintViolationType.
package com.esri.arcgisruntime.data;

public enum ContingencyConstraintViolationType {
}
