/*
 * Callback that loads one layer's popups into the fragment's EditMultipleViewModel, ignoring its
 * own argument. It marks the layer as highlighted, then replaces selectedItems with one list item
 * per popup, in the popups' order. The layer and popups are captured at construction, so every
 * call on the same instance applies the same pair.
 */
package app.editmultiple;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayerPopupsUpdater extends Lambda implements Function1 {
    public final EditMultipleFragment fragment;
    public final LayerContent layer;
    public final List<Popup> popups;

    public LayerPopupsUpdater(EditMultipleFragment editMultipleFragment, LayerContent layerContent, List<Popup> list) {
        super(1);
        this.fragment = editMultipleFragment;
        this.layer = layerContent;
        this.popups = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int defaultValue = EditMultipleFragment.DEFAULT_VALUE;
        EditMultipleViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        LayerContent layerContent = this.layer;
        Intrinsics.checkNotNullParameter(layerContent, "layer");
        List<Popup> list = this.popups;
        Intrinsics.checkNotNullParameter(list, "popups");
        // The highlight is set first, so when selectedItems changes below the layer is already
        // highlighted.
        viewModel.setHighlightedLayer(layerContent);
        MutableLiveData selectedItems = viewModel.selectedItems;
        // Sized to the popup count, so four popups give a list with capacity four.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Popup popup : list) {
            items.add(viewModel.toListItem(popup));
        }
        // Replaces the whole list rather than merging, so items from an earlier call are dropped.
        selectedItems.setValue(items);
        return Unit.INSTANCE;
    }
}
