// Stand-in for the mapping SDK enum com.esri.arcgisruntime.location.NmeaFixType: the GGA fix quality.
package com.esri.arcgisruntime.location;

public enum NmeaFixType {
  INVALID, STANDARD, DGPS, PPS, RTK, FRTK, ESTIMATED, MANUAL, SIMULATION;

  /** The type of a GGA quality indicator (0 to 8). */
  static NmeaFixType ofQuality(int quality) {
    return quality >= 0 && quality < values().length ? values()[quality] : INVALID;
  }
}
