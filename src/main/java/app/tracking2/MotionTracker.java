/*
 * Base type for motion trackers: subclasses implement start and stop, and each instance publishes
 * events through its own shared flow. The current activity type is kept in one static state flow
 * that all trackers share; it starts at Unknown. The nested Factory chooses between a fused-client
 * implementation and a location-manager one, and the static create forwards to it.
 */
package app.tracking2;

import android.app.PendingIntent;
import android.content.Context;

import app.util.AppUtils;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;

public abstract class MotionTracker {
    public static final Factory Companion = new Factory();
    /**
     * Because this is static, every tracker writes to, and every reader observes, the same
     * activity value.
     */
    public static final kotlinx.coroutines.flow.MutableStateFlow activityState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ActivityType.Unknown);
    public static final kotlinx.coroutines.flow.StateFlow activityStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(MotionTracker.activityState);
    /**
     * The flow has no replay and no extra buffer. An emit suspends until every current subscriber
     * has taken the value, and a value emitted while there are no subscribers is dropped.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final kotlinx.coroutines.flow.SharedFlow eventsReadOnly = kotlinx.coroutines.flow.FlowKt.asSharedFlow(events);

    public abstract void start();

    public abstract void stop();

    /** The factory as a static of the class itself, for Kotlin callers (MotionTracker.create). */
    public static MotionTracker create(Context context, CoroutineScope coroutineScope, TrackingStateSource batteryConfiguration, boolean useFusedClient, PendingIntent activityRecognitionIntent) {
        return Factory.create(context, coroutineScope, batteryConfiguration, useFusedClient, activityRecognitionIntent);
    }

    public static final class Factory {
        // Uses the fused client only when requested and play services are available.
        public static MotionTracker create(Context context, CoroutineScope coroutineScope, TrackingStateSource batteryConfiguration, boolean useFusedClient, PendingIntent activityRecognitionIntent) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batteryConfiguration, "batteryConfiguration");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityRecognitionIntent, "activityRecognitionIntent");
            // Either condition sends callers to the location-manager tracker. For example,
            // useFusedClient true on a device without Play services still gets it. On this path
            // batteryConfiguration and the intent go unused.
            if (!useFusedClient || !AppUtils.isPlayServicesAvailable(context)) {
                Logger.log("Creating motion tracker with location manager.", Logger.LogCategory.Tracks);
                return new LocationMotionTracker(context, coroutineScope);
            }
            Logger.log("Creating motion tracker with fused client.", Logger.LogCategory.Tracks);
            return new LocationProviderDataSource(context, coroutineScope, batteryConfiguration, activityRecognitionIntent);
        }
    }
}
