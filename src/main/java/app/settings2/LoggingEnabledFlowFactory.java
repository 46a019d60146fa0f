/*
 * Builds the state flow behind AppSettings.loggingEnabled. It starts from the stored flag, which
 * is true when never set, and launches a collector in AppSettings.scope that saves each emitted
 * value back to the same key.
 */
package app.settings2;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Creates the logging-enabled state flow used by AppSettings.loggingEnabled.
 */
public final class LoggingEnabledFlowFactory extends Lambda implements Function0 {
    public static final LoggingEnabledFlowFactory INSTANCE = new LoggingEnabledFlowFactory();

    public LoggingEnabledFlowFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The preference is read only once, so later changes written to it by other code do not
        // reach the flow.
        MutableStateFlow<Boolean> stateFlow = StateFlowKt.MutableStateFlow(AppSettings.getPreferences().getBoolean("setting_is_logging_enabled_key", true));
        // Every new value of the flag is written back to the preferences
        Flow savingFlow = FlowKt.onEach(stateFlow, new LoggingEnabledSaver(null));
        // The collector also receives the current value, so it rewrites the stored flag once at
        // start. The scope must be set before loggingEnabled is first read.
        CoroutineScope scope = AppSettings.scope;
        if (scope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
        FlowKt.launchIn(savingFlow, scope);
        return stateFlow;
    }
}
