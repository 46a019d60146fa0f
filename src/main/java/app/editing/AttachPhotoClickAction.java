/*
 * Click handler for an attachments item: each invocation fires that item's file-select event, then
 * records the attach-from-photo-library analytics event, and returns Unit.
 */
package app.editing;

import android.view.View;

import app.analytics.AttachmentEvent;
import app.dialog.host.EventKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttachPhotoClickAction extends Lambda implements Function1 {
    public final EditFeatureAttachmentsItem attachmentsItem;

    public AttachPhotoClickAction(EditFeatureAttachmentsItem editFeatureAttachmentsItem) {
        super(1);
        this.attachmentsItem = editFeatureAttachmentsItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a View fails this cast with ClassCastException.
        View view = (View) obj;
        EventKt.triggerEvent(this.attachmentsItem.fileSelectEvent);
        AttachmentEvent.AttachFromPhotoLibrary.track();
        return Unit.INSTANCE;
    }
}
