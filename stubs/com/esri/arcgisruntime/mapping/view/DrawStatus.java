// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.DrawStatus.
package com.esri.arcgisruntime.mapping.view;

public enum DrawStatus {
}
