// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.Contingency.
package com.esri.arcgisruntime.data;

public class Contingency {
}
