// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.EditResult.
package com.esri.arcgisruntime.data;

public class EditResult {
}
