/*
 * Factory that builds a new MapViewModelHelper for the given view model on each invocation;
 * nothing is cached here.
 */
package app.map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MapViewModelFactoryLambda extends Lambda implements Function0 {
    public final MapViewModel viewModel;

    public MapViewModelFactoryLambda(MapViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return new MapViewModelHelper(viewModel);
    }
}
