package app.browse;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;

import androidx.lifecycle.Observer;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.z0_2;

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

// One observer class shared by many LiveData sources; "kind" selects which captured pair is updated.
public final class ChangeObserver implements Observer {
    /**
     * Values 0 to 20 each pick their own branch; any other value falls to the popup-media branch,
     * so a new source needs its own case.
     */
    public final int kind;
    public final Object receiver;
    public final Object captured;

    /**
     * Arguments go in as (kind, receiver, captured). Their types are not checked here; a
     * mismatched pair fails with ClassCastException only when the first change arrives.
     */
    public ChangeObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.captured = obj2;
    }

    /**
     * The order differs from the other constructor: the view model becomes captured and the
     * mediator becomes receiver.
     */
    public ChangeObserver(z0_2 viewModel, f0_2 mediator, int i) {
        this.kind = i;
        this.captured = viewModel;
        this.receiver = mediator;
    }

    /**
     * Most branches ignore the emitted value and recompute from the captured object. The emission
     * is only a trigger, so a repeated value repeats the same work.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                f0_2 mediator = (f0_2) this.receiver;
                BrowseViewModel browseViewModel = (BrowseViewModel) this.captured;
                Boolean value = (Boolean) obj;
                zd.j_2.e(mediator, "$this_apply");
                zd.j_2.e(browseViewModel, "this$0");
                // The combined value is rebuilt from the mediator and the view model, not from the
                // emitted Boolean.
                mediator.k(BrowseViewModel.combineSources(mediator, browseViewModel));
                break;
            }
            case 1: {
                h0_2 liveData = (f0_2) this.receiver;
                SyncableItem syncableItem = (SyncableItem) this.captured;
                DownloadableItem.DownloadState downloadState = (DownloadableItem.DownloadState) obj;
                zd.j_2.e(liveData, "$this_apply");
                zd.j_2.e(syncableItem, "$dataItem");
                // Reads the item's own stateFlow rather than the emitted state. The result is true
                // while downloading or while a sync runs.
                liveData.k(syncableItem.stateFlow.d() == DownloadableItem.DownloadState.DOWNLOADING || syncableItem.isSyncing());
                break;
            }
            case 2: {
                h0_2 liveData = (f0_2) this.receiver;
                DownloadMapAreaViewModel downloadMapAreaViewModel = (DownloadMapAreaViewModel) this.captured;
                Boolean value = (Boolean) obj;
                int noBasemapIndex = DownloadMapAreaViewModel.NO_BASEMAP_INDEX;
                zd.j_2.e(liveData, "$this_apply");
                zd.j_2.e(downloadMapAreaViewModel, "this$0");
                liveData.k(DownloadMapAreaViewModel.canShowDownloadPrompt(downloadMapAreaViewModel));
                break;
            }
            case 3: {
                androidx.recyclerview.widget.u_2 adapter = (MainFragment.FloorLevelAdapter) this.receiver;
                MainFragment mainFragment = (MainFragment) this.captured;
                FloorFacility floorFacility = (FloorFacility) obj;
                MainFragment.Companion companion = MainFragment.Companion;
                zd.j_2.e(adapter, "$adapter");
                zd.j_2.e(mainFragment, "this$0");
                // Each facility change builds a fresh list, one FloorViewModel per distinct level.
                // All of them share the same floorSelection and its selectedLevel.
                Iterable distinctLevels = (Iterable) GeoUtils.getDistinctLevels(floorFacility);
                ArrayList arrayList = new ArrayList(pd.l_2.g1(10, distinctLevels));
                Iterator it = distinctLevels.iterator();
                while (it.hasNext()) {
                    arrayList.add(new FloorViewModel((FloorLevel) it.next(), mainFragment.featureViewModel().floorSelection.selectedLevel, new FloorSelectionReset(mainFragment.featureViewModel().floorSelection), AppUtils.getViewModelScope(mainFragment.featureViewModel()), mainFragment.b0()));
                }
                adapter.o(arrayList);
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
                f0_2 mediator = (f0_2) this.receiver;
                List list = (List) obj;
                zd.j_2.e(basemapItemModel, "this$0");
                zd.j_2.e(mediator, "$this_apply");
                BasemapItemModel.refreshItems(basemapItemModel, mediator);
                break;
            }
            case 6: {
                h0_2 liveData = (f0_2) this.receiver;
                EditFeatureViewModel editFeatureViewModel = (EditFeatureViewModel) this.captured;
                Boolean value = (Boolean) obj;
                zd.j_2.e(liveData, "$this_apply");
                zd.j_2.e(editFeatureViewModel, "this$0");
                liveData.k(EditFeatureViewModel.getSaveButtonColor(editFeatureViewModel));
                break;
            }
            case 7: {
                FeatureTemplatePickerFragment.TemplatesAdapter templatesAdapter = (FeatureTemplatePickerFragment.TemplatesAdapter) this.receiver;
                FeatureTemplatePickerFragment featureTemplatePickerFragment = (FeatureTemplatePickerFragment) this.captured;
                List sections = (List) obj;
                int defaultState = FeatureTemplatePickerFragment.DEFAULT_STATE;
                zd.j_2.e(templatesAdapter, "$templatesAdapter");
                zd.j_2.e(featureTemplatePickerFragment, "this$0");
                zd.j_2.d(sections, "sections");
                // The adapter is not given the sections directly. They go to
                // SetSectionsSuspendLambda together with the fragment's lifecycle scope.
                aa.j_2.k(MapUtils.getLifecycleScope(featureTemplatePickerFragment.w()), null, null, new SetSectionsSuspendLambda(templatesAdapter, sections, null), 3);
                break;
            }
            case 8: {
                PopupValuePickerViewModel popupValuePickerViewModel = (PopupValuePickerViewModel) this.captured;
                f0_2 mediator = (f0_2) this.receiver;
                List list = (List) obj;
                zd.j_2.e(popupValuePickerViewModel, "this$0");
                zd.j_2.e(mediator, "$this_apply");
                PopupValuePickerViewModel.updateSubtitle(mediator, popupValuePickerViewModel);
                break;
            }
            case 9: {
                h0_2 liveData = (f0_2) this.receiver;
                AttributePopupField attributePopupField = (AttributePopupField) this.captured;
                String text = (String) obj;
                zd.j_2.e(liveData, "$this_apply");
                zd.j_2.e(attributePopupField, "$attributePopupField");
                liveData.k(new SpannableString(attributePopupField.getPlaceholderText()));
                break;
            }
            case 10: {
                f0_2 mediator = (f0_2) this.receiver;
                SwitchListItemViewModel switchListItemViewModel = (SwitchListItemViewModel) this.captured;
                String text = (String) obj;
                zd.j_2.e(mediator, "$this_apply");
                zd.j_2.e(switchListItemViewModel, "this$0");
                SwitchListItemViewModel.resolveTitle(mediator, switchListItemViewModel);
                break;
            }
            case 11: {
                FavoriteDetailsFragment favoriteDetailsFragment = (FavoriteDetailsFragment) this.receiver;
                Context context = (Context) this.captured;
                Geometry geometry = (Geometry) obj;
                int defaultPosition = FavoriteDetailsFragment.DEFAULT_POSITION;
                zd.j_2.e(favoriteDetailsFragment, "this$0");
                zd.j_2.e(context, "$context");
                // The new geometry is not read; details are reloaded with the captured context.
                favoriteDetailsFragment.loadFeatureDetails(context);
                break;
            }
            case 12: {
                h0_2 liveData = (f0_2) this.receiver;
                DatumTransformationItem datumTransformationItem = (DatumTransformationItem) this.captured;
                Integer number = (Integer) obj;
                zd.j_2.e(liveData, "$this_apply");
                zd.j_2.e(datumTransformationItem, "this$0");
                // The emitted number is ignored; the percentage is taken from the item.
                liveData.k(DatumTransformationItem.getProgressPercent(datumTransformationItem));
                break;
            }
            case 13: {
                SyncFragment syncFragment = (SyncFragment) this.receiver;
                SyncFragment.SyncInfoAdapter syncInfoAdapter = (SyncFragment.SyncInfoAdapter) this.captured;
                List features = (List) obj;
                int defaultValue = SyncFragment.defaultValue;
                zd.j_2.e(syncFragment, "this$0");
                zd.j_2.e(syncInfoAdapter, "$editedFeaturesAdapter");
                // knownFeatures may hold no value yet. In that case null is passed along with the
                // features.
                Collection collection = (Collection) AppUtils.getValueOrNull(syncFragment.getViewModel().knownFeatures);
                zd.j_2.d(features, "features");
                syncInfoAdapter.o(pd.r_2.J1((Iterable) features, collection));
                break;
            }
            case 14: {
                MapFragment mapFragment = (MapFragment) this.receiver;
                od.e_2 lazyViewModel = (od.e_2) this.captured;
                Boolean show = (Boolean) obj;
                MapFragment.Companion companion = MapFragment.Companion;
                zd.j_2.e(mapFragment, "this$0");
                zd.j_2.e(lazyViewModel, "$actionToolbarViewModel$delegate");
                zd.j_2.d(show, "show");
                // Actions show only when show is true and showActions is true or still unset. For
                // example, show=true with unset gives visible, show=true with false gives hidden,
                // and show=false is always hidden.
                boolean showActions = false;
                if (show.booleanValue()) {
                    // The lazy view model is only read when show is true.
                    Boolean current = ((ActionToolbarViewModel) lazyViewModel.getValue()).showActions.d();
                    if (current == null ? true : current.booleanValue()) {
                        showActions = true;
                    }
                }
                mapFragment.setActionsVisible(showActions);
                break;
            }
            case 15: {
                ToggleViewModel toggleViewModel = (ToggleViewModel) this.captured;
                f0_2 mediator = (f0_2) this.receiver;
                Boolean value = (Boolean) obj;
                fe.h_2<Object>[] delegatedProperties = ToggleViewModel.delegatedProperties;
                zd.j_2.e(toggleViewModel, "this$0");
                zd.j_2.e(mediator, "$this_apply");
                ToggleViewModel.updateToggle(toggleViewModel, mediator);
                break;
            }
            case 16: {
                f0_2 mediator = (f0_2) this.receiver;
                LayerFilterValuePickerViewModel layerFilterValuePickerViewModel = (LayerFilterValuePickerViewModel) this.captured;
                String text = (String) obj;
                zd.j_2.e(mediator, "$this_apply");
                zd.j_2.e(layerFilterValuePickerViewModel, "this$0");
                LayerFilterValuePickerViewModel.updateEmptyStateTitle(mediator, layerFilterValuePickerViewModel);
                break;
            }
            case 17: {
                h0_2 liveData = (f0_2) this.receiver;
                PopupDescriptionItem popupDescriptionItem = (PopupDescriptionItem) this.captured;
                Boolean value = (Boolean) obj;
                zd.j_2.e(liveData, "$this_apply");
                zd.j_2.e(popupDescriptionItem, "this$0");
                liveData.k(PopupDescriptionItem.isLoading(popupDescriptionItem));
                break;
            }
            case 18: {
                h0_2 liveData = (f0_2) this.receiver;
                PopupDetailsViewModel popupDetailsViewModel = (PopupDetailsViewModel) this.captured;
                List list = (List) obj;
                fe.h_2<Object>[] propertyRefs = PopupDetailsViewModel.propertyRefs;
                zd.j_2.e(liveData, "$this_apply");
                zd.j_2.e(popupDetailsViewModel, "this$0");
                liveData.k(PopupDetailsViewModel.combineItems(popupDetailsViewModel));
                break;
            }
            case 19: {
                h0_2 liveData = (f0_2) this.receiver;
                RelatedRecord relatedRecord = (RelatedRecord) this.captured;
                Boolean value = (Boolean) obj;
                zd.j_2.e(liveData, "$this_apply");
                zd.j_2.e(relatedRecord, "this$0");
                liveData.k(RelatedRecord.resolveVisibility(relatedRecord));
                break;
            }
            case 20: {
                h0_2 liveData = (f0_2) this.receiver;
                SoldaNiaResultsViewModel soldaNiaResultsViewModel = (SoldaNiaResultsViewModel) this.captured;
                Integer number = (Integer) obj;
                zd.j_2.e(liveData, "$this_apply");
                zd.j_2.e(soldaNiaResultsViewModel, "this$0");
                // The emitted count is ignored; the visible sections are recomputed from the view
                // model.
                liveData.k(SoldaNiaResultsViewModel.selectVisibleSections(soldaNiaResultsViewModel));
                break;
            }
            // Every kind outside 0 to 20 lands here. The casts below fail for any pair other than
            // a PopupMediaViewModel with its mediator.
            default: {
                PopupMediaViewModel popupMediaViewModel = (PopupMediaViewModel) this.captured;
                f0_2 mediator = (f0_2) this.receiver;
                PopupMedia popupMedia = (PopupMedia) obj;
                zd.j_2.e(popupMediaViewModel, "this$0");
                zd.j_2.e(mediator, "$this_apply");
                PopupMediaViewModel.updateCaption(popupMediaViewModel, mediator);
                break;
            }
        }
    }
}
