// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener.
package com.esri.arcgisruntime.mapping.view;

public class DefaultMapViewOnTouchListener {
}
