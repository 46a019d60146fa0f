// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.GraphicsOverlay.
package com.esri.arcgisruntime.mapping.view;

public class GraphicsOverlay {
}
