/*
 * Bundles one deferred action as a Runnable: the constructor stores an integer selector, a
 * receiver and one argument, and run() casts the receiver and argument to the types that selector
 * expects and performs the action once. Selectors 0 to 2 detach or release camera use cases and
 * step the camera through InternalState values toward CLOSING, INITIALIZED or RELEASING. Selectors
 * 3 and 4 forward a completer or a wrapped Surface, 5 and 6 clear observer or surface bookkeeping,
 * and 8 to 10 act on a map view, a future and a credential notifier. Any unlisted selector resets
 * a search list's scroll position. ListenerAdapter.attachCompleter is one producer: it builds a
 * selector-3 task and passes it to an execute call.
 */
package app.dispatch;

import android.text.TextUtils;
import android.view.Surface;

import androidx.recyclerview.widget.RecyclerView;

import app.map.MapUtils;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.fieldmaps.search.PlaceSearchFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch of run(); any value other than 0 to 10 falls to the default branch, which
     * then requires target to be a PlaceSearchFragment and argument a RecyclerView.
     */
    public final int kind;
    /**
     * Receiver of the action; its required runtime type depends on kind and is checked only by the
     * cast inside run(), so a mismatch throws ClassCastException there.
     */
    public final Object target;
    /**
     * Second operand whose type also depends on kind, for example a single use case for 0, a
     * collection of use cases for 1, a completer for 2 and 3, and a Surface for 4.
     */
    public final Object argument;

    /**
     * Stores the three values without validation; a wrong pairing of kind with target or argument
     * only shows up when run() executes.
     */
    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Copies the fields into locals and switches on kind; each branch performs its action and
     * returns.
     */
    @Override
    public final void run() { 
        final int kind = this.kind;
        final Object target = this.target;
        final Object argument = this.argument;
        switch (kind) {
            case 0: {
                final Camera2CameraImpl self = (Camera2CameraImpl) target;
                final z.y0_2 useCase = (z.y0_2) argument;
                self.n("Use case " + useCase + " INACTIVE");
                // The key is the use case's d() string followed by its hash code, for example "X"
                // and 42 give "X42"; case 1 builds the same key form, so both branches address the
                // same map entry.
                self.a.c(useCase.d() + useCase.hashCode());
                self.y();
                return;
            }
            case 1: {
                final Camera2CameraImpl self = (Camera2CameraImpl) target;
                final Collection toRemove = (Collection) argument;
                // Collects only the use cases that were actually removed, so the log line and the
                // close-or-refresh decision below ignore use cases that were not attached.
                final List detached = new ArrayList();
                for (final z.y0_2 useCase : (Collection<z.y0_2>) toRemove) {
                    final String useCaseId = useCase.d() + useCase.hashCode();
                    final HashMap attached = self.a.a;
                    // Only use cases that are currently attached get detached
                    if (attached.containsKey(useCaseId)
                            && ((androidx.camera.core.impl.d1_2.a_2) attached.get(useCaseId)).b) {
                        // Removing from the map inside this loop is allowed because the loop
                        // iterates over the argument collection, not over the map.
                        self.a.a.remove(useCase.d() + useCase.hashCode());
                        detached.add(useCase);
                    }
                }
                // When no passed use case was attached, for example on a repeated detach of the
                // same set, nothing else happens.
                if (!detached.isEmpty()) {
                    self.n("Use cases [" + TextUtils.join(", ", detached) + "] now DETACHED for camera");
                    boolean hasVideoNoCaptureSession = false;
                    for (final z.y0_2 useCase : (List<z.y0_2>) detached) {
                        if (useCase instanceof z.o0_2) {
                            hasVideoNoCaptureSession = true;
                            break;
                        }
                    }
                    if (hasVideoNoCaptureSession) {
                        self.f_3.getClass();
                    }
                    self.k();
                    // An empty result from a.b() after the removals takes the close path;
                    // otherwise the else branch runs y() and v(), and also s() when the state is
                    // OPENED.
                    if (self.a.b().isEmpty()) {
                        self.f_3.b();
                        self.v();
                        self.f_3.f(false);
                        // A fresh CaptureSession replaces k before the state switch below.
                        self.k = new CaptureSession();
                        self.n("Closing camera.");
                        switch (self.d) {
                            case OPENED:
                                self.w(Camera2CameraImpl.InternalState.CLOSING);
                                self.l();
                                break;
                            case OPENING:
                            case REOPENING: {
                                // g.a() runs before the move to CLOSING, and its result alone
                                // decides whether o() follows.
                                final boolean canceled = self.g.a();
                                self.w(Camera2CameraImpl.InternalState.CLOSING);
                                if (canceled) {
                                    MapUtils.checkState(null, self.q());
                                    self.o();
                                }
                                break;
                            }
                            case PENDING_OPEN: {
                                // check is true exactly when i is null; it goes to checkState
                                // before the state falls back to INITIALIZED.
                                boolean check;
                                if (self.i != null) {
                                    check = false;
                                } else {
                                    check = true;
                                }
                                MapUtils.checkState(null, check);
                                self.w(Camera2CameraImpl.InternalState.INITIALIZED);
                                break;
                            }
                            default: {
                                self.n("close() ignored due to being in state: " + self.d);
                                break;
                            }
                        }
                    }
                    else {
                        self.y();
                        self.v();
                        if (self.d == Camera2CameraImpl.InternalState.OPENED) {
                            self.s();
                        }
                    }
                }
                return;
            }
            case 2: {
                final Camera2CameraImpl self = (Camera2CameraImpl) target;
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) argument;
                // n is built only when it is null, so a repeated release reuses the same future;
                // which factory builds it depends on whether the state is already RELEASED.
                if (self.n == null) {
                    if (self.d != Camera2CameraImpl.InternalState.RELEASED) {
                        self.n = androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new DatePickerViewModel(
                                self, 0));
                    }
                    else {
                        self.n = c0.f.c(null);
                    }
                }
                final com.google.common.util.concurrent.ListenableFuture releaseFuture = self.n;
                // Each handled state ends in RELEASING; they differ only in whether l() or o() is
                // called afterwards, and any unlisted state is only logged.
                switch (self.d) {
                    case INITIALIZED:
                    case PENDING_OPEN: {
                        boolean check2;
                        if (self.i == null) {
                            check2 = true;
                        } else {
                            check2 = false;
                        }
                        MapUtils.checkState(null, check2);
                        self.w(Camera2CameraImpl.InternalState.RELEASING);
                        MapUtils.checkState(null, self.q());
                        self.o();
                        break;
                    }
                    case CLOSING:
                    case OPENING:
                    case REOPENING:
                    case RELEASING: {
                        // Same order as the close path in case 1: g.a() runs first, and o()
                        // follows only if it returned true.
                        final boolean canceled = self.g.a();
                        self.w(Camera2CameraImpl.InternalState.RELEASING);
                        if (canceled) {
                            MapUtils.checkState(null, self.q());
                            self.o();
                        }
                        break;
                    }
                    case OPENED: {
                        self.w(Camera2CameraImpl.InternalState.RELEASING);
                        self.l();
                        break;
                    }
                    default: {
                        self.n("release() ignored due to being in state: " + self.d);
                        break;
                    }
                }
                // Runs after the state handling, passing the future captured before any transition
                // together with the completer and the default executor from ExecutorHelpers.
                c0.f.e(true, releaseFuture, completer, app.executors.ExecutorHelpers.defaultExecutor());
                return;
            }
            case 3: {
                final y.d_2 self = (y.d_2) target;
                final androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer2 = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) argument;
                // This branch runs when the executor that attachCompleter posted the task to gets
                // to it; the completer goes to b().
                self.b(completer2);
                return;
            }
            case 4: {
                final f1.a_2 self = (f1.a_2) target;
                // The Surface is wrapped in a z.f value built with the number 3 before it is
                // handed to accept().
                self.accept(new z.f(3, (Surface) argument));
                return;
            }
            case 5: {
                final androidx.camera.core.impl.o_2 self = (androidx.camera.core.impl.o_2) target;
                final androidx.camera.core.impl.n_2 observer = (androidx.camera.core.impl.n_2) argument;
                // Removal and the empty check happen under the lock on a as one step; removing the
                // last entry of c calls e.a(null) and then clears both e and d.
                synchronized (self.a) {
                    self.c.remove(observer);
                    if (self.c.isEmpty()) {
                        self.e.a(null);
                        self.e = null;
                        self.d = null;
                    }
                    return;
                }
            }
            case 6: {
                final androidx.camera.view.e_2 self = (androidx.camera.view.e_2) target;
                final z.x0_2 w0 = (z.x0_2) argument;
                final z.x0_2 h = self.h;
                // h and g are cleared only when h is the very instance passed in (reference
                // equality), so a callback for an older w0 leaves a newer one in place.
                if (h != null && h == w0) {
                    self.h = null;
                    self.g = null;
                }
                final androidx.camera.view.c_2.a_2 l = self.l;
                // l is released and cleared whether or not h matched.
                if (l != null) {
                    ((f0.d_2) l).a();
                    self.l = null;
                }
                return;
            }
            case 7: {
                ((i2.i_2) target).getClass();
                Collections.emptyList();
                throw null;
            }
            case 8: {
                final MapView resetMapRotation = (MapView) target;
                final LocationDisplay.AutoPanMode it = (LocationDisplay.AutoPanMode) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resetMapRotation, "$this_resetMapRotation");
                // The passed auto-pan mode replaces the current one on the map view's location
                // display.
                resetMapRotation.getLocationDisplay().setAutoPanMode(it);
                return;
            }
            case 9: {
                final com.esri.arcgisruntime.internal.concurrent.SimpleFuture future =
                        (com.esri.arcgisruntime.internal.concurrent.SimpleFuture) target;
                final Feature feature = (Feature) argument;
                // Completes the future with the feature passed as argument.
                future.set(feature);
                return;
            }
            case 10: {
                final com.esri.arcgisruntime.internal.security.CredentialChangedNotifier credentialChangedNotifier =
                        (com.esri.arcgisruntime.internal.security.CredentialChangedNotifier) target;
                final CredentialChangedEvent credentialChangedEvent = (CredentialChangedEvent) argument;
                // Delegates to the static deliverChange with the notifier and the event.
                com.esri.arcgisruntime.internal.security.CredentialChangedNotifier.deliverChange(credentialChangedNotifier, credentialChangedEvent);
                return;
            }
            default: {
                final PlaceSearchFragment fragment = (PlaceSearchFragment) target;
                final RecyclerView recyclerView = (RecyclerView) argument;
                // The list jumps to the top only when the fragment's keepScrollPosition flag is
                // false.
                boolean keepPosition = fragment.keepScrollPosition;
                if (!keepPosition) {
                    recyclerView.scrollToPosition(0);
                }
                return;
            }
        }
    }
}
