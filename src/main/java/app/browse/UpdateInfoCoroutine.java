/*
 * Starts the download of an update for one map item source in the current user's coroutine scope.
 * It finishes right after launching, without waiting. The download therefore runs under the user's
 * scope instead of the scope this coroutine runs in.
 */
package app.browse;

import app.browse2.MapItemSource;
import app.session2.SessionManager;
import com.esri.account.User;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.browse.BrowseViewModel$update$info$1$1", f = "BrowseViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateInfoCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    // The source whose update is downloaded; create passes it unchanged to each new instance.
    public final MapItemSource<?> $info;
    public final BrowseViewModel this$0;

    public UpdateInfoCoroutine(BrowseViewModel browseViewModel, MapItemSource<?> mapItemSource, kotlin.coroutines.Continuation<? super UpdateInfoCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = browseViewModel;
        this.$info = mapItemSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateInfoCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UpdateInfoCoroutine(this.this$0, this.$info, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.this$0.getClass();
        User user = SessionManager.INSTANCE.currentUser();
        // If no user is signed in, or the user has no scope, nothing is launched and the call
        // still returns Unit.
        if (user != null) {
            kotlinx.coroutines.CoroutineScope userScope = user.scope;
            if (userScope != null) {
                // The Job returned by launch is not kept, so nothing here waits for the download
                // or cancels it.
                kotlinx.coroutines.BuildersKt.launch(userScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadUpdateLambda(this.this$0, this.$info, null));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
