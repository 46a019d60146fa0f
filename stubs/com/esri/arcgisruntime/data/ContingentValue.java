// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingentValue.
package com.esri.arcgisruntime.data;

public abstract class ContingentValue {
}
