// Stand-in for the mapping SDK class com.esri.arcgisruntime.location.IndoorsLocationDataSource.
package com.esri.arcgisruntime.location;

public class IndoorsLocationDataSource {
}
