// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.TextPopupElement.
package com.esri.arcgisruntime.mapping.popup;

public class TextPopupElement {
}
