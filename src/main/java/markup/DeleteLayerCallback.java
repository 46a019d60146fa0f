/*
 * Dialog callback that deletes a markup layer when the positive button is pressed and does nothing
 * for other buttons. It removes the layer from the repository's list, stores the re-sorted
 * remainder, moves the selection if the deleted layer was selected, refreshes the view model's
 * selection and saves the layers.
 */
package markup;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ButtonType;
import markup.MarkupLayerComparator;
import app.markup2.MarkupLayer;
import app.markup2.OfflineMap;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteLayerCallback extends Lambda<Unit> implements Function1<ButtonType, Unit> {
    public final MarkupLayersViewModel owner;
    public final MarkupLayerItem item;

    public DeleteLayerCallback(MarkupLayersViewModel owner, MarkupLayerItem markupLayerItem) {
        super(1);
        this.owner = owner;
        this.item = markupLayerItem;
    }

    @Override
    public final Unit invoke(ButtonType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Only Positive deletes; any other button falls through to return Unit.
        if (type == ButtonType.Positive) {

            MarkupLayersViewModel markupViewModel=this.owner;
            MarkupLayerItem markupLayerItem=this.item;

            Intrinsics.checkNotNullParameter(markupLayerItem, "item");
            OfflineMap offlineMap = markupViewModel.repository;

            offlineMap.getClass();
            MarkupLayer markupLayer=markupLayerItem.markupLayer;
            Intrinsics.checkNotNullParameter(markupLayer, "layer");

            StateFlow layers=offlineMap.layers;
            // minus drops the first element equal to the layer; with layers [A, B, C] and B
            // removed, remaining is [A, C].
            List remaining = kotlin.collections.CollectionsKt.minus((Iterable) layers.getValue(), markupLayer);
            // The remainder is re-sorted with MarkupLayerComparator before it replaces the stored
            // list.
            List sorted = kotlin.collections.CollectionsKt.sortedWith(remaining, new MarkupLayerComparator<>());
            offlineMap.mutableLayers.setValue(sorted);

            // the removed layer was selected, so the last remaining one takes its place
            if (offlineMap.selectedLayer.getValue() == markupLayer) {
                // lastOrNull gives null when the list read here is empty.
                offlineMap.selectLayer((MarkupLayer) kotlin.collections.CollectionsKt.lastOrNull((List) layers.getValue()));
            }



            // Runs after the list and selected layer are updated, so the refresh reads the new
            // state.
            markupViewModel.refreshSelection();
            // Kept on the device as soon as it is made, as a drawing is.
            MarkupModeKt.saveLayers(markupViewModel);


        }
        return Unit.INSTANCE;
    }
}
