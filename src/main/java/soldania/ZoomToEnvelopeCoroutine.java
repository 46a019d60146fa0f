/*
 * Zooms the map to an envelope from the results fragment. invoke builds a fresh instance through
 * create, carrying over the fragment and envelope, and runs invokeSuspend right away. There is no
 * suspension point, so it completes in that call. The MapViewModel comes from the repository of
 * the fragment's view model, and the map view is taken from it.
 */
package soldania;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.map.MapViewModel;

@DebugMetadata(c = "com.esri.popupui.details.soldania.SoldaNiaResultsFragment$onCreateView$4$1", f = "SoldaNiaResultsFragment.kt", l = {}, m = "invokeSuspend")
public final class ZoomToEnvelopeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoldaNiaResultsFragment fragment;
    public final Envelope envelope;

    public ZoomToEnvelopeCoroutine(SoldaNiaResultsFragment soldaNiaResultsFragment, Envelope envelope, Continuation<? super ZoomToEnvelopeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = soldaNiaResultsFragment;
        this.envelope = envelope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is not used; only the captured fields matter.
        return ((ZoomToEnvelopeCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ZoomToEnvelopeCoroutine(this.fragment, this.envelope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MapViewModel state = this.fragment.getViewModel().repository;
        Envelope envelope = this.envelope;
        // An empty envelope has no extent to zoom to.
        if (!envelope.isEmpty()) {
            GeoView geoView = state.getMapView();
            // With no map view available, the zoom is skipped rather than failing.
            if (geoView != null) {
                // The viewpoint change animates over 1.0 second and its returned future is not
                // awaited, so the coroutine returns before the zoom finishes.
                geoView.setViewpointAsync(new Viewpoint(envelope), 1.0F);
            }
        }
        return Unit.INSTANCE;
    }
}
