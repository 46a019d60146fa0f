// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult.
package com.esri.arcgisruntime.mapping.view;

public class IdentifyGraphicsOverlayResult {
}
