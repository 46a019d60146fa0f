// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupElement.
package com.esri.arcgisruntime.mapping.popup;

public abstract class PopupElement {
}
