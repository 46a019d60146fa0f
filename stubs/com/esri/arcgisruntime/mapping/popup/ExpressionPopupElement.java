// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.ExpressionPopupElement.
package com.esri.arcgisruntime.mapping.popup;

public class ExpressionPopupElement {
}
