// Stand-in for the mapping SDK enum com.esri.arcgisruntime.location.NmeaAccuracyType: which sentence gave the accuracy.
package com.esri.arcgisruntime.location;

public enum NmeaAccuracyType {
  GGA, GST, GSA
}
