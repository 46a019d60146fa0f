// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.CoordinateFormatter.
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CoordinateFormatter {
  private static final Pattern NUMBER = Pattern.compile("([-+]?\\d+(?:\\.\\d+)?)\\s*([°'\"dms]?)\\s*([NSEWnsew]?)");

  private CoordinateFormatter() {
  }

  /**
   * Reads "latitude longitude" in decimal degrees or degrees, minutes and seconds, with optional
   * hemisphere letters ("34.05 -117.19", "34°3'N 117°11'W"), and returns the point in the given
   * spatial reference.
   */
  public static Point fromLatitudeLongitude(String coordinates, SpatialReference spatialReference) {
    if (coordinates == null) {
      return null;
    }
    List<double[]> values = new ArrayList<>();
    double value = 0;
    int parts = 0;
    Matcher m = NUMBER.matcher(coordinates.replace(',', ' '));
    while (m.find()) {
      double n = Double.parseDouble(m.group(1));
      String unit = m.group(2);
      if (parts == 0 || unit.isEmpty() || unit.equals("°") || unit.equals("d")) {
        if (parts > 0 && (unit.isEmpty() || unit.equals("°") || unit.equals("d"))) {
          values.add(new double[] {value});
        }
        value = n;
        parts = 1;
      } else {
        double scale = unit.equals("'") || unit.equals("m") ? 60 : 3600;
        value += Math.signum(value == 0 ? 1 : value) * n / scale;
        parts++;
      }
      String hemisphere = m.group(3).toUpperCase();
      if (!hemisphere.isEmpty()) {
        if (hemisphere.equals("S") || hemisphere.equals("W")) {
          value = -Math.abs(value);
        }
        values.add(new double[] {value});
        parts = 0;
        value = 0;
      }
    }
    if (parts > 0) {
      // This stub reads minutes and seconds only when they carry a unit sign or letter, so a bare
      // second number is read as the next coordinate. Forms without marks, such as degrees with
      // decimal minutes, give other points here than the SDK reads.
      values.add(new double[] {value});
    }
    if (values.size() < 2) {
      return null;
    }
    Point wgs84 = new Point(values.get(1)[0], values.get(0)[0], SpatialReferences.getWgs84());
    return spatialReference == null ? wgs84 : (Point) GeometryEngine.project(wgs84, spatialReference);
  }
}
