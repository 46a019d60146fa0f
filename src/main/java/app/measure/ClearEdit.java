/*
 * Undoable command that empties the measurement by setting it to null. Undo restores the geometry
 * captured at construction, so the command must be created right before it is performed.
 */
package app.measure;

import app.dialog.host.EditCommand;

import com.esri.arcgisruntime.geometry.Polyline;

public final class ClearEdit implements EditCommand {
    public final MeasureViewModel owner;
    public final Polyline original;

    public ClearEdit(MeasureViewModel owner) {
        this.owner = owner;
        original = owner.measurement.getValue();
    }

    @Override
    public final void execute() {
        owner.measurement.setValue(null);
    }

    @Override
    public final void redo() {
        owner.measurement.setValue(null);
    }

    @Override
    public final void undo() {
        owner.measurement.setValue(original);
    }
}
