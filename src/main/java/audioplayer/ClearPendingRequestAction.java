/*
 * When run, it drops the fragment's dialog reference so that no stale dialog is kept after the
 * request ends.
 */
package audioplayer;

import com.esri.utilities.attachments.QuickLookFragment;

public final class ClearPendingRequestAction extends zd.k_2 implements yd.a_2 {
    public final QuickLookFragment fragment;

    public ClearPendingRequestAction(QuickLookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        this.fragment.dialog = null;
        return od.q_2.a;
    }
}
