package app.dialog.host;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.map.MapUtils;

import com.esri.fieldmaps.SwitchObserver;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EventKt {

    /**
     * Observation is tied to the owner's lifecycle, so it stops when the owner is destroyed.
     */
    public static final <T> void observeEvent(LiveData<Event<T>> liveData,
                                              LifecycleOwner owner,
                                              Function1<? super T, Unit> onEvent) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        liveData.observe(owner, new SwitchObserver(onEvent, 17));
    }

    /**
     * Collects in coroutineScope instead of under a lifecycle owner; each event reaches onEvent at
     * most once.
     */
    public static final <T> void observeEventIn(LiveData<Event<T>> liveData,
                                                CoroutineScope coroutineScope,
                                                Function1<? super T, Unit> onEvent) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");

        // Hands each unhandled event's content to onEvent.
        @DebugMetadata(c = "com.esri.utilities.EventKt$observeEvent$2", f = "Event.kt", l = {}, m = "invokeSuspend")
        final class EventCollector extends SuspendLambda implements Function2 {

            public Object event;

            public EventCollector(Continuation<? super EventCollector> unused) {
                super(2, (Continuation) unused);
            }

            @Override
            public final Object invoke(Object event, Object unused) {
                return ((EventCollector) create((Event) event,
                        (Continuation<?>) unused)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> unused) {
                EventCollector collector = new EventCollector((Continuation) unused);
                collector.event = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invokeSuspend(Object object) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                Event event = (Event) this.event;
                Object t;
                // The first collection to see an event marks it handled, so any later collection
                // of the same Event gets nothing.
                if (event.handled) t = null;
                else {
                    event.handled = true;
                    t = event.content;
                }
                // Null content is never passed to onEvent, yet the event is still marked handled.
                if (t != null) onEvent.invoke((T) t);
                return Unit.INSTANCE;
            }
        }
        MapUtils.launchLiveDataCollection(liveData, coroutineScope, new EventCollector(null));
    }

    /**
     * Each call wraps a fresh Event, so repeated calls with equal content are each delivered once.
     */
    public static final void triggerEvent(MutableLiveData<Event<Unit>> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        liveData.i(new Event<>(Unit.INSTANCE));
    }

    public static final <T> void postEvent(MutableLiveData<Event<T>> liveData, T t) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        liveData.i(new Event<>(t));
    }
}
