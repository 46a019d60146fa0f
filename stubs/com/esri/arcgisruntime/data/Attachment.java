// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.Attachment.
package com.esri.arcgisruntime.data;

public class Attachment {
}
