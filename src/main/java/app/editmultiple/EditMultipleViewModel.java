/*
 * Holds the rows picked for a multi-feature edit and keeps the map selection, a title and a
 * caption in step with them. A map tap in selectAt identifies features, keeps those their layer
 * can update, and then either posts a choice of layers or toggles rows for one layer while dimming
 * the others. Each new row list goes to FeaturesCollector, which re-selects the rows' features on
 * the map, ends the busy state and drops the highlight when the list empties. Rows report select
 * and remove events back here, and editSelected passes the features on through a one-shot event.
 * isUpdating, selectedLayer and opacityController are shared by these paths.
 */
package app.editmultiple;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import androidx.lifecycle.LiveData;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.attachments.QuickLookItem;

import app.detail.PopupMediaArgs;
import app.dialog.host.Event;
import app.dialog.host.EventKt;
import app.editing.LayerOpacityController;
import app.geo.GeoUtils;
import app.location.AppGlobals;
import app.location.LocationSample;
import app.map.MapUtils;
import app.map.MapViewModel;
import app.map.NavigationMode;
import app.popup.coroutines.PopupActionListener;
import app.popup.coroutines.PopupDetailsListener;
import app.popup.coroutines.PopupRefreshListener;
import app.popup.related.RelatedTable;
import app.search2.ActionSheetItem;
import app.util.AppUtils;
import app.soldania.EditorState;
import app.soldania.SoldaNiaTraceOperation;

import solvadex.RelatedItemInfo;

import popupui.PopupContainerViewModel;
import popupui.PopupHistory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class EditMultipleViewModel extends androidx.lifecycle.AndroidViewModel {

    public static final Companion Companion = new Companion();

    /**
     * Map-side view model: supplies the current map and map view, clears the map selection and
     * zooms to elements.
     */
    public final MapViewModel host;
    /**
     * The host itself when it is a MainViewModel, else null. Popup actions that forward to its
     * callbackHandler are skipped when this is null.
     */
    public final MainViewModel mainHost;
    /**
     * The picked rows, starting as an empty list. Every value, including the initial one, is
     * delivered to FeaturesCollector.
     */
    public final androidx.lifecycle.MutableLiveData<List<InfoRow>> selectedItems;
    /**
     * The same live data as selectedItems; title and caption are derived from it.
     */
    public final androidx.lifecycle.MutableLiveData items;

    /**
     * Recomputed by TitleMapper on each change of the row list; caption below works the same way
     * through CaptionMapper.
     */
    public final androidx.lifecycle.MediatorLiveData title;
    public final androidx.lifecycle.MediatorLiveData caption;

    /**
     * Posted for a tap that found editable features in more than one layer while no layer is
     * picked. Keys keep identify's order because a LinkedHashMap is used.
     */
    public final androidx.lifecycle.MutableLiveData<Event<Map<LayerContent, List<Popup>>>> popupsLiveData;
    public final androidx.lifecycle.MutableLiveData popups;
    /**
     * Posted with a row's popup each time that row sends a select event.
     */
    public final androidx.lifecycle.MutableLiveData<Event<Popup>> singlePopupLiveData;
    public final androidx.lifecycle.MutableLiveData singlePopup;

    /**
     * Posted by editSelected with the picked features in row order.
     */
    public final androidx.lifecycle.MutableLiveData<Event<List<ArcGISFeature>>> featuresLiveData;
    public final androidx.lifecycle.MutableLiveData features;

    /**
     * Set when a tap starts identify. It is cleared on the next row list emission, or when the tap
     * yields nothing for the chosen layer. After a layer choice is posted it stays true, so taps
     * are ignored until the row list next changes.
     */
    public boolean isUpdating;

    public final EditMultipleViewModel.PopupCallbacks popupCallbacks;

    /**
     * Non-null only while a layer is highlighted. It dims every other leaf layer and is reset
     * before being dropped, so their opacity returns.
     */
    public LayerOpacityController opacityController;
    /**
     * Layer the picked rows come from; while it is set, a tap only takes features from this layer.
     */
    public LayerContent selectedLayer;

    public EditMultipleViewModel(Application application, MapViewModel host) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");

        this.host = host;
        mainHost = host instanceof MainViewModel ? (MainViewModel)host : null;

        androidx.lifecycle.MutableLiveData selectedItems = new androidx.lifecycle.MutableLiveData<>(kotlin.collections.EmptyList.INSTANCE);
        // Shared with the collector so that its first run, triggered by the initial empty list,
        // skips re-selecting on the map.
        kotlin.jvm.internal.Ref.BooleanRef update = new kotlin.jvm.internal.Ref.BooleanRef();
        update.element = true;

        // Collection runs in viewModelScope and so stops when the view model is cleared.
        MapUtils.launchLiveDataCollection(selectedItems, androidx.lifecycle.ViewModelKt.getViewModelScope(this), new EditMultipleViewModel.FeaturesCollector(update, this, null));
        this.selectedItems = selectedItems;
        items = this.selectedItems;

        title = (androidx.lifecycle.MediatorLiveData) androidx.lifecycle.Transformations.map(items, new EditMultipleViewModel.TitleMapper(application)::apply);
        caption = (androidx.lifecycle.MediatorLiveData) androidx.lifecycle.Transformations.map(items, new EditMultipleViewModel.CaptionMapper(application)::apply);

        popupsLiveData = new androidx.lifecycle.MutableLiveData<>();
        popups = popupsLiveData;
        // created but never stored
        new androidx.lifecycle.MutableLiveData<>();
        singlePopupLiveData = new androidx.lifecycle.MutableLiveData<>();
        singlePopup = singlePopupLiveData;
        featuresLiveData = new androidx.lifecycle.MutableLiveData<>();
        features = featuresLiveData;

        popupCallbacks = new EditMultipleViewModel.PopupCallbacks(this);
    }

    /**
     * Returns, in order, the layer result's popups whose feature the layer's table can update. A
     * popup whose geo-element is not a Feature throws IllegalStateException; selectAt catches that
     * and drops the whole tap's results.
     */
    public static final ArrayList filterEditable(EditMultipleViewModel viewModel, IdentifyLayerResult layerResult, FeatureLayer layer) {
        viewModel.getClass();
        List<Popup> popups = layerResult.getPopups();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(popups, "popups");
        ArrayList editable = new ArrayList<>();

        for (Popup popup : popups) {
            FeatureTable featureTable = layer.getFeatureTable();
            GeoElement geoElement = popup.getGeoElement();
            Feature feature;
            if (geoElement instanceof Feature) {
                feature = (Feature)geoElement;
            } else {
                feature = null;
            }

            if (feature == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }

            if (featureTable.canUpdate(feature)) {
                editable.add(popup);
            }
        }

        return editable;
    }

    @Override
    public final void onCleared() {
        // Restores the other layers' opacity, then empties the rows. With no rows left,
        // selectFeaturesOnMap only clears the map selection.
        LayerOpacityController controller = this.opacityController;
        if (controller != null) {
            controller.resetOpacity();
        }

        this.opacityController = null;
        selectedItems.setValue(kotlin.collections.EmptyList.INSTANCE);
        selectFeaturesOnMap();
    }

    public final void setHighlightedLayer(LayerContent layer) {
        LayerContent previous = this.selectedLayer;
        // The same layer again, or null after null, returns early, so the existing dimming is kept
        // and not applied twice.
        if (kotlin.jvm.internal.Intrinsics.areEqual(previous, layer)) {
            return;
        }

        this.selectedLayer = layer;
        if (layer != null) {
            // With no map loaded, the layer is still recorded but nothing is dimmed.
            ArcGISMap map = (ArcGISMap)host.mapLiveData.getValue();
            if (map != null) {
                ArrayList leafLayers = GeoUtils.collectLeafLayers(map);
                ArrayList otherLayers = new ArrayList<>();

                for (Object candidate : leafLayers) {
                    // Compared by equals, so only the highlighted layer itself escapes the 0.25
                    // opacity below.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual((LayerContent)candidate, this.selectedLayer)) {
                        otherLayers.add(candidate);
                    }
                }

                // dim every layer except the highlighted one
                LayerOpacityController controller = new LayerOpacityController(otherLayers, 0.25F);
                this.opacityController = controller;
                controller.applyOpacity();
            }
        } else if (previous != null) {
            // Clearing the highlight restores opacity; when previous was already null there is
            // nothing to undo.
            LayerOpacityController controller = this.opacityController;
            if (controller != null) {
                controller.resetOpacity();
            }

            this.opacityController = null;
        }

    }

    /**
     * Builds a row from the app, this scope, the latest location sample and the map view's spatial
     * reference (null when there is no map view). It then wires the row's events: select posts the
     * popup as a single-popup event, and remove drops the row from selectedItems. Both collections
     * live in viewModelScope.
     */
    public final InfoRow toListItem(Popup popup) {
        Application listItem = getApplication();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(listItem, "getApplication()");
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        LocationSample location = (LocationSample)AppGlobals.state.getValue();
        MapView mapView = host.getMapView2();
        SpatialReference reference = mapView != null ? mapView.getSpatialReference() : null;
        InfoRow row = new InfoRow(listItem, scope, popup, location, reference);
        MapUtils.launchLiveDataCollection(row.selectEvent, androidx.lifecycle.ViewModelKt.getViewModelScope(this), new EditMultipleViewModel.PostSinglePopup(popup, null));
        MapUtils.launchLiveDataCollection(row.removeEvent, androidx.lifecycle.ViewModelKt.getViewModelScope(this), new EditMultipleViewModel.RemoveSelectedItem(row, null));
        return row;
    }

    /**
     * Clears the whole map selection first, then selects each row's feature on its layer. Rows
     * whose table's layer is not a FeatureLayer are skipped, and a null list only clears.
     */
    public final void selectFeaturesOnMap() {
        host.clearSelection();
        List<InfoRow> rows = selectedItems.getValue();
        if (rows != null) {
            for (InfoRow row : rows) {
                Feature feature = row.feature;
                Layer layer = feature.getFeatureTable().getLayer();
                FeatureLayer featureLayer;
                if (layer instanceof FeatureLayer) {
                    featureLayer = (FeatureLayer)layer;
                } else {
                    featureLayer = null;
                }

                if (featureLayer != null) {
                    featureLayer.selectFeature(feature);
                }
            }

        }
    }

    /**
     * A tap on the map while features are picked (EditMultipleMenuProvider's touch listener): finds
     * the features at [screenPoint] that their layer can update. Once a layer is picked (or when
     * the tap finds one layer only), its features found there join the rows, or leave them when
     * already picked; features of several layers are offered by layer first (popups). A tap made
     * while the last one is still being handled is ignored.
     */
    public final void selectAt(MapView mapView, android.graphics.Point screenPoint) {
        // Guards against overlapping taps; see isUpdating for when it is cleared.
        if (isUpdating) {
            return;
        }
        isUpdating = true;
        // Identifies at the tapped point, with a tolerance of 22, across the map's layers.
        com.esri.arcgisruntime.concurrent.ListenableFuture<List<IdentifyLayerResult>> future = mapView.identifyLayersAsync(screenPoint, 22.0, false);
        future.addDoneListener(() -> {
            Map<LayerContent, List<Popup>> found = new java.util.LinkedHashMap<>();
            try {
                // Layers other than FeatureLayer are ignored, and layers with no updatable
                // features stay out of the map.
                for (IdentifyLayerResult result : future.get()) {
                    if (result.getLayerContent() instanceof FeatureLayer) {
                        ArrayList editable = filterEditable(this, result, (FeatureLayer) result.getLayerContent());
                        if (!editable.isEmpty()) {
                            found.put(result.getLayerContent(), editable);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, from the identify or from filterEditable, discards every result, so
                // the tap counts as finding nothing.
                found.clear();
            }
            // A picked layer wins; otherwise a tap that found exactly one layer uses that layer;
            // otherwise null. With no picked layer, hits in two layers post the choice. With layer
            // A picked and hits only in B, A finds no popups and the tap ends.
            LayerContent layer = selectedLayer != null ? selectedLayer : found.size() == 1 ? found.keySet().iterator().next() : null;
            if (layer == null && !found.isEmpty()) {
                // Returns without clearing isUpdating.
                EventKt.postEvent(popupsLiveData, found);
                return;
            }
            List<Popup> popups = layer == null ? null : found.get(layer);
            // Nothing for the chosen layer, or nothing found at all: the rows stay unchanged, so
            // the collector will not run, and the busy flag is cleared here.
            if (popups == null) {
                isUpdating = false;
                return;
            }
            // No-op when the layer is already highlighted.
            setHighlightedLayer(layer);
            // Works on a copy so the current value is not changed before setValue.
            List<InfoRow> rows = new ArrayList<>(selectedItems.getValue());
            for (Popup popup : popups) {
                InfoRow picked = null;
                for (InfoRow row : rows) {
                    // Rows match by reference to the popup's geo-element, not by equals.
                    if (row.feature == popup.getGeoElement()) {
                        picked = row;
                    }
                }
                // Toggle: with rows for f1 and f2 and a tap returning f2 and f3, f2's row is
                // removed and a row for f3 is added, leaving f1 and f3.
                if (picked != null) {
                    rows.remove(picked);
                } else {
                    rows.add(toListItem(popup));
                }
            }
            // Triggers FeaturesCollector, which re-selects on the map and clears isUpdating.
            selectedItems.setValue(rows);
        });
    }

    /** The page's Edit button: the picked rows' features open in the multi-feature form (features). */
    public final void editSelected() {
        // Each row's feature must be an ArcGISFeature or the cast throws; an empty list still
        // posts an empty event.
        List<ArcGISFeature> picked = new ArrayList<>();
        for (InfoRow row : selectedItems.getValue()) {
            picked.add((ArcGISFeature) row.feature);
        }
        EventKt.postEvent(featuresLiveData, picked);
    }

    public static final class Companion {
    }

    /**
     * Runs once for each value of selectedItems. create makes a fresh instance for each value,
     * holding the list in items.
     */
    public static final class FeaturesCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public Object items;
        /**
         * Shared flag, true only until the first run ends.
         */
        public final kotlin.jvm.internal.Ref.BooleanRef isFirst;
        public final EditMultipleViewModel owner;

        public FeaturesCollector(kotlin.jvm.internal.Ref.BooleanRef isFirst, EditMultipleViewModel owner, kotlin.coroutines.Continuation<? super FeaturesCollector> continuation) {
            super(2, (kotlin.coroutines.Continuation)continuation);
            this.isFirst = isFirst;
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            List list = (List)this.items;
            // the map selection is left untouched on the first emission
            if (!this.isFirst.element) {
                this.owner.selectFeaturesOnMap();
            }

            this.isFirst.element = false;
            // Clears the busy flag on every emission, including ones not caused by a tap.
            this.owner.isUpdating = false;
            // An empty list, such as after the last row was removed, drops the layer highlight and
            // restores opacity.
            if (list.isEmpty()) {
                this.owner.setHighlightedLayer((LayerContent)null);
            }

            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            // Copies the shared flag and owner into a new instance holding the emitted list.
            EditMultipleViewModel.FeaturesCollector collector = new EditMultipleViewModel.FeaturesCollector(this.isFirst, this.owner, (kotlin.coroutines.Continuation)completion);
            collector.items = value;
            return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)collector;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            return ((EditMultipleViewModel.FeaturesCollector)(Object)this.create((List)value, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * Handles each select event of one row by posting that row's popup; the event's contents are
     * not read.
     */
    public final class PostSinglePopup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final Popup popup;

        public PostSinglePopup(Popup popup, kotlin.coroutines.Continuation<? super PostSinglePopup> continuation) {
            super(2, (kotlin.coroutines.Continuation)continuation);
            this.popup = popup;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            return ((EditMultipleViewModel.PostSinglePopup)(Object)this.create((Event)value, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)new EditMultipleViewModel.PostSinglePopup(this.popup, (kotlin.coroutines.Continuation)completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            EventKt.postEvent(EditMultipleViewModel.this.singlePopupLiveData, this.popup);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Handles a row's remove event by dropping that row from the current list.
     */
    public final class RemoveSelectedItem extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final InfoRow row;

        public RemoveSelectedItem(InfoRow row, kotlin.coroutines.Continuation<? super RemoveSelectedItem> continuation) {
            super(2, (kotlin.coroutines.Continuation)continuation);
            this.row = row;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            return ((EditMultipleViewModel.RemoveSelectedItem)(Object)this.create((Event)value, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)new EditMultipleViewModel.RemoveSelectedItem(this.row, (kotlin.coroutines.Continuation)completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            androidx.lifecycle.MutableLiveData<List<InfoRow>> rowsLiveData = EditMultipleViewModel.this.selectedItems;
            List<InfoRow> rows = rowsLiveData.getValue();
            if (rows != null) {
                // Removes by equals on a copy and sets it, which reruns FeaturesCollector; if this
                // was the last row, the highlight is cleared there. A null list does nothing.
                ArrayList remaining = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection)rows);
                remaining.remove(this.row);
                rowsLiveData.setValue(remaining);
            }

            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * An empty list gives the select prompt. Otherwise the plural string is picked by the row
     * count and formatted with that count; for example, 3 rows pick the form for 3 and insert 3.
     */
    public static final class TitleMapper implements androidx.arch.core.util.Function {
        public final Application application;

        public TitleMapper(Application application) {
            this.application = application;
        }

        @Override
        public final Object apply(Object value) {
            List items = (List)value;
            String title;
            if (items.isEmpty()) {
                title = this.application.getString(R.string.select_items_title);
            } else {
                Resources resources = this.application.getResources();
                title = resources.getQuantityString(R.plurals.selected_items_title, items.size(), Integer.valueOf(items.size()));
            }

            return title;
        }
    }

    public static final class CaptionMapper implements androidx.arch.core.util.Function {
        public final Application application;

        public CaptionMapper(Application application) {
            this.application = application;
        }

        @Override
        public final Object apply(Object value) {
            List items = (List)value;
            // Non-empty lists show the layer name of the first row. Rows from other
            // layers are not reflected, and that row's table must have a layer.
            return items.isEmpty() ? this.application.getString(R.string.select_items_caption) : ((InfoRow)kotlin.collections.CollectionsKt.first(items)).feature.getFeatureTable().getLayer().getName();
        }
    }

    /**
     * Popup actions for this screen. Showing a popup, the editor or a related table goes through
     * mainHost's callbackHandler when both are present. canNavigate reports false, action items
     * are an empty list and no image is given; the other actions only check their arguments.
     */
    public final class PopupCallbacks implements PopupContainerViewModel.PopupActions {
        public final EditMultipleViewModel viewModel;

        public PopupCallbacks(EditMultipleViewModel vm) {
            this.viewModel = vm;
        }

        @Override
        public boolean canNavigate() {
            return false;
        }

        @Override
        public void showPopup(Popup popup, PopupHistory history) {
            MainViewModel mainViewModel = this.viewModel.mainHost;
            if (mainViewModel != null) {
                com.esri.fieldmaps.PopupActionHandler handler = mainViewModel.callbackHandler;
                if (handler != null) {
                    handler.showPopup(popup, history);
                }
            }

        }

        @Override
        public void showEditor(Popup popup, PopupHistory history) {
            MainViewModel mainViewModel = this.viewModel.mainHost;
            if (mainViewModel != null) {
                com.esri.fieldmaps.PopupActionHandler handler = mainViewModel.callbackHandler;
                if (handler != null) {
                    handler.showEditor(popup, history);
                }
            }

        }

        @Override
        public void showFieldsEditor(Popup popup, EditorState soldaNiaOperation, MapViewModel mapViewModel, LiveData distanceProvider, LiveData unitSystemProvider, PopupHistory popupHistory, PopupDetailsListener detailsListener) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soldaNiaOperation, "soldaNiaOperation");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distanceProvider, "distanceProvider");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitSystemProvider, "unitSystemProvider");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupHistory, "popupHistory");
        }

        @Override
        public void showAttachments(Popup popup, SoldaNiaTraceOperation traceOperation, LiveData distanceProvider, LiveData unitSystemProvider, PopupHistory popupHistory, PopupRefreshListener refreshListener) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(traceOperation, "traceOperation");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distanceProvider, "distanceProvider");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitSystemProvider, "unitSystemProvider");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupHistory, "popupHistory");
        }

        @Override
        public void showCarousel(PopupMediaArgs args) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
        }

        @Override
        public void showRelatedFeature(ArcGISFeature feature, RelationshipInfo relationshipInfo, boolean enabled, PopupHistory history) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feature, "feature");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relationshipInfo, "relationshipInfo");
        }

        @Override
        public void showRelatedTable(RelatedTable relationship, boolean enabled, PopupHistory history, LiveData distanceProvider, LiveData unitSystemProvider, PopupActionListener actionListener) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relationship, "relationship");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distanceProvider, "distanceProvider");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitSystemProvider, "unitSystemProvider");
            MainViewModel mainViewModel = this.viewModel.mainHost;
            if (mainViewModel != null) {
                com.esri.fieldmaps.PopupActionHandler handler = mainViewModel.callbackHandler;
                if (handler != null) {
                    handler.showRelatedTable(relationship, enabled, history, distanceProvider, unitSystemProvider, actionListener);
                }
            }

        }

        @Override
        public List<ActionSheetItem> buildActionItems(PopupHistory popupHistory, Graphic graphic, List<RelatedItemInfo> relationships) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupHistory, "popupHistory");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relationships, "relationships");
            return kotlin.collections.EmptyList.INSTANCE;
        }

        @Override
        public void showQuickLook(List<QuickLookItem> items) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        }

        @Override
        public BitmapDrawable getPopupImage(GeoElement element) {
            return null;
        }

        /**
         * The title is the main view model's element description, or null when the host is not a
         * MainViewModel.
         */
        @Override
        public String getElementTitle(GeoElement element, Point point) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
            MainViewModel mainViewModel = this.viewModel.mainHost;
            return mainViewModel != null ? mainViewModel.getElementDescription(element, point) : null;
        }

        @Override
        public void updateElement(GeoElement element, NavigationMode zoomType) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zoomType, "zoomType");
            // Zooms the host map to the element using the given navigation mode.
            this.viewModel.host.zoomToElement(element, zoomType, false);
        }

        @Override
        public void dismiss() {
        }

        @Override
        public void hidePopup(Popup popup, PopupHistory history) {
        }
    }
}
