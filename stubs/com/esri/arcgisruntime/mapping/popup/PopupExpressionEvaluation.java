// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation.
package com.esri.arcgisruntime.mapping.popup;

public class PopupExpressionEvaluation {
}
