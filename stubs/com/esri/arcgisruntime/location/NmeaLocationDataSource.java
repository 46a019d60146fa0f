// Stand-in for the mapping SDK class com.esri.arcgisruntime.location.NmeaLocationDataSource: reads NMEA 0183 sentences
// pushed to it (GGA, RMC, GST, GSA, GSV) and reports a location at each GGA and the satellites at each full GSV set.
package com.esri.arcgisruntime.location;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;

public class NmeaLocationDataSource extends LocationDataSource {
  /** User equivalent range error used to turn a DOP into metres when no GST sentence gives the errors. */
  private static final double UERE = 4.0;
  private static final double KNOTS_TO_METRES_PER_SECOND = 0.514444;

  public static final class NmeaLocation extends Location {
    private final NmeaFixType fixType;
    private final NmeaAccuracyType accuracyType;
    private final double heightAboveGeoid;
    private final double geoidSeparation;
    private final double correctionAge;
    private final int referenceStationId;
    private final double hdop;
    private final double pdop;
    private final double vdop;
    private final double latitudeError;
    private final double longitudeError;
    private final double heightError;
    private final List<NmeaSatelliteInfo> satellites;

    NmeaLocation(Point position, double horizontalAccuracy, double verticalAccuracy, double velocity, double course, Calendar timeStamp,
        Map<String, Object> properties, NmeaFixType fixType, NmeaAccuracyType accuracyType, double heightAboveGeoid, double geoidSeparation,
        double correctionAge, int referenceStationId, double hdop, double pdop, double vdop, double latitudeError, double longitudeError,
        double heightError, List<NmeaSatelliteInfo> satellites) {
      super(position, horizontalAccuracy, verticalAccuracy, velocity, course, false, timeStamp, properties);
      this.fixType = fixType;
      this.accuracyType = accuracyType;
      this.heightAboveGeoid = heightAboveGeoid;
      this.geoidSeparation = geoidSeparation;
      this.correctionAge = correctionAge;
      this.referenceStationId = referenceStationId;
      this.hdop = hdop;
      this.pdop = pdop;
      this.vdop = vdop;
      this.latitudeError = latitudeError;
      this.longitudeError = longitudeError;
      this.heightError = heightError;
      this.satellites = satellites;
    }

    public NmeaFixType getFixType() {
      return fixType;
    }

    public NmeaAccuracyType getAccuracyType() {
      return accuracyType;
    }

    /** Height above mean sea level (the GGA altitude). */
    public double getHeightAboveGeoid() {
      return heightAboveGeoid;
    }

    public double getGeoidSeparation() {
      return geoidSeparation;
    }

    public double getCorrectionAge() {
      return correctionAge;
    }

    public int getReferenceStationId() {
      return referenceStationId;
    }

    public double getHdop() {
      return hdop;
    }

    public double getPdop() {
      return pdop;
    }

    public double getVdop() {
      return vdop;
    }

    public double getLatitudeError() {
      return latitudeError;
    }

    public double getLongitudeError() {
      return longitudeError;
    }

    public double getHeightError() {
      return heightError;
    }

    public List<NmeaSatelliteInfo> getSatellites() {
      return satellites;
    }

    public int getUsedSatelliteCount() {
      int n = 0;
      for (NmeaSatelliteInfo s : satellites) {
        n += s.isInUse() ? 1 : 0;
      }
      return n;
    }
  }

  public static final class SatellitesChangedEvent extends EventObject {
    private final List<NmeaSatelliteInfo> satelliteInfos;

    SatellitesChangedEvent(NmeaLocationDataSource source, List<NmeaSatelliteInfo> satelliteInfos) {
      super(source);
      this.satelliteInfos = satelliteInfos;
    }

    public List<NmeaSatelliteInfo> getSatelliteInfos() {
      return satelliteInfos;
    }
  }

  public interface SatellitesChangedListener {
    void satellitesChanged(SatellitesChangedEvent event);
  }

  private final SpatialReference receiverSpatialReference;
  private final StringBuilder buffer = new StringBuilder();
  private final List<SatellitesChangedListener> satelliteListeners = new CopyOnWriteArrayList<>();
  // the epoch being read
  private double velocity = Double.NaN;
  private double course = Double.NaN;
  private int day;
  private int month;
  private int year;
  private double latitudeError = Double.NaN;
  private double longitudeError = Double.NaN;
  private double heightError = Double.NaN;
  private double pdop = Double.NaN;
  private double vdop = Double.NaN;
  private final Set<Integer> usedIds = new HashSet<>();
  private String previousType = "";
  private final List<NmeaSatelliteInfo> gsvCollect = new ArrayList<>();
  private List<NmeaSatelliteInfo> satellites = Collections.emptyList();

  public NmeaLocationDataSource() {
    this(SpatialReferences.getWgs84());
  }

  public NmeaLocationDataSource(SpatialReference receiverSpatialReference) {
    this.receiverSpatialReference = receiverSpatialReference;
  }

  @Override
  protected void onStart() {
    onStartCompleted(null);
  }

  @Override
  protected void onStop() {
    synchronized (buffer) {
      buffer.setLength(0);
    }
  }

  /** Takes bytes of NMEA sentences as they arrive; complete lines are read at once. */
  public void pushData(byte[] data) {
    if (getStatus() != Status.STARTED || data == null) {
      return;
    }
    List<String> lines = new ArrayList<>();
    synchronized (buffer) {
      buffer.append(new String(data, StandardCharsets.US_ASCII));
      int nl;
      while ((nl = indexOfLineEnd()) >= 0) {
        lines.add(buffer.substring(0, nl).trim());
        buffer.delete(0, nl + 1);
      }
      if (buffer.length() > 0 && buffer.charAt(0) == '$' && isComplete(buffer.toString())) {
        lines.add(buffer.toString().trim());
        buffer.setLength(0);
      }
    }
    for (String line : lines) {
      sentence(line);
    }
  }

  private int indexOfLineEnd() {
    for (int i = 0; i < buffer.length(); i++) {
      char c = buffer.charAt(i);
      if (c == '\n' || c == '\r') {
        return i;
      }
    }
    return -1;
  }

  private static boolean isComplete(String s) {
    int star = s.lastIndexOf('*');
    return star > 0 && s.length() >= star + 3;
  }

  private void sentence(String line) {
    int start = line.indexOf('$');
    if (start < 0 || line.length() < start + 7) {
      return;
    }
    line = line.substring(start);
    int star = line.indexOf('*');
    if (star > 0) {
      if (star + 3 > line.length()) {
        return;
      }
      int sum = 0;
      for (int i = 1; i < star; i++) {
        sum ^= line.charAt(i);
      }
      try {
        if (sum != Integer.parseInt(line.substring(star + 1, star + 3), 16)) {
          return;
        }
      } catch (NumberFormatException e) {
        return;
      }
      line = line.substring(0, star);
    }
    String[] f = line.split(",", -1);
    String talker = f[0].substring(1, 3);
    String before = previousType;
    previousType = f[0].substring(3);
    switch (previousType) {
      case "GGA":
        gga(f);
        break;
      case "RMC":
        rmc(f);
        break;
      case "GST":
        latitudeError = number(f, 6);
        longitudeError = number(f, 7);
        heightError = number(f, 8);
        break;
      case "GSA":
        gsa(f, "GSA".equals(before));
        break;
      case "GSV":
        gsv(talker, f);
        break;
      default:
        break;
    }
  }

  private static double number(String[] f, int i) {
    try {
      return i < f.length && !f[i].isEmpty() ? Double.parseDouble(f[i]) : Double.NaN;
    } catch (NumberFormatException e) {
      return Double.NaN;
    }
  }

  private static double angle(String value, String hemisphere) {
    if (value == null || value.isEmpty()) {
      return Double.NaN;
    }
    int dot = value.indexOf('.');
    int degreeDigits = (dot < 0 ? value.length() : dot) - 2;
    double degrees = Double.parseDouble(value.substring(0, degreeDigits)) + Double.parseDouble(value.substring(degreeDigits)) / 60;
    return "S".equals(hemisphere) || "W".equals(hemisphere) ? -degrees : degrees;
  }

  private void rmc(String[] f) {
    double knots = number(f, 7);
    velocity = Double.isNaN(knots) ? Double.NaN : knots * KNOTS_TO_METRES_PER_SECOND;
    course = number(f, 8);
    if (f.length > 9 && f[9].length() == 6) {
      day = Integer.parseInt(f[9].substring(0, 2));
      month = Integer.parseInt(f[9].substring(2, 4));
      year = 2000 + Integer.parseInt(f[9].substring(4, 6));
    }
  }

  private void gsa(String[] f, boolean sameEpoch) {
    if (!sameEpoch) {
      usedIds.clear();
    }
    for (int i = 3; i < 15 && i < f.length; i++) {
      if (!f[i].isEmpty()) {
        try {
          usedIds.add(Integer.parseInt(f[i]));
        } catch (NumberFormatException e) {
          // not a satellite id
        }
      }
    }
    pdop = number(f, 15);
    vdop = number(f, 17);
  }

  private void gsv(String talker, String[] f) {
    int total = (int) number(f, 1);
    int index = (int) number(f, 2);
    if (index == 1) {
      gsvCollect.clear();
    }
    for (int i = 4; i + 3 < f.length + 1 && i < f.length; i += 4) {
      if (f[i].isEmpty()) {
        continue;
      }
      int id = Integer.parseInt(f[i]);
      double elevation = number(f, i + 1);
      double azimuth = number(f, i + 2);
      double snr = number(f, i + 3);
      gsvCollect.add(new NmeaSatelliteInfo(id, system(talker, id), Double.isNaN(elevation) ? 0 : (int) elevation, Double.isNaN(azimuth) ? 0 : (int) azimuth,
          Double.isNaN(snr) ? 0 : (int) snr, usedIds.contains(id)));
    }
    if (index == total) {
      satellites = Collections.unmodifiableList(new ArrayList<>(gsvCollect));
      SatellitesChangedEvent event = new SatellitesChangedEvent(this, satellites);
      for (SatellitesChangedListener l : satelliteListeners) {
        l.satellitesChanged(event);
      }
    }
  }

  private static NmeaGnssSystem system(String talker, int id) {
    switch (talker) {
      case "GP":
        return NmeaGnssSystem.GPS;
      case "GL":
        return NmeaGnssSystem.GLONASS;
      case "GA":
        return NmeaGnssSystem.GALILEO;
      case "GB":
      case "BD":
        return NmeaGnssSystem.BDS;
      case "GQ":
        return NmeaGnssSystem.QZSS;
      case "GI":
        return NmeaGnssSystem.NAVIC;
      default:
        return id <= 32 ? NmeaGnssSystem.GPS : id >= 65 && id <= 96 ? NmeaGnssSystem.GLONASS : NmeaGnssSystem.UNKNOWN;
    }
  }

  private void gga(String[] f) {
    if (f.length < 10) {
      return;
    }
    double latitude = angle(f[2], f[3]);
    double longitude = angle(f[4], f[5]);
    int quality = (int) (Double.isNaN(number(f, 6)) ? 0 : number(f, 6));
    double hdop = number(f, 8);
    double altitude = number(f, 9);
    double separation = number(f, 11);
    double age = number(f, 13);
    int station = Double.isNaN(number(f, 14)) ? 0 : (int) number(f, 14);
    Calendar time = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    if (year > 0) {
      time.set(year, month - 1, day);
    }
    if (f[1].length() >= 6) {
      time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(f[1].substring(0, 2)));
      time.set(Calendar.MINUTE, Integer.parseInt(f[1].substring(2, 4)));
      double seconds = Double.parseDouble(f[1].substring(4));
      time.set(Calendar.SECOND, (int) seconds);
      time.set(Calendar.MILLISECOND, (int) Math.round((seconds % 1) * 1000));
    }
    boolean gst = !Double.isNaN(latitudeError) && !Double.isNaN(longitudeError);
    double horizontal = gst ? Math.hypot(latitudeError, longitudeError) : hdop * UERE;
    double vertical = gst && !Double.isNaN(heightError) ? heightError : vdop * UERE;
    double z = Double.isNaN(altitude) ? Double.NaN : altitude + (Double.isNaN(separation) ? 0 : separation);
    Point position = Double.isNaN(latitude) || Double.isNaN(longitude) ? new Point(Double.NaN, Double.NaN, receiverSpatialReference)
        : Double.isNaN(z) ? new Point(longitude, latitude, receiverSpatialReference) : new Point(longitude, latitude, z, receiverSpatialReference);
    NmeaLocation location = new NmeaLocation(position, quality == 0 ? Double.NaN : horizontal, quality == 0 ? Double.NaN : vertical, velocity, course, time,
        Collections.singletonMap("satelliteCount", (Object) (int) (Double.isNaN(number(f, 7)) ? 0 : number(f, 7))), NmeaFixType.ofQuality(quality),
        gst ? NmeaAccuracyType.GST : !Double.isNaN(vdop) ? NmeaAccuracyType.GSA : NmeaAccuracyType.GGA, altitude, separation, age, station, hdop, pdop, vdop,
        latitudeError, longitudeError, heightError, satellites);
    updateLocation(location);
    latitudeError = Double.NaN;
    longitudeError = Double.NaN;
    heightError = Double.NaN;
  }

  public void addSatellitesChangedListener(SatellitesChangedListener listener) {
    satelliteListeners.add(listener);
  }

  public boolean removeSatellitesChangedListener(SatellitesChangedListener listener) {
    return satelliteListeners.remove(listener);
  }
}
