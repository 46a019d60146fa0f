/*
 * When run, it drops the fragment's dialog reference so that no stale dialog is kept after the
 * request ends.
 */
package audioplayer;

import com.esri.utilities.attachments.QuickLookFragment;

public final class ClearPendingRequestAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final QuickLookFragment fragment;

    public ClearPendingRequestAction(QuickLookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.dialog = null;
        return kotlin.Unit.INSTANCE;
    }
}
