/*
 * Routes one LiveData emission to one of several observer bodies by kind, each casting receiver
 * and captured to the pair of types that branch expects. Most branches use the emission only as a
 * trigger and recompute a value from the captured view model into the MediatorLiveData held in
 * receiver, either by setting it here or by passing the mediator to a helper that sets it. Other
 * branches refresh a fragment: submitting floor levels to an adapter, restoring a saved viewpoint,
 * launching a template update on a lifecycle scope, reloading feature details or toggling toolbar
 * actions. Only branches 3, 7 and 14 read the emitted object itself.
 */
package app.browse;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.FloorSelectionReset;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;
import com.esri.fieldmaps.editing.SetSectionsSuspendLambda;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.esri.fieldmaps.sync.SyncFragment;
import com.esri.mapping.MapFragment;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import app.geo.GeoUtils;
import app.floors.FloorViewModel;
import app.util.AppUtils;
import app.map.MapUtils;
import app.mapdownload.DownloadMapAreaViewModel;
import app.basemaps.BasemapItemModel;
import app.editing.EditFeatureViewModel;
import app.dialog.host.ActionToolbarViewModel;
import app.items.DownloadableItem;
import app.items.SyncableItem;
import app.locationprofile.DatumTransformationItem;
import app.filter.LayerFilterValuePickerViewModel;
import app.popup.coroutines.PopupDescriptionItem;
import app.popup.coroutines.PopupDetailsViewModel;
import app.popup.related.RelatedRecord;
import app.state.ToggleViewModel;
import soldania.SoldaNiaResultsViewModel;
import popup.media.PopupMediaViewModel;
import velmeza.AttributePopupField;
import velmeza.PopupValuePickerViewModel;
import velmeza.SwitchListItemViewModel;

/**
 * Branches of ChangeObserver that no caller constructs (kinds 0, 2-8, 11, 14-16, 18-20 and the default): each repeats an observer the owning Kotlin class now declares inline. Left out of the build (build/leftout/browse.txt, # repeat).
 */
final class ChangeObserverRepeats {
    /**
     * Chooses the branch; the receiver and captured objects stored with it must have the types
     * that branch casts to, or the first cast throws.
     */
    final int kind = 0;
    /**
     * The object acted on: the MediatorLiveData being set in most branches, or an adapter, bundle
     * or fragment in branches 3, 4, 7, 11 and 14.
     */
    final Object receiver = null;
    /**
     * The source of the new value: usually a view model, otherwise a fragment, a context, a
     * related record or a lazy view model.
     */
    final Object captured = null;

    /**
     * Each branch checks its captures for null before use, so a missing capture throws before any
     * LiveData or adapter is touched.
     */
    void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                MediatorLiveData mediator = (MediatorLiveData) this.receiver;
                BrowseViewModel browseViewModel = (BrowseViewModel) this.captured;
                Boolean value = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(browseViewModel, "this$0");
                // The combined value is rebuilt from the mediator and the view model, not from the
                // emitted Boolean.
                mediator.setValue(BrowseViewModel.combineSources(mediator, browseViewModel));
                break;
            }
            case 2: {
                // The cast requires the receiver to be a MediatorLiveData, although only the
                // MutableLiveData setValue is called on it.
                MutableLiveData liveData = (MediatorLiveData) this.receiver;
                DownloadMapAreaViewModel downloadMapAreaViewModel = (DownloadMapAreaViewModel) this.captured;
                Boolean value = (Boolean) obj;
                int noBasemapIndex = DownloadMapAreaViewModel.NO_BASEMAP_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadMapAreaViewModel, "this$0");
                // canShowDownloadPrompt decides from the download view model alone whether the
                // prompt may appear; the Boolean emission only starts the check.
                liveData.setValue(DownloadMapAreaViewModel.canShowDownloadPrompt(downloadMapAreaViewModel));
                break;
            }
            case 3: {
                // The receiver must be the fragment's floor level adapter, held under the
                // ListAdapter type so that submitList can be called below.
                androidx.recyclerview.widget.ListAdapter adapter = (MainFragment.FloorLevelAdapter) this.receiver;
                MainFragment mainFragment = (MainFragment) this.captured;
                FloorFacility floorFacility = (FloorFacility) obj;
                MainFragment.Companion companion = MainFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "$adapter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // Each facility change builds a fresh list, one FloorViewModel per distinct level.
                // All of them share the same floorSelection and its selectedLevel.
                Iterable distinctLevels = (Iterable) GeoUtils.getDistinctLevels(floorFacility);
                // collectionSizeOrDefault sizes the list to the level count when the levels form a
                // Collection, and to 10 otherwise.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(distinctLevels, 10));
                Iterator it = distinctLevels.iterator();
                while (it.hasNext()) {
                    // featureViewModel() is called again for each argument; each FloorViewModel
                    // gets its level, the shared selectedLevel, a reset bound to the same
                    // floorSelection, the view model's scope and the fragment's b0() value.
                    arrayList.add(new FloorViewModel((FloorLevel) it.next(), mainFragment.featureViewModel().floorSelection.selectedLevel, new FloorSelectionReset(mainFragment.featureViewModel().floorSelection), AppUtils.getViewModelScope(mainFragment.featureViewModel()), mainFragment.b0()));
                }
                // A new list on every facility change lets the adapter diff it against the
                // previous levels; a facility with no levels submits an empty list.
                adapter.submitList(arrayList);
                break;
            }
            case 4: {
                Bundle bundle = (Bundle) this.receiver;
                MainFragment mainFragment = (MainFragment) this.captured;
                ArcGISMap map = (ArcGISMap) obj;
                // The map itself is not read; its arrival is the cue to restore the viewpoint
                // saved in the bundle.
                MainFragment.restoreMapViewpoint(bundle, mainFragment);
                break;
            }
            case 5: {
                BasemapItemModel basemapItemModel = (BasemapItemModel) this.captured;
                MediatorLiveData mediator = (MediatorLiveData) this.receiver;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basemapItemModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                // refreshItems receives the mediator and sets its value itself; this branch
                // assigns nothing, and the emitted list is not read.
                BasemapItemModel.refreshItems(basemapItemModel, mediator);
                break;
            }
            case 6: {
                MutableLiveData liveData = (MediatorLiveData) this.receiver;
                EditFeatureViewModel editFeatureViewModel = (EditFeatureViewModel) this.captured;
                Boolean value = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editFeatureViewModel, "this$0");
                // getSaveButtonColor reads only the edit view model, so each Boolean emission
                // recomputes the colour from its current state.
                liveData.setValue(EditFeatureViewModel.getSaveButtonColor(editFeatureViewModel));
                break;
            }
            case 7: {
                FeatureTemplatePickerFragment.TemplatesAdapter templatesAdapter = (FeatureTemplatePickerFragment.TemplatesAdapter) this.receiver;
                FeatureTemplatePickerFragment featureTemplatePickerFragment = (FeatureTemplatePickerFragment) this.captured;
                List sections = (List) obj;
                int defaultState = FeatureTemplatePickerFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(templatesAdapter, "$templatesAdapter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureTemplatePickerFragment, "this$0");
                // Throws if the emitted sections are null, so a null emission never reaches the
                // launch below.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sections, "sections");
                // The adapter is not given the sections directly. They go to
                // SetSectionsSuspendLambda together with the fragment's lifecycle scope.
                kotlinx.coroutines.BuildersKt.launch(MapUtils.getLifecycleScope(featureTemplatePickerFragment.w()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetSectionsSuspendLambda(templatesAdapter, sections, null));
                break;
            }
            case 8: {
                PopupValuePickerViewModel popupValuePickerViewModel = (PopupValuePickerViewModel) this.captured;
                MediatorLiveData mediator = (MediatorLiveData) this.receiver;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupValuePickerViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                // updateSubtitle takes the mediator first and the view model second, and sets the
                // subtitle itself; the emitted list is not read.
                PopupValuePickerViewModel.updateSubtitle(mediator, popupValuePickerViewModel);
                break;
            }
            case 11: {
                FavoriteDetailsFragment favoriteDetailsFragment = (FavoriteDetailsFragment) this.receiver;
                Context context = (Context) this.captured;
                Geometry geometry = (Geometry) obj;
                int defaultPosition = FavoriteDetailsFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoriteDetailsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                // The new geometry is not read; details are reloaded with the captured context.
                favoriteDetailsFragment.loadFeatureDetails(context);
                break;
            }
            case 14: {
                MapFragment mapFragment = (MapFragment) this.receiver;
                kotlin.Lazy lazyViewModel = (kotlin.Lazy) this.captured;
                Boolean show = (Boolean) obj;
                MapFragment.Companion companion = MapFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyViewModel, "$actionToolbarViewModel$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(show, "show");
                // Actions show only when show is true and showActions is true or still unset. For
                // example, show=true with unset gives visible, show=true with false gives hidden,
                // and show=false is always hidden.
                boolean showActions = false;
                if (show.booleanValue()) {
                    // The lazy view model is only read when show is true.
                    Boolean current = ((ActionToolbarViewModel) lazyViewModel.getValue()).showActions.getValue();
                    if (current == null ? true : current.booleanValue()) {
                        showActions = true;
                    }
                }
                // Called on every emission, so a false emission hides the actions even when they
                // are visible at that moment.
                mapFragment.setActionsVisible(showActions);
                break;
            }
            case 15: {
                ToggleViewModel toggleViewModel = (ToggleViewModel) this.captured;
                MediatorLiveData mediator = (MediatorLiveData) this.receiver;
                Boolean value = (Boolean) obj;
                kotlin.reflect.KProperty<Object>[] delegatedProperties = ToggleViewModel.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toggleViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                // updateToggle writes into the mediator itself; the Boolean emission only signals
                // that a source changed.
                ToggleViewModel.updateToggle(toggleViewModel, mediator);
                break;
            }
            case 16: {
                MediatorLiveData mediator = (MediatorLiveData) this.receiver;
                LayerFilterValuePickerViewModel layerFilterValuePickerViewModel = (LayerFilterValuePickerViewModel) this.captured;
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerFilterValuePickerViewModel, "this$0");
                // The typed filter text is not read here; the empty-state title is worked out from
                // the picker view model and written into the mediator by the helper.
                LayerFilterValuePickerViewModel.updateEmptyStateTitle(mediator, layerFilterValuePickerViewModel);
                break;
            }
            case 18: {
                MutableLiveData liveData = (MediatorLiveData) this.receiver;
                PopupDetailsViewModel popupDetailsViewModel = (PopupDetailsViewModel) this.captured;
                List list = (List) obj;
                kotlin.reflect.KProperty<Object>[] propertyRefs = PopupDetailsViewModel.propertyRefs;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupDetailsViewModel, "this$0");
                // combineItems rebuilds the whole combined list from the details view model; the
                // emitted list is not used.
                liveData.setValue(PopupDetailsViewModel.combineItems(popupDetailsViewModel));
                break;
            }
            case 19: {
                MutableLiveData liveData = (MediatorLiveData) this.receiver;
                RelatedRecord relatedRecord = (RelatedRecord) this.captured;
                Boolean value = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relatedRecord, "this$0");
                // resolveVisibility works from the related record alone, so any Boolean emission
                // re-reads that record's current state.
                liveData.setValue(RelatedRecord.resolveVisibility(relatedRecord));
                break;
            }
            case 20: {
                MutableLiveData liveData = (MediatorLiveData) this.receiver;
                SoldaNiaResultsViewModel soldaNiaResultsViewModel = (SoldaNiaResultsViewModel) this.captured;
                Integer number = (Integer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soldaNiaResultsViewModel, "this$0");
                // The emitted count is ignored; the visible sections are recomputed from the view
                // model.
                liveData.setValue(SoldaNiaResultsViewModel.selectVisibleSections(soldaNiaResultsViewModel));
                // The mediator receives the recomputed sections even when the count that triggered
                // this is unchanged from the last emission.
                break;
            }
            // Every kind outside 0 to 20 lands here. The casts below fail for any pair other than
            // a PopupMediaViewModel with its mediator.
            default: {
                PopupMediaViewModel popupMediaViewModel = (PopupMediaViewModel) this.captured;
                MediatorLiveData mediator = (MediatorLiveData) this.receiver;
                PopupMedia popupMedia = (PopupMedia) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupMediaViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                // updateCaption sets the caption on the mediator from the media view model; the
                // PopupMedia emitted is not read.
                PopupMediaViewModel.updateCaption(popupMediaViewModel, mediator);
                break;
            }
        }
    }
}
