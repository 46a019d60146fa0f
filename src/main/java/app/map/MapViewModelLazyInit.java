/*
 * Builds an AuthChallengeHandler around the helper held by the view model's helperDelegate; the
 * cast throws if that delegate yields anything other than a MapViewModelHelper.
 */
package app.map;

import app.challenge.AuthChallengeHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MapViewModelLazyInit extends Lambda implements Function0 {
    public final MapViewModel viewModel;

    public MapViewModelLazyInit(MapViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return new AuthChallengeHandler((MapViewModelHelper) viewModel.helperDelegate.getValue());
    }
}
