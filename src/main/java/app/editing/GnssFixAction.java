/*
 * Turns one location update into a point for the feature being edited. Attributes are copied under
 * lower-cased keys into GNSS metadata, a GPS position is lowered by the active device's antenna
 * height, and the values feed a LocationFix2. A point feature outside the map area is refused, and
 * a flagged fix goes to a confirmation with a SaveOnConfirmAction. Otherwise non-GNSS attributes
 * go to matching form items or to the feature, and the point is added.
 */
package app.editing;

import android.content.Context;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.mapping.tools.location.GNSSMetadata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.Set;

import solvadex.FeatureUtils;
import app.geo.GeoUtils;
import app.location.LocationFix2;
import app.map.support.LocationUpdate;
import app.util.AppUtils;
import velmeza.AttributeListItem;
import velmeza.FeatureEditor;
import velmeza.TextBoxListItemViewModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GnssFixAction extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public GnssFixAction(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Anything but a LocationUpdate fails this cast, and a null update throws at the check
        // below.
        LocationUpdate locationUpdate = (LocationUpdate) obj;
        Intrinsics.checkNotNullParameter(locationUpdate, "it");
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        // Lower-cased copy of the attributes, so later lookups match keys in any letter case; two
        // keys that lower-case alike keep the value of the one iterated last.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map emptyMap = MapsKt.emptyMap();
        Map<String, Object> attributes = locationUpdate.attributes;
        // A null attribute map is read as empty, so the update still produces a fix with default
        // metadata values.
        Iterator it = (attributes == null ? emptyMap : attributes).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Locale.ROOT keeps the lowering independent of the device language, such as Turkish
            // dotless i rules.
            String lowerCase = key.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            linkedHashMap.put(lowerCase, value);
        }
        // If the update gives no position source type, the UserDefined ordinal is stored, so the
        // metadata built next always has one.
        if (!linkedHashMap.containsKey("esrignss_positionsourcetype")) {
            linkedHashMap.put("esrignss_positionsourcetype", GNSSMetadata.PositionSourceType.UserDefined.ordinal());
        }
        GNSSMetadata gNSSMetadata = new GNSSMetadata(linkedHashMap);
        Point point = locationUpdate.point;
        // A GPS update needs a device. The first active device is used. If there
        // is none, the update is dropped and nothing is shown or saved.
        if (locationUpdate.fromGps) {
            GpsDevice gpsDevice = null;
            // When several devices are active, the first active one in the settings flow's current
            // list wins.
            Iterator it2 = editFeatureViewModel.getMainViewModel().getSettingsRepository().gpsDevicesFlow.getValue().iterator();
            while (it2.hasNext()) {
                GpsDevice next = (GpsDevice) it2.next();
                if (next.isActive()) {
                    gpsDevice = next;
                    break;
                }
            }
            if (gpsDevice == null) {
                return Unit.INSTANCE;
            }
            // Apply the device's height offset to the elevation
            if (gpsDevice.getAntennaHeight() != 0.0f && point.hasZ()) {
                // Worked example: Z of 105.0 with antenna height 2.0 becomes 103.0. When it is exactly 0
                // or the point has no Z, the point is unchanged.
                Geometry z = GeometryEngine.setZ(point, point.getZ() - gpsDevice.getAntennaHeight());
                // setZ returns a Geometry; a result that is not a Point ends the update without
                // adding anything.
                if (z instanceof Point) {
                    point = (Point) z;
                } else {
                    point = null;
                }
                if (point == null) {
                    return Unit.INSTANCE;
                }
            }
        }
        Object horizontalRmsValue = linkedHashMap.get("esrignss_h_rms");
        // Each accuracy value counts only when it is stored as a Double; a missing key or an
        // Integer or String value falls back to -1.0.
        double horizontalRms = horizontalRmsValue instanceof Double ? ((Double) horizontalRmsValue).doubleValue() : -1.0d;
        Object verticalRmsValue = linkedHashMap.get("esrignss_v_rms");
        double verticalRms = verticalRmsValue instanceof Double ? ((Double) verticalRmsValue).doubleValue() : -1.0d;
        Object pdopValue = linkedHashMap.get("esrignss_pdop");
        double pdop = pdopValue instanceof Double ? ((Double) pdopValue).doubleValue() : -1.0d;
        Object hdopValue = linkedHashMap.get("esrignss_hdop");
        double hdop = hdopValue instanceof Double ? ((Double) hdopValue).doubleValue() : -1.0d;
        Object vdopValue = linkedHashMap.get("esrignss_vdop");
        double vdop = vdopValue instanceof Double ? ((Double) vdopValue).doubleValue() : -1.0d;
        Object fixTypeValue = linkedHashMap.get("esrignss_fixtype");
        NmeaFixType fixType;
        // The fix type is read only from an Integer: 1 to 8 select the named types, so 4 gives
        // RTK, while any other number, a missing key or another type gives INVALID.
        switch (fixTypeValue instanceof Integer ? ((Integer) fixTypeValue).intValue() : 0) {
            case 1:
                fixType = NmeaFixType.STANDARD;
                break;
            case 2:
                fixType = NmeaFixType.DGPS;
                break;
            case 3:
                fixType = NmeaFixType.PPS;
                break;
            case 4:
                fixType = NmeaFixType.RTK;
                break;
            case 5:
                fixType = NmeaFixType.FRTK;
                break;
            case 6:
                fixType = NmeaFixType.ESTIMATED;
                break;
            case 7:
                fixType = NmeaFixType.MANUAL;
                break;
            case 8:
                fixType = NmeaFixType.SIMULATION;
                break;
            default:
                fixType = NmeaFixType.INVALID;
                break;
        }
        Object correctionAgeValue = linkedHashMap.get("esrignss_correctionage");
        double correctionAge = correctionAgeValue instanceof Double ? ((Double) correctionAgeValue).doubleValue() : -1.0d;
        Object stationIdValue = linkedHashMap.get("esrignss_stationid");
        // Station id falls back to -1 and satellite count to 0 when the value is not an Integer.
        int stationId = stationIdValue instanceof Integer ? ((Integer) stationIdValue).intValue() : -1;
        // The fix time is the device's current time when the update is handled, not a time taken
        // from the attributes.
        Calendar timestamp = Calendar.getInstance();
        Object numSatsValue = linkedHashMap.get("esrignss_numsats");
        int numSats = numSatsValue instanceof Integer ? ((Integer) numSatsValue).intValue() : 0;
        Intrinsics.checkNotNullExpressionValue(timestamp, "timestamp");
        // numSats is narrowed to short, so counts above 32767 wrap, and the dilution and
        // correction-age values are narrowed to float.
        LocationFix2 locationFix2 = new LocationFix2(point, timestamp, horizontalRms, verticalRms, -1.0d, 0.0d, (float) pdop, (float) hdop, (float) vdop, (float) correctionAge, stationId, fixType, (short) numSats, (short) -1, null, 0.0f, null, null, null, null, null, null, 16760832);
        // Only point features are checked against the map area; lines and polygons go straight to
        // the quality check.
        if (editFeatureViewModel.geometryType == GeometryType.POINT && !editFeatureViewModel.isPointInMapArea(locationFix2.point)) {
            editFeatureViewModel.showLocationOutsideMapArea();
        } else {
            GpsPointProblem gpsPointProblem = editFeatureViewModel.locationProblem(locationFix2);
            // A null problem, or one with none of the three flags set, counts as acceptable and
            // leads to the save below.
            if (gpsPointProblem != null && (gpsPointProblem.isNotAccurate || gpsPointProblem.isStale || gpsPointProblem.doesNotHaveRequiredFixType)) {
                // Nothing is applied on this path; the fix, the metadata and the original
                // attributes are bundled into the action passed to the confirmation.
                editFeatureViewModel.confirmPoorLocation(gpsPointProblem, new SaveOnConfirmAction(editFeatureViewModel, locationFix2, gNSSMetadata, attributes));
            } else {
                List visibleAttributeItems = editFeatureViewModel.visibleAttributeItems();
                FeatureEditor featureEditor = editFeatureViewModel.getFeatureEditor();
                ArcGISFeatureTable featureTable = featureEditor.feature.getFeatureTable();
                // Without a feature table no attributes are written, but the point is still added.
                if (featureTable != null) {
                    // This loop walks the original map, not the lower-cased copy, so each key
                    // keeps its case for the feature lookup.
                    Iterator it3 = (attributes == null ? emptyMap : attributes).entrySet().iterator();
                    while (it3.hasNext()) {
                        Map.Entry entry = (Map.Entry) it3.next();
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        // GNSS metadata fields are not copied into the feature's attributes here
                        Set gnssFields = kotlin.collections.SetsKt.setOf(new String[]{"esrignss_receiver", "esrignss_h_rms", "esrignss_v_rms", "esrignss_latitude", "esrignss_longitude", "esrignss_altitude", "esrignss_pdop", "esrignss_hdop", "esrignss_vdop", "esrignss_fixtype", "esrignss_correctionage", "esrignss_stationid", "esrignss_numsats", "esrignss_fixdatetime", "esrignss_direction", "esrignss_speed", "esrisnsr_azimuth", "esrignss_positionsourcetype", "esrignss_avg_h_rms", "esrignss_avg_v_rms", "esrignss_avg_positions", "esrignss_h_stddev", "esrignss_worst_h_rms", "esrignss_worst_v_rms", "esrignss_worst_fixtype", "esrignss_manual_locations"});
                        // The lower-cased key is matched against the set, so a GNSS key in any
                        // letter case is skipped.
                        String lowerCase = key.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        if (gnssFields.contains(lowerCase)) {
                            continue;
                        }
                        ArcGISFeature feature = featureEditor.feature;
                        // Keys the feature lacks are skipped by a case-sensitive check, while the
                        // global id and object id fields are skipped in any case, so identity
                        // fields are not written here.
                        if (!feature.getAttributes().containsKey(key) || kotlin.text.StringsKt.equals(key, featureTable.getGlobalIdField(), true) || kotlin.text.StringsKt.equals(key, featureTable.getObjectIdField(), true)) {
                            continue;
                        }
                        AttributeListItem attributeListItem = null;
                        // The first visible item whose key equals the attribute name, ignoring
                        // case, gets the value through setNewValue.
                        Iterator it4 = visibleAttributeItems.iterator();
                        while (it4.hasNext()) {
                            AttributeListItem next = (AttributeListItem) it4.next();
                            if (kotlin.text.StringsKt.equals(next.item.getKey(), key, true)) {
                                attributeListItem = next;
                                break;
                            }
                        }
                        if (attributeListItem != null) {
                            Object newValue = value;
                            // Date values arrive in milliseconds and are passed on in seconds
                            if (attributeListItem.item.provider.editor.getFieldType(attributeListItem.item.provider.popupField) == Field.Type.DATE && value instanceof Double) {
                                // Worked example: 86400000.0 becomes 86400.0; a date given as an
                                // Integer or Long is passed on unchanged.
                                newValue = ((Double) value).doubleValue() / 1000;
                            }
                            // For a numeric field shown as a text box, a String value is parsed by
                            // that item, for example the text 12 for an integer field; other item
                            // kinds get the String as is.
                            if (AppUtils.isNumericType(attributeListItem.item.provider.editor.getFieldType(attributeListItem.item.provider.popupField)) && (newValue instanceof String) && attributeListItem instanceof TextBoxListItemViewModel) {
                                newValue = ((TextBoxListItemViewModel) attributeListItem).parseValue((String) newValue);
                            }
                            attributeListItem.setNewValue(newValue);
                        } else {
                            // Attributes with no visible item are applied straight onto the
                            // feature, one single-entry map per key.
                            Context applicationContext = editFeatureViewModel.getApplication().getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication<Application>().applicationContext");
                            EditFeatureLinksKt.applyAttributes(feature, applicationContext, GeoUtils.singletonMap(new Pair(key, value)));
                        }
                    }
                }
                editFeatureViewModel.addPoint(locationFix2, gNSSMetadata, false, null, null);
            }
        }
        // Every path, including the early exits, returns Unit, so a caller cannot tell whether a
        // point was added.
        return Unit.INSTANCE;
    }
}
