/*
 * Runs a different reaction to a LiveData change depending on an integer id fixed at construction.
 * onChanged casts both the captured object and the new value to the types that id's branch
 * expects. Most branches pass a new list to a list adapter. Others swap a dropped-pin graphic,
 * restart a legend refresh, launch a prompt, rebuild sectioned results, clear a mediator or
 * forward a popup selection. The default branch zooms to the combined extent of result features.
 * Both fields are final, so one instance keeps one reaction for its whole life.
 */
package app.viewmodel;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import app.identify3.IdentifyViewModel;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.gpsdetails.GpsDetailsFragment;
import com.esri.fieldmaps.legend.LegendFragment;
import com.esri.fieldmaps.profile.GpsDevicesFragment;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;
import com.esri.fieldmaps.profile.locationprofile.MapSpatialReferencePickerFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;
import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment;
import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;

import app.viewmodel.DeferredRunnable;
import app.editing.VelmeZaAdapter;
import app.legend.RefreshLegendCoroutine;
import app.locationprofile.PromptProfileNameTask;
import app.map.MapUtils;
import app.placesearch.PlaceSearchViewModel;
import app.popup.coroutines.PopupDetailsFragment;
import app.popup.coroutines.GraphicSelection;
import app.util.AppUtils;
import soldania.SoldaNiaResultsViewModel;
import soldania.ZoomToEnvelopeCoroutine;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Observer shared by several screens; {@code classId} selects which screen's reaction runs
 * and {@code captured} holds the object that reaction works on.
 */
public final class ChangeObserver implements Observer {
    /**
     * Ids 3, 13 and 15, and any other value without its own case, fall to the default branch. That
     * branch casts captured to SoldaNiaResultsFragment, so an id paired with another object fails
     * there with ClassCastException.
     */
    public final int classId;
    /**
     * Cast on every change to the type its branch expects; the constructor does not check that the
     * object matches the id.
     */
    public final Object captured;

    public ChangeObserver(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        List emptyList;
        Envelope unionEnvelope;
        switch (this.classId) {
            case 0:
                LevelOfDetailPickerFragment.LevelOfDetailAdapter layersAdapter = (LevelOfDetailPickerFragment.LevelOfDetailAdapter) this.captured;
                List list = (List) obj;
                int i = LevelOfDetailPickerFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(layersAdapter, "$layersAdapter");
                // A null list becomes the Kotlin empty list, so this adapter always receives a
                // non-null list.
                if (list == null) {
                    emptyList = EmptyList.INSTANCE;
                } else {
                    emptyList = list;
                }
                layersAdapter.submitList(emptyList);
                return;
            case 1:
                DroppedPinFragment droppedPinFragment = (DroppedPinFragment) this.captured;
                Graphic graphic = (Graphic) obj;
                // The fragment's companion holds nothing this case reads.
                Intrinsics.checkNotNullParameter(droppedPinFragment, "this$0");
                // Resolves IdentifyViewModel on every change, through a provider scoped to the
                // dropped-pin fragment itself.
                IdentifyViewModel identifyViewModel = new ViewModelProvider(droppedPinFragment).get(IdentifyViewModel.class);
                Graphic graphic2 = droppedPinFragment.pinGraphic;
                // The previous pin is removed from the selection overlay before it is replaced, so
                // an old pin does not stay drawn after a new value arrives.
                if (graphic2 != null) {
                    identifyViewModel.mainViewModel.getSelectionOverlay().getGraphics().remove(graphic2);
                }
                // The new graphic is stored even when it is not drawn, so the next change can
                // still remove it; a null value leaves no stored pin.
                droppedPinFragment.pinGraphic = graphic;
                if (graphic != null) {
                    Integer value = identifyViewModel.tabIndexState.getValue();
                    // The pin is added only when tabIndexState holds exactly 1. A null index or
                    // any other tab, for example 0, stores the pin but draws nothing.
                    if (!(value == null || value.intValue() != 1)) {
                        identifyViewModel.mainViewModel.getSelectionOverlay().getGraphics().add(graphic);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                VelmeZaAdapter this_apply = (VelmeZaAdapter) this.captured;
                List list2 = (List) obj;
                int i2 = EditFeatureFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(this_apply, "$attributesAdapter");
                // Cases 2, 4, 6, 7 and 11 share this shape: the value goes to submitList as it
                // arrives, null included, unlike case 0.
                this_apply.submitList(list2);
                return;
            case 4:
                GpsDetailsFragment.GpsDetailsAdapter this_apply2 = (GpsDetailsFragment.GpsDetailsAdapter) this.captured;
                List list3 = (List) obj;
                int i3 = GpsDetailsFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(this_apply2, "$detailsAdapter");
                this_apply2.submitList(list3);
                return;
            case 5:
                LegendFragment this$02 = (LegendFragment) this.captured;
                Double d = (Double) obj;
                int i4 = LegendFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Cancels the refresh job kept from the previous change before launching a new
                // one, so only the refresh for the latest Double keeps running. The new Job is
                // stored back in coroutineScope for the next change to cancel.
                Job job = this$02.coroutineScope;
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                this$02.coroutineScope = kotlinx.coroutines.BuildersKt.launch(AppUtils.getLifecycleScope(this$02), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshLegendCoroutine(this$02, d, null));
                return;
            case 6:
                GpsDevicesFragment.DeviceAdapter this_apply3 = (GpsDevicesFragment.DeviceAdapter) this.captured;
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(this_apply3, "$adapter");
                this_apply3.submitList(list4);
                return;
            case 7:
                LocationProfilesFragment.LocationProfileAdapter this_apply4 = (LocationProfilesFragment.LocationProfileAdapter) this.captured;
                List list5 = (List) obj;
                int i6 = LocationProfilesFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this_apply4, "$predefinedLocationProfileAdapter");
                this_apply4.submitList(list5);
                return;
            case 8:
                MapSpatialReferencePickerFragment this$03 = (MapSpatialReferencePickerFragment) this.captured;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // A null value throws NullPointerException here. False does nothing; only true
                // launches PromptProfileNameTask on the main dispatcher in the fragment's
                // lifecycle scope.
                Intrinsics.checkNotNullExpressionValue(bool, "isVisible");
                if (bool.booleanValue()) {
                    LifecycleCoroutineScope lifecycleScope = AppUtils.getLifecycleScope(this$03);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PromptProfileNameTask(this$03, null));
                    return;
                }
                return;
            case 9:
                IdentifyResultListFragment this$04 = (IdentifyResultListFragment) this.captured;
                List<IdentifyResultListFragment.Section> list6 = (List) obj;
                int i8 = IdentifyResultListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The adapter's sections field is set to the same list whose rows are submitted
                // below, so both describe the same sections.
                IdentifyResultListFragment.ResultsAdapter resultsAdapter = this$04.resultAdapter;
                if (resultsAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list6, "sections");
                    resultsAdapter.sections = list6;
                    // Every header is marked checked first, then only the first one is unchecked;
                    // with sections A, B and C, only A's header ends unchecked.
                    for (IdentifyResultListFragment.Section section : list6) {
                        section.header.checked.setValue(Boolean.TRUE);
                    }
                    // With no sections the adapter gets an empty list and returns early, before
                    // get(0) could fail on an empty list.
                    if (list6.size() == 0) {
                        resultsAdapter.submitList(EmptyList.INSTANCE);
                        return;
                    }
                    list6.get(0).header.checked.setValue(Boolean.FALSE);
                    // Flattens each section into its header followed by its result items. Section
                    // A with two items and B with one give five rows: A header, a1, a2, B header,
                    // b1.
                    ArrayList arrayList = new ArrayList();
                    for (IdentifyResultListFragment.Section section2 : list6) {
                        Collection singletonList = (Collection) java.util.Collections.singletonList(section2.header);
                        kotlin.collections.CollectionsKt.toCollection(kotlin.collections.CollectionsKt.plus(singletonList, (Iterable) section2.resultListItems), arrayList);
                    }
                    // DeferredRunnable kind 6, holding the fragment and the adapter, is passed
                    // with the rows as submitList's second argument.
                    resultsAdapter.submitList(arrayList, new DeferredRunnable(6, this$04, resultsAdapter));
                    return;
                }
                // Reached only when resultAdapter is null. It throws Kotlin's
                // uninitialized-property exception naming resultAdapter, so the adapter must be
                // set before the first emission.
                Intrinsics.throwUninitializedPropertyAccessException("resultAdapter");
                throw null;
            case 10:
                MutableLiveData this_apply5 = (MediatorLiveData) this.captured;
                String str = (String) obj;
                // The search view model's map (PlaceSearchViewModel.getMap()) is not read here.
                Intrinsics.checkNotNullParameter(this_apply5, "$this_apply");
                // Every new string, null or not, resets the captured MediatorLiveData to null; the
                // string itself is not read.
                this_apply5.setValue(null);
                return;
            case 11:
                LayerFilterEditorFragment.FieldItemAdapter this_apply6 = (LayerFilterEditorFragment.FieldItemAdapter) this.captured;
                List list7 = (List) obj;
                int i9 = LayerFilterEditorFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this_apply6, "$adapter");
                this_apply6.submitList(list7);
                return;
            case 12:
                SearchView.SearchAutoComplete this_apply7 = (SearchView.SearchAutoComplete) this.captured;
                Boolean bool2 = (Boolean) obj;
                int i10 = LayerFilterValuePickerFragment.INITIAL_INDEX;
                // A null search field is skipped. Otherwise a null Boolean throws
                // NullPointerException, and true or false sets whether the field is enabled.
                if (this_apply7 != null) {
                    Intrinsics.checkNotNullExpressionValue(bool2, "it");
                    this_apply7.setEnabled(bool2.booleanValue());
                    return;
                }
                return;
            case 14:
                PopupDetailsFragment this$06 = (PopupDetailsFragment) this.captured;
                GraphicSelection graphicSelection = (GraphicSelection) obj;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // setValue delivers the selection synchronously to the popup view model's active
                // observers before onChanged returns.
                this$06.getPopupViewModel().stateLiveData.setValue(graphicSelection);
                return;
            case 16:
                // PopupContainerFragment's showPopup observer: the first commit builds this kind
                // but holds no body for it, so the value is not acted on here.
                return;
            // Only a false value acts here, by gathering result geometries and zooming to them;
            // true does nothing.
            default:
                SoldaNiaResultsFragment this$07 = (SoldaNiaResultsFragment) this.captured;
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool3, "it");
                if (!bool3.booleanValue()) {
                    // Zoom to the combined extent of all result geometries.
                    SoldaNiaResultsViewModel viewModel = this$07.getViewModel();
                    // A null featureList value becomes an empty list. Otherwise each feature adds
                    // its geometry, which may itself be null and is filtered out below.
                    List<ArcGISFeature> features = viewModel.featureList.getValue();
                    List featureGeometries;
                    if (features == null) {
                        featureGeometries = EmptyList.INSTANCE;
                    } else {
                        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(features, 10));
                        for (ArcGISFeature arcGISFeature : features) {
                            arrayList2.add(arcGISFeature.getGeometry());
                        }
                        featureGeometries = arrayList2;
                    }
                    // Both LiveData levels are dereferenced. Only the inner value may be null, and
                    // it is treated as empty. The highlighted features count by their geometries.
                    List<com.esri.arcgisruntime.data.Feature> deferredFeatures = (List) viewModel.getDeferredResults().getValue();
                    List deferredGeometries = new ArrayList();
                    for (com.esri.arcgisruntime.data.Feature deferred : deferredFeatures == null ? java.util.Collections.<com.esri.arcgisruntime.data.Feature>emptyList() : deferredFeatures) {
                        deferredGeometries.add(deferred.getGeometry());
                    }
                    List featureGeometry = java.util.Collections.singletonList(viewModel.feature.getGeometry());
                    List combined = kotlin.collections.CollectionsKt.plus((Iterable) deferredGeometries, (Collection) featureGeometries);
                    // Order matters: the selected feature's geometry comes first, then the
                    // deferred results, then featureList. The first non-null geometry sets the
                    // spatial reference. For example, a null feature geometry, deferred [null, g2]
                    // and list [g3] leave [g2, g3], both projected to g2's reference.
                    List allGeometries = kotlin.collections.CollectionsKt.plus((Iterable) featureGeometry, combined);
                    ArrayList nonNullGeometries = new ArrayList();
                    for (Object obj2 : allGeometries) {
                        if (((Geometry) obj2) != null) {
                            nonNullGeometries.add(obj2);
                        }
                    }
                    // If no geometry is non-null, the envelope stays null and the method returns
                    // below without zooming.
                    if (nonNullGeometries.isEmpty()) {
                        unionEnvelope = null;
                    } else {
                        SpatialReference spatialReference = ((Geometry) kotlin.collections.CollectionsKt.first(nonNullGeometries)).getSpatialReference();
                        ArrayList<Geometry> arrayList4 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nonNullGeometries, 10));
                        Iterator it = nonNullGeometries.iterator();
                        while (it.hasNext()) {
                            // Each geometry is projected to the one reference, so combineExtents
                            // works in a single coordinate system.
                            arrayList4.add(GeometryEngine.project((Geometry) it.next(), spatialReference));
                        }
                        Envelope combineExtents = GeometryEngine.combineExtents(arrayList4);
                        Intrinsics.checkNotNullExpressionValue(combineExtents, "combineExtents(allGeomet\u2026rence)\n                })");
                        unionEnvelope = app.utils.MapUtilsKt.expand(combineExtents, 1.1d);
                    }
                    if (unionEnvelope == null) {
                        return;
                    }
                    // The zoom runs as ZoomToEnvelopeCoroutine in the fragment's lifecycle scope,
                    // using the combined extent after MapUtilsKt.expand with factor 1.1.
                    kotlinx.coroutines.BuildersKt.launch(AppUtils.getLifecycleScope(this$07), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ZoomToEnvelopeCoroutine(this$07, unionEnvelope, null));
                    return;
                }
                return;
        }
    }
}
