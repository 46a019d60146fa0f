// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.Symbol.
package com.esri.arcgisruntime.symbology;

public abstract class Symbol {
}
