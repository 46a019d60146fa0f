// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupMedia.
package com.esri.arcgisruntime.mapping.popup;

public class PopupMedia {
}
