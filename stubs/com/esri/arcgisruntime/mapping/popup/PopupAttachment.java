// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupAttachment.
package com.esri.arcgisruntime.mapping.popup;

public class PopupAttachment {
}
