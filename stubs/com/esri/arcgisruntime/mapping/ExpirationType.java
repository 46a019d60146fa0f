// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.ExpirationType.
package com.esri.arcgisruntime.mapping;

public enum ExpirationType {
}
