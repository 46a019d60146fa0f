// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager.
package com.esri.arcgisruntime.mapping.popup;

public class PopupAttachmentManager {
}
