/*
 * Forwards a one-argument function call to PopupDetailsFragment.handleRelationshipUpdate. It
 * passes the fragment given at construction and the argument cast to RelatedRecord.
 */
package app.popup.coroutines;

import app.popup.related.RelatedRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemActionLambda extends Lambda implements Function1 {

    public final PopupDetailsFragment presenter;

    public ItemActionLambda(PopupDetailsFragment fragment) {
        super(1);
        presenter = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        RelatedRecord record = (RelatedRecord) p1;

        // An argument that is not a RelatedRecord fails the cast above, and a null one throws
        // here, both before the fragment is called.
        Intrinsics.checkNotNullParameter(record, "item");
        PopupDetailsFragment.handleRelationshipUpdate(presenter, record);

        return Unit.INSTANCE;
    }
}
