/*
 * Zero-argument function that returns the current trackingEnabledFlow value from the view model's
 * settings repository, read again on each call rather than captured once.
 */
package app.map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanStateSupplier extends Lambda implements Function0 {
    public final MapViewModel viewModel;

    public BooleanStateSupplier(MapViewModel mapViewModel) {
        super(0);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.getSettingsRepository().trackingEnabledFlow.getValue();
    }
}
