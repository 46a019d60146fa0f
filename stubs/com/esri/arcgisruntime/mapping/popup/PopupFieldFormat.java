// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupFieldFormat.
package com.esri.arcgisruntime.mapping.popup;

public class PopupFieldFormat {
}
