// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.EditFieldsInfo.
package com.esri.arcgisruntime.arcgisservices;

public class EditFieldsInfo {
}
