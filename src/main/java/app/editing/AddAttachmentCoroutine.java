package app.editing;

import app.dialog.host.Result;
import com.esri.arcgisruntime.mapping.popup.PopupAttachment;
import java.io.InputStream;
import java.security.InvalidParameterException;

/**
 * Adds one attachment and returns a Result instead of throwing, so callers always get a Success or
 * a Failure.
 */
@sd.e_2(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem$addAttachment$2", f = "EditFeatureAttachmentsItem.kt", l = {}, m = "invokeSuspend")
public final class AddAttachmentCoroutine extends sd.i_2 implements yd.p_2 {


    public final String name;
    public final EditFeatureAttachmentsItem owner;
    public final InputStream stream;
    public final String contentType;

    public AddAttachmentCoroutine(EditFeatureAttachmentsItem editFeatureAttachmentsItem, InputStream inputStream, String str, String str2, qd.d_2 continuation) {
        super(2, continuation);
        this.owner = editFeatureAttachmentsItem;
        this.name = str;
        this.contentType = str2;
        this.stream = inputStream;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((AddAttachmentCoroutine) u((kotlinx.coroutines.d0_2) obj, (qd.d_2) obj2)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?> continuation) {
        EditFeatureAttachmentsItem owner = this.owner;
        String name = this.name;
        String str = this.contentType;
        return (qd.d_2<od.q_2>) (qd.d_2) new AddAttachmentCoroutine(owner, this.stream, name, str, continuation);
    }

    @Override
    public final Object y(Object obj) {
        Result result;


        androidx.activity.k_2.N(obj);
        try {
            PopupAttachment attachment = owner.attachmentManager.addAttachment(name, contentType, stream);

            if (attachment != null) {
                result = new Result.Success<>(attachment);
            } else {
                // A null attachment becomes an InvalidParameterException so it ends in the same
                // Failure branch as other errors.
                throw new InvalidParameterException();
            }
        } catch (Exception e) {
            result = new Result.Failure<>(e);
        }
        return result;
    }
}
