/*
 * A suspend block, launched on the main dispatcher by UrlSchemeBrowseJob, that tells the
 * PortalView to navigate to the map list with the shared no-op completion callback. It has no
 * suspension points, so one call to invokeSuspend runs it to the end.
 */
package app.browse;

import app.map.support.PortalView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.esri.browse.GroupViewModel$handleUrlSchemeBrowse$2$1",
        f = "GroupViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UrlSchemeBrowseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PortalView portalView;

    public UrlSchemeBrowseCoroutine(PortalView portalView, Continuation<? super UrlSchemeBrowseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.portalView = portalView;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh copy bound to the given continuation and runs it at once; the
        // scope argument is not kept.
        return ((UrlSchemeBrowseCoroutine) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UrlSchemeBrowseCoroutine(this.portalView, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was started with a failure result, before any navigation
        // happens.
        ResultKt.throwOnFailure(obj);
        this.portalView.navigateToMapList(EmptyUnitCallback.INSTANCE);
        return Unit.INSTANCE;
    }
}
