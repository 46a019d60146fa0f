/*
 * Exposes one setting as a MutableStateFlow of a ConvertibleItem and keeps the preferences in step
 * with it. The first getValue reads the stored id string and turns it into an item through the
 * default value's converter. It then creates the flow and launches a collector in scope that
 * writes each emitted item's id back under key. The flow is cached, so later calls reuse it.
 * Because a StateFlow hands its current value to a new collector, the starting item is also
 * written, so an absent or unconvertible id is replaced by the default's id.
 */
package app.settings2;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.dialog.host.ConvertibleItem;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.utils.SharedPreferencesExtensionsKt;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SharedPreferenceEnumFlowProperty<T extends ConvertibleItem<T>> {
    public final SharedPreferences preferences;
    /**
     * Null until the first getValue; after that, the same flow is returned on every call.
     */
    public MutableStateFlow flow;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final String key;
    public final T defaultValue;

    public SharedPreferenceEnumFlowProperty(final SharedPreferences preferences, final kotlinx.coroutines.CoroutineScope scope, final String key, final ConvertibleItem defaultValue) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.preferences = preferences;
        this.scope = scope;
        this.key = key;
        this.defaultValue = (T) defaultValue;
    }

    public final MutableStateFlow<T> getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        MutableStateFlow cachedFlow = this.flow;
        if (cachedFlow == null) {
            // The null fallback separates "nothing stored" from any real id.
            String valueOrNull = this.preferences.getString(this.key, null);
            ConvertibleItem initialValue = this.defaultValue;
            if (valueOrNull != null) {
                // The converter belongs to defaultValue. If it returns null for the text,
                // initialValue stays the default.
                ConvertibleItem converted = (ConvertibleItem) initialValue.getConverter().convert(valueOrNull);
                if (converted != null) {
                    initialValue = converted;
                }
            }
            cachedFlow = StateFlowKt.MutableStateFlow(initialValue);
            final PersistAction action = new PersistAction(null);
            final Flow actionSuspend = FlowKt.onEach(cachedFlow, action);
            // The collector lives as long as scope. Once scope is cancelled, values set on the
            // flow are kept in memory but no longer saved.
            FlowKt.launchIn(actionSuspend, this.scope);
            this.flow = cachedFlow;
        }
        return cachedFlow;
    }

    // Stores the id of every value emitted by the flow in the preferences.
    @DebugMetadata(c = "com.esri.account.settings.SharedPreferenceEnumFlowProperty$getValue$1$1", f = "SharedPreferenceBackedProperty.kt", l = {}, m = "invokeSuspend")
    public final class PersistAction extends SuspendLambda implements Function2<Object, Object, Object> {
        // The value emitted for this invocation, set by create.
        public Object item;

        public PersistAction(Continuation<? super PersistAction> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Creates a fresh instance per emission, bound to the enclosing property, so each
            // emitted value has its own holder.
            PersistAction persistAction = SharedPreferenceEnumFlowProperty.this.new PersistAction((Continuation) continuation);
            persistAction.item = obj;
            return (Continuation<Unit>) (Continuation) persistAction;
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            // invokeSuspend contains no suspension point, so the write completes before invoke
            // returns.
            return ((PersistAction) (Object) create((ConvertibleItem) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            ConvertibleItem item = (ConvertibleItem) this.item;
            SharedPreferences sharedPreferences = SharedPreferenceEnumFlowProperty.this.preferences;
            String str = SharedPreferenceEnumFlowProperty.this.key;
            // Only the id is stored, which is the form getValue reads back through the converter.
            SharedPreferencesExtensionsKt.putValue(sharedPreferences, str, item.getId());
            return Unit.INSTANCE;
        }
    }
}
