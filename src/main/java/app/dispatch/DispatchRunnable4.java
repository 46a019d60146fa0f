/*
 * Runs one of many deferred two-argument actions selected by kind. They cover camera callback
 * bookkeeping, capture results, use-case activation, surface and thread cleanup, preview surface
 * sizing, font delivery and several map-runtime handlers. Each branch casts target and target2 to
 * the types it needs, so the pair given to the constructor must match the kind.
 */
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.SensorEvent;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;
import android.view.Surface;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.DefaultOAuthIntentReceiver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

import l0.CallbackFutures;
import x0.ResourceFonts;
import app.callbacks.CameraLogger;
import app.callbacks.CameraThreads;
import app.callbacks.CameraUseCase;
import app.callbacks.ImageReaderWrapper;
import app.callbacks.LockedExecutor;
import app.callbacks.SurfaceProvision;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object target2;

    public DispatchRunnable4(int kind, Object target, Object target2) {
        this.kind = kind;
        this.target = target;
        this.target2 = target2;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Mirror of DispatchRunnable2 kind 0: the callback leaves both the list and the
            // executor map.
            case 0: {
                CacheError control = (CacheError) target;
                androidx.camera.core.impl.e_2 callback = (androidx.camera.core.impl.e_2) target2;
                CacheError.CacheErrorWrapper cacheErrorWrapper = control.captureCallbacks;
                cacheErrorWrapper.callbacks.remove(callback);
                cacheErrorWrapper.executors.remove(callback);
                return;
            }
            case 1: {
                CacheError.PendingCaptures pendingCaptures = (CacheError.PendingCaptures) target;
                TotalCaptureResult result = (TotalCaptureResult) target2;
                // Finished captures are gathered into a separate set and removed after the loop,
                // since removing from captures while iterating it would throw
                // ConcurrentModificationException.
                HashSet done = new HashSet<>();
                HashSet captures = pendingCaptures.captures;
                for (CacheError.PendingCapture capture : (HashSet<CacheError.PendingCapture>) captures) {
                    if (capture.onResult(result)) {
                        done.add(capture);
                    }
                }
                if (!done.isEmpty()) {
                    captures.removeAll(done);
                }
                return;
            }
            case 2: {
                CameraDeviceImpl camera = (CameraDeviceImpl) target;
                CameraUseCase useCase = (CameraUseCase) target2;
                androidx.camera.core.impl.d1_2 attachState = camera.attachState;
                camera.debugLog("Use case " + useCase + " ACTIVE");
                try {
                    // The attach-state key is the use case's name followed by its hash code; for
                    // example, name Preview with hash 12345 gives Preview12345.
                    String key = useCase.getName() + useCase.hashCode();
                    androidx.camera.core.impl.w0_2 sessionConfig = useCase.sessionConfig;
                    HashMap states = attachState.a;
                    androidx.camera.core.impl.d1_2.a_2 state = (androidx.camera.core.impl.d1_2.a_2) states.get(key);
                    // The state is created from the use case's session config on first activation
                    // and reused after that; its c flag is then set.
                    if (state == null) {
                        state = new androidx.camera.core.impl.d1_2.a_2(sessionConfig);
                        states.put(key, state);
                    }
                    state.c = true;
                    attachState.d(useCase.getName() + useCase.hashCode(), useCase.sessionConfig);
                    camera.updateSessionConfig();
                } catch (NullPointerException e) {
                    camera.debugLog("Failed to set already detached use case active");
                }
                return;
            }
            case 3: {
                Surface surface = (Surface) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) target2;
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 4: {
                ImageReaderWrapper reader = (ImageReaderWrapper) target;
                androidx.camera.core.impl.f0_2.a_2 listener = (androidx.camera.core.impl.f0_2.a_2) target2;
                listener.a(reader);
                return;
            }
            case 5: {
                CameraThreads threads = (CameraThreads) target;
                CallbackFutures.Resolver resolver = (CallbackFutures.Resolver) target2;
                // With no handler thread nothing is shut down, and the resolver is not resolved
                // here.
                if (threads.handlerThread != null) {
                    Executor executor = threads.executor;
                    if (executor instanceof LockedExecutor) {
                        LockedExecutor lockedExecutor = (LockedExecutor) executor;
                        // The shutdown check and call run under the executor's lock, so shutdown
                        // is requested at most once. The thread is quit and the future resolved
                        // with null afterwards.
                        synchronized (lockedExecutor.lock) {
                            if (!lockedExecutor.delegate.isShutdown()) {
                                lockedExecutor.delegate.shutdown();
                            }
                        }
                    }
                    threads.handlerThread.quit();
                    resolver.resolve(null);
                }
                return;
            }
            case 6: {
                androidx.camera.view.d_2 view = (androidx.camera.view.d_2) target;
                SurfaceProvision request = (SurfaceProvision) target2;
                androidx.camera.view.d_2.b_2 surfaceState = view.f_3;
                // The surface state is reset before the new request and its size are stored, and
                // its d flag is cleared.
                surfaceState.a();
                surfaceState.b = request;
                Size size = request.size;
                surfaceState.a = size;
                surfaceState.d = false;
                // When b() reports false, the surface view's holder is fixed to the request's
                // size, for example 1280 by 720.
                if (!surfaceState.b()) {
                    CameraLogger.log("SurfaceViewImpl");
                    surfaceState.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                }
                return;
            }
            case 7:
                ((ResourceFonts.FontCallback) target).deliverTypeface((Typeface) target2);
                return;
            case 9:
                com.esri.arcgisruntime.internal.location.indoors.b_2.a((com.esri.arcgisruntime.internal.location.indoors.b_2) target,
                        (SensorEvent) target2);
                return;
            case 10:
                com.esri.arcgisruntime.internal.requestable.b_2.b((List) target, (CoreRequest) target2);
                return;
            case 11:
                Portal.j((Portal) target, (CoreRequest) target2);
                return;
            // Any kind not listed above, including 8, reaches this branch.
            default:
                DefaultOAuthIntentReceiver.a((DefaultOAuthIntentReceiver) target, (ListenableFuture) target2);
                return;
        }
    }
}
