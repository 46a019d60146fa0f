// R8 merged these members of libraries (the mapping SDK's request handler, CameraX's camera
// release/shutdown completers, ML Kit's image-frame completion) into CallbackDispatcher; no app code
// creates those kinds. Kept out of the build (build/leftout/main.txt).
package app.dispatch;

import android.app.Notification;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.MenuItem;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.CameraRepository;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.NotificationManagerCompat;
import actions.ListChecksKt;
import callbacks.CameraShutdown;
import callbacks.ImageFrame;
import dialog.AlertDialogBuilder;
import app.dialog.host.EventKt;
import futures.FutureUtils;
import raldetor.RaldetorAction;
import app.valtarix.RaldetorManager;
import app.valtarix.RaldetorNotifications;
import raldetor.TrackingConfiguration;
import http.Request;
import logging.Logger;
import app.map.MapDimensions;
import app.map.MapUtils;
import app.map.MapViewModel;
import app.notification.NotificationHelper;
import tasks.CompletedTask;
import tasks.CompletionListener;
import text.HtmlBuilder;
import app.tracking2.TracksFeatureLayer;
import app.util.AppUtils;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceCapabilities;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.geotriggers.FenceNotificationType;
import com.esri.arcgisruntime.geotriggers.Geotrigger;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorNotificationEvent;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorNotificationEventListener;
import com.esri.arcgisruntime.geotriggers.GeotriggerNotificationInfo;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import com.esri.fieldmaps.profile.locationprofile.LocationProfileDetailFragment;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;
import com.esri.offline.CollectionSettings;
import com.esri.offline.MapSettings;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * One object stands in for several callback types. The `key` field picks the `attachCompleter`
 * branch, and `target` holds that branch's object, cast to the type the branch expects. So `key`
 * and `target` must be set to match, or the cast throws `ClassCastException`.
 */
final class CallbackDispatcherMerged implements CallbackToFutureAdapter.Resolver, com.esri.arcgisruntime.internal.io.handler.request.n_2, CompletionListener {
    /**
     * Selects the branch: 0 is the camera-handle release, 1 is the shutdown, 2 is the repository
     * deinit, and any other value is the wait-for-next-frame branch.
     */
    public int key;
    public Object target;

    @Override
    public final void a(Request request) {
        // Works only when `target` is a `Request[]`. It passes that array and the incoming request
        // to `l_2.b`.
        com.esri.arcgisruntime.internal.io.handler.request.l_2.b((Request[]) this.target, request);
    }

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // `target` is read once, and each branch casts it to its own type.
        Object obj = this.target;
        switch (key) {
            case 0 -> {
                CameraHandle cameraHandle = (CameraHandle) obj;
                // The check requires `releaseCompleter` to still be null. A second attach on the
                // same handle therefore fails the check instead of silently replacing the first
                // completer.
                MapUtils.checkState("Camera can only be released once, so release completer should be null on creation.", cameraHandle.releaseCompleter == null);
                cameraHandle.releaseCompleter = completer;
                // The returned string is the completer's debug tag and carries the handle's own
                // `toString`.
                return "Release[camera=" + cameraHandle + "]";
            }
            case 1 -> {
                CameraShutdown cameraShutdown = (CameraShutdown) obj;
                CameraRepository cameraRepository = cameraShutdown.repository;
                ListenableFuture future = null;
                // Fields `b`, `c` and `d` are only read and written under lock `a`. Concurrent
                // shutdowns therefore agree on one deinit future.
                synchronized (cameraRepository.a) {
                    // With nothing in `b`, shutdown waits on any deinit already in progress (`d`).
                    // Otherwise it gets a future already completed with null, so it finishes at
                    // once.
                    if (cameraRepository.b.isEmpty()) {
                        ListenableFuture listenableFuture = cameraRepository.d;
                        if (listenableFuture == null) {
                            listenableFuture = FutureUtils.immediateFuture(null);
                        }
                        future = listenableFuture;
                    } else {
                        ListenableFuture deinitFuture = cameraRepository.d;
                        if (deinitFuture == null) {
                            // The first shutdown that finds entries creates the deinit future
                            // through this class with key 2, whose branch stores the completer in
                            // `e`. Saving it in `d` lets later shutdowns reuse it.
                            deinitFuture = CallbackToFutureAdapter.getFuture(new CallbackDispatcher(cameraRepository, 2));
                            cameraRepository.d = deinitFuture;
                        }
                        // The entries move into `c` before `b` is cleared, and each release gets a
                        // listener holding the repository and that entry. Example: with two
                        // entries, `c` gains both and `b` empties. A second shutdown then takes
                        // the empty-`b` path and receives the same `d`.
                        cameraRepository.c.addAll(cameraRepository.b.values());
                        for (androidx.camera.core.impl.n_2 camera : (Collection<androidx.camera.core.impl.n_2>) cameraRepository.b.values()) {
                            camera.release().addListener(new DispatchTask(5, cameraRepository, camera), app.executors.ExecutorHelpers.defaultExecutor());
                        }
                        cameraRepository.b.clear();
                        future = deinitFuture;
                    }
                }
                // The listener is added after the lock is released. It runs on the shutdown's own
                // executor once the chosen future finishes, and it holds the completer.
                future.addListener(new DispatchRunnable(5, cameraShutdown, completer), cameraShutdown.executor);
                return "CameraX shutdownInternal";
            }
            case 2 -> {
                CameraRepository cameraRepository2 = (CameraRepository) obj;
                synchronized (cameraRepository2.a) {
                    // The completer is stored under the same lock `a` that case 1 uses to read and
                    // write `d`.
                    cameraRepository2.e = completer;
                }
                return "CameraRepository-deinit";
            }
            default -> {
                ((androidx.camera.view.e_2) obj).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
            }
        }
    }

    @Override
    public final void onComplete(CompletedTask task) {
        // The frame is closed whatever the task's outcome. The two checks throw
        // `NullPointerException` first if the frame or the task is null.
        ImageFrame imageProxy = (ImageFrame) this.target;
        Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
        Intrinsics.checkNotNullParameter(task, "it");
        imageProxy.close();
    }

}
