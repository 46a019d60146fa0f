/*
 * Exposes a setting stored as JSON text as a MutableStateFlow kept in step with the preferences.
 * On the first getValue, the stored string is decoded with serializer through
 * SettingsJsonConfig.json. The flow is created with the result, or with defaultValue. A
 * PersistAction collector launched in scope then re-encodes every emitted value and stores it
 * under key. The flow is cached, so later calls share it. Because the collector first receives the
 * current value, a string that failed to decode is overwritten by the encoded defaultValue.
 */
package app.settings2;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.KSerializer;

import app.utils.SharedPreferencesExtensionsKt;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SharedPreferenceSerializedFlowProperty<T> {
    public final SharedPreferences preferences;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final String key;
    public final T defaultValue;
    public final KSerializer<T> serializer;
    /**
     * Null until the first getValue; after that, it is returned to every caller.
     */
    public MutableStateFlow flow;

    public SharedPreferenceSerializedFlowProperty(SharedPreferences preferences, kotlinx.coroutines.CoroutineScope scope, String key, Object defaultValue, KSerializer kSerializer) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences = preferences;
        this.scope = scope;
        this.key = key;
        this.defaultValue = (T) defaultValue;
        this.serializer = kSerializer;
    }

    public final MutableStateFlow<T> getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        MutableStateFlow cachedFlow = this.flow;
        if (cachedFlow == null) {
            // Null here means nothing is stored, and the default is used without attempting a
            // decode.
            String valueOrNull = this.preferences.getString(this.key, null);
            Object item = this.defaultValue;
            if (valueOrNull != null) {
                Object obj;
                try {
                    obj = SettingsJsonConfig.json.decodeFromString(this.serializer, valueOrNull);
                } catch (Exception e) {
                    // Any decoding failure, such as text that is not valid JSON for serializer,
                    // falls back to defaultValue instead of propagating.
                    obj = item;
                }
                // A decoded null also leaves item at defaultValue, so the flow starts from null
                // only when defaultValue itself is null.
                if (obj != null) {
                    item = obj;
                }
            }
            cachedFlow = StateFlowKt.MutableStateFlow(item);
            final PersistAction action = new PersistAction(null);
            final Flow actionSuspend = FlowKt.onEach(cachedFlow, action);
            // The collector lives as long as scope. After cancellation, new values stay in memory
            // only.
            FlowKt.launchIn(actionSuspend, this.scope);
            this.flow = cachedFlow;
        }
        return cachedFlow;
    }

    // Stores every value emitted by the flow in the preferences as serialized text.
    @DebugMetadata(c = "com.esri.account.settings.SharedPreferencesFlowSerializedProperty$getValue$1$1", f = "SharedPreferenceBackedProperty.kt", l = {}, m = "invokeSuspend")
    public final class PersistAction extends SuspendLambda implements Function2<Object, Object, Object> {
        // The emitted value, set by create.
        public Object item;

        public PersistAction(Continuation<? super PersistAction> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // A new instance per emission, bound to this property.
            PersistAction persistAction = SharedPreferenceSerializedFlowProperty.this.new PersistAction((Continuation) continuation);
            persistAction.item = obj;
            return (Continuation<Unit>) (Continuation) persistAction;
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            // invokeSuspend has no suspension point, so encoding and writing finish before invoke
            // returns.
            return ((PersistAction) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            SharedPreferenceSerializedFlowProperty<T> property = SharedPreferenceSerializedFlowProperty.this;
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows when the coroutine was resumed with a failure result.
            kotlin.ResultKt.throwOnFailure(obj);
            Object item = this.item;
            String encoded = null;
            // An encoding exception is swallowed, leaving encoded null, and that null is still handed
            // to SharedPreferencesExtensionsKt.putValue for the key.
            try {
                encoded = SettingsJsonConfig.json.encodeToString((KSerializer) property.serializer, item);
            } catch (Exception e) {
            }
            SharedPreferencesExtensionsKt.putValue(property.preferences, property.key, encoded);
            return Unit.INSTANCE;
        }
    }
}
