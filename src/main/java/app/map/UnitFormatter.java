/*
 * Turns geometries and raw measurements into display strings that follow the user's unit settings.
 * formatGeometry picks by geometry type: points go through PointValidator with a CoordinateFormat
 * from createCoordinateFormat, polylines get a geodesic length in meters plus an optional measure,
 * and polygons get a geodesic area in square meters. formatLength and formatArea convert those
 * metric values to the unit chosen in AppSettings2, while the Automatic choice passes the app's
 * unit system to the formatter instead. The two wrapper methods return an empty string when
 * geometry or settings are null.
 */
package app.map;

import android.content.Context;
import android.content.res.Resources;

import solvadex.AreaFormat;
import solvadex.AreaUnits;
import solvadex.CoordinateFormat;
import solvadex.CoordinateType;
import solvadex.DistanceFormat;
import solvadex.LinearReference;
import solvadex.LinearReferences;
import solvadex.LinearUnits;
import solvadex.PointValidator;

import app.settings.units.AreaUnit2;
import app.settings.units.CoordinatesUnit;
import app.settings.units.DistanceUnit;
import app.settings2.AppSettings2;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.fieldmaps.beta.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.KProperty;

public final class UnitFormatter {
    /**
     * Null-guarded entry that also passes a point, which polylines use to find or read a measure.
     */
    public static final String formatGeometryAtPoint(Geometry geometry, Point point, SpatialReference mapSpatialReference, AppSettings2 userSettings, Context context) {
        if (geometry != null && userSettings != null) {
            return formatGeometry(geometry, point, mapSpatialReference, userSettings, context);
        }

        return "";
    }

    /**
     * Same guard as formatGeometryAtPoint, but it never supplies a point, so polylines never show
     * a measure.
     */
    public static final String formatGeometryNoPoint(Geometry geometry, SpatialReference mapSpatialReference, AppSettings2 userSettings, Context context) {
        if (geometry != null && userSettings != null) {
            return formatGeometry(geometry, null, mapSpatialReference, userSettings, context);
        }

        return "";
    }

    /**
     * Expects non-null geometry, settings and context; any geometry that is not a Point, Polyline
     * or Polygon yields an empty string.
     */
    public static final String formatGeometry(
            Geometry geometry,
            Point point,
            SpatialReference mapSpatialReference,
            AppSettings2 userSettings,
            Context context) {
        Resources resources = context.getResources();
        String text;
        if (geometry instanceof Point) {
            Point pointGeometry = (Point) geometry;
            // Falls back to the point's own spatial reference when the caller gives none.
            if (mapSpatialReference == null) {
                mapSpatialReference = pointGeometry.getSpatialReference();
            }
            text = PointValidator.displayDefault(pointGeometry, context, createCoordinateFormat(mapSpatialReference, userSettings), null);
            // A null result from displayDefault falls through to the final empty-string return.
            if (text != null) {
                return text;
            }
        } else {
            if (geometry instanceof Polyline) {
                Double measure;
                // A measure is shown only when the polyline has M values and a non-empty point is
                // given.
                if (geometry.hasM() && point != null && !point.isEmpty()) {
                    if (!point.hasM()) {
                        // The point carries no measure: take it from its position on the polyline
                        point = LinearReferences.getMeasureForPoint((Polyline) geometry, point);
                        // A null result from getMeasureForPoint leaves only the length to be
                        // shown.
                        if (point == null) {
                            measure = null;
                        } else {
                            measure = point.getM();
                        }
                    } else {
                        measure = point.getM();
                    }
                } else {
                    measure = null;
                }
                if (measure != null) {
                    Polyline polyline = (Polyline) geometry;
                    String length = formatPolylineLength(polyline, userSettings, context);
                    double measureValue = measure;
                    // Keeps up to three decimals, truncating toward zero and without grouping
                    // separators; for example 1234.56789 becomes 1234.567 and 12.0 becomes 12.
                    DecimalFormat formatter = new DecimalFormat();
                    formatter.setMinimumFractionDigits(0);
                    formatter.setMaximumFractionDigits(3);
                    formatter.setRoundingMode(RoundingMode.DOWN);
                    formatter.setGroupingUsed(false);
                    LinearReference linearReference = LinearReferences.getLinearReference(polyline);
                    // The measure first goes through the polyline's linear reference roundValue,
                    // then through the formatter.
                    String roundedMeasure = formatter.format(linearReference != null ? Double.valueOf(linearReference.roundValue(measureValue)) : null);
                    // length_measure_format receives the formatted length and the measure as two
                    // arguments.
                    text = resources.getString(R.string.length_measure_format, length, roundedMeasure);
                } else {
                    text = resources.getString(R.string.length_format, formatPolylineLength((Polyline) geometry, userSettings, context));
                }
                return text;
            }
            if (geometry instanceof Polygon) {
                // Area is measured geodesically in square meters, the unit formatArea expects as
                // input.
                text = resources.getString(R.string.area_format,
                        formatArea(GeometryEngine.areaGeodetic((Polygon) geometry, AreaUnits.getSquareMeters(), GeodeticCurveType.GEODESIC), userSettings,
                        context));
                return text;
            }
        }
        return "";
    }

    /**
     * Input area must be in square meters; each fixed unit converts it with fromSquareMeters, for
     * example 25000 square meters with Hectares becomes 2.5 before formatting.
     */
    public static final String formatArea(double area, AppSettings2 userSettings, Context context) {
        Resources resources = context.getResources();
        AreaUnit2 areaUnit = userSettings.getAreaUnit();
        String text;

        switch (areaUnit) {
            case Automatic: {
                // Automatic leaves the value in square meters and hands the current unit system
                // value to formatAreaForSystem.
                AreaUnit unit = AreaUnits.getSquareMeters();
                text = AreaFormat.formatAreaForSystem(unit, resources, area, userSettings.unitSystemValueFlow.getValue());
                break;
            }
            case Meters: {
                // No conversion is needed, as the input is already in square meters.
                AreaUnit unit = AreaUnits.getSquareMeters();
                text = AreaFormat.formatArea(unit, resources, area);
                break;
            }
            case Miles: {
                AreaUnit unit = AreaUnits.getSquareMiles();
                text = AreaFormat.formatArea(unit, resources, AreaUnits.getSquareMiles().fromSquareMeters(area));
                break;
            }
            case Yards: {
                // Square yards, acres and hectares are read from Lazy holders, so each is created
                // on first use.
                Lazy squareYards = AreaUnits.squareYards;
                AreaUnit unit = (AreaUnit) squareYards.getValue();
                text = AreaFormat.formatArea(unit, resources, ((AreaUnit) squareYards.getValue()).fromSquareMeters(area));
                break;
            }
            case Feet: {
                AreaUnit unit = AreaUnits.getSquareFeet();
                text = AreaFormat.formatArea(unit, resources, AreaUnits.getSquareFeet().fromSquareMeters(area));
                break;
            }
            case Acres: {
                Lazy acres = AreaUnits.acres;
                AreaUnit unit = (AreaUnit) acres.getValue();
                text = AreaFormat.formatArea(unit, resources, ((AreaUnit) acres.getValue()).fromSquareMeters(area));
                break;
            }
            case Kilometers: {
                AreaUnit unit = AreaUnits.getSquareKilometers();
                text = AreaFormat.formatArea(unit, resources, AreaUnits.getSquareKilometers().fromSquareMeters(area));
                break;
            }
            case Hectares: {
                Lazy hectares = AreaUnits.hectares;
                AreaUnit unit = (AreaUnit) hectares.getValue();
                text = AreaFormat.formatArea(unit, resources, ((AreaUnit) hectares.getValue()).fromSquareMeters(area));
                break;
            }
            default:
                // Thrown for any AreaUnit2 value without a case here; a null unit throws
                // NullPointerException at the switch instead.
                throw new NoWhenBranchMatchedException();
        }
        return text;
    }

    /**
     * Input length must be in meters; for example 1500 with Kilometers is converted to 1.5, and
     * 1500 with Meters is formatted unchanged.
     */
    public static final String formatLength(double length, AppSettings2 userSettings, Context context) {
        Resources resources = context.getResources();
        DistanceUnit distanceUnit = userSettings.getDistanceUnit();
        String text;

        switch (distanceUnit) {
            case Automatic: {
                // Automatic keeps meters and hands the current unit system value to
                // formatDistanceForSystem.
                LinearUnit unit = LinearUnits.getMeters();
                text = DistanceFormat.formatDistanceForSystem(unit, resources, length, userSettings.unitSystemValueFlow.getValue());
                break;
            }
            case Meters: {
                LinearUnit unit = LinearUnits.getMeters();
                text = DistanceFormat.formatDistance(unit, resources, length);
                break;
            }
            case Miles: {
                LinearUnit unit = LinearUnits.getMiles();
                text = DistanceFormat.formatDistance(unit, resources, LinearUnits.getMiles().fromMeters(length));
                break;
            }
            case Yards: {
                LinearUnit unit = LinearUnits.getYards();
                text = DistanceFormat.formatDistance(unit, resources, LinearUnits.getYards().fromMeters(length));
                break;
            }
            case Feet: {
                LinearUnit unit = LinearUnits.getFeet();
                text = DistanceFormat.formatDistance(unit, resources, LinearUnits.getFeet().fromMeters(length));
                break;
            }
            case Kilometers: {
                LinearUnit unit = LinearUnits.getKilometers();
                text = DistanceFormat.formatDistance(unit, resources, LinearUnits.getKilometers().fromMeters(length));
                break;
            }
            default:
                // As in formatArea, an unmatched DistanceUnit throws here and a null one fails at
                // the switch.
                throw new NoWhenBranchMatchedException();
        }
        return text;
    }

    /**
     * Measures geodesic length in meters so formatLength can convert it to the chosen unit.
     */
    public static final String formatPolylineLength(Polyline polyline, AppSettings2 userSettings, Context context) {
        return formatLength(GeometryEngine.lengthGeodetic(polyline, LinearUnits.getMeters(), GeodeticCurveType.GEODESIC), userSettings,
                context);
    }

    /**
     * Maps the user's coordinate unit to a CoordinateFormat bound to the given spatial reference.
     */
    public static final CoordinateFormat createCoordinateFormat(SpatialReference spatialReference, AppSettings2 userSettings) {
        KProperty<?> property = AppSettings2.propertyRefs[32];
        // Reads the delegated coordinatesUnit property through its property reference from
        // AppSettings2.propertyRefs.
        CoordinatesUnit coordinatesUnit = (CoordinatesUnit) userSettings.coordinatesUnit.getValue(userSettings, property);
        CoordinateFormat format;

        switch (coordinatesUnit) {
            case Automatic:
                // Automatic always uses precision 6 and ignores the coordinate precision setting,
                // which every other case uses.
                format = new CoordinateFormat(6, CoordinateType.Automatic, spatialReference);
                break;
            case DecimalDegrees:
                format = new CoordinateFormat(userSettings.getCoordinatePrecision().toInt(), CoordinateType.DecimalDegrees, spatialReference);
                break;
            case DegreesDecimalMinutes:
                format = new CoordinateFormat(userSettings.getCoordinatePrecision().toInt(), CoordinateType.DegreesDecimalMinutes, spatialReference);
                break;
            case DegreesMinutesSeconds:
                format = new CoordinateFormat(userSettings.getCoordinatePrecision().toInt(), CoordinateType.DegreesMinuteSeconds, spatialReference);
                break;
            case Mgrs:
                format = new CoordinateFormat(userSettings.getCoordinatePrecision().toInt(), CoordinateType.MGRS, spatialReference);
                break;
            case UsNationalGrid:
                format = new CoordinateFormat(userSettings.getCoordinatePrecision().toInt(), CoordinateType.USNationalGrid, spatialReference);
                break;
            case Utm:
                format = new CoordinateFormat(userSettings.getCoordinatePrecision().toInt(), CoordinateType.UTM, spatialReference);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return format;
    }
}
