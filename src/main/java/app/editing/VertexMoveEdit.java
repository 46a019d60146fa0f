/*
 * The constructor must run while the geometry and selection to move are current. It captures them
 * together with copies of the edit task's vertexMetadata and partMetadata lists, and execute then
 * works only from those captured values. When GNSS metadata comes with the move, execute first
 * rekeys the stored metadata from the vertex's old coordinate to the new one, then rebuilds the
 * geometry with the point replaced. Redo repeats execute, and undo restores the captured geometry
 * and lists through the view model.
 */
package app.editing;

import app.dialog.host.EditCommand;
import app.location.FeatureUtilsKt;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.geometry.ImmutablePartCollection;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.mapping.tools.location.GNSSMetadata;
import com.esri.mapping.tools.location.VertexMetadata;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Moves the selected vertex to a new point; keeps the previous geometry and vertex metadata for undo.
 */
public final class VertexMoveEdit implements EditCommand {
    public final EditFeatureViewModel viewModel;
    public final Point point;
    /**
     * May be null; execute then changes only the geometry and leaves both metadata lists alone.
     */
    public final GNSSMetadata gnssMetadata;
    public final Multipart geometry;
    /**
     * Part and point indices are captured at construction, so later selection changes do not
     * affect this command.
     */
    public final int pointIndex;
    public final int partIndex;
    /**
     * Copy of editTask.vertexMetadata taken at construction and handed to setFirstVertices on
     * undo.
     */
    public final ArrayList savedVertices;
    /**
     * Copy of editTask.partMetadata taken at construction and handed to setLastVertices on undo.
     */
    public final ArrayList savedGnssVertices;

    public VertexMoveEdit(EditFeatureViewModel editFeatureViewModel, Point point, GNSSMetadata gnssMetadata) {
        Intrinsics.checkNotNullParameter(editFeatureViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(point, "point");
        this.viewModel = editFeatureViewModel;
        this.point = point;
        this.gnssMetadata = gnssMetadata;
        Object value = editFeatureViewModel.editGeometry.getValue();
        Multipart multipart;
        // A null geometry or one that is not a Multipart fails construction with
        // IllegalStateException, so this command only applies to multipart geometries.
        if (value instanceof Multipart) {
            multipart = (Multipart) value;
        } else {
            multipart = null;
        }
        if (multipart == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        this.geometry = multipart;
        this.pointIndex = editFeatureViewModel.selectedPointIndex;
        this.partIndex = editFeatureViewModel.selectedPartIndex;
        FeatureEditTask featureEditTask = editFeatureViewModel.editTask;
        // toMutableList makes a new list, so later edits to the task's list do not alter the
        // snapshot.
        this.savedVertices = (ArrayList) CollectionsKt.toMutableList((Collection) featureEditTask.vertexMetadata);
        this.savedGnssVertices = (ArrayList) CollectionsKt.toMutableList((Collection) featureEditTask.partMetadata);
        CollectionsKt.toMutableList(featureEditTask.removedKeys);
    }

    @Override
    public final void execute() {
        int partIndex = this.partIndex;
        Point point = this.point;
        int pointIndex = this.pointIndex;
        Multipart multipart = this.geometry;
        EditFeatureViewModel viewModel = this.viewModel;
        GNSSMetadata gnssMetadata = this.gnssMetadata;
        // All metadata work is skipped when no GNSS metadata accompanies the move.
        if (gnssMetadata != null) {
            ImmutablePartCollection parts = multipart.getParts();
            VertexMetadata vertexMetadata = null;
            ImmutablePart part;
            Point oldPoint;
            // The old point is read from the captured geometry, so on redo it is still the
            // position before this move.
            if (parts != null && (part = parts.get(partIndex)) != null) {
                oldPoint = part.getPoint(pointIndex);
            } else {
                oldPoint = null;
            }
            Number oldCoordinateKey;
            if (oldPoint != null) {
                oldCoordinateKey = FeatureUtilsKt.toCoordinateKey(oldPoint);
            } else {
                oldCoordinateKey = null;
            }
            // A point with no coordinate key is stored under -1.
            Long key = FeatureUtilsKt.toCoordinateKey(point);
            long coordinateKey;
            if (key != null) {
                coordinateKey = key;
            } else {
                coordinateKey = -1L;
            }
            // The new key is taken off removedKeys, so that position is no longer listed as
            // removed.
            viewModel.editTask.removedKeys.remove(Long.valueOf(coordinateKey));
            VertexMetadata vertexMetadataOfPoint = new VertexMetadata(coordinateKey, gnssMetadata);
            FeatureEditTask featureEditTask = viewModel.editTask;
            if (oldCoordinateKey != null) {
                long longValue = oldCoordinateKey.longValue();
                // Drop the GNSS metadata stored for the vertex's old position
                Iterator iterator = ((Iterable) featureEditTask.partMetadata).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (((VertexMetadata) found).hash != longValue);
                VertexMetadata oldGnssMetadata = (VertexMetadata) found;
                if (oldGnssMetadata != null) {
                    featureEditTask.partMetadata.remove(oldGnssMetadata);
                }
                // Replace the old vertex metadata in place, or append if none was stored
                Iterator<VertexMetadata> it2 = featureEditTask.vertexMetadata.iterator();
                int index = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        index = -1;
                        break;
                    }
                    // index stops at the first entry with the old key, or becomes -1 when none has
                    // it.
                    if (it2.next().hash == longValue) {
                        break;
                    }
                    index++;
                }
                Number foundIndex = index;
                if (!(foundIndex.intValue() > -1)) {
                    foundIndex = null;
                }
                if (foundIndex != null) {
                    // For example, with keys [A, B, C] and old key B, index 1 is overwritten with
                    // the new entry. set returns the replaced entry, which is non-null here, so
                    // the append below is skipped.
                    vertexMetadata = featureEditTask.vertexMetadata.set(foundIndex.intValue(), vertexMetadataOfPoint);
                }
                if (vertexMetadata == null) {
                    featureEditTask.vertexMetadata.add(vertexMetadataOfPoint);
                }
            } else {
                // Without an old key nothing can be replaced, so the new metadata is always
                // appended.
                featureEditTask.vertexMetadata.add(vertexMetadataOfPoint);
            }
            viewModel.resetFeatureGeometry();
        }
        MutableLiveData<Geometry> editGeometry = viewModel.editGeometry;
        Multipart movedGeometry;
        // Polylines and polygons take the same steps with their own builders; any other Multipart
        // throws InvalidParameterException.
        if (multipart instanceof Polyline) {
            Polyline polyline = (Polyline) multipart;
            Intrinsics.checkNotNullParameter(polyline, "<this>");
            Intrinsics.checkNotNullParameter(point, "point");
            // Edits go into the builder and a new geometry comes from toGeometry, leaving the
            // captured geometry unchanged for undo and redo.
            PolylineBuilder builder = new PolylineBuilder(polyline);
            Part polylinePart = builder.getParts().get(partIndex);
            // Removing and then inserting at the same index replaces the vertex in place and keeps
            // the order; for example, [P0, P1, P2] with index 1 becomes [P0, point, P2].
            polylinePart.removePoint(pointIndex);
            polylinePart.addPoint(pointIndex, point);
            movedGeometry = builder.toGeometry();
            Intrinsics.checkNotNullExpressionValue(movedGeometry, "builder.toGeometry()");
        } else {
            if (!(multipart instanceof Polygon)) {
                throw new InvalidParameterException("Must be Polyline or Polygon");
            }
            Polygon polygon = (Polygon) multipart;
            Intrinsics.checkNotNullParameter(polygon, "<this>");
            Intrinsics.checkNotNullParameter(point, "point");
            PolygonBuilder builder = new PolygonBuilder(polygon);
            Part polygonPart = builder.getParts().get(partIndex);
            polygonPart.removePoint(pointIndex);
            polygonPart.addPoint(pointIndex, point);
            movedGeometry = builder.toGeometry();
            Intrinsics.checkNotNullExpressionValue(movedGeometry, "builder.toGeometry()");
        }
        editGeometry.setValue(movedGeometry);
    }

    @Override
    public final void redo() {
        // Redo reruns execute with the same captured geometry, indices and point, so it rebuilds
        // the same moved geometry.
        execute();
    }

    @Override
    public final void undo() {
        EditFeatureViewModel viewModel = this.viewModel;
        // Restores the geometry captured at construction, which no execute has modified.
        viewModel.editGeometry.setValue(this.geometry);
        ArrayList arrayList = this.savedVertices;
        viewModel.setFirstVertices(arrayList == null ? new ArrayList<>() : arrayList);
        ArrayList arrayList2 = this.savedGnssVertices;
        viewModel.setLastVertices(arrayList2 == null ? new ArrayList<>() : arrayList2);
        // Runs after the geometry and both metadata lists have been restored.
        viewModel.resetFeatureGeometry();
    }
}
