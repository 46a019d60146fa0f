// Stand-in for the mapping SDK class com.esri.arcgisruntime.util.ListChangedListener.
package com.esri.arcgisruntime.util;

public interface ListChangedListener {
}
