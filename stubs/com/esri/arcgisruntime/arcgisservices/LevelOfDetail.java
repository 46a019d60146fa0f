// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.LevelOfDetail.
package com.esri.arcgisruntime.arcgisservices;

public class LevelOfDetail {
}
