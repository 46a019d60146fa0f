/*
 * Supplies a read-only view of the mutable state flow held by the owner's streamingDistanceState
 * lazy value, so callers can observe it but not set it.
 */
package app.settings2;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoggingEnabledFlowValue extends Lambda implements Function0 {
    public final AppSettings2 owner;

    public LoggingEnabledFlowValue(AppSettings2 appSettings2) {
        super(0);
        this.owner = appSettings2;
    }

    @Override
    public final Object invoke() {
        return FlowKt.asStateFlow((MutableStateFlow) this.owner.streamingDistanceState.getValue());
    }
}
