package app.profile;

import app.map.support.HandlerResult;
import com.esri.fieldmaps.profile.TracksUploadFragment;

/**
 * Lets the tracks upload fragment go on by resuming its waiting continuation.
 */
public final class TracksUploadContinueAction extends zd.k_2 implements yd.a_2 {
    public final TracksUploadFragment this$0;

    public TracksUploadContinueAction(TracksUploadFragment tracksUploadFragment) {
        super(0);
        this.this$0 = tracksUploadFragment;
    }

    @Override
    public final Object s() {
        TracksUploadFragment fragment = this.this$0;
        kotlinx.coroutines.q_2<HandlerResult> continuation = fragment.continuation;
        // Does nothing when no continuation is pending.
        if (continuation != null) {
            continuation.J(HandlerResult.CONTINUE);
        }
        return od.q_2.a;
    }
}
