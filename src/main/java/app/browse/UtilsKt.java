/*
 * Links a user's tracking manager to a fragment: the fragment becomes the manager's upload-state
 * callback when it implements UpdateCallback, and otherwise that callback is cleared. If no
 * manager exists yet, a flow over the user's event channel is launched in the scope of the
 * fragment view, and each event retries the link; once it succeeds, the coroutine cancels its own
 * job.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import app.map.MapUtils;
import app.tracking2.UpdateCallback;
import com.esri.account.User;
import com.esri.tracks.TrackingManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.a0_2;
import runtime.ButtonAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import utilities.FlowUtils;

public final class UtilsKt {

    /**
     * user must be non-null, because its trackingManager is read without a check; only the
     * fragment is null-checked.
     */
    public static final void setupTrackingAlert(Fragment fragment, User user) {
        Unit result = null;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        TrackingManager manager = user.trackingManager;
        if (manager != null) {
            manager.uploadState = fragment instanceof UpdateCallback ? (UpdateCallback) fragment : null;
            result = Unit.INSTANCE;
        }
        // result stays null only when there was no manager, which selects the deferred path.
        if ((Unit) result == null) {
            // No tracking manager yet: wait for the user's events and attach the fragment once it exists.
            ButtonAction<Job> jobRefHolder = new ButtonAction<>();
            // The Job is stored in the holder after launch so the coroutine can cancel it later;
            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
            // this path needs a created view.
            jobRefHolder.value = FlowUtils.launchIn(
                    new a0_2(user.eventChannel,
                            new UtilsKt.SetupTrackingAlertCoroutine(user, fragment, jobRefHolder,
                                    null)),
                    MapUtils.getLifecycleScope(fragment.getViewLifecycleOwner()));
        }
    }

    /**
     * Runs once per event: create builds a fresh instance from the captured user, fragment and job
     * holder, and invokeSuspend does the work without suspending.
     */
    @DebugMetadata(c = "com.esri.browse.UtilsKt$setupTrackingAlert$2$1", f = "Utils.kt", l = {}, m = "invokeSuspend")
    public static final class SetupTrackingAlertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final User user;
        public final Fragment fragment;
        public final ButtonAction<Job> jobRef;

        public SetupTrackingAlertCoroutine(User user, Fragment fragment, ButtonAction<Job> jobRef, Continuation<? super SetupTrackingAlertCoroutine> continuation) {
            super(2, continuation);
            this.user = user;
            this.fragment = fragment;
            this.jobRef = jobRef;
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            // The event value is cast to Unit, so the flow must emit Unit.
            return ((SetupTrackingAlertCoroutine) (Object) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation) (new UtilsKt.SetupTrackingAlertCoroutine(user, fragment, this.jobRef, continuation));
        }

        @Override
        public final Object invokeSuspend(Object value) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(value);
            TrackingManager manager = user.trackingManager;
            if (manager != null) {
                manager.uploadState = this.fragment instanceof UpdateCallback ? (UpdateCallback) this.fragment : null;
                // Stop listening once the fragment is attached.
                Job job = this.jobRef.value;
                // If an event arrives before the Job is stored, nothing is cancelled and the link
                // is set again on later events.
                if (job != null) {
                    job.cancel(null);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
