/*
 * Turns a list of basemap infos into the entries of the basemap list, as the body of a coroutine
 * with no suspension points. Each info becomes a list item that is failed with a message, loading,
 * or loaded, judged by the load status of the basemap and its base layers. The items are grouped
 * by their noUrl flag and each group is sorted with the view model's comparator. True items come
 * first, then a section title and the false items. Finally, each list item's result events are
 * observed in the view model's scope, to load or apply the chosen basemap.
 */
package app.basemaps;

import android.app.Application;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.Basemap;

import app.map.AppUtilKt;

import app.offline.BasemapInfo;

import app.dialog.host.EventKt;

import app.dialog.host.TitledItem;

import solvadex.BasemapExtensions;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@DebugMetadata(c = "com.esri.fieldmaps.basemaps.BasemapsViewModel$items$1$findItems$2", f = "BasemapsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindItemsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BasemapItemModel viewModel;
    public final List<BasemapInfo> items;
    public final Application application;

    public FindItemsContinuation(Application application, BasemapItemModel viewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.viewModel = viewModel;
        this.application = application;
    }

    @Override
    public final Object invoke(Object l, Object p) {
        // Runs a fresh instance made by create for the given continuation, so this object is not
        // itself reused as state.
        return ((FindItemsContinuation) (Object) create((CoroutineScope) l, (Continuation) p)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        BasemapItemModel viewModel = this.viewModel;
        return (Continuation<Unit>) (Continuation) new FindItemsContinuation(this.application, viewModel, this.items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. Nothing below suspends, so the
        // whole body runs in one go.
        kotlin.ResultKt.throwOnFailure(object);
        Iterable<BasemapInfo> iterable = this.items;
        // Presized to the input count, or to 10 when the items are not a collection.
        ArrayList listItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        BasemapItemModel viewModel = this.viewModel;
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                break;
            }

            BasemapInfo basemap = (BasemapInfo) it.next();
            Application application = this.application;
            Intrinsics.checkNotNullParameter(basemap.basemap, "<this>");
            // Only a FAILED_TO_LOAD status with a non-null error counts as the basemap's own
            // error.
            boolean hasError = basemap.basemap.getLoadStatus() == LoadStatus.FAILED_TO_LOAD && basemap.basemap.getLoadError() != null;

            // A runtime-domain error with code 17 is not treated as fatal for the basemap, so its
            // base layers decide the outcome, as with a recoverable error.
            boolean basemapDoesNotSupportMap = hasError && basemap.basemap.getLoadError().getErrorDomain() == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME && basemap.basemap.getLoadError().getErrorCode() == 17;

            boolean isFailed = false;

            // A basemap counts as failed when it failed itself or when one of its base layers failed for good
            if (!hasError || AppUtilKt.isRecoverableError(basemap.basemap.getLoadError()) || basemapDoesNotSupportMap) {
                Iterable<Layer> baseLayerList = basemap.basemap.getBaseLayers();
                Intrinsics.checkNotNullExpressionValue(baseLayerList, "baseLayers");
                Iterator<Layer> iter = baseLayerList.iterator();
                Object failedLayer = null;
                // Stops at the first failing layer. A layer with FAILED_TO_LOAD but no error
                // object is skipped.
                while (true) {
                    if (iter.hasNext()) {
                        Object next = iter.next();
                        boolean layerFailed = false;
                        if (((Layer) next).getLoadStatus() == LoadStatus.FAILED_TO_LOAD &&
                                ((Layer) next).getLoadError() != null) {
                            ArcGISRuntimeException loadError = ((Layer) next).getLoadError();
                            Intrinsics.checkNotNullExpressionValue(loadError, "baseLayer.loadError");
                            boolean isOk = AppUtilKt.isRecoverableError(loadError);
                            if (!isOk) {
                                ArcGISRuntimeException error = ((Layer) next).getLoadError();
                                Intrinsics.checkNotNullExpressionValue(error, "baseLayer.loadError");
                                boolean notSupports = error.getErrorDomain() == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME &&
                                        error.getErrorCode() == 17;
                                if (!notSupports) {
                                    layerFailed = true;
                                }
                            }
                        }
                        if (layerFailed) {
                            failedLayer = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }

                isFailed = failedLayer != null;

            } else {
                // Reached when the basemap's own error is unrecoverable and not code 17; its
                // layers are not checked.
                isFailed = true;
            }

            BasemapListItem listItem;
            if (isFailed) {
                // Shows the basemap's own localized error message when there is one, otherwise the
                // generic description, as when a base layer failed but the basemap itself has no
                // load error.
                String desc = viewModel.application.getString(com.esri.fieldmaps.beta.R.string.basemaps_failed_to_load_description);
                Intrinsics.checkNotNullExpressionValue(desc, "getApplication<Applicati…iled_to_load_description)");
                Throwable throwable = basemap.basemap.getLoadError();
                String message = throwable == null ? null : throwable.getLocalizedMessage();
                listItem = new BasemapListItem(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                        application, viewModel.mapViewModel, basemap, message == null ? desc : message);

            } else {
                Intrinsics.checkNotNullParameter(basemap.basemap, "<this>");

                // Loading is checked before loaded, so a loaded basemap with a base layer still
                // loading gets a plain item. Only a basemap that isLoaded reports as loaded goes
                // through createLoadedListItem; any other status, such as not yet loaded, also
                // gets a plain item.
                boolean loading = isLoading(basemap);

                listItem = loading ?
                        new BasemapListItem(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), application,
                        viewModel.mapViewModel, basemap, null) :
                        BasemapExtensions.isLoaded(basemap.basemap) ?
                        BasemapItemModel.createLoadedListItem(viewModel, basemap) :
                        new BasemapListItem(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), application,
                        viewModel.mapViewModel, basemap, null);

            }

            listItems.add(listItem);
        }

        // LinkedHashMap keeps groups in first-seen order. The code below reads the true and false
        // groups by key, so that order does not affect the result.
        Map groupedItems = new LinkedHashMap();
        Iterator basemapIterator = listItems.iterator();

        while (basemapIterator.hasNext()) {
            Object item = basemapIterator.next();
            Boolean noUrl = ((BasemapListItem) item).noUrl;
            Object key = groupedItems.get(noUrl);
            if (key == null) {
                Object temps = new ArrayList();
                groupedItems.put(noUrl, temps);
                key = temps;
            }
            ((List) key).add(item);
        }
        // Items with noUrl true form the first block, with no heading.
        Object withUrlList = (List) groupedItems.get(Boolean.TRUE);
        final List withUrlSorted = withUrlList != null ? kotlin.collections.CollectionsKt.sortedWith((Iterable) withUrlList, viewModel.itemComparator) : null;
        Object unavailableList = (List) groupedItems.get(Boolean.FALSE);
        final List unavailableSorted = unavailableList != null ? kotlin.collections.CollectionsKt.sortedWith((Iterable) unavailableList, viewModel.itemComparator) : null;

        Object itemList = new ArrayList();

        if (withUrlSorted != null) {
            if (!((Collection) withUrlSorted).isEmpty()) {
                ((ArrayList) itemList).addAll((Collection) withUrlSorted);
            }
        }
        if (unavailableSorted != null) {
            // The section title is added only when the false group has items, so no empty section
            // appears.
            if (!((Collection) unavailableSorted).isEmpty()) {

                String unavailableTitle = viewModel.application.getString(com.esri.fieldmaps.beta.R.string.basemaps_unavailable_section_title);
                Intrinsics.checkNotNullExpressionValue(unavailableTitle, "getApplication<Applicati…navailable_section_title)");
                ((ArrayList) itemList).add(new TitledItem(unavailableTitle, true));
                ((ArrayList) itemList).addAll((Collection) unavailableSorted);
            }
        }

        // Only list items get observers; the TitledItem heading is filtered out.
        Object items = new ArrayList();
        Iterator<?> iterator = ((Collection<?>) itemList).iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof BasemapListItem) {
                ((Collection) items).add(item);
            }
        }
        Iterator<BasemapListItem> basemapItemIterator = ((Iterable<BasemapListItem>) items).iterator();
        while (basemapItemIterator.hasNext()) {
            BasemapListItem item = basemapItemIterator.next();

            // On a result event, a basemap not yet loaded is handed to a BasemapItemLookup
            // coroutine in the view model scope, while a loaded one is applied at once through
            // applyBasemap.
            Function1 onItemEvent = new Function1() {
                @Override
                public Object invoke(Object p) {
                    BasemapListItem item = (BasemapListItem) p;
                    Intrinsics.checkNotNullParameter(item, "item");
                    boolean basemapLoaded = BasemapExtensions.isLoaded(item.basemapItem.basemap);
                    if (!basemapLoaded) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new BasemapItemLookup(viewModel, item, null));
                    } else {
                        BasemapItemModel.applyBasemap(viewModel, item);
                    }
                    return Unit.INSTANCE;
                }
            };

            // Observation is tied to the view model's scope. Each run of this body adds observers
            // only to the items it just created.
            EventKt.observeEventIn(item.resultLiveData, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), onItemEvent);
        }

        // The returned list mixes BasemapListItem and TitledItem entries, so readers must check
        // each entry's type.
        return itemList;
    }

    // True while the basemap itself is loading, or while it is loaded but a base layer is still loading
    private static boolean isLoading(BasemapInfo basemapInfo) {
        Basemap basemap = basemapInfo.basemap;
        LoadStatus loadStatus = basemap.getLoadStatus();
        int statusCase;
        // A null status maps to -1, and statuses other than LOADING and LOADED map to 0; both end
        // in false. Example: status LOADED with base layers LOADED and LOADING gives true.
        if (loadStatus == null) {
            statusCase = -1;
        } else {
            statusCase = loadStatus == LoadStatus.LOADING ? 1 : loadStatus == LoadStatus.LOADED ? 2 : 0;
        }
        if (statusCase == 1) {
            return true;
        }
        if (statusCase == 2) {
            Iterable<Layer> baseLayers = basemap.getBaseLayers();
            Intrinsics.checkNotNullExpressionValue(baseLayers, "baseLayers");
            Iterator<Layer> iterator = baseLayers.iterator();
            while (iterator.hasNext()) {
                Layer layer = iterator.next();
                if (layer.getLoadStatus() == LoadStatus.LOADING) {
                    return true;
                }
            }
        }
        return false;
    }
}
