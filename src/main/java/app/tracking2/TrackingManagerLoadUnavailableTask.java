package app.tracking2;

import android.content.Context;

import com.esri.fieldmaps.beta.R;
import com.esri.tracks.TrackingManager;

import app.notification.NotificationHelper;

// In the foreground cancels the handle, otherwise posts the "location sharing is unavailable" notification.
@sd.e_2(c = "com.esri.tracks.TrackingManager$doLoad$2", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingManagerLoadUnavailableTask extends sd.i_2 implements yd.p_2 {
    public final TrackingManager manager;

    public TrackingManagerLoadUnavailableTask(TrackingManager trackingManager, qd.d_2<? super TrackingManagerLoadUnavailableTask> continuation) {
        super(2, (qd.d_2) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object p(Object obj, Object continuation) {
        // The emitted value is never read. Only the fact that something was emitted matters.
        return ((TrackingManagerLoadUnavailableTask) u((od.q_2) obj, (qd.d_2) continuation)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?> continuation) {
        return (qd.d_2<od.q_2>) (qd.d_2) new TrackingManagerLoadUnavailableTask(this.manager, (qd.d_2) continuation);
    }

    @Override
    public final Object y(Object obj) {
        rd.a_2 coroutineSingletons = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);
        TrackingManager trackingManager = this.manager;
        // While locationFlow holds false, nothing happens: no cancel and no notification. A value
        // that is not a Boolean throws here.
        if (!((Boolean) trackingManager.getLocationFlow().getValue())) {
            return od.q_2.a;
        }
        if (trackingManager.inForeground) {
            UploadJobHandle uploadJobHandle = trackingManager.uploadState;
            // uploadState may be null when no upload job exists, and then nothing is cancelled.
            if (uploadJobHandle != null) {
                uploadJobHandle.cancel();
            }
        } else {
            NotificationHelper notificationHelper = StatusNotificationChannel.instance;
            Context context = notificationHelper.context;
            // Posting needs the helper's context. If none is set, this throws rather than silently
            // skipping the notification.
            if (context == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            String string = context.getString(R.string.location_sharing_is_unavailable_notification_title);
            v0.o_2 bigTextStyle = new v0.o_2();
            // The message body travels in the style object, not as a separate argument.
            bigTextStyle.b = v0.p_2.b(context.getString(R.string.location_sharing_is_unavailable_notification_text));
            NotificationHelper.buildNotification$default(notificationHelper, string, null, null, false, null, bigTextStyle, null, 182);
        }
        return od.q_2.a;
    }
}
