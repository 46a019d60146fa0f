package app.popup.coroutines;

import app.popup.related.RelatedRecord;

import od.q_2;
import yd.l_2;
import zd.j_2;
import zd.k_2;

/**
 * One-argument action that forwards the chosen related record to the fragment's relationship
 * update.
 */
public final class ItemActionLambda extends k_2 implements l_2 {

    public final PopupDetailsFragment presenter;

    public ItemActionLambda(PopupDetailsFragment fragment) {
        super(1);
        presenter = fragment;
    }

    @Override
    public final Object j(Object p1) {
        RelatedRecord record = (RelatedRecord) p1;

        j_2.e(record, "item");
        PopupDetailsFragment.handleRelationshipUpdate(presenter, record);

        return q_2.a;
    }
}
