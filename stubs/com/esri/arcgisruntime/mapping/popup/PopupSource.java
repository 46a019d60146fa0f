// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupSource.
package com.esri.arcgisruntime.mapping.popup;

public class PopupSource {
}
