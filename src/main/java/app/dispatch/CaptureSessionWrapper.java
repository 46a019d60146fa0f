/*
 * Chooses and holds the capture-session implementation for a camera. The Builder collects quirk
 * tags from the device level given to its constructor. build() then wraps either a plain
 * ReadOnlyListItem or, when any quirk is pending, a CaptureSessionImpl that receives the quirk
 * set; either one becomes the operations field.
 */
package app.dispatch;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import b0.HandlerScheduler;
import b0.SerialExecutor;
import oc.AsyncResult;
import v.SessionSetup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CaptureSessionWrapper {
    public final SessionOperations operations;

    public CaptureSessionWrapper(ReadOnlyListItem readOnlyListItem) {
        this.operations = readOnlyListItem;
    }

    /**
     * Session contract exposed by the wrapper: openSession and submitCaptures report completion
     * through an AsyncResult, while stop returns a boolean.
     */
    public interface SessionOperations {
        AsyncResult<Void> openSession(CameraDevice cameraDevice, SessionSetup config, List<androidx.camera.core.impl.w_2> surfaces);

        AsyncResult submitCaptures(ArrayList captures);

        boolean stop();
    }

    public static final class Builder {
        public final HashSet pendingQuirks = new HashSet<>();
        public final Executor executor;
        public final ScheduledExecutorService scheduledExecutorService;
        public final Handler handler;
        public final Dispatchers dispatchers;

        public Builder(SerialExecutor executor, HandlerScheduler scheduledExecutorService, Handler handler, Dispatchers dispatchers, int deviceLevel) {
            this.executor = executor;
            this.scheduledExecutorService = scheduledExecutorService;
            this.handler = handler;
            this.dispatchers = dispatchers;
            // Both quirks depend on the same level, so deviceLevel 2 puts two tags in the set and
            // build() picks CaptureSessionImpl, while any other level leaves the set empty.
            if (deviceLevel == 2) {
                pendingQuirks.add("deferrableSurface_close");
            }
            if (deviceLevel == 2) {
                pendingQuirks.add("wait_for_request");
            }
        }

        public final CaptureSessionWrapper build() {
            HashSet hashSet = this.pendingQuirks;
            // With no quirk tags the plain implementation is built, and the set is not passed on.
            if (hashSet.isEmpty()) {
                return new CaptureSessionWrapper(new ReadOnlyListItem(dispatchers, executor, scheduledExecutorService, handler));
            }
            return new CaptureSessionWrapper(new CaptureSessionImpl(hashSet, dispatchers, executor, scheduledExecutorService, handler));
        }
    }
}
