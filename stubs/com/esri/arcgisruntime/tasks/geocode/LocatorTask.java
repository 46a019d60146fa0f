// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.geocode.LocatorTask.
package com.esri.arcgisruntime.tasks.geocode;

public class LocatorTask {
}
