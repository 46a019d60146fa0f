/*
 * Completes the fragment's resultChannel deferred with HandlerResult.CONTINUE, resuming any
 * awaiting coroutine, and does nothing when no deferred is set. On a deferred that is already
 * completed, complete returns false and keeps the earlier value.
 */
package app.profile;

import app.map.support.HandlerResult;
import com.esri.fieldmaps.profile.TracksUploadFragment;

public final class TracksUploadContinueAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TracksUploadFragment this$0;

    public TracksUploadContinueAction(TracksUploadFragment tracksUploadFragment) {
        super(0);
        this.this$0 = tracksUploadFragment;
    }

    @Override
    public final Object invoke() {
        TracksUploadFragment fragment = this.this$0;
        kotlinx.coroutines.CompletableDeferred<HandlerResult> continuation = fragment.resultChannel;
        if (continuation != null) {
            continuation.complete(HandlerResult.CONTINUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
