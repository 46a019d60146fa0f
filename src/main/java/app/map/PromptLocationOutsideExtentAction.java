/*
 * Coroutine body that shows an alert telling the user their location lies outside the map extent,
 * with its title and message taken from string resources. The dialog returned by showAlertDialog
 * is kept in the fragment's actionBarDelegate, and both the cancel and the dismiss callbacks reset
 * that field to null, so closing the dialog either way clears it. The body has no suspension
 * points and finishes in a single step.
 */
package app.map;

import app.ui.util.FragmentExtensions;

import com.esri.fieldmaps.beta.R;
import com.esri.mapping.MapFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.esri.mapping.MapFragment$promptLocationOutsideMapExtent$1", f = "MapFragment.kt", l = {}, m = "invokeSuspend")
public final class PromptLocationOutsideExtentAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapFragment<MapViewModel> fragment;

    public PromptLocationOutsideExtentAction(MapFragment<MapViewModel> fragment, Continuation<? super PromptLocationOutsideExtentAction> $completion) {
        super(2, (Continuation) $completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown here, before any UI work.
        kotlin.ResultKt.throwOnFailure($result);
        MapFragment<MapViewModel> fragment = this.fragment;
        String title = fragment.getString(R.string.location_outside_map_extent_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.locat\u2026outside_map_extent_title)");
        String message = fragment.getString(R.string.location_outside_map_extent_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.locat\u2026tside_map_extent_message)");
        fragment.actionBarDelegate = FragmentExtensions.showAlertDialog(fragment, title, message, new ClearDialogOnCancel(fragment), new ClearDialogOnDismiss(fragment));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Each start gets its own instance, bound to the same fragment.
        return (Continuation<Unit>) (Continuation) new PromptLocationOutsideExtentAction(fragment, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope or the cast throws; create ignores it, and the new instance
        // runs at once with Unit as its resume value.
        return ((PromptLocationOutsideExtentAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
