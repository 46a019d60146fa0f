/*
 * A coroutine body that removes one attachment from an attachments item. It asks the item's popup
 * attachment manager to delete the underlying attachment, replaces the item's attachment list with
 * a copy that no longer has the entry, and posts a localized removed-attachment message to the
 * item's title event. invoke builds a fresh instance through create for the given continuation and
 * runs invokeSuspend on it. The body never suspends, so all three steps run in one pass.
 */
package app.editing;

import com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager;
import com.esri.fieldmaps.beta.R;

import app.attachments.AttachmentItem;
import app.dialog.host.EventKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("NullableProblems")
@DebugMetadata(
    c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem$removeAttachment$1",
    f = "EditFeatureAttachmentsItem.kt",
    l = {},
    m = "invokeSuspend"
)
public final class RemoveAttachmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditFeatureAttachmentsItem attachmentsItem;
    public final AttachmentItem attachment;

    public RemoveAttachmentCoroutine(
        EditFeatureAttachmentsItem attachmentsItem,
        AttachmentItem attachment,
        Continuation<? super RemoveAttachmentCoroutine> continuation
    ) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation<Object>) continuation);
        this.attachmentsItem = attachmentsItem;
        this.attachment = attachment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The run happens on the new instance from create, not on this one.
        return ((RemoveAttachmentCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<kotlin.Unit> create(Object p1, Continuation<?> p2) {
        return (Continuation<kotlin.Unit>)(Continuation)
            new RemoveAttachmentCoroutine(
                this.attachmentsItem,
                this.attachment,
                (Continuation<? super RemoveAttachmentCoroutine>) p2);
    }

    @Override
    public Object invokeSuspend(Object p1) {
        CoroutineSingletons suspended =
            CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume result is rethrown before any deletion is requested.
        kotlin.ResultKt.throwOnFailure(p1);
        EditFeatureAttachmentsItem attachmentsItem = this.attachmentsItem;
        PopupAttachmentManager popupAttachmentManager =
            attachmentsItem.attachmentManager;
        AttachmentItem attachment = this.attachment;
        // The manager deletes the attachment first, and only then do the local list and the
        // message change.
        popupAttachmentManager.deleteAttachment(attachment.getAttachment());
        androidx.lifecycle.MutableLiveData attachmentItems =
            attachmentsItem.attachmentItems;
        // A null list value counts as empty. minus returns a new list with only the first equal
        // element removed, so [a, b, a] minus a gives [b, a], and the new list reaches observers
        // as a new value.
        java.lang.Object lst = attachmentItems.getValue();
        // LiveData.setValue must be called on the main thread.
        attachmentItems.setValue(
            CollectionsKt.minus(
                (Iterable<?>)
                    (lst == null ? EmptyList.INSTANCE : (List) lst),
                attachment));
        String string =
            attachmentsItem.context
                .getString(R.string.removed_attachment_snackbar_message);
        // Throws if getString returns null, so no null message is posted.
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…achment_snackbar_message)");
        // The message is posted only after the list has been updated.
        EventKt.postEvent(attachmentsItem.titleEvent, string);
        return Unit.INSTANCE;
    }
}
