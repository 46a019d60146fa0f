/*
 * Lets a single Runnable class carry many unrelated small jobs by pairing a task number with two
 * untyped operands. run() switches on the number, casts target and argument to the types that
 * branch expects, and performs the action. Nothing is shared between branches, so each taskId must
 * be paired with operands of the matching types, or run() fails with a ClassCastException.
 */
package app.dispatch;

import android.util.Log;
import android.view.View;

import androidx.camera.core.impl.f0_2;
import androidx.camera.core.impl.w0_2;
import androidx.camera.core.impl.w_2;
import androidx.camera.view.PreviewView$a;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import com.google.common.util.concurrent.ListenableFuture;
import app.callbacks.CameraEvent;
import app.callbacks.CameraLog;
import app.callbacks.CameraRuntime;
import app.callbacks.PreviewSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.dialog.DetailsFragment;
import app.executors.ExecutorHelpers;
import app.futures.FutureHelpers;
import app.insets.InsetsWatcher;
import app.preview.PreviewInfoListener;
import androidx.fragment.app.strictmode.Violation;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import app.util.AppUtils;
import app.dialog.host.ChartData;

// Runs one of several small tasks, chosen by taskId, on a target and an argument.
public final class SwitchRunnable implements Runnable {
    /**
     * Any value outside 0 through 9 falls to the default branch, which expects a DetailsFragment
     * and a TextInputEditText.
     */
    public final int taskId;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(final int taskId, final Object target, final Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0 -> {
                final var completer = (w0_2.c_2) target;
                final var error = w0_2.e_2.SESSION_ERROR_SURFACE_NEEDS_RESET;

                completer.a();
            }
            case 1 -> {
                final var cameraX = (CameraRuntime) target;
                final CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) argument;

                ListenableFuture future;
                // The state is read and changed under cameraX.lock, so two shutdown requests
                // cannot both see INITIALIZED. Pending handler callbacks tagged "retry_token" are
                // removed before the state moves.
                synchronized (cameraX.lock) {
                    cameraX.handler.removeCallbacksAndMessages("retry_token");
                    // Example: from INITIALIZED the state becomes SHUTDOWN and a new shutdown
                    // future is stored. A second request then finds SHUTDOWN, takes the default
                    // branch and gets that same stored future instead of starting another
                    // shutdown.
                    switch (cameraX.state) {
                        case UNINITIALIZED -> {
                            cameraX.state = CameraRuntime.State.SHUTDOWN;
                            future = FutureHelpers.immediate(null);
                        }
                        // Shutting down during initialization is rejected rather than queued, and
                        // the exception leaves both the synchronized block and run().
                        case INITIALIZING -> throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                        case INITIALIZED -> {
                            cameraX.state = CameraRuntime.State.SHUTDOWN;
                            cameraX.shutdownFuture = CallbackToFutureAdapter.getFuture(new CompleterTask(cameraX, 1));
                            future = cameraX.shutdownFuture;
                        }
                        default -> future = cameraX.shutdownFuture;
                    }
                }
                // Forwarding happens after the synchronized block has exited, so cameraX.lock is
                // already released when the completer is wired to the chosen future.
                FutureHelpers.propagate(true, future, completer, ExecutorHelpers.defaultExecutor());
            }
            case 2 -> {
                final var camera = (CameraEvent) target;
                final f0_2.a_2 callback = (f0_2.a_2) argument;

                callback.a(camera);
            }
            case 3 -> {
                final var callback = (PreviewSurface.InfoListener) target;
                final var state = (PreviewSurface.TransformInfo) argument;

                ((PreviewInfoListener) callback).onTransformInfo(state);
            }
            case 4 -> {
                final var surface = (w_2) target;
                final var stackTrace = (String) argument;
                final boolean debug = w_2.f_3;

                // This call blocks until surface.e completes. On normal completion the termination
                // is logged with w_2.h decremented. On any failure the caller-supplied stack trace
                // string is logged, and an IllegalArgumentException wrapping the failure is
                // thrown.
                try {
                    surface.e.get();
                    surface.f("Surface terminated", w_2.h.decrementAndGet(), w_2.g.get());
                } catch (final Exception e) {
                    CameraLog.log("DeferrableSurface",
                            "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace, null);
                    // surface.c and surface.b are read for the message while holding the lock on
                    // surface.a.
                    synchronized (surface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, Boolean.valueOf(surface.c), Integer.valueOf(surface.b)), e);
                    }
                }
            }
            case 5 -> {
                final var holder = (PreviewView$a) target;
                final var streamState = (PreviewSurface) argument;

                holder.this$0.h.a(streamState);
            }
            case 6 -> {
                final var reason = (String) target;
                final var violation = (Violation) argument;
                final var policy = FragmentStrictMode.INSTANCE.getDefaultPolicy();

                // The violation is logged and then thrown unchanged on the running thread, so the
                // crash carries the original Violation.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + reason, violation);
                throw violation;
            }
            case 7 -> {
                ((InsetsWatcher) target).getClass();
                new ArrayList<>(0);
                throw null;
            }
            case 8 -> {
                final var fragment = (Fragment) target;
                final var editText = (View) argument;

                // requireContext() throws IllegalStateException if the fragment is detached when
                // this runs. The flag 1 is InputMethodManager.SHOW_IMPLICIT.
                AppUtils.getInputMethodManager(fragment.requireContext()).showSoftInput(editText, 1);
            }
            case 9 -> {
                final var parentView = (ChartData.EntryView) target;
                final var nextEntry = (ChartData.Entry) argument;

                parentView.showEntry(nextEntry);
            }
            default -> {
                final var fragment = (DetailsFragment) target;
                final var editText = (TextInputEditText) argument;
                final var companion = DetailsFragment.Companion;

                // This is the same keyboard request as case 8, but typed for DetailsFragment and
                // its TextInputEditText.
                AppUtils.getInputMethodManager(fragment.requireContext()).showSoftInput(editText, 1);
            }
        }
    }
}
