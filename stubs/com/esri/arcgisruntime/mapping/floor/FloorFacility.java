// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.floor.FloorFacility.
package com.esri.arcgisruntime.mapping.floor;

public class FloorFacility {
}
