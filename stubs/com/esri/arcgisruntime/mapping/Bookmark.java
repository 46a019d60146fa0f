// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.Bookmark.
package com.esri.arcgisruntime.mapping;

public class Bookmark {
}
