/*
 * GroupBrowseViewModel.resolve runs this block on the default dispatcher. It reads its coroutine
 * scope, launches UrlSchemeBrowseCoroutine in that scope on the main dispatcher, and returns
 * HandlerResult.UNABLE_TO_HANDLE without waiting for it. Because the launch is a child of the
 * scope, the enclosing withContext still finishes only after the navigation block completes.
 */
package app.browse;

import app.map.support.HandlerResult;
import app.map.support.PortalView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(
        c = "com.esri.browse.GroupViewModel$handleUrlSchemeBrowse$2",
        f = "GroupViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UrlSchemeBrowseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the CoroutineScope handed to create; invokeSuspend casts it back, so a job that never
    // went through create has no scope.
    public Object L$0;
    public final PortalView portalView;

    public UrlSchemeBrowseJob(PortalView portalView, Continuation<? super UrlSchemeBrowseJob> continuation) {
        super(2, (Continuation) continuation);
        this.portalView = portalView;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UrlSchemeBrowseJob) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        UrlSchemeBrowseJob job = new UrlSchemeBrowseJob(this.portalView, (Continuation) completion);
        // withContext starts the block through create, which is how the scope reaches
        // invokeSuspend.
        job.L$0 = value;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        // The action is shown on the main thread; the caller is told the URL was not handled here.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UrlSchemeBrowseCoroutine(this.portalView, null));
        return HandlerResult.UNABLE_TO_HANDLE;
    }
}
