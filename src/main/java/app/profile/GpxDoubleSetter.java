/*
 * Turns edited text into the horizontal accuracy of the view model's GPX simulated device.
 */
package app.profile;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GpxDoubleSetter extends Lambda implements Function1 {
    public final GpxSimulatedGpsDeviceDetailViewModel viewModel;

    public GpxDoubleSetter(GpxSimulatedGpsDeviceDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        // Any input that is not a String throws ClassCastException here.
        String text = (String) input;
        GpxSimulatedGpsDevice device = this.viewModel.device;
        double value;
        if (text != null) {
            boolean notEmpty = text.length() > 0;
            String nonEmpty = text;
            if (!notEmpty) {
                nonEmpty = null;
            }

            if (nonEmpty != null) {
                // Parsing gives "12.5" → 12.5, while "abc" gives null and so 0.0; null and empty
                // text also fall back to 0.0.
                Double parsed = kotlin.text.StringsKt.toDoubleOrNull(nonEmpty);
                if (parsed != null) {
                    value = parsed;
                } else {
                    value = 0.0D;
                }
            } else {
                value = 0.0D;
            }
        } else {
            value = 0.0D;
        }

        // Writes straight into the device object; no live data is updated by this setter.
        device.horizontalAccuracy = value;
        return Unit.INSTANCE;
    }
}
