// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.MobileMapPackage.
package com.esri.arcgisruntime.mapping;

public class MobileMapPackage {
}
