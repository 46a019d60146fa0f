package popupui;

import java.util.List;

import app.dialog.host.ChartData;

public final class PopupStepsInitializer extends zd.k_2 implements yd.a_2 {
    public static final PopupStepsInitializer instance = new PopupStepsInitializer();

    public PopupStepsInitializer() {
        super(0);
    }

    @Override // yd.a_2
    public final Object s() {
        List<String> colors = PopupStepIndicator.colors;
        return new ChartData(PopupStepIndicator.buildSteps(StringIdentity.instance));
    }
}
