// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.Graphic.
package com.esri.arcgisruntime.mapping.view;

public class Graphic {
}
