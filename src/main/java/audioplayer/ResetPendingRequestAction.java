/*
 * When run, it nulls the fragment's dialog field, leaving no pending dialog recorded for the next
 * request.
 */
package audioplayer;

import com.esri.utilities.attachments.QuickLookFragment;

public final class ResetPendingRequestAction extends zd.k_2 implements yd.a_2 {
    public final QuickLookFragment fragment;

    public ResetPendingRequestAction(QuickLookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        this.fragment.dialog = null;
        return od.q_2.a;
    }
}
