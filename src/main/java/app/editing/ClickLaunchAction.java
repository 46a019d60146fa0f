/*
 * Click handler that does not do the attachments work itself: it launches it as a coroutine on the
 * item's scope.
 */
package app.editing;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickLaunchAction extends Lambda implements Function1 {
    public final EditFeatureAttachmentsItem item;

    public ClickLaunchAction(EditFeatureAttachmentsItem editFeatureAttachmentsItem) {
        super(1);
        this.item = editFeatureAttachmentsItem;
    }

    @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        EditFeatureAttachmentsItem item = this.item;
        // launch returns at once, and the job is a child of the item's scope, so cancelling that
        // scope cancels the pending click work.
        BuildersKt.launch(item.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AttachmentsClickJob(item, null));
        return Unit.INSTANCE;
    }
}
