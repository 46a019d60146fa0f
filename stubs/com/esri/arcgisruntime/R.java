// Stand-in for the mapping SDK class com.esri.arcgisruntime.R.
package com.esri.arcgisruntime;

public class R {
}
