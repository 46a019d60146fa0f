// Stand-in for the mapping SDK enum com.esri.arcgisruntime.location.NmeaGnssSystem.
package com.esri.arcgisruntime.location;

public enum NmeaGnssSystem {
  GPS, GLONASS, GALILEO, BDS, QZSS, NAVIC, UNKNOWN
}
