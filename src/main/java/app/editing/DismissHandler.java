/*
 * Turns a dialog button press into a DoNotUsePoint result for the ManualLocationResultHandler
 * given at construction.
 */
package app.editing;

import app.dialog.ButtonType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissHandler extends Lambda implements Function1 {
    public final Function1<PointSelectionMode, Unit> onDismissed;

    public DismissHandler(ManualLocationResultHandler manualLocationResultHandler) {
        super(1);
        this.onDismissed = manualLocationResultHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // The button type is only checked for null; whichever button closed the dialog, the point
        // is not used.
        Intrinsics.checkNotNullParameter((ButtonType) obj, "it");
        this.onDismissed.invoke(PointSelectionMode.DoNotUsePoint);
        return Unit.INSTANCE;
    }

}
