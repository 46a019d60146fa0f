// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement.
package com.esri.arcgisruntime.mapping.popup;

public class AttachmentsPopupElement {
}
