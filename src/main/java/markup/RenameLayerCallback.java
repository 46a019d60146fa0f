/*
 * Dialog callback that renames a markup layer from the entered text. On an Input event it sets the
 * layer's name and its row's title, re-sorts the repository's layer list with
 * MarkupLayerComparator and saves the layers; any other event does nothing.
 */
package markup;

import java.util.List;

import app.dialog.DetailsEvent;
import markup.MarkupLayerComparator;
import app.markup2.OfflineMap;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RenameLayerCallback extends Lambda<Unit> implements Function1<DetailsEvent, Unit> {
    public final MarkupLayersViewModel owner;
    public final MarkupLayerItem item;

    public RenameLayerCallback(MarkupLayersViewModel owner, MarkupLayerItem markupLayersItem) {
        super(1);
        this.owner = owner;
        this.item = markupLayersItem;
    }

    @Override
    public final Unit invoke(DetailsEvent type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (type instanceof DetailsEvent.Input) {

            MarkupLayersViewModel markupViewModel=this.owner;
            MarkupLayerItem markupLayerItem=this.item;


            Intrinsics.checkNotNullParameter(markupLayerItem, "item");
            String str = ((DetailsEvent.Input) type).text;
            // An empty name passes; only null is rejected.
            Intrinsics.checkNotNullParameter(str, "newName");
            markupLayerItem.markupLayer.name=str;
            // The row's title LiveData is set as well, so its observers see the new name.
            markupLayerItem.title.setValue(str);
            OfflineMap offlineMap = markupViewModel.repository;
            MutableStateFlow mutableLayers = offlineMap.mutableLayers;
            List layers = (List) offlineMap.layers.getValue();
            // The members are unchanged, but the list is re-sorted and stored again because the
            // comparator may place the renamed layer elsewhere.
            mutableLayers.setValue(kotlin.collections.CollectionsKt.sortedWith((Iterable) layers, new MarkupLayerComparator<>()));
            // Kept on the device as soon as it is made, as a drawing is.
            MarkupModeKt.saveLayers(markupViewModel);

        }
        return Unit.INSTANCE;
    }
}
