/*
 * Adds one attachment through the owning item's attachment manager and reports the outcome as a
 * Result value instead of throwing. create copies the owner, stream, name and content type into a
 * fresh instance bound to the new continuation, and invoke runs that instance's invokeSuspend once
 * with Unit. The stream is passed on as is, and this class does not close it.
 */
package app.editing;

import app.dialog.host.Result;
import com.esri.arcgisruntime.mapping.popup.PopupAttachment;
import java.io.InputStream;
import java.security.InvalidParameterException;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem$addAttachment$2", f = "EditFeatureAttachmentsItem.kt", l = {}, m = "invokeSuspend")
public final class AddAttachmentCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {


    public final String name;
    public final EditFeatureAttachmentsItem owner;
    public final InputStream stream;
    public final String contentType;

    public AddAttachmentCoroutine(EditFeatureAttachmentsItem editFeatureAttachmentsItem, InputStream inputStream, String str, String str2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = editFeatureAttachmentsItem;
        this.name = str;
        this.contentType = str2;
        this.stream = inputStream;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddAttachmentCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        EditFeatureAttachmentsItem owner = this.owner;
        String name = this.name;
        String str = this.contentType;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AddAttachmentCoroutine(owner, this.stream, name, str, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Result result;


        // Rethrows a failure passed in to resume the coroutine. It sits outside the try, so such a
        // failure is not turned into a Result.Failure.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            PopupAttachment attachment = owner.attachmentManager.addAttachment(name, contentType, stream);

            if (attachment != null) {
                result = new Result.Success<>(attachment);
            } else {
                // A null attachment counts as a failure. The exception thrown here is caught just
                // below, so callers get Result.Failure rather than an exception.
                throw new InvalidParameterException();
            }
        } catch (Exception e) {
            result = new Result.Failure<>(e);
        }
        return result;
    }
}
