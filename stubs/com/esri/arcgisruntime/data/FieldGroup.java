// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FieldGroup.
package com.esri.arcgisruntime.data;

public class FieldGroup {
}
