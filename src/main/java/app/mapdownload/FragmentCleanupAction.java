/*
 * Runs a wrapped action and then notifies the map-area view model's callbacks, if any were set,
 * that an action happened.
 */
package app.mapdownload;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentCleanupAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $action;
    public final DownloadMapAreaFragment fragment;

    @Override
    public final Unit invoke() {
        // The wrapped action runs first, so when onAction fires, the fragment's actionBarDelegate
        // has already been cleared by the ClearFragmentFieldAction passed in.
        this.$action.invoke();
        var callbacks = this.fragment.getMapAreaViewModel().callbacks;
        // A null callbacks holder is skipped without error.
        if (callbacks != null) {
            callbacks.onAction();
        }
        return Unit.INSTANCE;
    }

    public FragmentCleanupAction(ClearFragmentFieldAction $action, DownloadMapAreaFragment $receiver) {
        super(0);
        this.$action = $action;
        this.fragment = $receiver;
    }
}
