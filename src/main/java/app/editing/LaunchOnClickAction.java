package app.editing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that passes a new RecordVideoCoroutine for owner, with owner's scope, to launch;
 * the click argument is ignored.
 */
public final class LaunchOnClickAction extends Lambda implements Function1 {
    public final EditFeatureAttachmentsItem owner;

    public LaunchOnClickAction(EditFeatureAttachmentsItem owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlinx.coroutines.BuildersKt.launch(this.owner.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecordVideoCoroutine(this.owner, null));
        return Unit.INSTANCE;
    }

}
