// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.Item.
package com.esri.arcgisruntime.mapping;

public interface Item {
}
