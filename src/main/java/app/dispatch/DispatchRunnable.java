/*
 * Runs deferred work for capture sessions, surface requests, activities, map components and a
 * status model, picking the action from an integer kind fixed at construction. The largest branch
 * recreates an activity. Below API 28 it relaunches the activity by reflection through the main
 * thread, and it falls back to Activity.recreate() whenever that route is unavailable or fails.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import app.attachments.StatusModel;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.arcgisruntime.security.CredentialPersistence;

import java.lang.reflect.Method;
import java.util.Collections;

import v0.CallbackRemover;
import v0.RecreateHelper;
import v0.TokenRecorder;
import app.callbacks.SurfaceProvision;

/** Runs one of several deferred actions, selected by {@code kind}. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); the target must have the type that branch casts to, or run()
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object object = this.target;
        switch (i) {
            case 0:
                CaptureSessionImpl.finishClose((CaptureSessionImpl) object);
                return;
            case 1: {
                ((SurfaceProvision) object).surfaceFuture.cancel(true);
                return;
            }
            case 2: {
                Activity activity = (Activity) object;
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    boolean handled = true;
                    // From API 28 the platform recreate() is called directly; below that, handled
                    // starts false and becomes true only once the reflective route completes.
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        handled = false;
                        boolean isApi26Or27 = sdk == 26 || sdk == 27;
                        Method relaunchMethod = RecreateHelper.requestRelaunchMethod;
                        // The reflective route needs at least one hook field set, and on API 26
                        // and 27 also the relaunch method. For example, API 25 with a stop hook
                        // passes, while API 26 without the relaunch method goes straight to
                        // recreate().
                        if ((!isApi26Or27 || relaunchMethod != null)
                                && (RecreateHelper.stopHook != null || RecreateHelper.legacyStopHook != null)) {
                            // Relaunch through the main thread by reflection; any failure falls back to recreate()
                            try {
                                Object token = RecreateHelper.tokenField.get(activity);
                                // A null token or main thread leaves handled false, so the
                                // activity is still recreated below.
                                if (token != null) {
                                    Object mainThread = RecreateHelper.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        // The watcher is registered before relaunching, and its
                                        // removal is posted in finally, so it is unregistered even
                                        // if invoke throws. Both posts go to the same handler, so
                                        // the token is recorded before the watcher is removed.
                                        RecreateHelper.LifecycleWatcher watcher = new RecreateHelper.LifecycleWatcher(activity);
                                        application.registerActivityLifecycleCallbacks(watcher);
                                        Handler handler = RecreateHelper.mainHandler;
                                        handler.post(new TokenRecorder(watcher, token));
                                        try {
                                            // Only API 26 and 27 use the relaunch method; other
                                            // levels below 28 call recreate() while the watcher is
                                            // registered.
                                            if (isApi26Or27) {
                                                Boolean no = Boolean.FALSE;
                                                Object[] args = new Object[]{token, null, null, 0, no, null, null, no, no};
                                                relaunchMethod.invoke(mainThread, args);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new CallbackRemover(application, watcher));
                                        }
                                        handled = true;
                                    }
                                }
                            } catch (Throwable throwable) {
                                handled = false;
                            }
                        }
                    }
                    // Reached after a failed precondition, a null token or main thread, or any
                    // throwable from the reflective path.
                    if (!handled) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 3: {
                Collections.emptyList();
                throw null;
            }
            case 4:
                com.esri.arcgisruntime.internal.security.j_2.c((CredentialPersistence) object);
                return;
            case 5:
                GeoModel.b((GeoModel) object);
                return;
            case 6:
                GeoView.RenderingThread.a((GeoView.RenderingThread) object);
                return;
            default: {
                // Any kind above 6 clears the model's busy flag.
                StatusModel model = (StatusModel) object;
                model.busy.update(Boolean.FALSE);
                return;
            }
        }
    }
}
