/*
 * Undoable command that appends a point to the polyline held in the view model's measurement
 * LiveData. The before and after geometries are both computed once in the constructor, so execute,
 * redo and undo only swap the stored value and can repeat in any order.
 */
package app.measure;

import app.dialog.host.EditCommand;
import app.geo.GeoUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class AddPointEdit implements EditCommand {
    public final Polyline original;
    public final MeasureViewModel owner;
    public final Polyline updated;

    public AddPointEdit(MeasureViewModel owner, Point point) {
        this.owner = owner;
        // The snapshot is taken at construction, so the command must be built just before it is
        // performed; a change to measurement made in between would be lost on undo.
        original = owner.measurement.getValue();
        Polyline polyline;
        // If there is no measurement yet, or GeoUtils.isRingClosed reports the current line as
        // closed, the point starts a new one-point polyline instead of extending the old one.
        if (original != null && !GeoUtils.isRingClosed(original)) {
            PolylineBuilder builder = new PolylineBuilder(original);
            builder.addPoint(point);
            polyline = builder.toGeometry();
            Intrinsics.checkNotNullExpressionValue(polyline, "builder.toGeometry()");
        } else {
            polyline = new Polyline(new PointCollection((Iterable) java.util.Collections.singletonList(point)));
        }
        updated = polyline;
    }

    @Override
    public final void execute() {
        owner.measurement.setValue(updated);
    }

    @Override
    public final void redo() {
        owner.measurement.setValue(updated);
    }

    @Override
    public final void undo() {
        owner.measurement.setValue(original);
    }
}
