// Stand-in for the mapping SDK class com.esri.arcgisruntime.util.ListenableList.
package com.esri.arcgisruntime.util;

public class ListenableList {
}
