/*
 * Clears the fragment's actionBarDelegate field when invoked and returns Unit, so later reads of
 * that field see null instead of the old delegate.
 */
package app.mapdownload;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearFragmentFieldAction extends Lambda<Unit> implements Function0<Unit> {
    public final DownloadMapAreaFragment fragment;

    public ClearFragmentFieldAction(DownloadMapAreaFragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

    @Override
    public final Unit invoke() {
        // Assigning null is the only effect of this action.
        this.fragment.actionBarDelegate = null;
        return Unit.INSTANCE;
    }
}
