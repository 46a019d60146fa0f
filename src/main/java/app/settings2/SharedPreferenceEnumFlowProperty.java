package app.settings2;

import android.content.SharedPreferences;

import core.Unit;

import coroutines.Continuation;

import flows.FlowUtils;

import functions.Function2;

import internal.Intrinsics;

import intrinsics.CoroutineSingletons;

import app.dialog.host.ConvertibleItem;

import kotlinx.coroutines.flow.a0_2;
import kotlinx.coroutines.flow.g0_2;
import kotlinx.coroutines.flow.u0;

import app.utils.MapUtils;

import reflect.KProperty;

import stateflows.StateFlowUtils;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

/**
 * Delegate that exposes a ConvertibleItem setting as a flow and writes each value back to
 * preferences, under key, as its id.
 */
public final class SharedPreferenceEnumFlowProperty<T extends ConvertibleItem<T>> {
    public final SharedPreferences preferences;
    public u0 flow;
    public final kotlinx.coroutines.d0_2 scope;
    public final String key;
    public final T defaultValue;

    public SharedPreferenceEnumFlowProperty(final SharedPreferences preferences, final kotlinx.coroutines.internal.c_2 scope, final String key, final ConvertibleItem defaultValue) {
        Intrinsics.e(scope, "scope");
        Intrinsics.e(key, "key");
        Intrinsics.e(defaultValue, "defaultValue");
        this.preferences = preferences;
        this.scope = scope;
        this.key = key;
        this.defaultValue = (T) defaultValue;
    }

    /**
     * The flow is built only on the first call and reused afterwards, so the collector is launched
     * in scope once per instance.
     */
    public final g0_2<T> getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.e(thisRef, "thisRef");
        Intrinsics.e(property, "property");
        u0 cachedFlow = this.flow;
        if (cachedFlow == null) {
            String valueOrNull = this.preferences.getString(this.key, null);
            ConvertibleItem initialValue = this.defaultValue;
            // A missing entry, or a conversion that returns null, leaves defaultValue as the
            // starting value.
            if (valueOrNull != null) {
                ConvertibleItem converted = (ConvertibleItem) initialValue.getConverter().convert(valueOrNull);
                if (converted != null) {
                    initialValue = converted;
                }
            }
            cachedFlow = StateFlowUtils.toStateFlow(initialValue);
            final PersistAction action = new PersistAction(null);
            final a0_2 actionSuspend = new a0_2(cachedFlow, action);
            FlowUtils.launchIn(actionSuspend, this.scope);
            // Cached only after the collector is launched; later calls return this flow directly.
            this.flow = cachedFlow;
        }
        return cachedFlow;
    }

    // Stores the id of every value emitted by the flow in the preferences.
    @DebugMetadata(c = "com.esri.account.settings.SharedPreferenceEnumFlowProperty$getValue$1$1", f = "SharedPreferenceBackedProperty.kt", l = {}, m = "invokeSuspend")
    public final class PersistAction extends SuspendLambda implements Function2 {
        public Object item;

        public PersistAction(Continuation<? super PersistAction> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            PersistAction persistAction = SharedPreferenceEnumFlowProperty.this.new PersistAction((Continuation) continuation);
            persistAction.item = obj;
            return (Continuation<Unit>) (Continuation) persistAction;
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            return ((PersistAction) (Object) create((ConvertibleItem) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            androidx.activity.k_2.N(obj);
            ConvertibleItem item = (ConvertibleItem) this.item;
            SharedPreferences sharedPreferences = SharedPreferenceEnumFlowProperty.this.preferences;
            String str = SharedPreferenceEnumFlowProperty.this.key;
            // The id is stored, not the item, so reading it back depends on the converter of
            // defaultValue.
            MapUtils.putValue(sharedPreferences, str, item.getId());
            return Unit.INSTANCE;
        }
    }
}
