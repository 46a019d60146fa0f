// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.floor.FloorLevel.
package com.esri.arcgisruntime.mapping.floor;

public class FloorLevel {
}
