// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.LocationDisplay.
package com.esri.arcgisruntime.mapping.view;

public class LocationDisplay {
}
