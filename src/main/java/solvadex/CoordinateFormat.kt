/*
 * Turns points into display text in the user's chosen coordinate style, and rounds and looks up
 * measures on polylines that carry M values. CoordinateFormat.format checks the point, then either
 * writes projected x/y (Automatic with a projected reference) or brings the point to
 * latitude/longitude and picks a writer by type. UTM, MGRS and the US national grid all pass
 * through the same utm conversion, and mgrs builds its 100 km square letters from that result.
 * PointValidator wraps format with an optional prefix, and LinearReferences interpolates a measure
 * at the closest place on a polyline.
 */
package solvadex

import android.content.Context
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.geometry.SpatialReferences
import java.util.Locale
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/** How coordinates are written: the user's coordinate unit setting. */
enum class CoordinateType {
    Automatic,
    DecimalDegrees,
    DegreesDecimalMinutes,
    DegreesMinuteSeconds,
    MGRS,
    USNationalGrid,
    UTM
}

/**
 * Writes points as coordinates of [type] with [precision] decimals (for MGRS and the US national
 * grid: digits of easting and northing, 1 to 5). Automatic writes decimal degrees when
 * [spatialReference] is geographic or missing and the map's own x/y otherwise.
 */
class CoordinateFormat(
    @JvmField val precision: Int,
    @JvmField val type: CoordinateType,
    @JvmField val spatialReference: SpatialReference?
) {
    fun format(point: Point): String? {
        if (!PointValidator.isValid(point)) return null
        // Only Automatic with a projected reference takes this path. A point without a spatial
        // reference is taken as already being in it, and Locale.US keeps the decimal mark a dot.
        if (type == CoordinateType.Automatic && spatialReference != null && !spatialReference.isGeographic) {
            val projected = if (point.spatialReference == null) point else GeometryEngine.project(point, spatialReference) as? Point ?: return null
            return String.format(Locale.US, "%.${precision}f, %.${precision}f", projected.x, projected.y)
        }
        // Points with no reference, or already in wkid 4326, are used as they are. A projection
        // that fails or gives a non-point makes the result null.
        val wgs84 = if (point.spatialReference == null || point.spatialReference.wkid == 4326) point
        else GeometryEngine.project(point, SpatialReferences.getWgs84()) as? Point ?: return null
        val lat = wgs84.y
        val lon = wgs84.x
        // A latitude beyond ±90 cannot be written in any style, so it gives null; longitude is not
        // range-checked here.
        if (lat.isNaN() || lon.isNaN() || abs(lat) > 90.0) return null
        return when (type) {
            // Automatic only reaches this branch when the reference is geographic or missing, so
            // it writes decimal degrees.
            CoordinateType.Automatic, CoordinateType.DecimalDegrees -> decimalDegrees(lat, lon, precision)
            CoordinateType.DegreesDecimalMinutes -> degreesMinutes(lat, lon, precision)
            CoordinateType.DegreesMinuteSeconds -> degreesMinutesSeconds(lat, lon, precision)
            // UTM rounds easting and northing to whole meters, e.g. zone 33, band U, 389000.4 and
            // 5819000.6 give "33U 389000E 5819001N".
            CoordinateType.UTM -> utm(lat, lon)?.let { "${it.zone}${it.band} ${it.easting.roundToLong()}E ${it.northing.roundToLong()}N" }
            CoordinateType.MGRS -> mgrs(lat, lon, precision, "")
            CoordinateType.USNationalGrid -> mgrs(lat, lon, precision, " ")
        }
    }

    private class Utm(val zone: Int, val band: Char, val easting: Double, val northing: Double)

    private companion object {
        const val BANDS = "CDEFGHJKLMNPQRSTUVWXX"
        const val COLUMN_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ"
        const val ROW_LETTERS = "ABCDEFGHJKLMNPQRSTUV"

        /**
         * Zero latitude counts as north and zero longitude as east.
         */
        fun hemispheres(lat: Double, lon: Double) = Pair(if (lat >= 0) "N" else "S", if (lon >= 0) "E" else "W")

        fun decimalDegrees(lat: Double, lon: Double, precision: Int): String {
            val (ns, ew) = hemispheres(lat, lon)
            return String.format(Locale.US, "%.${precision}f%s %.${precision}f%s", abs(lat), ns, abs(lon), ew)
        }

        fun degreesMinutes(lat: Double, lon: Double, precision: Int): String {
            val (ns, ew) = hemispheres(lat, lon)
            fun part(value: Double, width: Int): String {
                val degrees = floor(abs(value)).toInt()
                val minutes = (abs(value) - degrees) * 60.0
                // The minutes field is zero-padded to two integer digits. Its width is precision +
                // 3 (two digits and the point), or 2 with no decimals, so precision 2 and 5.5
                // minutes give "05.50".
                return String.format(Locale.US, "%0${width}d %0${precision + if (precision > 0) 3 else 2}.${precision}f", degrees, minutes)
            }
            return "${part(lat, 2)}$ns ${part(lon, 3)}$ew"
        }

        fun degreesMinutesSeconds(lat: Double, lon: Double, precision: Int): String {
            val (ns, ew) = hemispheres(lat, lon)
            fun part(value: Double, width: Int): String {
                val degrees = floor(abs(value)).toInt()
                val minutesFull = (abs(value) - degrees) * 60.0
                val minutes = floor(minutesFull).toInt()
                val seconds = (minutesFull - minutes) * 60.0
                // Whole minutes are floored before the seconds are taken, and the seconds are
                // padded like the minutes in degreesMinutes.
                return String.format(Locale.US, "%0${width}d %02d %0${precision + if (precision > 0) 3 else 2}.${precision}f", degrees, minutes, seconds)
            }
            return "${part(lat, 2)}$ns ${part(lon, 3)}$ew"
        }

        /** WGS84 latitude/longitude to UTM (transverse Mercator, scale 0.9996); null outside 80S to 84N. */
        fun utm(lat: Double, lon: Double): Utm? {
            if (lat < -80.0 || lat > 84.0) return null
            // Zones are 6° wide counting from 180°W. Longitude 13.4 gives floor(193.4 / 6) + 1 =
            // 33, and longitude 180 would give 61, which is clamped to 60.
            var zone = floor((lon + 180.0) / 6.0).toInt() + 1
            if (zone > 60) zone = 60
            // Between 56° and 64°N, longitudes 3° to 12°E all use zone 32. From 72°N the zone is
            // remapped by longitude to 31, 33, 35 or 37, and other longitudes keep the computed
            // zone.
            if (lat >= 56.0 && lat < 64.0 && lon >= 3.0 && lon < 12.0) zone = 32
            if (lat >= 72.0) {
                zone = when {
                    lon >= 0.0 && lon < 9.0 -> 31
                    lon >= 9.0 && lon < 21.0 -> 33
                    lon >= 21.0 && lon < 33.0 -> 35
                    lon >= 33.0 && lon < 42.0 -> 37
                    else -> zone
                }
            }
            val a = 6378137.0
            val f = 1 / 298.257223563
            val e2 = f * (2 - f)
            val ep2 = e2 / (1 - e2)
            val k0 = 0.9996
            val phi = Math.toRadians(lat)
            // The central meridian is the zone's middle, e.g. zone 33 gives 32 × 6 − 180 + 3 =
            // 15°.
            val lambda0 = Math.toRadians((zone - 1) * 6.0 - 180.0 + 3.0)
            val n = a / sqrt(1 - e2 * sin(phi).pow(2))
            val t = tan(phi).pow(2)
            val c = ep2 * cos(phi).pow(2)
            val aa = cos(phi) * (Math.toRadians(lon) - lambda0)
            // m is the series for the meridian arc length from the equator to the latitude, which
            // the northing builds on.
            val m = a * ((1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2 * e2 * e2 / 256) * phi
                - (3 * e2 / 8 + 3 * e2 * e2 / 32 + 45 * e2 * e2 * e2 / 1024) * sin(2 * phi)
                + (15 * e2 * e2 / 256 + 45 * e2 * e2 * e2 / 1024) * sin(4 * phi)
                - (35 * e2 * e2 * e2 / 3072) * sin(6 * phi))
            // Adding 500000 keeps eastings west of the central meridian positive.
            val easting = k0 * n * (aa + (1 - t + c) * aa.pow(3) / 6 + (5 - 18 * t + t * t + 72 * c - 58 * ep2) * aa.pow(5) / 120) + 500000.0
            var northing = k0 * (m + n * tan(phi) * (aa * aa / 2 + (5 - t + 9 * c + 4 * c * c) * aa.pow(4) / 24
                + (61 - 58 * t + t * t + 600 * c - 330 * ep2) * aa.pow(6) / 720))
            // Southern latitudes get 10,000,000 added so that northings stay positive.
            if (lat < 0) northing += 10000000.0
            // Bands are 8° tall from 80°S, e.g. latitude 52.5 gives index 16, 'U'. X appears twice
            // so that latitudes 80 to 84 also map to X, and the index is clamped to the string's
            // range.
            val band = BANDS[((lat + 80.0) / 8.0).toInt().coerceIn(0, BANDS.length - 1)]
            return Utm(zone, band, easting, northing)
        }

        /** MGRS (or, with [separator] " ", the US national grid) with [digits] digits each for easting and northing. */
        fun mgrs(lat: Double, lon: Double, digits: Int, separator: String): String? {
            val utm = utm(lat, lon) ?: return null
            // The set (0 to 5) picks the column letter offset, (set % 3) × 8, and the row offset,
            // 5 for odd sets.
            val set = (utm.zone - 1) % 6
            val column = floor(utm.easting / 100000.0).toInt()
            // Zone 33 has set 2, and easting 389000 lies in column 3, so the index is 2 × 8 + 3 −
            // 1 = 18, which is 'U'. mod keeps the index in range.
            val columnLetter = COLUMN_LETTERS[((set % 3) * 8 + column - 1).mod(COLUMN_LETTERS.length)]
            val row = floor(utm.northing / 100000.0).toInt()
            // Northing 5819000 gives row 58, and with an even set 58 mod 20 = 18, which is 'U'.
            val rowLetter = ROW_LETTERS[(row + if (set % 2 == 1) 5 else 0).mod(ROW_LETTERS.length)]
            val count = digits.coerceIn(1, 5)
            // The digit count is clamped to 1..5, and the divisor truncates rather than rounds,
            // e.g. 3 digits gives divisor 100, so 89000.4 m inside the square becomes 890.
            val divisor = 10.0.pow(5 - count)
            val e = floor((utm.easting % 100000.0) / divisor).toLong()
            val nn = floor((utm.northing % 100000.0) / divisor).toLong()
            // With an empty separator the parts run together (33UUU890190); with " " they are
            // spaced (33U UU 890 190).
            return "${utm.zone}${utm.band}$separator$columnLetter$rowLetter$separator" +
                String.format(Locale.US, "%0${count}d", e) + separator + String.format(Locale.US, "%0${count}d", nn)
        }
    }
}

/** Checks and writes points for display. */
object PointValidator {
    /** A point that can be shown: not empty and with numeric x and y. */
    @JvmStatic
    fun isValid(point: Point?): Boolean = point != null && !point.isEmpty && !point.x.isNaN() && !point.y.isNaN()

    /** [point] in [format], after [prefix] when one is given; null when it cannot be written. */
    @JvmStatic
    fun formatPoint(point: Point?, context: Context, format: CoordinateFormat, prefix: String?): String? {
        if (point == null) return null
        val text = format.format(point) ?: return null
        // A null or empty prefix returns the bare coordinates, with no leading space.
        return if (prefix.isNullOrEmpty()) text else "$prefix $text"
    }

    /** The default display of a point: its coordinates in [format]. */
    @JvmStatic
    fun displayDefault(point: Point?, context: Context, format: CoordinateFormat, prefix: String?): String? =
        formatPoint(point, context, format, prefix)
}

/** The measure (M) values along a polyline: how they are rounded for display. */
class LinearReference(@JvmField val decimals: Int) {
    fun roundValue(value: Double): Double {
        // Math.round rounds halves upward, e.g. decimals 3 turns 1.23456 into 1.235.
        val factor = 10.0.pow(decimals)
        return Math.round(value * factor) / factor
    }
}

/** Measures of points on polylines that carry M values. */
object LinearReferences {
    /** How the measures of [polyline] are rounded: to three decimals, as written. */
    @JvmStatic
    fun getLinearReference(polyline: Polyline): LinearReference? = if (polyline.hasM()) LinearReference(3) else null

    /**
     * [point] with the measure of the closest place on [polyline], taken between the two vertices
     * around it in proportion to the distance; null when the polyline has no measures.
     */
    @JvmStatic
    fun getMeasureForPoint(polyline: Polyline, point: Point): Point? {
        if (!polyline.hasM()) return null
        var best: Point? = null
        var bestDistance = Double.MAX_VALUE
        for (part in polyline.parts) {
            // Consecutive points form the segments, so a part with fewer than two points adds
            // none.
            val points = part.points.toList()
            for (i in 0 until points.size - 1) {
                val a = points[i]
                val b = points[i + 1]
                val dx = b.x - a.x
                val dy = b.y - a.y
                val length2 = dx * dx + dy * dy
                // t is the point's projection onto the segment, clamped to its ends, and a
                // zero-length segment uses its start.
                val t = if (length2 == 0.0) 0.0 else (((point.x - a.x) * dx + (point.y - a.y) * dy) / length2).coerceIn(0.0, 1.0)
                val x = a.x + t * dx
                val y = a.y + t * dy
                // Squared distance is enough for comparing candidates, so no square root is taken.
                val distance = (point.x - x) * (point.x - x) + (point.y - y) * (point.y - y)
                // The strict comparison keeps the first segment found on ties.
                if (distance < bestDistance) {
                    bestDistance = distance
                    // The measure is linear along the segment, e.g. a.m 10, b.m 20 and t 0.25 give
                    // 12.5.
                    best = Point.createWithM(x, y, a.m + t * (b.m - a.m), polyline.spatialReference)
                }
            }
        }
        // best stays null when no part has at least two points.
        return best
    }
}
