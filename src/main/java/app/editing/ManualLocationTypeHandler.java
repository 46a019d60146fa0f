/*
 * Maps the button that closed a dialog to a point selection result and forwards it to the
 * ManualLocationResultHandler.
 */
package app.editing;

import app.dialog.ButtonType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManualLocationTypeHandler extends Lambda implements Function1 {
    public final Function1<PointSelectionMode, Unit> onResult;

    public ManualLocationTypeHandler(ManualLocationResultHandler manualLocationResultHandler) {
        super(1);
        this.onResult = manualLocationResultHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        ButtonType buttonType = (ButtonType) obj;
        Intrinsics.checkNotNullParameter(buttonType, "type");
        // Only Positive means UsePoint; every other button type yields DoNotUsePoint.
        if (buttonType == ButtonType.Positive) {
            this.onResult.invoke(PointSelectionMode.UsePoint);
        } else {
            this.onResult.invoke(PointSelectionMode.DoNotUsePoint);
        }
        return Unit.INSTANCE;
    }

}
