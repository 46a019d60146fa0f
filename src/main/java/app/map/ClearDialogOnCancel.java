/*
 * Callback that sets the fragment's actionBarDelegate to null; it is passed as the cancel handler
 * of the alert shown by PromptLocationOutsideExtentAction.
 */
package app.map;

import com.esri.mapping.MapFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClearDialogOnCancel extends Lambda implements Function0 {
    public final MapFragment<MapViewModel> fragment;

    public ClearDialogOnCancel(MapFragment<MapViewModel> fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.actionBarDelegate = null;
        return Unit.INSTANCE;
    }
}
