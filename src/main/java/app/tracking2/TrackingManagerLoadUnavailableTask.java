/*
 * Coroutine body, invoked with Unit, that acts only when the manager's location flow is true. In
 * the foreground it cancels the current upload job handle. Otherwise it posts a notification with
 * a title and long body text through the shared status NotificationHelper. When the flow is false
 * it returns without effect.
 */
package app.tracking2;

import android.content.Context;

import com.esri.fieldmaps.beta.R;
import com.esri.tracks.TrackingManager;

import app.notification.NotificationHelper;

// In the foreground cancels the handle, otherwise posts the "location sharing is unavailable" notification.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager$doLoad$2", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingManagerLoadUnavailableTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TrackingManager manager;

    public TrackingManagerLoadUnavailableTask(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super TrackingManagerLoadUnavailableTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A new instance is made for each invocation; the Unit argument is only cast.
        return ((TrackingManagerLoadUnavailableTask) create((kotlin.Unit) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TrackingManagerLoadUnavailableTask(this.manager, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        TrackingManager trackingManager = this.manager;
        // The flow value is cast and unboxed, so it must be a non-null Boolean.
        if (!((Boolean) trackingManager.getLocationFlow().getValue())) {
            return kotlin.Unit.INSTANCE;
        }
        if (trackingManager.inForeground) {
            UploadJobHandle uploadJobHandle = trackingManager.uploadState;
            // A null handle means there is no upload job, so nothing is cancelled.
            if (uploadJobHandle != null) {
                uploadJobHandle.cancel();
            }
        } else {
            NotificationHelper notificationHelper = StatusNotificationChannel.instance;
            Context context = notificationHelper.context;
            // The helper must have been given a context before this runs. Otherwise an
            // IllegalArgumentException is thrown and no notification is posted.
            if (context == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            String string = context.getString(R.string.location_sharing_is_unavailable_notification_title);
            v0.o_2 bigTextStyle = new v0.o_2();
            // The body text goes into field b of bigTextStyle, which is then passed as the style
            // argument. The title is the only other value supplied; the remaining arguments are
            // null or false.
            bigTextStyle.b = v0.p_2.b(context.getString(R.string.location_sharing_is_unavailable_notification_text));
            NotificationHelper.buildNotification$default(notificationHelper, string, null, null, false, null, bigTextStyle, null, 182);
        }
        return kotlin.Unit.INSTANCE;
    }
}
