/*
 * Supplies the lazy initializer for the default steps, passing the identity function so each
 * step's HTML is parsed unchanged.
 */
package popupui;

import app.dialog.host.ChartData;

public final class PopupStepsInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PopupStepsInitializer instance = new PopupStepsInitializer();

    public PopupStepsInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ChartData(PopupStepIndicator.buildSteps(StringIdentity.instance));
    }
}
