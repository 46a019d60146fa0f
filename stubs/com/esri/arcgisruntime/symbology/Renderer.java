// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.Renderer.
package com.esri.arcgisruntime.symbology;

public abstract class Renderer {
}
