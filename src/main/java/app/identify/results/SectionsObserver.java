/*
 * Turns identify results into the list sections shown by the result-list fragment. A kind-0
 * instance observes the selected IdentifyCollector and keeps exactly one nested kind-1 observer
 * subscribed to that collector's results, removing the previous one first. The kind-1 instance
 * receives each result list, sets the total-count header, drops empty results and builds one
 * section per remaining result. It reuses a matching section already in the adapter, or else
 * creates rows of favorites, place-search items or popup view models by content type. The finished
 * list replaces the view model's sections in one setValue.
 */
package app.identify.results;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.dialog.host.TitledItem;
import app.identify.ContentType;
import app.identify.IdentifyCollector;
import app.identify.IdentifyResult;
import app.identify.IdentifyResultItem;
import app.location.AppGlobals;
import app.location.LocationSample;
import app.map.AppUtilKt;
import app.model.FavoriteItem;
import app.placesearch.PlaceSearchItem;


import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SectionsObserver implements Observer {
    /**
     * 0 handles collector changes; any other value handles result lists.
     */
    public final int kind;
    public final IdentifyResultListFragment owner;
    /**
     * Subscription state used only by the kind-0 instance: the collector currently observed and
     * the kind-1 observer attached to it, kept so the pair can be detached on the next change.
     */
    private IdentifyCollector observedCollector;
    private SectionsObserver resultsObserver;

    public SectionsObserver(IdentifyResultListFragment fragment, int kind) {
        this.kind = kind;
        owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                IdentifyCollector collector = (IdentifyCollector) obj;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                IdentifyResultListFragment fragment = this.owner;
                // Detaching first keeps results from a previous collector from overwriting the
                // sections built for the new one.
                if (observedCollector != null && resultsObserver != null) {
                    observedCollector.results.removeObserver(resultsObserver);
                }
                observedCollector = null;
                resultsObserver = null;
                // No collector while the dropped pin's identify runs (the pin clears it first) or when it found nothing.
                if (collector == null) break;
                resultsObserver = new SectionsObserver(fragment, 1);
                observedCollector = collector;
                // Observing with the view lifecycle owner removes the observer when the fragment's
                // view is destroyed; getViewLifecycleOwner throws if no view exists yet.
                collector.results.observe(fragment.getViewLifecycleOwner(), resultsObserver);
                break;
            default:
                List<IdentifyResultItem> list = (List) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                IdentifyResultListFragment identifyResultListFragment = owner;
                IdentifyResultListViewModel identifyResultListViewModel = identifyResultListFragment.getViewModel();
                // Existing sections are read from the adapter so unchanged ones can be reused
                // below; an uninitialized adapter throws.
                IdentifyResultListFragment.ResultsAdapter resultsAdapter = identifyResultListFragment.resultAdapter;
                if (resultsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resultAdapter");
                    throw null;
                }
                // Null when the adapter holds no sections yet; then nothing can be reused.
                List<IdentifyResultListFragment.Section> list2 = resultsAdapter.sections;
                Intrinsics.checkNotNullExpressionValue(list, "identifySections");
                identifyResultListViewModel.getClass();
                // The total sums counts over all items, including empty ones; for counts 2, 0 and
                // 3 the header shows the plural string for 5.
                Iterator iterator = list.iterator();
                int i3 = 0;
                while (iterator.hasNext()) {
                    i3 += ((IdentifyResultItem) iterator.next()).result.count();
                }
                String quantityString = AppUtilKt.applicationResources(identifyResultListViewModel).getQuantityString(R.plurals.identify_result_list_header_count, i3, Integer.valueOf(i3));
                identifyResultListViewModel.headerText.setValue(quantityString);
                MutableLiveData<List<IdentifyResultListFragment.Section>> mutableLiveData = identifyResultListViewModel.mutableSections;
                Iterable iterable = (Iterable) list;
                Iterator iterator2 = iterable.iterator();
                ArrayList arrayList = new ArrayList();
                while (true) {
                    while (iterator2.hasNext()) {
                        Object next = iterator2.next();
                        boolean z = true;
                        // Results with a count of zero or less get no section; in the 2, 0, 3
                        // example two sections remain.
                        if (((IdentifyResultItem) next).result.count() <= 0) {
                            z = false;
                        }
                        if (z) {
                            arrayList.add(next);
                        }
                    }
                    // Capacity matches the number of non-empty results, one section each.
                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator iterator3 = arrayList.iterator();
                    while (iterator3.hasNext()) {
                        IdentifyResultItem identifyResultItem = (IdentifyResultItem) iterator3.next();
                        Resources applicationResources = AppUtilKt.applicationResources(identifyResultListViewModel);
                        Object[] objArr = new Object[2];
                        objArr[0] = identifyResultItem.title;
                        IdentifyResult resultFeatures = identifyResultItem.result;
                        objArr[1] = resultFeatures.count();
                        // The header text combines the result title and its count, so a changed
                        // count yields different text.
                        String string = applicationResources.getString(R.string.identify_result_list_section_header_format, objArr);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n   …count()\n                )");
                        IdentifyResultListFragment.Section section2 = null;
                        // A match needs equal header text and an item count equal to the result
                        // count. A reused section keeps its existing row objects, so already-bound
                        // PopupResultViewModel rows are not reloaded. Sections where some popups
                        // were left out have fewer items than the count and are rebuilt each time.
                        if (list2 != null) {
                            Iterator it = ((Iterable) list2).iterator();
                            while (it.hasNext()) {
                                IdentifyResultListFragment.Section section = (IdentifyResultListFragment.Section) it.next();
                                if (Intrinsics.areEqual(section.header.title, string) && ((Collection) section.resultListItems).size() == resultFeatures.count()) {
                                    section2 = section;
                                    break;
                                }
                            }
                        }
                        if (section2 == null) {
                            TitledItem titledItem = new TitledItem(string, true);
                            ArrayList arrayList3 = new ArrayList();
                            ContentType contentType = identifyResultItem.kind;
                            // Popup results list only popups whose geo element maps to a favorite;
                            // others are dropped.
                            if (contentType instanceof ContentType.PopupKind) {
                                Iterator it3 = ((Iterable) resultFeatures.getPopups()).iterator();
                                while (it3.hasNext()) {
                                    GeoElement geoElement = ((Popup) it3.next()).getGeoElement();
                                    // A popup without a geo element fails this check with an
                                    // exception.
                                    Intrinsics.checkNotNullExpressionValue(geoElement, "it.geoElement");
                                    FavoriteItem findFavoriteItem = identifyResultListViewModel.favorites.findFavoriteItem(geoElement);
                                    if (findFavoriteItem != null) {
                                        // The loader runs in the list view model's scope, so it is
                                        // cancelled when that view model is cleared.
                                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(identifyResultListViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FavoriteItemLoader(findFavoriteItem, identifyResultListViewModel, null));
                                        // Routing the favorite's callbacks to the list view model
                                        // turns its address changes into feature-click events;
                                        // PopupPointMapper then formats its points.
                                        findFavoriteItem.listener = identifyResultListViewModel;
                                        findFavoriteItem.setPointFormatter(new PopupPointMapper(identifyResultListViewModel));
                                        MutableLiveData<String> mutableLiveData2 = findFavoriteItem.summary;
                                        Point point = (Point) findFavoriteItem.location.getValue();
                                        Resources resources = AppUtilKt.applicationResources(identifyResultListViewModel);
                                        // The summary is the distance from the latest device
                                        // sample in AppGlobals to the favorite's location, in the
                                        // user's unit system.
                                        LocationSample locationSample = (LocationSample) AppGlobals.state.getValue();
                                        mutableLiveData2.setValue(AppUtilKt.formatDistance(resources, locationSample, point, identifyResultListViewModel.userProfile.getUnitSystem()));
                                    } else {
                                        findFavoriteItem = null;
                                    }
                                    if (findFavoriteItem != null) {
                                        arrayList3.add(findFavoriteItem);
                                    }
                                }
                            } else if (contentType instanceof ContentType.GraphicKind) {
                                // Graphic results are matched to the main view model's
                                // place-search items by graphic equality; the first match wins and
                                // unmatched popups are dropped.
                                Iterator it4 = ((Iterable) resultFeatures.getPopups()).iterator();
                                while (it4.hasNext()) {
                                    GeoElement geoElement2 = ((Popup) it4.next()).getGeoElement();
                                    Intrinsics.checkNotNullExpressionValue(geoElement2, "it.geoElement");
                                    Iterator iterator5 = ((Iterable) identifyResultListViewModel.mapHost.listItems).iterator();
                                    PlaceSearchItem placeSearchItem = null;
                                    while (iterator5.hasNext()) {
                                        PlaceSearchItem candidate = (PlaceSearchItem) iterator5.next();
                                        if (Intrinsics.areEqual((Graphic) candidate.placeSearchResult.graphic, geoElement2)) {
                                            placeSearchItem = candidate;
                                            break;
                                        }
                                    }
                                    if (placeSearchItem != null) {
                                        // The list view model becomes the item's listener, so a
                                        // selection posts a location-selection event.
                                        placeSearchItem.listener = identifyResultListViewModel;
                                    } else {
                                        placeSearchItem = null;
                                    }
                                    if (placeSearchItem != null) {
                                        arrayList3.add(placeSearchItem);
                                    }
                                }
                            } else {
                                Iterator it5 = ((Iterable) resultFeatures.getPopups()).iterator();
                                while (it5.hasNext()) {
                                    Popup popup = (Popup) it5.next();
                                    // Any other content type gets a fresh PopupResultViewModel per
                                    // popup, scoped to the list view model.
                                    CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(identifyResultListViewModel);
                                    Context applicationContext = AppUtilKt.applicationContext(identifyResultListViewModel);
                                    MainViewModel mainViewModel = identifyResultListViewModel.mapHost;
                                    MapView mapView = mainViewModel.getMapView();
                                    SpatialReference spatialReference = null;
                                    if (mapView != null) {
                                        // Null when no map view exists; it is passed on for
                                        // summary formatting.
                                        spatialReference = mapView.getSpatialReference();
                                    }
                                    PopupResultViewModel popupResultViewModel = new PopupResultViewModel(viewModelScope, applicationContext, spatialReference, popup, identifyResultListViewModel.location, identifyResultListViewModel);
                                    // Location is captured once here; ResultListObserver refreshes
                                    // titles on later samples.
                                    popupResultViewModel.currentLocation = (LocationSample) AppGlobals.state.getValue();
                                    arrayList3.add(popupResultViewModel);
                                }
                            }
                            // The new section holds only the rows collected above, which for
                            // favorites and graphics may be fewer than the result count.
                            section2 = new IdentifyResultListFragment.Section(titledItem, arrayList3);
                        }
                        arrayList2.add(section2);
                    }
                    // All sections are published together; the outer while(true) runs once and
                    // ends with break.
                    mutableLiveData.setValue(arrayList2);
                    break;
                }
        }
    }
}
