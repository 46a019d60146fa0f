/*
 * Provides helpers for writing GNSS metadata to ArcGIS feature tables and for tying stored vertex
 * metadata to geometry points. Field names and map keys are matched case-insensitively, in the
 * default locale or ignoring case, so callers can use lowercase names whatever the table's casing.
 * Numbers are converted to Short or Integer depending on the target field's type, and provider
 * types are mapped to GNSS position source types. For vertices, a point is projected to WGS84,
 * quantized to 1e-7 degree steps and hashed by hashCoordinates. reconcileVertices uses those
 * hashes to match metadata entries to points and logs an analytics event when they do not line up.
 */
package app.location;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.mapping.tools.location.GNSSMetadata;
import com.esri.mapping.tools.location.VertexMetadata;

import solvadex.PointValidator;
import analytics.Analytics;
import app.events.EventAction;
import app.events.MetadataIssueType;
import app.map.AppUtilKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class FeatureUtilsKt {

    /**
     * Returns null both when no key matches and when the matching key maps to null, so callers
     * cannot tell these cases apart.
     */
    public static final Object getValueIgnoreCase(Map map, String str) {
        String keyStr = findKeyIgnoreCase(map, str);
        return keyStr != null ? map.get(keyStr) : null;
    }

    /**
     * Lets a NaN measurement be stored as null instead of NaN.
     */
    public static final Double nanToNull(double value) {
        return Double.isNaN(value) ? null : value;
    }

    /**
     * Every listed provider maps to one of four position source types. Any value not listed throws
     * IllegalStateException, and a null argument throws NullPointerException, as a Java switch on
     * an enum does.
     */
    public static final GNSSMetadata.PositionSourceType toLocationProviderType(ProviderType providerType) {
        switch (providerType) {
            case GoogleFusedApi:
            case AllInOne:
            case Nmea:
            case LocationManager:
                return GNSSMetadata.PositionSourceType.IntegratedLocationProvider;
            case TcpIp:
            case GoogleFusedApiNetworkOnly:
                return GNSSMetadata.PositionSourceType.NetworkLocationProvider;
            case BluetoothDevice:
            case LocationExtras:
                return GNSSMetadata.PositionSourceType.ExternalGnssReceiver;
            case Manual:
            case Simulated:
                return GNSSMetadata.PositionSourceType.UserDefined;
            default:
                throw new IllegalStateException();
        }
    }

    // Integer fields take the value as an Integer, all other fields keep the Short.
    public static final Number fitShortToField(ArcGISFeature arcGISFeature, String fieldName, Short value) {
        Number number = value;
        if (isIntegerField(arcGISFeature, fieldName)) {
            // For example, Short 5 becomes Integer 5, and null stays null.
            number = value != null ? Integer.valueOf(value.shortValue()) : null;
        }
        return number;
    }

    // Non-integer fields take the value narrowed to a Short, integer fields keep the Integer.
    public static final Number fitIntegerToField(ArcGISFeature arcGISFeature, String fieldName, Integer value) {
        Number number = value;
        if (!isIntegerField(arcGISFeature, fieldName)) {
            // The cast keeps only the low 16 bits: 70000 becomes 4464, because 70000 - 65536 =
            // 4464.
            number = value != null ? Short.valueOf((short) value.intValue()) : null;
        }
        return number;
    }

    /**
     * Returns a map from each wanted field name, lowercased, to the table's actual spelling. Only
     * names present in both the set and the table are included, ordered as the table lists its
     * fields. If two table fields differ only in case, the later one overwrites the earlier.
     */
    public static final LinkedHashMap mapLowercaseFieldNames(ArcGISFeatureTable arcGISFeatureTable, Set set) {
        LinkedHashMap hashMap = new LinkedHashMap();
        // The wanted names are lowercased once up front, so each table field needs only one list
        // lookup.
        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(set, 10));
        for (Object fldName : set) {
            Locale locale = Locale.getDefault();
            String fieldNameLC = ((String) fldName).toLowerCase(locale);
            ((List) arrayList).add(fieldNameLC);
        }
        List fields = arcGISFeatureTable.getFields();
        for (Object field : fields) {
            String realName = ((Field) field).getName();
            Locale locale = Locale.getDefault();
            String name = realName.toLowerCase(locale);
            if (((List) arrayList).contains(name)) {
                String obj = ((Field) field).getName();
                hashMap.put(name, obj);
            }
        }
        return hashMap;
    }

    /**
     * Returns the first matching key in the map's iteration order, or null when no key matches.
     * Both sides are lowercased with the default locale.
     */
    public static final <V> String findKeyIgnoreCase(Map<String, ? extends V> map, String str) {
        Locale locale = Locale.getDefault();
        String lc = str.toLowerCase(locale);
        Iterator<String> keys = map.keySet().iterator();
        String obj;
        while (true) {
            if (!keys.hasNext()) {
                obj = null;
                break;
            }
            obj = keys.next();
            Locale keyLocale = Locale.getDefault();
            String key = obj.toLowerCase(keyLocale);
            if (key.equals(lc)) {
                break;
            }
        }
        return obj;
    }

    public static final LinkedHashMap getGnssFieldNames(ArcGISFeatureTable arcGISFeatureTable) {
        // The result holds only those GNSS and sensor names that the table actually has, so its
        // size ranges from zero up to the size of this set.
        return mapLowercaseFieldNames(arcGISFeatureTable, kotlin.collections.SetsKt.setOf(new String[]{"esrignss_receiver", "esrignss_h_rms", "esrignss_v_rms", "esrignss_latitude", "esrignss_longitude", "esrignss_altitude", "esrignss_pdop", "esrignss_hdop", "esrignss_vdop", "esrignss_fixtype", "esrignss_correctionage", "esrignss_stationid", "esrignss_numsats", "esrignss_fixdatetime", "esrignss_direction", "esrignss_speed", "esrisnsr_azimuth", "esrignss_positionsourcetype", "esrignss_avg_h_rms", "esrignss_avg_v_rms", "esrignss_avg_positions", "esrignss_h_stddev", "esrignss_worst_h_rms", "esrignss_worst_v_rms", "esrignss_worst_fixtype", "esrignss_manual_locations"}));
    }

    public static final boolean hasGnssFields(Feature feature) {
        FeatureTable featureTable = feature.getFeatureTable();
        // A null table or a table that is not an ArcGISFeatureTable gives false.
        ArcGISFeatureTable arcGISFeatureTable = featureTable instanceof ArcGISFeatureTable ? (ArcGISFeatureTable) featureTable : null;
        if (arcGISFeatureTable != null) {
            return !getGnssFieldNames(arcGISFeatureTable).isEmpty();
        }
        return false;
    }

    /**
     * Returns null for a point the validator rejects or when projection does not yield a Point.
     * Otherwise it returns the hash of the WGS84 coordinates in 1e-7 degree steps; for example, x
     * = 12.34567891 gives 123456789.1, which rint rounds to 123456789. Exact halves round to even.
     */
    public static final Long toCoordinateKey(Point point) {
        if (!PointValidator.isValid(point)) {
            return null;
        }
        SpatialReference wgs84 = SpatialReferences.getWgs84();
        Geometry geometry = AppUtilKt.projectTo(point, wgs84);
        Point projected = geometry instanceof Point ? (Point) geometry : null;
        if (projected == null) {
            return null;
        }
        return Long.valueOf(hashCoordinates((long) Math.rint(projected.getX() * 1.0E7d), (long) Math.rint(projected.getY() * 1.0E7d)));
    }

    // SipHash-2-4 over the two quantized coordinates.
    public static final long hashCoordinates(long x, long y) {
        SipHasher sipHasher = new SipHasher();
        ByteBuffer buffer = sipHasher.buffer;
        buffer.putLong(x);
        // Full 8-byte blocks are compressed here only when less than one block of room is left.
        // Otherwise they stay buffered until the drain loop below.
        if (buffer.remaining() < 8) {
            buffer.flip();
            while (buffer.remaining() >= 8) {
                // tailLength counts the bytes consumed, 8 per block. Each block uses the SipHash
                // compression step: xor into v3, two rounds, then xor into v0.
                sipHasher.tailLength += (long) 8;
                long block = buffer.getLong();
                sipHasher.v3 ^= block;
                sipHasher.sipRounds(2);
                sipHasher.v0 = block ^ sipHasher.v0;
            }
            buffer.compact();
        }
        buffer.putLong(y);
        if (buffer.remaining() < 8) {
            buffer.flip();
            while (buffer.remaining() >= 8) {
                sipHasher.tailLength += (long) 8;
                long block = buffer.getLong();
                sipHasher.v3 ^= block;
                sipHasher.sipRounds(2);
                sipHasher.v0 = block ^ sipHasher.v0;
            }
            buffer.compact();
        }
        buffer.flip();
        // Drains every full block still buffered, so both 8-byte inputs have been compressed
        // before finalization.
        while (buffer.remaining() >= 8) {
            sipHasher.tailLength += (long) 8;
            long block = buffer.getLong();
            sipHasher.v3 ^= block;
            sipHasher.sipRounds(2);
            sipHasher.v0 = block ^ sipHasher.v0;
        }
        buffer.compact();
        buffer.flip();
        if (buffer.remaining() > 0) {
            // Pad the remaining bytes to a full block.
            buffer.position(buffer.limit());
            buffer.limit(15);
            while (buffer.position() < 8) {
                buffer.putLong((long) 0);
            }
            buffer.limit(8);
            buffer.flip();
            sipHasher.tailLength += (long) 8;
            long block = buffer.getLong();
            sipHasher.v3 ^= block;
            sipHasher.sipRounds(2);
            sipHasher.v0 = block ^ sipHasher.v0;
            buffer.position(buffer.limit());
        }
        // SipHash finalization puts the input length mod 256 in the top byte: 16 bytes give 0x10
        // in bits 56 to 63.
        sipHasher.processedLength ^= sipHasher.tailLength << 56;
        long lengthBlock = sipHasher.processedLength;
        sipHasher.v3 ^= lengthBlock;
        sipHasher.sipRounds(2);
        sipHasher.v0 ^= lengthBlock;
        // Xoring 0xff into v2 marks the start of finalization, which then runs four rounds, as in
        // SipHash-2-4.
        sipHasher.v2 ^= 255;
        sipHasher.sipRounds(4);
        // The 64-bit result is the xor of all four state words.
        return ((sipHasher.v0 ^ sipHasher.v1) ^ sipHasher.v2) ^ sipHasher.v3;
    }

    /**
     * Uses the first field whose name matches ignoring case. A missing field gives false, and so
     * does every type other than Field.Type.INTEGER, short integers included.
     */
    public static final boolean isIntegerField(ArcGISFeature arcGISFeature, String str) {
        Object obj;
        FeatureTable featureTable = arcGISFeature.getFeatureTable();
        Iterator iterator = featureTable.getFields().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (kotlin.text.StringsKt.equals(((Field) obj).getName(), str, true)) {
                break;
            }
        }
        Field field = (Field) obj;
        return (field != null ? field.getFieldType() : null) == Field.Type.INTEGER;
    }

    /**
     * Returns the value that was replaced, as Map.replace does. When no key matches, the map is
     * left unchanged and null is returned.
     */
    public static final <V> V replaceIgnoreCase(Map<String, V> map, String str, V value) {
        String keyStr = findKeyIgnoreCase(map, str);
        if (keyStr != null) {
            return map.replace(keyStr, value);
        }
        return null;
    }

    // Pairs each point with its stored vertex metadata, by exact coordinate hash first and then by the
    // hashes of the neighbouring quantized coordinates; reports an inconsistency when anything is left over.
    public static final List<VertexMetadata> reconcileVertices(List<VertexMetadata> list, List<Point> points, boolean rotate) {
        // An empty metadata list is returned as the same instance, with no matching and no
        // analytics event, even when there are points.
        if (list.isEmpty()) {
            return list;
        }
        // Works on a copy so that matched entries can be removed without changing the caller's
        // list.
        List mutableList = kotlin.collections.CollectionsKt.toMutableList((Collection) list);
        boolean mismatch = false;
        ArrayList arrayList = new ArrayList();
        for (Point point : points) {
            Long coordinateKey = toCoordinateKey(point);
            // A point with no key uses -1, so it matches an entry whose stored hash is also -1.
            long key = coordinateKey != null ? coordinateKey.longValue() : -1;
            Iterator iterator = mutableList.iterator();
            int exactIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    exactIndex = -1;
                    break;
                } else if (((VertexMetadata) iterator.next()).hash == key) {
                    break;
                } else {
                    exactIndex++;
                }
            }
            Integer match1 = exactIndex > -1 ? Integer.valueOf(exactIndex) : null;
            Integer num;
            if (match1 == null) {
                Iterator iterator2 = mutableList.iterator();
                int nearIndex = 0;
                while (true) {
                    if (!iterator2.hasNext()) {
                        nearIndex = -1;
                        break;
                    }
                    VertexMetadata candidate = (VertexMetadata) iterator2.next();
                    // The neighbour hashes are rebuilt for every candidate. An invalid point, or
                    // one that does not project to a Point, leaves the list empty, so it can never
                    // make a near match.
                    List<Long> nearbyKeys = Collections.emptyList();
                    if (PointValidator.isValid(point)) {
                        SpatialReference wgs84 = SpatialReferences.getWgs84();
                        Geometry geometry = AppUtilKt.projectTo(point, wgs84);
                        Point projected = geometry instanceof Point ? (Point) geometry : null;
                        if (projected != null) {
                            long x = (long) Math.rint(projected.getX() * 1.0E7d);
                            long y = (long) Math.rint(projected.getY() * 1.0E7d);
                            nearbyKeys = new ArrayList<>();
                            // The nine keys cover the point's own quantized cell and every cell
                            // one step away on either axis, so a stored hash still matches after
                            // the point drifts by up to 1e-7 degrees on each axis.
                            for (int dx = -1; dx <= 1; dx++) {
                                List<Long> row = new ArrayList<>();
                                for (int dy = -1; dy <= 1; dy++) {
                                    row.add(Long.valueOf(hashCoordinates(dx + x, dy + y)));
                                }
                                nearbyKeys.addAll(row);
                            }
                        }
                    }
                    if (nearbyKeys.contains(candidate.hash)) {
                        break;
                    }
                    nearIndex++;
                }
                num = nearIndex > -1 ? Integer.valueOf(nearIndex) : null;
            } else {
                num = null;
            }
            if (match1 != null) {
                // Rotation moves the entries before the match to the end, then takes the match
                // from the front, so the remaining entries keep their cyclic order. For example,
                // [A,B,C,D] with C at index 2 becomes [C,D,A,B], then [D,A,B]; without rotation
                // the result would be [A,B,D].
                if (rotate) {
                    int intValue = match1.intValue();
                    for (int i = 0; i < intValue; i++) {
                        mutableList.add(kotlin.collections.CollectionsKt.removeFirst(mutableList));
                    }
                }
                arrayList.add(rotate ? kotlin.collections.CollectionsKt.removeFirst(mutableList) : mutableList.remove(match1.intValue()));
            } else if (num != null) {
                // A near match is removed in place, even when rotate is true.
                arrayList.add(mutableList.remove(num.intValue()));
            } else {
                VertexMetadata vertex = (VertexMetadata) kotlin.collections.CollectionsKt.firstOrNull(mutableList);
                // A leading entry with hash -1 has metadata but no coordinate key, so it is
                // consumed and given this point's key. Otherwise a metadata-free entry is created
                // from the key alone.
                if (vertex != null && vertex.hash == -1L) {
                    arrayList.add(new VertexMetadata(key, vertex.metadata));
                    kotlin.collections.CollectionsKt.removeFirst(mutableList);
                } else {
                    arrayList.add(VertexMetadata.Companion.fromHash(key));
                }
                mismatch = true;
            }
        }
        // One event is logged per call if any point went unmatched or any entry was left over. For
        // example, three points that all match against four entries still log once for the one
        // leftover entry. The label is "inconsistent".
        if (mismatch || !mutableList.isEmpty()) {
            MetadataIssueType issueType = MetadataIssueType.Inconsistent;
            String action = EventAction.MetadataInconsistency.getAction();
            String lowerCase = issueType.name().toLowerCase(Locale.ROOT);
            Analytics.logEvent("Attachments", action, lowerCase);
        }
        // The result has exactly one entry for each point, in point order.
        return arrayList;
    }
}
