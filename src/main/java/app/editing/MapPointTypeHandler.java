/*
 * Turns the button pressed in a point-type dialog into a PointSelectionMode and passes it to the
 * stored callback. The positive button means CenterOnGPS, any other button means DoNotUsePoint,
 * and UsePoint is never produced here.
 */
package app.editing;

import app.dialog.ButtonType;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapPointTypeHandler extends Lambda implements Function1 {
    public final Function1<PointSelectionMode, Unit> onPointTypeSelected;

    public MapPointTypeHandler(ManualLocationResultHandler onPointTypeSelected) {
        super(1);
        this.onPointTypeSelected = onPointTypeSelected;
    }

    @Override
    public final Object invoke(Object p1) {
        ButtonType buttonType = (ButtonType) p1;
        Intrinsics.checkNotNullParameter(buttonType, "type");
        PointSelectionMode mode = buttonType == ButtonType.Positive ? PointSelectionMode.CenterOnGPS : PointSelectionMode.DoNotUsePoint;
        this.onPointTypeSelected.invoke(mode);
        // The result is always Unit; the callback's effect is the only output.
        return Unit.INSTANCE;
    }
}
