// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.MediaPopupElement.
package com.esri.arcgisruntime.mapping.popup;

public class MediaPopupElement {
}
