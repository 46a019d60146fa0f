/*
 * Handles each Boolean it is given as the enabled state of tracking for a TrackingManager, with
 * create storing that value in enabled and invoke running the copy. Enabling prepares the tracking
 * backend and checks whether tracking may start. If it may, a session id is fixed in shared
 * preferences before tracking starts. Disabling clears the session id and the start time, and both
 * paths log and record an analytics event.
 */
package app.tracking2;

import android.content.SharedPreferences;

import com.esri.tracks.TrackingManager;

import java.util.UUID;

import app.analytics.AnalyticsEvent;
import logging.Logger;
import app.storage.PreferenceStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ContextScope;

@DebugMetadata(c = "com.esri.tracks.TrackingManager$3", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingToggleHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TrackingManager manager;

    public boolean enabled;


    public TrackingToggleHandler(final TrackingManager trackingManager, final Continuation<? super TrackingToggleHandler> continuation) {
        super(2, (Continuation) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        return ((TrackingToggleHandler) (Object) this.create((Boolean) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation<Unit> create(final Object object, final Continuation<?> continuation) {
        final TrackingToggleHandler trackingToggleHandler = new TrackingToggleHandler(this.manager, (Continuation) continuation);
        trackingToggleHandler.enabled = (Boolean) object;
        return (Continuation<Unit>) (Continuation) trackingToggleHandler;
    }


    @Override
    public final Object invokeSuspend(final Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        if (this.enabled) {
            boolean allowed = false;
            TrackingManager.TrackingBackend tracking = this.manager.tracking;
            tracking.prepare();
            // Tracking is allowed only when the manager's location flow holds false and the
            // backend permits it, and prepare runs first in every enable case.
            if (!(Boolean) this.manager.getLocationFlow().getValue()) {
                if (tracking.isTrackingAllowed()) {
                    allowed = true;
                }
            }

            if (!allowed) {
                // A refused start writes enabled back as false and leaves the stored session id
                // untouched.
                this.manager.settings.setEnabled(false);
                return Unit.INSTANCE;
            } else {
                this.manager.sharingStopped = false;
                PreferenceStore preferences = this.manager.preferences;
                String storedSessionId = ((SharedPreferences) preferences.sharedPreferences).getString("tracking-sessionId", (String) null);
                String sessionId;
                // A stored id is reused, so enabling again with no disable in between continues
                // the same session; otherwise a random UUID starts a new one.
                if (storedSessionId == null) {
                    sessionId = UUID.randomUUID().toString();
                } else {
                    sessionId = storedSessionId;
                }

                SharedPreferences.Editor editor = ((SharedPreferences) preferences.sharedPreferences).edit();
                editor.putString("tracking-sessionId", sessionId);
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply();
                // The id is saved before startTracking, so it is already in place when tracking
                // begins.
                this.manager.tracking.startTracking();
                ContextScope logScope = Logger.scope;
                Logger.log("Tracking started", Logger.LogCategory.Tracks, 4);
                AnalyticsEvent.TrackingEnabled.track();
            }
        } else {
            SharedPreferences.Editor editor = ((SharedPreferences) this.manager.preferences.sharedPreferences).edit();
            // Writing null removes the key, so the next enable creates a new session id.
            editor.putString("tracking-sessionId", (String) null);
            editor.apply();
            this.manager.settings.setStartTime(null);
            ContextScope logScope = Logger.scope;
            Logger.log("Tracking stopped", Logger.LogCategory.Tracks, 4);
            AnalyticsEvent.TrackingDisabled.track();
        }

        return Unit.INSTANCE;
    }

}
