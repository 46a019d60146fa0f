/*
 * Exposes a plain typed setting as a MutableStateFlow that writes itself back to the preferences.
 * The first getValue reads the stored value through SharedPreferencesExtensionsKt.getValue with
 * valueClass and seeds the flow. It then launches a PersistAction collector in scope and caches
 * the flow in flow, and later calls reuse it. The collector also receives the starting value, so
 * the first write stores whatever the flow began with, defaultValue included.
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

import app.utils.SharedPreferencesExtensionsKt;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SharedPreferenceFlowProperty<T> {
    public final SharedPreferences preferences;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final String key;
    public final T defaultValue;
    public final Class<T> valueClass;
    /**
     * Null until the first getValue creates it; after that it is shared by every caller of
     * getValue.
     */
    public MutableStateFlow flow;

    public SharedPreferenceFlowProperty(SharedPreferences preferences, kotlinx.coroutines.CoroutineScope scope, String key, Object defaultValue, Class cls) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences = preferences;
        this.scope = scope;
        this.key = key;
        this.defaultValue = (T) defaultValue;
        this.valueClass = cls;
    }

    public final MutableStateFlow<T> getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        MutableStateFlow cachedFlow = this.flow;
        if (cachedFlow == null) {
            Class<T> valueClass = this.valueClass;
            Object value = SharedPreferencesExtensionsKt.getValue(this.preferences, this.key, valueClass);
            // A null result from SharedPreferencesExtensionsKt.getValue seeds the flow with defaultValue instead.
            cachedFlow = StateFlowKt.MutableStateFlow(value == null ? this.defaultValue : value);
            final PersistAction action = new PersistAction(null);
            final Flow actionSuspend = FlowKt.onEach(cachedFlow, action);
            // Collection runs in scope until that scope is cancelled. Values set after that are
            // held by the flow but not saved.
            FlowKt.launchIn(actionSuspend, this.scope);
            this.flow = cachedFlow;
        }
        return cachedFlow;
    }

    // Stores every value emitted by the flow in the preferences.
    @DebugMetadata(c = "com.esri.account.settings.SharedPreferenceFlowProperty$getValue$1$1", f = "SharedPreferenceBackedProperty.kt", l = {}, m = "invokeSuspend")
    public final class PersistAction extends SuspendLambda implements Function2<Object, Object, Object> {
        // The emitted value handed over by create.
        public Object item;

        public PersistAction(Continuation<? super PersistAction> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each emission gets its own instance, bound to this property.
            PersistAction persistAction = SharedPreferenceFlowProperty.this.new PersistAction((Continuation) completion);
            persistAction.item = value;
            return (Continuation<Unit>) (Continuation) persistAction;
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            // invokeSuspend has no suspension point, so the preference write is done before invoke
            // returns.
            return ((PersistAction) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object value) {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure result.
            kotlin.ResultKt.throwOnFailure(value);
            Object item = this.item;
            SharedPreferences sharedPreferences = SharedPreferenceFlowProperty.this.preferences;
            String str = SharedPreferenceFlowProperty.this.key;
            // The value goes to SharedPreferencesExtensionsKt.putValue unconverted, including a null defaultValue if
            // that is what the flow holds.
            SharedPreferencesExtensionsKt.putValue(sharedPreferences, str, item);
            return Unit.INSTANCE;
        }
    }
}
