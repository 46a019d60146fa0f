/*
 * Android view model behind a markup-layer picker. It maps the repository's layer flow into a list
 * whose first entry is an add-layer item, followed by one item per layer. A layer item starts
 * checked when its layer equals the repository's selected layer. Each item's events are wired to
 * handlers in viewModelScope. Taps come back through handleItemClick, which either selects a layer
 * or posts a dialog request to create one. Each mutable output field is also exposed under a
 * second field that points to the same instance.
 */
package markup;

import android.app.Application;

import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import app.browse.PopupMenuDefinition;
import app.dialog.AlertDialogData;
import app.dialog.DialogRequest;
import app.dialog.host.Event;
import app.dialog.host.EventKt;
import app.map.AppUtilKt;
import app.markup2.MarkupLayer;
import app.markup2.OfflineMap;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MarkupLayersViewModel extends AndroidViewModel {
    /**
     * Source of the layers flow and the selected layer, and target of selectLayer calls.
     */
    public final OfflineMap repository;

    /**
     * Consists of a list with all items, each with embedded live-data.
     */
    public final LiveData layers;

    public final MutableLiveData<Event<AlertDialogData>> mutableMessage;

    public final MutableLiveData message;

    public final MutableLiveData<Event<DialogRequest>> mutableDialog;

    public final MutableLiveData dialog;

    public final MutableLiveData<Event<PopupMenuDefinition>> mutableOpenLayer;

    public final MutableLiveData openLayer;

    /**
     * Set to true only after a new layer is selected from the list; nothing in this class resets
     * it.
     */
    public final MutableLiveData<Boolean> mutableFinished;

    public final MutableLiveData finished;

    /**
     * The layers mapping is set up here, but the list is built only while the LiveData has active
     * observers, because asLiveData collects the flow only then.
     */
    public MarkupLayersViewModel(Application application, OfflineMap repository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = repository;

        // The "add layer" item comes first, followed by one item per markup layer.
        this.layers = Transformations.map(FlowLiveDataConversions.asLiveData(repository.layers), new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Iterable iterable = (List) obj;
                // Presized to the layer count, or to 10 when the iterable's size is unknown.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();

                while (it.hasNext()) {
                    MarkupLayer markupLayer = (MarkupLayer) it.next();
                    // The checked state is computed once for each emission; after that, items
                    // change only through refreshSelection.
                    boolean isSelected = Intrinsics.areEqual(markupLayer, MarkupLayersViewModel.this.repository.selectedLayer.getValue());
                    MarkupLayerItem markupLayerItem = new MarkupLayerItem(markupLayer, isSelected);
                    // Both observers are tied to viewModelScope, so they stop when the view model
                    // is cleared. Each flow emission builds new items with new observers.
                    EventKt.observeEventIn(markupLayerItem.selectableItemsLive, ViewModelKt.getViewModelScope(MarkupLayersViewModel.this), new ItemTapHandler(MarkupLayersViewModel.this));
                    EventKt.observeEventIn(markupLayerItem.viewLive, ViewModelKt.getViewModelScope(MarkupLayersViewModel.this), new LayerOptionsClickHandler(MarkupLayersViewModel.this, markupLayerItem));
                    arrayList.add(markupLayerItem);
                }

                String string = getApplication().getString(R.string.add_markup_layer_title);
                Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati\u2026g.add_markup_layer_title)");
                MarkupItem markupItem = new DefaultItem(string);
                // The add item's selections go to ItemSelectedHandler, while layer items use
                // ItemTapHandler and LayerOptionsClickHandler.
                EventKt.observeEventIn(markupItem.selectableItemsLive, ViewModelKt.getViewModelScope(MarkupLayersViewModel.this), new ItemSelectedHandler(MarkupLayersViewModel.this));
                Iterable ret = CollectionsKt.listOf(markupItem);

                // Example: layers [A, B] with B selected give [add item, A unchecked, B checked].
                return CollectionsKt.plus(ret, arrayList);
            }
        });

        new MutableLiveData();

        this.mutableMessage = new MutableLiveData();
        // message is the same object as mutableMessage, so a value posted to one reaches observers
        // of the other; the dialog, openLayer and finished pairs below work the same way.
        this.message = this.mutableMessage;

        this.mutableDialog = new MutableLiveData();
        this.dialog = this.mutableDialog;

        this.mutableOpenLayer = new MutableLiveData();
        this.openLayer = this.mutableOpenLayer;

        this.mutableFinished = new MutableLiveData();
        this.finished = this.mutableFinished;
    }

    /**
     * Re-derives every layer item's checked flag from the repository's current selected layer. It
     * does nothing before layers has a value.
     */
    public final void refreshSelection() {
        List list = (List) this.layers.getValue();
        if (list != null) {
            for (MarkupItem markupItem : (List<MarkupItem>) list) {
                if (!(markupItem instanceof MarkupLayerItem)) {
                    // Non-layer entries, such as the add item, become null so the cast below
                    // yields null and they are skipped.
                    markupItem = null;
                }
                MarkupLayerItem markupLayerItem = (MarkupLayerItem) markupItem;
                if (markupLayerItem != null) {
                    // markupItem is the same object as markupLayerItem here, so this is that layer
                    // item's own checked flag.
                    MutableLiveData<Boolean> mutableLiveData = markupItem.checked;
                    OfflineMap offlineMap = this.repository;
                    MarkupLayer markupLayer = markupLayerItem.markupLayer;
                    Object value = offlineMap.selectedLayer.getValue();
                    // setValue must run on the main thread, as LiveData requires.
                    mutableLiveData.setValue(Intrinsics.areEqual(markupLayer, value));
                }
            }
        }
    }

    /**
     * Dispatches a tap on an entry of the layers list. The method is static, so the view model is
     * passed in.
     */
    public static final void handleItemClick(MarkupLayersViewModel markupViewModel, MarkupItem markupItem) {
        markupViewModel.getClass();
        if (markupItem instanceof MarkupLayerItem) {
            MarkupLayerItem markupLayerItem = (MarkupLayerItem) markupItem;
            // A null checked value counts as unchecked. Tapping the layer that is already checked
            // does nothing and does not set finished.
            if (!Intrinsics.areEqual(markupLayerItem.checked.getValue(), Boolean.TRUE)) {
                markupViewModel.repository.selectLayer(markupLayerItem.markupLayer);
                markupViewModel.refreshSelection();
                // Finished is signalled only after the selection and refresh, so observers already
                // see the new checked state.
                markupViewModel.mutableFinished.setValue(Boolean.TRUE);
                return;
            }
            return;
        }
        if (markupItem instanceof DefaultItem) {
            String string = AppUtilKt.applicationResources(markupViewModel).getString(R.string.add_markup_layer_prompt_title);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026arkup_layer_prompt_title)");
            String string2 = AppUtilKt.applicationResources(markupViewModel).getString(R.string.add_markup_layer_prompt_hint);
            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st\u2026markup_layer_prompt_hint)");
            // The prompt title and hint come from resources, and the request carries a
            // NewLayerCallback built around this view model.
            EventKt.postEvent(markupViewModel.mutableDialog, new DialogRequest(string, "", null, "", string2, null, false, null, null, null, null, new NewLayerCallback(markupViewModel), 2016));
            return;
        }
        // Any other item type ends in NoWhenBranchMatchedException.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
