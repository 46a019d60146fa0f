// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ServiceGeodatabase.
package com.esri.arcgisruntime.data;

public class ServiceGeodatabase {
}
