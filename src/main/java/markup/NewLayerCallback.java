/*
 * Dialog callback that creates a markup layer from the text the user entered. Only an Input event
 * acts: it names a new MarkupLayer, adds it to the repository, selects it and saves the layers. It
 * then checks the new layer's row in the view model's list, unchecks every other layer row, and
 * tracks NewLayerCreated.
 */
package markup;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DetailsEvent;
import app.markup2.MarkupLayer;
import app.markup2.OfflineMap;
import app.analytics2.MarkupEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewLayerCallback extends Lambda<Unit> implements Function1<DetailsEvent, Unit> {
    public final MarkupLayersViewModel owner;

    public NewLayerCallback(MarkupLayersViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(DetailsEvent input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // Any other DetailsEvent kind returns Unit without changing anything.
        if (input instanceof DetailsEvent.Input) {

            MarkupLayersViewModel markupViewModel=this.owner;

            String str = ((DetailsEvent.Input) input).text;
            // An empty name passes this check; only null is rejected.
            Intrinsics.checkNotNullParameter(str, "name");
            MarkupLayer markupLayer = new MarkupLayer();
            markupLayer.name=str;
            OfflineMap offlineMap = markupViewModel.repository;
            offlineMap.addLayer(markupLayer);
            offlineMap.selectLayer(markupLayer);
            // Kept on the device as soon as it is made, as a drawing is.
            MarkupModeKt.saveLayers(markupViewModel);

            List list = (List) markupViewModel.layers.getValue();

            // When layers holds no list, the checkmark update is skipped; the layer is still
            // added, selected and saved.
            if (list != null) {

                Iterable items = list;
                ArrayList layerItems = new ArrayList();
                for (Object element : items) {
                    // Only MarkupLayerItem rows get a checkmark update; other rows are left alone.
                    if (element instanceof MarkupLayerItem) {
                        layerItems.add(element);
                    }
                }
                for (MarkupLayerItem markupLayersItem : (ArrayList<MarkupLayerItem>) layerItems) {
                    // Compared by equality with the new layer, so with rows for A, B and new C,
                    // only C ends up checked.
                    markupLayersItem.checked.setValue(Intrinsics.areEqual(markupLayersItem.markupLayer, markupLayer));
                }
            }

            MarkupEvent.NewLayerCreated.track();

        }
        return Unit.INSTANCE;
    }
}
