// Stand-in for the mapping SDK class com.esri.arcgisruntime.location.AndroidLocationDataSource.
package com.esri.arcgisruntime.location;

public class AndroidLocationDataSource {
}
