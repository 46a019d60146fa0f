/*
 * Runs once for each value of the logging flag and stores the boolean under
 * setting_is_logging_enabled_key. invoke builds a fresh instance per value through create, which
 * copies the value into the field, and then runs it straight away. Because each run has its own
 * instance, concurrent values never share the field.
 */
package app.settings2;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.esri.account.settings.AppSettings$isLoggingEnabled$2$1$1", f = "AppSettings.kt", l = {}, m = "invokeSuspend")
public final class LoggingEnabledSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    // Value captured by create for this run.
    public boolean value;

    public LoggingEnabledSaver(Continuation<? super LoggingEnabledSaver> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object newValue, Object completion) {
        boolean booleanValue = (Boolean) newValue;
        Continuation continuation = (Continuation) completion;
        return ((LoggingEnabledSaver) (Object) create(booleanValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object newValue, Continuation<?> continuation) {
        LoggingEnabledSaver loggingEnabledSaver = new LoggingEnabledSaver((Continuation) continuation);
        loggingEnabledSaver.value = (Boolean) newValue;
        return (Continuation<Unit>) (Continuation) loggingEnabledSaver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure; otherwise the write goes ahead.
        kotlin.ResultKt.throwOnFailure(result);
        boolean enabled = this.value;
        // apply persists asynchronously, so the collecting coroutine does not wait for disk.
        SharedPreferences.Editor edit = AppSettings.getPreferences().edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        edit.putBoolean("setting_is_logging_enabled_key", enabled);
        edit.apply();
        return Unit.INSTANCE;
    }
}
