// Stand-in for the mapping SDK class com.esri.arcgisruntime.location.NmeaSatelliteInfo: one satellite of a GSV sentence.
package com.esri.arcgisruntime.location;

public final class NmeaSatelliteInfo {
  private final int id;
  private final NmeaGnssSystem system;
  private final int elevation;
  private final int azimuth;
  private final int snr;
  private final boolean inUse;

  NmeaSatelliteInfo(int id, NmeaGnssSystem system, int elevation, int azimuth, int snr, boolean inUse) {
    this.id = id;
    this.system = system;
    this.elevation = elevation;
    this.azimuth = azimuth;
    this.snr = snr;
    this.inUse = inUse;
  }

  public int getId() {
    return id;
  }

  public NmeaGnssSystem getSystem() {
    return system;
  }

  public int getElevation() {
    return elevation;
  }

  public int getAzimuth() {
    return azimuth;
  }

  public int getSnr() {
    return snr;
  }

  public boolean isInUse() {
    return inUse;
  }
}
