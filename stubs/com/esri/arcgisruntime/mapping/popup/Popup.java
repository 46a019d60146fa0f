// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.Popup.
package com.esri.arcgisruntime.mapping.popup;

public class Popup {
}
