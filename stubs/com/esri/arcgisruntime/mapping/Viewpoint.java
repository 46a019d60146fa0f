// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.Viewpoint.
package com.esri.arcgisruntime.mapping;

public class Viewpoint {
}
