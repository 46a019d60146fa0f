/*
 * Undoable command that removes the selected vertex, at partIndex and pointIndex, from the view
 * model's multipart geometry and drops the metadata entries whose hash equals that point's
 * coordinate key. The constructor snapshots the geometry, both indices and copies of the edit
 * task's vertexMetadata, partMetadata and removedKeys. undo writes those snapshots back, so the
 * command must be built before execute alters the state. redo reruns execute against the same
 * snapshotted geometry and indices.
 */
package app.editing;

import app.dialog.host.EditCommand;
import app.geo.GeoUtils;
import app.location.FeatureUtilsKt;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.geometry.ImmutablePartCollection;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.mapping.tools.location.VertexMetadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * An {@link app.dialog.host.EditCommand} that adds a vertex to {@link Geometry}.
 */
public final class VertexEditCommand implements EditCommand {
    public final EditFeatureViewModel viewModel;
    /**
     * execute always starts from this snapshot rather than the view model's current geometry, so
     * redo repeats the same removal from the same shape.
     */
    public final Geometry geometry;
    public final int pointIndex;
    public final int partIndex;
    public final ArrayList savedRemovedVertices;
    public final ArrayList savedAddedVertices;
    private final ArrayList savedRemovedKeys;

    public VertexEditCommand(EditFeatureViewModel viewModel) {
        super();
        this.viewModel = viewModel;
        this.geometry = viewModel.getGeometry().getValue();
        this.pointIndex = viewModel.getSelectedPointIndex();
        this.partIndex = viewModel.getSelectedPart();

        FeatureEditTask editTask = viewModel.editTask;
        // Independent list copies taken at construction; edits made later by execute do not change
        // them.
        this.savedAddedVertices = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(editTask.vertexMetadata);
        // Despite its name, this snapshot copies partMetadata, and undo restores it through
        // setPartMetadata.
        this.savedRemovedVertices = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(editTask.partMetadata);

        this.savedRemovedKeys = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(editTask.removedKeys);
    }

    /**
     * Removes the previous point position from the geometry.
     */
    @Override
    public final void execute() {
        Multipart geometryMultipart;
        if (geometry instanceof Multipart)
            geometryMultipart = (Multipart) geometry;
        else
            geometryMultipart = null;
        // A geometry that is not a Multipart, such as null or a point, makes execute do nothing.
        if (geometryMultipart == null)
            return;
        Multipart geometry = (Multipart) this.geometry;

        // Remove previous vertex.
        ImmutablePartCollection parts = geometryMultipart.getParts();
        ImmutablePart part = parts.get(partIndex);
        Point point = null;
        if (part != null)
            point = part.getPoint(pointIndex);
        // Index of the part's last point. Removing that point moves the selection back one.
        // Example: 4 points with pointIndex 3 give selection 2, and a single point at index 0
        // gives -1.
        int pointCount = part.getPointCount() - 1;
        EditFeatureViewModel viewModel = this.viewModel;
        if (pointIndex == pointCount) {
            viewModel.setSelectedPointIndex(pointIndex - 1);
        }

        // Remove previous vertex that was in edit data model.
        if (point != null) {
            // A null key skips all metadata cleanup, but the vertex is still removed from the
            // geometry below.
            Number key = FeatureUtilsKt.toCoordinateKey(point);
            if (key != null) {
                long coordinateKey = key.longValue();

                FeatureEditTask editTask = viewModel.editTask;
                // Records the removed key; undo replaces the whole list with the snapshot.
                editTask.removedKeys.add(coordinateKey);

                FeatureEditTask editTask1 = viewModel.editTask;
                Iterator it = editTask1.partMetadata.iterator();
                VertexMetadata metadataOfRemovedPoint;
                // Linear search for the first partMetadata entry whose hash equals the key; only
                // that first match is removed.
                while (true) {
                    if (!it.hasNext()) {
                        metadataOfRemovedPoint = null;
                        break;
                    } else {
                        metadataOfRemovedPoint = (VertexMetadata) it.next();
                        if (metadataOfRemovedPoint.hash == coordinateKey) {
                            break;
                        }
                    }
                }
                if (metadataOfRemovedPoint != null) {
                    editTask1.partMetadata.remove(metadataOfRemovedPoint);
                }

                // Same search over vertexMetadata; graphics are redrawn here only when a vertex
                // entry was actually removed.
                FeatureEditTask editTask2 = viewModel.editTask;
                Iterator it2 = editTask2.vertexMetadata.iterator();
                VertexMetadata vertexOfRemovedPoint;
                while (true) {
                    if (!it2.hasNext()) {
                        vertexOfRemovedPoint = null;
                        break;
                    } else {
                        vertexOfRemovedPoint = (VertexMetadata) it2.next();
                        if (vertexOfRemovedPoint.hash == coordinateKey) {
                            break;
                        }
                    }
                }
                if (vertexOfRemovedPoint != null) {
                    editTask2.vertexMetadata.remove(vertexOfRemovedPoint);
                    viewModel.updateGraphics();
                }
            }
        }

        // Set the current geometry to a geometry with a removed vertex.
        Multipart newGeometry = null;
        // Polygons go through VertexGeometry.removePoint and polylines through
        // GeoUtils.removePoint; any other Multipart leaves newGeometry null, and null is then
        // published.
        if (geometry instanceof Polygon) {
            newGeometry = VertexGeometry.removePoint((Polygon) geometry, partIndex, pointIndex);
        } else if (geometry instanceof Polyline) {
            newGeometry = GeoUtils.removePoint((Polyline) geometry, partIndex, pointIndex);
        }
        // After the selection fell to -1, it moves to the last point of the last part. Example:
        // two parts, the last holding 3 points, select part 1, point 2.
        if ((newGeometry != null) && viewModel.getSelectedPointIndex() == -1) {
            Collection parts2 = newGeometry.getParts();
            viewModel.setSelectedPart(parts2.size() - 1);
            ImmutablePartCollection parts1 = newGeometry.getParts();
            ImmutablePart part1 = parts1.get(viewModel.getSelectedPart());
            viewModel.setSelectedPointIndex(part1.getPointCount() - 1);
        }
        viewModel.getGeometry().setValue(newGeometry);
    }

    /**
     * @see #reset
     */
    @Override
    public final void redo() {
        execute();
    }

    /**
     * Adds the previous point position to the geometry.
     */
    @Override
    public final void undo() {
        EditFeatureViewModel viewModel = this.viewModel;
        // Selection is restored before the geometry, and graphics are redrawn last so they reflect
        // every restored value.
        viewModel.setSelectedPart(partIndex);
        viewModel.setSelectedPointIndex(pointIndex);
        viewModel.getGeometry().setValue(geometry);
        viewModel.setPartMetadata(savedRemovedVertices);
        viewModel.setVertexMetadata(savedAddedVertices);
        // Clearing and refilling keeps the edit task's own list object instead of replacing it.
        viewModel.editTask.removedKeys.clear();
        viewModel.editTask.removedKeys.addAll(savedRemovedKeys);
        viewModel.updateGraphics();
    }
}
