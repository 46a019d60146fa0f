// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.GeometryEngine.
package com.esri.arcgisruntime.geometry;

import java.awt.BasicStroke;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Planar and geodesic geometry operations. Projection is between WGS84 (and the other geographic
 * codes, taken as WGS84) and Web Mercator; geodesic measures use a sphere of the WGS84 mean radius.
 * Area operations (union, difference, buffer) go through java.awt.geom.Area.
 */
public final class GeometryEngine {
  static final double EARTH_RADIUS = 6371008.8;
  private static final double MERCATOR_RADIUS = 6378137.0;

  private GeometryEngine() {
  }

  // ---- projection

  public static Geometry project(Geometry geometry, SpatialReference to) {
    if (geometry == null || to == null || geometry.getSpatialReference() == null || geometry.getSpatialReference().equals(to)) {
      return geometry == null || to == null ? geometry : withSpatialReference(geometry, to);
    }
    SpatialReference from = geometry.getSpatialReference();
    if (from.isGeographic() && to.isGeographic()) {
      return withSpatialReference(geometry, to);
    }
    // Only geographic references and Web Mercator (3857) are handled here, and any other pair
    // throws IllegalArgumentException in this stub, whereas the SDK projects between many
    // coordinate systems.
    if (!(from.isGeographic() || from.getWkid() == 3857) || !(to.isGeographic() || to.getWkid() == 3857)) {
      throw new IllegalArgumentException("Projection from " + from + " to " + to + " is not supported");
    }
    final boolean toMercator = to.getWkid() == 3857;
    return map(geometry, to, p -> toMercator ? toMercator(p, to) : toGeographic(p, to));
  }

  /**
   * The transformation argument is ignored in this stub, whereas the SDK applies the given datum
   * transformation when projecting.
   */
  public static Geometry project(Geometry geometry, SpatialReference to, DatumTransformation transformation) {
    return project(geometry, to);
  }

  private static Point toMercator(Point p, SpatialReference sr) {
    double lat = Math.max(-85.0511287798, Math.min(85.0511287798, p.getY()));
    double x = Math.toRadians(p.getX()) * MERCATOR_RADIUS;
    double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * MERCATOR_RADIUS;
    return new Point(x, y, zOf(p), p.getM(), sr);
  }

  private static Point toGeographic(Point p, SpatialReference sr) {
    double lon = Math.toDegrees(p.getX() / MERCATOR_RADIUS);
    double lat = Math.toDegrees(2 * Math.atan(Math.exp(p.getY() / MERCATOR_RADIUS)) - Math.PI / 2);
    return new Point(lon, lat, zOf(p), p.getM(), sr);
  }

  private static double zOf(Point p) {
    return p.hasZ() ? p.getZ() : Double.NaN;
  }

  interface PointMap {
    Point apply(Point p);
  }

  static Geometry map(Geometry g, SpatialReference sr, PointMap f) {
    if (g instanceof Point) {
      return ((Point) g).isEmpty() ? ((Point) g).withSpatialReference(sr) : f.apply((Point) g);
    }
    if (g instanceof Envelope) {
      Envelope e = (Envelope) g;
      Point a = f.apply(new Point(e.getXMin(), e.getYMin(), e.getSpatialReference()));
      Point b = f.apply(new Point(e.getXMax(), e.getYMax(), e.getSpatialReference()));
      return new Envelope(a.getX(), a.getY(), b.getX(), b.getY(), sr);
    }
    List<List<Point>> parts = new ArrayList<>();
    for (List<Point> part : g.vertexParts()) {
      List<Point> mapped = new ArrayList<>();
      for (Point p : part) {
        mapped.add(f.apply(p));
      }
      parts.add(mapped);
    }
    return rebuild(g, parts, sr);
  }

  private static Geometry rebuild(Geometry g, List<List<Point>> parts, SpatialReference sr) {
    if (g instanceof Polygon) {
      return new Polygon(parts, sr);
    }
    if (g instanceof Polyline) {
      return new Polyline(parts, sr);
    }
    List<Point> all = new ArrayList<>();
    for (List<Point> part : parts) {
      all.addAll(part);
    }
    return new Multipoint(all, sr);
  }

  private static Geometry withSpatialReference(Geometry g, SpatialReference sr) {
    return map(g, sr, p -> new Point(p.getX(), p.getY(), zOf(p), p.getM(), sr));
  }

  public static Geometry normalizeCentralMeridian(Geometry geometry) {
    if (geometry == null || geometry.getSpatialReference() == null) {
      return geometry;
    }
    final double half = geometry.getSpatialReference().isGeographic() ? 180 : Math.PI * MERCATOR_RADIUS;
    return map(geometry, geometry.getSpatialReference(), p -> {
      double x = p.getX();
      while (x > half) {
        x -= 2 * half;
      }
      while (x < -half) {
        x += 2 * half;
      }
      return new Point(x, p.getY(), zOf(p), p.getM(), p.getSpatialReference());
    });
  }

  public static Geometry removeZ(Geometry geometry) {
    return map(geometry, geometry.getSpatialReference(), p -> new Point(p.getX(), p.getY(), Double.NaN, p.getM(), p.getSpatialReference()));
  }

  public static Geometry setZ(Geometry geometry, double z) {
    return map(geometry, geometry.getSpatialReference(), p -> new Point(p.getX(), p.getY(), z, p.getM(), p.getSpatialReference()));
  }

  /**
   * Returns the input unchanged in this stub, whereas the SDK returns a topologically corrected
   * geometry, for example fixing ring orientation and self-intersections.
   */
  public static Geometry simplify(Geometry geometry) {
    return geometry;
  }

  /**
   * The stub compares vertex lists coordinate by coordinate and ignores Z, M and spatial
   * reference, so the same shape starting at a different vertex counts as unequal; the SDK tests
   * spatial equality instead.
   */
  public static boolean equals(Geometry a, Geometry b) {
    if (a == null || b == null) {
      return a == b;
    }
    if (a.getGeometryType() != b.getGeometryType()) {
      return false;
    }
    List<List<Point>> pa = a.vertexParts(), pb = b.vertexParts();
    if (pa.size() != pb.size()) {
      return false;
    }
    for (int i = 0; i < pa.size(); i++) {
      if (pa.get(i).size() != pb.get(i).size()) {
        return false;
      }
      for (int j = 0; j < pa.get(i).size(); j++) {
        Point p = pa.get(i).get(j), q = pb.get(i).get(j);
        if (p.getX() != q.getX() || p.getY() != q.getY()) {
          return false;
        }
      }
    }
    return true;
  }

  // ---- measures

  public static double length(Geometry geometry) {
    double total = 0;
    for (List<Point> part : lines(geometry)) {
      for (int i = 1; i < part.size(); i++) {
        total += Math.hypot(part.get(i).getX() - part.get(i - 1).getX(), part.get(i).getY() - part.get(i - 1).getY());
      }
    }
    return total;
  }

  public static double area(Geometry geometry) {
    if (!(geometry instanceof Polygon || geometry instanceof Envelope)) {
      return 0;
    }
    double total = 0;
    for (List<Point> ring : geometry.vertexParts()) {
      total += signedArea(ring);
    }
    return Math.abs(total);
  }

  /** Shoelace sum; clockwise rings (outer rings in the services' JSON) come out positive. */
  static double signedArea(List<Point> ring) {
    double s = 0;
    for (int i = 0; i < ring.size(); i++) {
      Point p = ring.get(i), q = ring.get((i + 1) % ring.size());
      s += (q.getX() - p.getX()) * (q.getY() + p.getY());
    }
    return s / 2;
  }

  /**
   * The curve type is ignored here: every geodetic measure in this stub is a great-circle
   * haversine sum on a sphere, whereas the SDK measures on the ellipsoid along the requested curve
   * type.
   */
  public static double lengthGeodetic(Geometry geometry, LinearUnit unit, GeodeticCurveType curveType) {
    Geometry g = project(geometry, SpatialReferences.getWgs84());
    double meters = 0;
    for (List<Point> part : lines(g)) {
      for (int i = 1; i < part.size(); i++) {
        meters += haversine(part.get(i - 1), part.get(i));
      }
    }
    return unit == null ? meters : unit.fromMeters(meters);
  }

  /**
   * The curve type is ignored, and the area is taken on a sphere, not on the ellipsoid the SDK
   * uses.
   */
  public static double areaGeodetic(Geometry geometry, AreaUnit unit, GeodeticCurveType curveType) {
    if (!(geometry instanceof Polygon || geometry instanceof Envelope)) {
      return 0;
    }
    Geometry g = project(geometry, SpatialReferences.getWgs84());
    double total = 0;
    for (List<Point> ring : g.vertexParts()) {
      double s = 0;
      for (int i = 0; i < ring.size(); i++) {
        Point p = ring.get(i), q = ring.get((i + 1) % ring.size());
        s += Math.toRadians(q.getX() - p.getX()) * (2 + Math.sin(Math.toRadians(p.getY())) + Math.sin(Math.toRadians(q.getY())));
      }
      total += s * EARTH_RADIUS * EARTH_RADIUS / 2;
    }
    double squareMeters = Math.abs(total);
    return unit == null ? squareMeters : unit.fromSquareMeters(squareMeters);
  }

  static double haversine(Point a, Point b) {
    double lat1 = Math.toRadians(a.getY()), lat2 = Math.toRadians(b.getY());
    double dLat = lat2 - lat1, dLon = Math.toRadians(b.getX() - a.getX());
    double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
    return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
  }

  private static double bearing(Point a, Point b) {
    double lat1 = Math.toRadians(a.getY()), lat2 = Math.toRadians(b.getY()), dLon = Math.toRadians(b.getX() - a.getX());
    double y = Math.sin(dLon) * Math.cos(lat2);
    double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
    return Math.toDegrees(Math.atan2(y, x));
  }

  /**
   * Distance and both azimuths come from spherical great-circle formulas whatever curve type is
   * passed, unlike the SDK, which honours the curve type on the ellipsoid.
   */
  public static GeodeticDistanceResult distanceGeodetic(Point point1, Point point2, LinearUnit distanceUnit, AngularUnit azimuthUnit,
      GeodeticCurveType curveType) {
    Point a = (Point) project(point1, SpatialReferences.getWgs84());
    Point b = (Point) project(point2, SpatialReferences.getWgs84());
    double meters = haversine(a, b);
    AngularUnit unit = azimuthUnit == null ? new AngularUnit(AngularUnitId.DEGREES) : azimuthUnit;
    double az1 = unit.fromRadians(Math.toRadians(bearing(a, b)));
    double az2 = unit.fromRadians(Math.toRadians(bearing(b, a)));
    return new GeodeticDistanceResult(distanceUnit == null ? meters : distanceUnit.fromMeters(meters), distanceUnit, az1, az2, unit);
  }

  public static double distanceBetween(Geometry a, Geometry b) {
    if (intersects(a, b)) {
      return 0;
    }
    double best = Double.POSITIVE_INFINITY;
    for (Point p : vertices(a)) {
      best = Math.min(best, nearest(b, p).getDistance());
    }
    for (Point p : vertices(b)) {
      best = Math.min(best, nearest(a, p).getDistance());
    }
    return best;
  }

  public static ProximityResult nearestCoordinate(Geometry geometry, Point point) {
    return nearest(geometry, point);
  }

  public static ProximityResult nearestVertex(Geometry geometry, Point point) {
    ProximityResult best = null;
    List<List<Point>> parts = geometry.vertexParts();
    for (int i = 0; i < parts.size(); i++) {
      for (int j = 0; j < parts.get(i).size(); j++) {
        Point v = parts.get(i).get(j);
        double d = Math.hypot(v.getX() - point.getX(), v.getY() - point.getY());
        if (best == null || d < best.getDistance()) {
          best = new ProximityResult(v, d, i, j);
        }
      }
    }
    return best;
  }

  private static ProximityResult nearest(Geometry geometry, Point point) {
    if (geometry instanceof Point || geometry instanceof Multipoint) {
      return nearestVertex(geometry, point);
    }
    ProximityResult best = null;
    List<List<Point>> parts = lines(geometry);
    for (int i = 0; i < parts.size(); i++) {
      List<Point> part = parts.get(i);
      for (int j = 0; j + 1 < part.size() || (j == 0 && part.size() == 1); j++) {
        Point a = part.get(j), b = part.size() == 1 ? a : part.get(j + 1);
        double t = projectOnSegment(a, b, point);
        Point c = new Point(a.getX() + t * (b.getX() - a.getX()), a.getY() + t * (b.getY() - a.getY()), geometry.getSpatialReference());
        double d = Math.hypot(c.getX() - point.getX(), c.getY() - point.getY());
        if (best == null || d < best.getDistance()) {
          best = new ProximityResult(c, d, i, j);
        }
      }
    }
    return best;
  }

  private static double projectOnSegment(Point a, Point b, Point p) {
    double dx = b.getX() - a.getX(), dy = b.getY() - a.getY();
    double len2 = dx * dx + dy * dy;
    if (len2 == 0) {
      return 0;
    }
    return Math.max(0, Math.min(1, ((p.getX() - a.getX()) * dx + (p.getY() - a.getY()) * dy) / len2));
  }

  /** Where the point's nearest coordinate lies along the line, from 0 at its start to 1 at its end. */
  public static double fractionAlong(Polyline line, Point point, double tolerance) {
    double total = length(line);
    ProximityResult near = nearest(line, point);
    if (total == 0 || near == null || (tolerance >= 0 && near.getDistance() > tolerance)) {
      return Double.NaN;
    }
    double along = 0;
    List<List<Point>> parts = line.vertexParts();
    for (int i = 0; i < parts.size(); i++) {
      List<Point> part = parts.get(i);
      for (int j = 1; j < part.size(); j++) {
        Point a = part.get(j - 1), b = part.get(j);
        if (i == near.getPartIndex() && j - 1 == near.getPointIndex()) {
          return (along + Math.hypot(near.getCoordinate().getX() - a.getX(), near.getCoordinate().getY() - a.getY())) / total;
        }
        along += Math.hypot(b.getX() - a.getX(), b.getY() - a.getY());
      }
    }
    return along / total;
  }

  /** Douglas-Peucker simplification of each part. */
  public static Geometry generalize(Geometry geometry, double maxDeviation, boolean removeDegenerateParts) {
    if (!(geometry instanceof Multipart)) {
      return geometry;
    }
    List<List<Point>> parts = new ArrayList<>();
    for (List<Point> part : geometry.vertexParts()) {
      List<Point> kept = new ArrayList<>();
      if (!part.isEmpty()) {
        kept.add(part.get(0));
        douglasPeucker(part, 0, part.size() - 1, maxDeviation, kept);
        if (part.size() > 1) {
          kept.add(part.get(part.size() - 1));
        }
      }
      if (!removeDegenerateParts || kept.size() >= (geometry instanceof Polygon ? 3 : 2)) {
        parts.add(kept);
      }
    }
    return rebuild(geometry, parts, geometry.getSpatialReference());
  }

  private static void douglasPeucker(List<Point> pts, int first, int last, double tolerance, List<Point> out) {
    double maxDistance = 0;
    int index = -1;
    for (int i = first + 1; i < last; i++) {
      Point a = pts.get(first), b = pts.get(last), p = pts.get(i);
      double t = projectOnSegment(a, b, p);
      double d = Math.hypot(a.getX() + t * (b.getX() - a.getX()) - p.getX(), a.getY() + t * (b.getY() - a.getY()) - p.getY());
      if (d > maxDistance) {
        maxDistance = d;
        index = i;
      }
    }
    if (index >= 0 && maxDistance > tolerance) {
      douglasPeucker(pts, first, index, tolerance, out);
      out.add(pts.get(index));
      douglasPeucker(pts, index, last, tolerance, out);
    }
  }

  // ---- relations

  public static boolean contains(Geometry container, Geometry within) {
    if (container == null || within == null || container.isEmpty() || within.isEmpty()) {
      return false;
    }
    within = project(within, container.getSpatialReference());
    if (container instanceof Polygon || container instanceof Envelope) {
      Area outer = shape(container);
      for (Point p : vertices(within)) {
        if (!outer.contains(p.getX(), p.getY()) && !onBoundary(container, p)) {
          return false;
        }
      }
      if (within instanceof Polygon || within instanceof Envelope) {
        Area rest = shape(within);
        rest.subtract(outer);
        return rest.isEmpty();
      }
      return true;
    }
    // For a point or line container, the stub checks only that each vertex of the inner geometry
    // lies on it within 1e-9, and it does not check the segments between those vertices, unlike
    // the SDK's exact test.
    for (Point p : vertices(within)) {
      if (nearest(container, p).getDistance() > 1e-9) {
        return false;
      }
    }
    return true;
  }

  public static boolean within(Geometry within, Geometry container) {
    return contains(container, within);
  }

  public static boolean intersects(Geometry a, Geometry b) {
    if (a == null || b == null || a.isEmpty() || b.isEmpty()) {
      return false;
    }
    b = project(b, a.getSpatialReference());
    for (Geometry[] pair : new Geometry[][] {{a, b}, {b, a}}) {
      if (pair[0] instanceof Polygon || pair[0] instanceof Envelope) {
        Area area = shape(pair[0]);
        for (Point p : vertices(pair[1])) {
          if (area.contains(p.getX(), p.getY()) || onBoundary(pair[0], p)) {
            return true;
          }
        }
      }
    }
    List<List<Point>> la = lines(a), lb = lines(b);
    for (List<Point> pa : la) {
      for (List<Point> pb : lb) {
        for (int i = 0; i < Math.max(1, pa.size() - 1); i++) {
          for (int j = 0; j < Math.max(1, pb.size() - 1); j++) {
            Point a1 = pa.get(i), a2 = pa.get(Math.min(i + 1, pa.size() - 1));
            Point b1 = pb.get(j), b2 = pb.get(Math.min(j + 1, pb.size() - 1));
            if (segmentsIntersect(a1, a2, b1, b2)) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  public static boolean disjoint(Geometry a, Geometry b) {
    return !intersects(a, b);
  }

  private static boolean onBoundary(Geometry areal, Point p) {
    ProximityResult r = nearest(areal, p);
    return r != null && r.getDistance() < 1e-9;
  }

  private static boolean segmentsIntersect(Point p1, Point p2, Point p3, Point p4) {
    double d1 = cross(p3, p4, p1), d2 = cross(p3, p4, p2), d3 = cross(p1, p2, p3), d4 = cross(p1, p2, p4);
    if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
      return true;
    }
    return (d1 == 0 && onSegment(p3, p4, p1)) || (d2 == 0 && onSegment(p3, p4, p2)) || (d3 == 0 && onSegment(p1, p2, p3))
        || (d4 == 0 && onSegment(p1, p2, p4));
  }

  private static double cross(Point a, Point b, Point c) {
    return (b.getX() - a.getX()) * (c.getY() - a.getY()) - (b.getY() - a.getY()) * (c.getX() - a.getX());
  }

  private static boolean onSegment(Point a, Point b, Point p) {
    return Math.min(a.getX(), b.getX()) <= p.getX() && p.getX() <= Math.max(a.getX(), b.getX())
        && Math.min(a.getY(), b.getY()) <= p.getY() && p.getY() <= Math.max(a.getY(), b.getY());
  }

  // ---- constructions

  public static Envelope combineExtents(Iterable<? extends Geometry> geometries) {
    EnvelopeBuilder builder = null;
    for (Geometry g : geometries) {
      if (g == null || g.isEmpty()) {
        continue;
      }
      if (builder == null) {
        builder = new EnvelopeBuilder(g.getSpatialReference());
      }
      builder.unionOf(g.getExtent());
    }
    return builder == null ? null : builder.toGeometry();
  }

  public static Envelope combineExtents(Geometry a, Geometry b) {
    List<Geometry> list = new ArrayList<>();
    list.add(a);
    list.add(b);
    return combineExtents(list);
  }

  public static Geometry union(Geometry a, Geometry b) {
    b = project(b, a.getSpatialReference());
    if (a.getDimension() == 2 && b.getDimension() == 2) {
      Area area = shape(a);
      area.add(shape(b));
      return toPolygon(area, a.getSpatialReference());
    }
    List<List<Point>> parts = new ArrayList<>(a.vertexParts());
    parts.addAll(b.vertexParts());
    return rebuild(a.getDimension() >= b.getDimension() ? a : b, parts, a.getSpatialReference());
  }

  public static Geometry union(Iterable<? extends Geometry> geometries) {
    Geometry result = null;
    for (Geometry g : geometries) {
      result = result == null ? g : union(result, g);
    }
    return result;
  }

  /**
   * This is built on java.awt Area, so only areal inputs give a result here, and points or lines
   * intersect to an empty polygon; the SDK returns the shared points or lines.
   */
  public static Geometry intersection(Geometry a, Geometry b) {
    Area area = shape(a);
    area.intersect(shape(project(b, a.getSpatialReference())));
    return toPolygon(area, a.getSpatialReference());
  }

  /**
   * The result is always a polygon here, and it is empty when a is a point or line, whereas the
   * SDK returns a geometry of the same kind as a.
   */
  public static Geometry difference(Geometry a, Geometry b) {
    Area area = shape(a);
    area.subtract(shape(project(b, a.getSpatialReference())));
    return toPolygon(area, a.getSpatialReference());
  }

  public static Geometry symmetricDifference(Geometry a, Geometry b) {
    Area area = shape(a);
    area.exclusiveOr(shape(project(b, a.getSpatialReference())));
    return toPolygon(area, a.getSpatialReference());
  }

  /** Points grow to circles, lines to round-capped corridors, areas by the distance all round. */
  public static Polygon buffer(Geometry geometry, double distance) {
    SpatialReference sr = geometry.getSpatialReference();
    // A zero or negative distance returns the area unchanged in this stub, or an empty polygon for
    // points and lines, whereas the SDK shrinks polygons when given a negative distance.
    if (distance <= 0) {
      return geometry.getDimension() == 2 ? toPolygon(shape(geometry), sr) : new Polygon(new ArrayList<List<Point>>(), sr);
    }
    Area result = geometry.getDimension() == 2 ? shape(geometry) : new Area();
    BasicStroke stroke = new BasicStroke((float) (2 * distance), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    for (List<Point> part : lines(geometry)) {
      if (part.size() == 1) {
        Point p = part.get(0);
        result.add(new Area(new java.awt.geom.Ellipse2D.Double(p.getX() - distance, p.getY() - distance, 2 * distance, 2 * distance)));
      } else {
        result.add(new Area(stroke.createStrokedShape(path(part, false))));
      }
    }
    return toPolygon(result, sr);
  }

  // ---- helpers

  /** Vertex lists as lines: polygon rings closed back to their start. */
  static List<List<Point>> lines(Geometry g) {
    List<List<Point>> out = new ArrayList<>();
    boolean closed = g instanceof Polygon || g instanceof Envelope;
    for (List<Point> part : g.vertexParts()) {
      List<Point> line = new ArrayList<>(part);
      if (closed && !part.isEmpty()) {
        line.add(part.get(0));
      }
      out.add(line);
    }
    return out;
  }

  static List<Point> vertices(Geometry g) {
    List<Point> out = new ArrayList<>();
    for (List<Point> part : g.vertexParts()) {
      out.addAll(part);
    }
    return out;
  }

  private static Path2D.Double path(List<Point> points, boolean close) {
    Path2D.Double path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
    for (int i = 0; i < points.size(); i++) {
      if (i == 0) {
        path.moveTo(points.get(i).getX(), points.get(i).getY());
      } else {
        path.lineTo(points.get(i).getX(), points.get(i).getY());
      }
    }
    if (close) {
      path.closePath();
    }
    return path;
  }

  static Area shape(Geometry g) {
    Path2D.Double path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
    if (g.getDimension() == 2) {
      for (List<Point> ring : g.vertexParts()) {
        if (ring.size() > 2) {
          path.append(path(ring, true), false);
        }
      }
    }
    return new Area(path);
  }

  private static Polygon toPolygon(Area area, SpatialReference sr) {
    List<List<Point>> rings = new ArrayList<>();
    List<Point> ring = null;
    double[] c = new double[6];
    for (PathIterator it = area.getPathIterator(null); !it.isDone(); it.next()) {
      int type = it.currentSegment(c);
      if (type == PathIterator.SEG_MOVETO) {
        ring = new ArrayList<>();
        rings.add(ring);
        ring.add(new Point(c[0], c[1], sr));
      } else if (type == PathIterator.SEG_LINETO) {
        ring.add(new Point(c[0], c[1], sr));
      } else if (type == PathIterator.SEG_QUADTO) {
        // Curve segments keep only their end point, so buffer circles and round caps come out as
        // coarse polygons, a point's circle as four vertices, unlike the smooth outlines the SDK
        // produces.
        ring.add(new Point(c[2], c[3], sr));
      } else if (type == PathIterator.SEG_CUBICTO) {
        ring.add(new Point(c[4], c[5], sr));
      }
    }
    return new Polygon(rings, sr);
  }
}
