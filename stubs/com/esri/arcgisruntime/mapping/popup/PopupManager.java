// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupManager.
package com.esri.arcgisruntime.mapping.popup;

public class PopupManager {
}
