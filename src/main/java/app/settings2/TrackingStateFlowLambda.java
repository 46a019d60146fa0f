/*
 * Returns a read-only StateFlow view of the MutableStateFlow held by settings.linearUnitState, so
 * holders can observe its values but cannot set them through this view.
 */
package app.settings2;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TrackingStateFlowLambda extends Lambda implements Function0 {
    public final AppSettings2 settings;

    public TrackingStateFlowLambda(AppSettings2 appSettings2) {
        super(0);
        this.settings = appSettings2;
    }

    @Override
    public final Object invoke() {
        return FlowKt.asStateFlow((MutableStateFlow) this.settings.linearUnitState.getValue());
    }
}
