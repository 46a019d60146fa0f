// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.Domain.
package com.esri.arcgisruntime.data;

public abstract class Domain {
}
