// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.FieldsPopupElement.
package com.esri.arcgisruntime.mapping.popup;

public class FieldsPopupElement {
}
