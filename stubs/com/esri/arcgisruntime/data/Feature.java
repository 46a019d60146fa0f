// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.Feature.
package com.esri.arcgisruntime.data;

public abstract class Feature {
}
