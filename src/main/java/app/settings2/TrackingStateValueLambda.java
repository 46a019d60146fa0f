/*
 * Returns a read-only StateFlow view of the MutableStateFlow held by settings.unitSystemState;
 * observers see each change but cannot write through it.
 */
package app.settings2;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TrackingStateValueLambda extends Lambda implements Function0 {

    public final AppSettings2 settings;

    public TrackingStateValueLambda(AppSettings2 appSettings2) {
        super(0);
        this.settings = appSettings2;
    }

    @Override
    public final Object invoke() {
        return FlowKt.asStateFlow((MutableStateFlow) settings.unitSystemState.getValue());
    }
}
