// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupDefinition.
package com.esri.arcgisruntime.mapping.popup;

public class PopupDefinition {
}
