package app.settings2;

import app.challenge.FieldMapsUtils;
import app.flow.FlowUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.TransformedFlow;

/**
 * Creates the logging-enabled state flow used by AppSettings.loggingEnabled$delegate.
 */
public final class LoggingEnabledFlowFactory extends Lambda implements Function0 {
    public static final LoggingEnabledFlowFactory INSTANCE = new LoggingEnabledFlowFactory();

    public LoggingEnabledFlowFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The default is true when the key has never been written.
        MutableStateFlow<Boolean> stateFlow = FieldMapsUtils.toStateFlow(AppSettings.getPreferences().getBoolean("setting_is_logging_enabled_key", true));
        // Every new value of the flag is written back to the preferences
        TransformedFlow savingFlow = new TransformedFlow(stateFlow, new LoggingEnabledSaver(null));
        // Preferences were already read above, so a missing scope fails only after that read.
        CoroutineScope scope = AppSettings.scope;
        if (scope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            throw null;
        }
        // The saving collector lives as long as the scope does. Values written to the returned
        // flow are saved only while that scope is active.
        FlowUtils.launchIn(savingFlow, scope);
        // The mutable flow itself is returned, so callers can change the flag directly.
        return stateFlow;
    }
}
