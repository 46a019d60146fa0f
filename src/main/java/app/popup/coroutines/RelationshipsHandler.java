/*
 * Given a popup history and a list of relationships, builds action items through the details view
 * model actions for the graphic fixed at construction, and returns what buildActionItems returns.
 */
package app.popup.coroutines;

import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.List;

import popupui.PopupHistory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the popup history, graphic and related records to the details
 * view model.
 *
 */
public final class RelationshipsHandler extends Lambda implements Function2 {

    public final PopupDetailsFragment owner;
    public final Graphic graphic;

    public RelationshipsHandler(PopupDetailsFragment popupDetailsFragment, Graphic graphic) {
        super(2);
        this.owner = popupDetailsFragment;
        this.graphic = graphic;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        PopupHistory popupHistory = (PopupHistory) obj;
        List relationships = (List) obj2;
        // Both arguments are cast before these checks, so wrong types throw ClassCastException and
        // nulls fail here.
        Intrinsics.checkNotNullParameter(popupHistory, "popupHistory");
        Intrinsics.checkNotNullParameter(relationships, "relationships");
        return this.owner.getDetailsViewModel().actions.buildActionItems(popupHistory, this.graphic, relationships);
    }
}
