/*
 * Undoable command that puts one point into the geometry being edited. The constructor snapshots
 * the view model's vertex and part indices, the point feature's geometry and, when GNSS metadata
 * is given, the metadata lists and removed keys. execute, which redo repeats, sets or inserts the
 * point and files its metadata under the point's coordinate key; undo restores the indices,
 * geometry and snapshots. Positions are fixed at construction, so execute inserts where the vertex
 * index stood then.
 */
package app.editing;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.mapping.tools.location.GNSSMetadata;
import com.esri.mapping.tools.location.VertexMetadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import app.dialog.host.EditCommand;
import app.geo.GeoUtils;
import app.location.FeatureUtilsKt;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VertexEditSnapshot implements EditCommand {
    /**
     * Geometry before the edit, kept only for point features and null for others; undo puts it
     * back for points.
     */
    public final Geometry originalGeometry;
    public final GNSSMetadata metadata;
    public final Point point;
    /**
     * Copies of the part and vertex metadata lists taken at construction, or null when no metadata
     * was given.
     */
    public final ArrayList previousParts;
    public final ArrayList previousVertices;
    private final List previousRemovedKeys;
    /**
     * Part index at construction; a negative value is treated as part 0 when inserting and
     * removing.
     */
    public final int partIndex;
    /**
     * The new point goes at this index plus one, so 2 places it at position 3 of the part.
     */
    public final int previousVertexIndex;
    public final EditFeatureViewModel viewModel;

    public VertexEditSnapshot(EditFeatureViewModel editFeatureViewModel, Point point, GNSSMetadata gNSSMetadata) {
        Intrinsics.checkNotNullParameter(editFeatureViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(point, "point");
        this.viewModel = editFeatureViewModel;
        this.point = point;
        this.metadata = gNSSMetadata;
        this.originalGeometry = editFeatureViewModel.geometryType == GeometryType.POINT ? editFeatureViewModel.geometryLive.getValue() : null;
        FeatureEditTask featureEditTask = editFeatureViewModel.editTask;
        // New lists, so later edits to the task's lists do not change the snapshot, though the
        // entries themselves are shared.
        this.previousVertices = gNSSMetadata != null ? new ArrayList((Collection) featureEditTask.vertexMetadata) : null;
        this.previousParts = gNSSMetadata != null ? new ArrayList((Collection) featureEditTask.partMetadata) : null;
        this.previousRemovedKeys = gNSSMetadata != null ? kotlin.collections.CollectionsKt.toMutableList(featureEditTask.removedKeys) : null;
        this.previousVertexIndex = editFeatureViewModel.vertexIndex;
        this.partIndex = editFeatureViewModel.partIndex;
    }

    @Override
    public void execute() {
        // Worked example: previousVertexIndex 2 and partIndex -1 set vertexIndex 3 and partIndex
        // 0.
        int i = this.previousVertexIndex + 1;
        this.viewModel.vertexIndex = i;
        int i2 = Integer.max(this.partIndex, 0);
        this.viewModel.partIndex = i2;
        if (this.metadata != null) {
            Point point = this.originalGeometry instanceof Point ? (Point) this.originalGeometry : null;
            // Key of the point being replaced, present only for point features that already had a
            // Point; null means no earlier metadata is replaced.
            Long coordinateKey = point != null ? FeatureUtilsKt.toCoordinateKey(point) : null;
            Long coordinateKey2 = FeatureUtilsKt.toCoordinateKey(this.point);
            long longValue = coordinateKey2 != null ? coordinateKey2.longValue() : -1L;
            FeatureEditTask edits = this.viewModel.editTask;
            edits.removedKeys.remove(Long.valueOf(longValue));
            VertexMetadata vertexMetadata2 = new VertexMetadata(longValue, this.metadata);
            if (coordinateKey != null) {
                long longValue2 = coordinateKey.longValue();
                VertexMetadata vertexMetadata3 = null;
                // The first part-metadata entry whose a field equals the old key is dropped.
                Iterator it = ((Iterable) edits.partMetadata).iterator();
                while (it.hasNext()) {
                    VertexMetadata next = (VertexMetadata) it.next();
                    if (next.a == longValue2) {
                        vertexMetadata3 = next;
                        break;
                    }
                }
                if (vertexMetadata3 != null) {
                    edits.partMetadata.remove(vertexMetadata3);
                }
                // Finds the index of the first vertex-metadata entry whose a field equals the old
                // key, or -1.
                Iterator<VertexMetadata> it2 = edits.vertexMetadata.iterator();
                int i3 = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        i3 = -1;
                        break;
                    } else if (it2.next().a == longValue2) {
                        break;
                    } else {
                        i3++;
                    }
                }
                Integer num = Integer.valueOf(i3);
                if (!(num.intValue() > -1)) {
                    num = null;
                }
                // A found entry is overwritten in place by the new one; otherwise the new entry is
                // appended.
                VertexMetadata vertexMetadata4 = num != null ? edits.vertexMetadata.set(num.intValue(), vertexMetadata2) : null;
                if (vertexMetadata4 == null) {
                    edits.vertexMetadata.add(vertexMetadata2);
                }
            } else {
                edits.vertexMetadata.add(vertexMetadata2);
            }
            // The feature geometry is reset only on this metadata path, before the live geometry
            // is set below.
            this.viewModel.resetFeatureGeometry();
        }
        MutableLiveData<Geometry> geometryLive = this.viewModel.geometryLive;
        // Points are replaced outright; lines and polygons get the point inserted into part i2 at
        // index i, or become one-point geometries when empty or absent; other types are left
        // unchanged.
        switch (this.viewModel.geometryType) {
            case POINT:
                geometryLive.setValue(this.point);
                break;
            case POLYLINE: {
                Geometry value = geometryLive.getValue();
                Polyline polyline = value instanceof Polyline ? (Polyline) value : null;
                Polyline newPolyline;
                if (polyline != null) {
                    if (polyline.getParts().isEmpty()) {
                        newPolyline = new Polyline(new PointCollection((Iterable) AppUtils.listOf(this.point)), polyline.getSpatialReference());
                    } else {
                        PolylineBuilder builder = new PolylineBuilder(polyline);
                        // Inserting at i moves that part's later vertices up by one, so inserting
                        // at 3 into five vertices makes the old fourth vertex the fifth.
                        builder.getParts().get(i2).addPoint(i, this.point);
                        newPolyline = builder.toGeometry();
                    }
                } else {
                    newPolyline = new Polyline(new PointCollection((Iterable) AppUtils.listOf(this.point)));
                }
                geometryLive.setValue(newPolyline);
                break;
            }
            case POLYGON: {
                Geometry value = geometryLive.getValue();
                Polygon polygon = value instanceof Polygon ? (Polygon) value : null;
                Polygon newPolygon;
                if (polygon != null) {
                    if (polygon.getParts().isEmpty()) {
                        newPolygon = new Polygon(new PointCollection((Iterable) AppUtils.listOf(this.point)), polygon.getSpatialReference());
                    } else {
                        PolygonBuilder builder = new PolygonBuilder(polygon);
                        builder.getParts().get(i2).addPoint(i, this.point);
                        newPolygon = builder.toGeometry();
                    }
                } else {
                    newPolygon = new Polygon(new PointCollection((Iterable) AppUtils.listOf(this.point)));
                }
                geometryLive.setValue(newPolygon);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void redo() {
        // Redo reuses the constructor snapshot, so it inserts at the same position and files the
        // same metadata again.
        execute();
    }

    @Override
    public void undo() {
        // Both indices return to their values at construction, without clamping.
        this.viewModel.vertexIndex = this.previousVertexIndex;
        this.viewModel.partIndex = this.partIndex;
        MutableLiveData<Geometry> geometryLive = this.viewModel.geometryLive;
        switch (this.viewModel.geometryType) {
            case POINT:
                geometryLive.setValue(this.originalGeometry);
                break;
            case POLYLINE: {
                Geometry value = geometryLive.getValue();
                Polyline polyline = value instanceof Polyline ? (Polyline) value : null;
                // GeoUtils.removePoint gets the same clamped part and the position execute
                // inserted at; without a polyline the geometry becomes null.
                geometryLive.setValue(polyline != null ? GeoUtils.removePoint(polyline, Integer.max(this.partIndex, 0), this.previousVertexIndex + 1) : null);
                break;
            }
            case POLYGON: {
                Geometry value = geometryLive.getValue();
                Polygon polygon = value instanceof Polygon ? (Polygon) value : null;
                // Polygons go through H with the same clamped part and position.
                geometryLive.setValue(polygon != null ? androidx.activity.k_2.H(polygon, Integer.max(this.partIndex, 0), this.previousVertexIndex + 1) : null);
                break;
            }
            default:
                break;
        }
        // Metadata snapshots exist only if the command carried metadata; otherwise these lists are
        // left as they are.
        ArrayList arrayList = this.previousVertices;
        if (arrayList != null) {
            this.viewModel.setFirstVertices(arrayList);
        }
        ArrayList arrayList2 = this.previousParts;
        if (arrayList2 != null) {
            this.viewModel.setLastVertices(arrayList2);
        }
        List removedKeysSnapshot = this.previousRemovedKeys;
        if (removedKeysSnapshot != null) {
            Collection removedKeys = this.viewModel.editTask.removedKeys;
            // Clearing and refilling keeps the task's existing collection object rather than
            // swapping in the snapshot.
            removedKeys.clear();
            removedKeys.addAll(removedKeysSnapshot);
        }
        // Unlike execute, undo resets the feature geometry even when there was no metadata.
        this.viewModel.resetFeatureGeometry();
    }
}
