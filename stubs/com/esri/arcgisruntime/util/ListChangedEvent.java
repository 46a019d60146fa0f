// Stand-in for the mapping SDK class com.esri.arcgisruntime.util.ListChangedEvent.
package com.esri.arcgisruntime.util;

public class ListChangedEvent {
}
