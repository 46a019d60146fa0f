/*
 * When run, it nulls the fragment's dialog field, leaving no pending dialog recorded for the next
 * request.
 */
package audioplayer;

import com.esri.utilities.attachments.QuickLookFragment;

public final class ResetPendingRequestAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final QuickLookFragment fragment;

    public ResetPendingRequestAction(QuickLookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.dialog = null;
        return kotlin.Unit.INSTANCE;
    }
}
