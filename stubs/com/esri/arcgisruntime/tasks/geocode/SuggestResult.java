// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.geocode.SuggestResult.
package com.esri.arcgisruntime.tasks.geocode;

public class SuggestResult {
}
