package app.raldetor;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import app.valtarix.RaldetorManager;
import com.esri.fieldmaps.geotriggers.GeotriggersMonitorWorker;
import com.esri.fieldmaps.tracks.TrackerActivityBroadcastReceiver;
import java.util.Collections;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/**
 * RaldetorManager callbacks: build the tracker PendingIntent and, when tracking stops, schedule
 * the raldetor monitoring worker.
 */
public final class RaldetorServiceCallbacks implements RaldetorManager.ManagerCallbacks {
    public final Context context;

    public RaldetorServiceCallbacks(Application application) {
        this.context = (Context) application;
    }

    @Override
    public final PendingIntent createPendingIntent() {
        TrackerActivityBroadcastReceiver.Companion.getClass();
        return TrackerActivityBroadcastReceiver.Companion.getPendingIntent(this.context);
    }

    @Override
    public final void onTrackingStopped() {
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(GeotriggersMonitorWorker.class).build();

        WorkManager workManager = WorkManager.getInstance(context.getApplicationContext());

        workManager.getClass();

        // With KEEP under the fixed name "raldetor-work", a request is dropped while that unique
        // work is still pending or running. Repeated stops therefore queue at most one worker.
        workManager.enqueueUniqueWork("raldetor-work",
                ExistingWorkPolicy.KEEP,
                Collections.singletonList(workRequest));
    }
}
