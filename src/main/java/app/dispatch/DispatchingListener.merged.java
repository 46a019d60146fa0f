// R8 merged these two listener methods of the mapping SDK's own internals (an HTTP request
// handler and the indoors positioning data source) into DispatchingListener; no app code creates
// them; likewise the KML tour listener (SDK internal) and CameraX's capture-session completers
// (ProfileRow, ReleasableSession, StreamingSession). Kept out of the build (build/leftout/main.txt).
package app.dispatch;

import com.esri.arcgisruntime.location.IndoorsLocationDataSource;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.map.MapUtils;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedEvent;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedListener;

import java.util.Calendar;

/**
 * `kind` selects only the `attachCompleter` branch. The other three methods ignore it and each
 * cast `target` to its own type, so one instance serves one role.
 */
final class DispatchingListenerMerged implements com.esri.arcgisruntime.internal.io.handler.request.n_2, com.esri.arcgisruntime.internal.location.indoors.c_2.b_2, CallbackToFutureAdapter.Resolver, KmlTourStatusChangedListener {
    public Object target;
    public int kind;

    @Override // com.esri.arcgisruntime.internal.location.indoors.c_2.b_2
    public final void a(Calendar calendar, String text, int value) {
        // Forwards the three arguments unchanged, with `target` as the data source, to its static
        // `h`.
        IndoorsLocationDataSource.h((IndoorsLocationDataSource) this.target, calendar, text, value);
    }

    @Override // com.esri.arcgisruntime.internal.io.handler.request.n_2
    public final void a(xe.b_2 event) {
        // `target` must be an `a_2`, and the event is passed along to `a_2.a`.
        com.esri.arcgisruntime.internal.io.util.a_2.a((com.esri.arcgisruntime.internal.io.util.a_2) this.target, event);
    }

    @Override // com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedListener
    public final void kmlTourStatusChanged(KmlTourStatusChangedEvent kmlTourStatusChangedEvent) {
        com.esri.arcgisruntime.internal.ogc.kml.d_2.a((com.esri.arcgisruntime.internal.ogc.kml.d_2) this.target, kmlTourStatusChangedEvent);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 0 is the profile row, 1 is the releasable session, and any other value falls to the
        // streaming session.
        switch (this.kind) {
            case 0:
                ProfileRow profileRow = (ProfileRow) this.target;
                // The completer is not finished here; a task run on the row's executor receives
                // it. The tag reads the request counter and then increments it, so successive
                // calls give "Release[request=0]", then "Release[request=1]".
                profileRow.executor.execute(new DispatchTask(2, profileRow, completer));
                return "Release[request=" + profileRow.requestCounter.getAndIncrement() + "]";
            case 1:
                ReleasableSession releasableSession = (ReleasableSession) this.target;
                // The null check and the store happen under the same lock, so two concurrent
                // attaches cannot both find the slot empty.
                synchronized (releasableSession.lock) {
                    MapUtils.checkStateWithMessage("Release completer expected to be null", releasableSession.completer == null);
                    releasableSession.completer = completer;
                    return "Release[session=" + releasableSession + "]";
                }
            default:
                StreamingSession streamingSession = (StreamingSession) this.target;
                // There is no lock and no null check here, so a later attach replaces any earlier
                // pending completer.
                streamingSession.pendingCompleter = completer;
                return "StartStreamingFuture[session=" + streamingSession + "]";
        }
    }

}
