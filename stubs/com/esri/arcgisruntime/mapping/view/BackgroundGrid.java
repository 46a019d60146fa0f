// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.BackgroundGrid.
package com.esri.arcgisruntime.mapping.view;

public class BackgroundGrid {
}
