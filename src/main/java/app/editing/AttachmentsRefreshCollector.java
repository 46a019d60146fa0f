package app.editing;

import java.util.List;

/**
 * Runs on each attachment list emitted. The list itself is discarded in u, and only the loaded
 * flag is set.
 */
@sd.e_2(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem$_attachments$1$1", f = "EditFeatureAttachmentsItem.kt", l = {}, m = "invokeSuspend")
public final class AttachmentsRefreshCollector extends sd.i_2 implements yd.p_2 {
    public final EditFeatureAttachmentsItem owner;


    public AttachmentsRefreshCollector(EditFeatureAttachmentsItem editFeatureAttachmentsItem, qd.d_2<? super AttachmentsRefreshCollector> continuation) {
        super(2, (qd.d_2) continuation);
        this.owner = editFeatureAttachmentsItem;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((AttachmentsRefreshCollector) u((List) obj, (qd.d_2) obj2)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?> continuation) {
        return (qd.d_2<od.q_2>) (qd.d_2) new AttachmentsRefreshCollector(owner, (qd.d_2) continuation);
    }

    @Override
    public final Object y(Object obj) {
        androidx.activity.k_2.N(obj);
        EditFeatureAttachmentsItem editFeatureAttachmentsItem = owner;
        // The flag is set on every emission and never reset here, so it means at least one list
        // has arrived.
        editFeatureAttachmentsItem.attachmentsLoaded = true;
        return od.q_2.a;
    }
}
