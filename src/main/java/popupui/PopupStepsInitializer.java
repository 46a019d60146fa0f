package popupui;

import java.util.List;

import app.dialog.host.ChartData;

public final class PopupStepsInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PopupStepsInitializer instance = new PopupStepsInitializer();

    public PopupStepsInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        List<String> colors = PopupStepIndicator.colors;
        return new ChartData(PopupStepIndicator.buildSteps(StringIdentity.instance));
    }
}
