/*
 * Command that clears the whole edited multipart shape and can put it back. The constructor
 * captures the current geometry, the selected point index and the edit task's vertexMetadata and
 * partMetadata lists themselves, not copies. execute sets the index to -1, the geometry to null
 * and both lists to new empty lists, then redraws. undo restores the captured values, and redo
 * repeats execute.
 */
package app.editing;

import app.dialog.host.EditCommand;

import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.mapping.tools.location.VertexMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link EditCommand} that clears and restores the edited multipart geometry.
 */
public final class VertexUndoCommand implements EditCommand {

    public final List<VertexMetadata> savedMetadata;
    public final List<VertexMetadata> savedVertices;
    public final int pointIndex;
    public final Multipart geometry;
    public final EditFeatureViewModel viewModel;

    public VertexUndoCommand(EditFeatureViewModel viewModel) {
        super();
        this.viewModel = viewModel;

        Object value = viewModel.getGeometry().getValue();
        Multipart g = value instanceof Multipart ? (Multipart) value : null;
        // Construction fails with IllegalStateException when the current geometry is null or not a
        // Multipart.
        if (g == null) throw new IllegalStateException("Required value was null.".toString());
        geometry = g;

        pointIndex = viewModel.getSelectedPointIndex();

        FeatureEditTask editTask = viewModel.editTask;
        // These are the same list objects the edit task held; execute swaps in new lists, so they
        // are not cleared by it.
        savedVertices = editTask.vertexMetadata;
        savedMetadata = editTask.partMetadata;
        ArrayList removedIds = editTask.removedKeys;
    }

    /**
     * Clears the geometry, the point index and the vertex lists.
     */
    @Override
    public final void execute() {
        EditFeatureViewModel vm = viewModel;
        // -1 marks that no point is selected.
        vm.setSelectedPointIndex(-1);
        vm.getGeometry().setValue(null);
        vm.setVertexMetadata(new ArrayList<>());
        vm.setPartMetadata(new ArrayList<>());
        vm.updateGraphics();
    }

    /**
     * @see #reset
     */
    @Override
    public final void redo() {
        execute();
    }

    /**
     * Restores the saved geometry, point index and vertex lists.
     */
    @Override
    public final void undo() {
        EditFeatureViewModel vm = viewModel;
        vm.setSelectedPointIndex(pointIndex);
        vm.getGeometry().setValue(geometry);
        vm.setVertexMetadata(savedVertices);
        vm.setPartMetadata(savedMetadata);
        vm.updateGraphics();
    }
}
