// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.IdentifyLayerResult.
package com.esri.arcgisruntime.mapping.view;

public class IdentifyLayerResult {
}
