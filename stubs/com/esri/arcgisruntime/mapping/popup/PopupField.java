// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupField.
package com.esri.arcgisruntime.mapping.popup;

public class PopupField {
}
