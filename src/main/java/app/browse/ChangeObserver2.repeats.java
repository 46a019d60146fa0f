/*
 * Dispatches a LiveData change to one of many observer bodies chosen by kind, where first and
 * second hold the two captured objects that body needs. Most branches treat first as a
 * MediatorLiveData and second as the view model or item whose static helper gives the new value,
 * so a change in any source the mediator follows recomputes the mediator from current state. Other
 * branches skip the mediator and push the change into a fragment, a layer item, a sync manager or
 * a popup container. Only the favorite-details and map-fragment branches read the emitted value,
 * which they cast to Boolean.
 */
package app.browse;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;
import androidx.lifecycle.Observer;
import solvadex.ArcGISMapKt;
import app.basemaps.BasemapItemModel;
import app.basemaps.BasemapListItem;
import app.browse2.BrowseItem;
import app.browse2.TracksBrowseItem;
import app.compass.CompassNavigationCoroutine;
import app.compass.CompassNavigationTool;
import app.compass.CompassNavigationViewModel;
import app.databinding4.RecordAudioBinding;
import app.dialog.host.ActionToolbarViewModel;
import app.dialog.host.EventKt;
import app.dialog.host.StepsConfig;
import app.editing.EditViewModel;
import app.filter.FieldFilterListViewModel;
import app.filter.LayerFilterValuePickerViewModel;
import app.items.DownloadableItem;
import app.items.SyncableItem;
import app.layers.LayerFilter;
import app.layers.LayerInfoItem;
import app.loading.LoadingStateModel;
import app.locationprofile.DatumTransformationItem;
import app.map.MapViewModel;
import app.mapdownload.DownloadMapAreaViewModel;
import app.offline.AutoSyncManager;
import app.offline.BasemapInfo;
import app.popup.related.RelatedRecord;
import app.profile.GpsDeviceItemViewModel;
import app.profile.GpsDeviceListViewModel;
import app.profile.ShowDeviceMenuAction;
import app.settings.TrackSelectionViewModel;
import app.tracking2.TracksDisplayRange;
import app.util.AppUtils;
import audioplayer.AudioPlayerFragment;
import audioplayer.databinding.AudioPlayerBinding;
import velmeza.RadioButtonsViewModel;
import popup.media.ImageViewModel;
import popup.media.PopupMediaViewModel;
import talririo.TalriRioManager;
import popupui.PopupContainerViewModel;
import popupui.PopupStepIndicator;
import popupui.TitleUpdateCoroutine;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.LayerList;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.StartViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.RecordAudioFragment;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.esri.mapping.MapFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Branches of ChangeObserver2 that no caller constructs (kinds 0, 1, 3, 4, 6, 8, 9, 12, 15-21, 23, 24, 26-28): each repeats an observer the owning Kotlin class now declares inline (e.g. BrowseViewModel's computeEmptyVisible mediator, StartViewModel's isReadyToStart). Left out of the build (build/leftout/browse.txt, # repeat).
 */
final class ChangeObserver2Repeats {
    /**
     * Selects the branch that onChanged runs. A kind with no matching case, such as 2 or 5, makes
     * onChanged leave the switch without doing anything.
     */
    final int kind = 0;
    /**
     * The first captured object. Its type depends on kind: usually the MediatorLiveData that
     * receives the recomputed value, otherwise a fragment, layer item, shared flag holder or
     * similar.
     */
    final Object first = null;
    /**
     * The second captured object, cast in each branch to the view model, item, context or lazy
     * holder that the branch reads from.
     */
    final Object second = null;

    /**
     * Called with the new value of an observed source. Every cast happens here, so a first or
     * second of the wrong type for the kind throws ClassCastException at the first change, not
     * when the observer is built.
     */
    void onChanged(Object value) {
        switch (kind) {
            case 0:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    BrowseViewModel browseViewModel = (BrowseViewModel) second;
                    // computeEmptyVisible receives both the mediator and the view model, and its
                    // result becomes the mediator's new value. setValue notifies active observers
                    // even when the result equals the old value.
                    liveData.setValue(BrowseViewModel.computeEmptyVisible(liveData, browseViewModel));
                    return;
                }
            case 1:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    BrowseItem browseItem = (BrowseItem) second;
                    // The flag is recomputed by isOfflineAllowed for the captured item. The
                    // emitted value is not read, so any change in a source just triggers a full
                    // recompute.
                    liveData.setValue(BrowseItem.isOfflineAllowed(browseItem));
                    return;
                }
            case 3:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    TracksBrowseItem tracksBrowseItem = (TracksBrowseItem) second;
                    // As above, the tracking flag is taken fresh from the captured tracks item and
                    // not from the emitted value.
                    liveData.setValue(TracksBrowseItem.isTrackingEnabled(tracksBrowseItem));
                    return;
                }
            case 4:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    DownloadMapAreaViewModel downloadMapAreaViewModel = (DownloadMapAreaViewModel) second;
                    int noBasemapIndex = DownloadMapAreaViewModel.NO_BASEMAP_INDEX;
                    // The prompt flag is recomputed from the download view model's current state
                    // on each change.
                    liveData.setValue(DownloadMapAreaViewModel.canShowDownloadPrompt(downloadMapAreaViewModel));
                    return;
                }
            case 6:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    StartViewModel startViewModel = (StartViewModel) second;
                    // isReadyToStart reads the view model's current state, so the mediator
                    // reflects the latest combination of all its sources, not only the one that
                    // changed.
                    liveData.setValue(StartViewModel.isReadyToStart(startViewModel));
                    return;
                }
            case 8:
                {
                    BasemapItemModel basemapItemModel = (BasemapItemModel) second;
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    // updateState is handed the mediator instead of returning a value, so the
                    // helper itself decides what to set. The argument order here is item first and
                    // mediator second.
                    BasemapItemModel.updateState(basemapItemModel, liveData);
                    return;
                }
            case 9:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    EditViewModel editViewModel = (EditViewModel) second;
                    // hasValidFeatures is recomputed for the captured edit view model on every
                    // source change.
                    liveData.setValue(EditViewModel.hasValidFeatures(editViewModel));
                    return;
                }
            case 12:
                {
                    FavoriteDetailsFragment favoriteDetailsFragment = (FavoriteDetailsFragment) first;
                    // The context is the one captured when the observer was built, not one looked
                    // up from the fragment when the change arrives.
                    Context context = (Context) second;
                    // The checked value is stored in the shared view model before the feature
                    // details are reloaded for this context.
                    Boolean checked = (Boolean) value;
                    favoriteDetailsFragment.getSharedViewModel().enabled.k(checked);
                    favoriteDetailsFragment.loadFeatureDetails(context);
                    return;
                }
            case 15:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    SyncViewModel syncViewModel = (SyncViewModel) second;
                    // The sync flag is recomputed from the sync view model, and the changed value
                    // is not inspected.
                    liveData.setValue(SyncViewModel.hasWorkToSync(syncViewModel));
                    return;
                }
            case 16:
                {
                    MapFragment mapFragment = (MapFragment) first;
                    // The toolbar view model is held as a Kotlin Lazy and is only resolved by
                    // getValue inside this branch, on the first change that reaches it.
                    Lazy actionToolbarViewModel = (Lazy) second;
                    Boolean enabled = (Boolean) value;
                    MapFragment.Companion companion = MapFragment.Companion;
                    // Actions show only when the toolbar is visible and enabled is true. A null
                    // toolbar value counts as hidden. Example: toolbar true and enabled false
                    // gives hidden.
                    boolean visible = true;
                    // The toolbar visibility is read from the toolbar view model when the change
                    // arrives, so it is combined with the emitted enabled flag at that moment.
                    Boolean toolbarVisible = ((ActionToolbarViewModel) actionToolbarViewModel.getValue()).toolbarVisible.d();
                    if (toolbarVisible == null ? false : toolbarVisible.booleanValue()) {
                        if (!enabled) {
                            visible = false;
                        }
                    } else {
                        visible = false;
                    }
                    // The computed flag is passed on every change, even when it has not changed.
                    mapFragment.setActionsVisible(visible);
                    return;
                }
            case 17:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    MapViewModel mapViewModel = (MapViewModel) second;
                    MapViewModel.Companion companion = MapViewModel.Companion;
                    // isLocationScaleValid is a static helper that takes the map view model, and
                    // its result replaces the mediator's value.
                    liveData.setValue(MapViewModel.isLocationScaleValid(mapViewModel));
                    return;
                }
            case 18:
                {
                    CompassNavigationViewModel compassViewModel = (CompassNavigationViewModel) second;
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    kotlin.reflect.KProperty<Object>[] delegatedProperties = CompassNavigationViewModel.delegatedProperties;
                    // Like updateState above, updateNavigationInfo receives the mediator and sets
                    // its value itself.
                    CompassNavigationViewModel.updateNavigationInfo(compassViewModel, liveData);
                    return;
                }
            case 19:
                {
                    LayerInfoItem layerInfoItem = (LayerInfoItem) first;
                    LayerFilter filter = (LayerFilter) second;
                    // The layer item's flag is copied from the captured filter's isEnabled, read
                    // at change time, so the emitted value acts only as a trigger.
                    layerInfoItem.filterEnabledLiveData.k(filter.isEnabled());
                    return;
                }
            case 20:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    FieldFilterListViewModel fieldFilterListViewModel = (FieldFilterListViewModel) second;
                    // isEnabled is read through the view model's filterModel each time, so
                    // whatever filterModel the view model holds at change time is the one used.
                    liveData.setValue(fieldFilterListViewModel.filterModel.isEnabled());
                    return;
                }
            case 21:
                {
                    LayerFilterValuePickerViewModel valuePickerViewModel = (LayerFilterValuePickerViewModel) second;
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    // updateEmptyStateSubtitle takes the mediator first and the view model second,
                    // and sets the subtitle itself.
                    LayerFilterValuePickerViewModel.updateEmptyStateSubtitle(liveData, valuePickerViewModel);
                    return;
                }
            case 23:
                {
                    // The flag object is shared by every call of this observer, so only the very
                    // first emission is skipped.
                    Ref.BooleanRef ignoreFirstObserve = (Ref.BooleanRef) first;
                    AutoSyncManager autoSyncManager = (AutoSyncManager) second;
                    // The first emission only reports the current state
                    if (ignoreFirstObserve.element) {
                        ignoreFirstObserve.element = false;
                    } else {
                        // The sync reason is assigned before the sync is requested.
                        autoSyncManager.syncReason = 15;
                        autoSyncManager.requestSync();
                    }
                    return;
                }
            case 24:
                {
                    PopupContainerViewModel popupContainerViewModel = (PopupContainerViewModel) second;
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    // The popup info is read from the container's popupInfoLive when the change
                    // arrives and cast to TalriRioManager.
                    TalriRioManager popupInfo = (TalriRioManager) popupContainerViewModel.popupInfoLive.d();
                    // Nothing is updated until popup info is available.
                    if (popupInfo != null) {
                        boolean titleIsVisible = popupInfo.getTitleIsVisible();
                        androidx.lifecycle.MutableLiveData<StepsConfig> navigationEvent = popupContainerViewModel.navigationEvent;
                        // A visible title clears the step indicator and is set right away, as the
                        // error dash when the popup is in error. Otherwise the default steps are
                        // shown and the title comes from a coroutine.
                        if (titleIsVisible) {
                            navigationEvent.setValue(null);
                            Object title;
                            if (popupInfo.isErrored()) {
                                title = TalriRioManager.TalriRioUtils.getErrorDashHtml();
                            } else {
                                // The resources come from the view model's application rather than
                                // from a fragment or activity.
                                Resources resources = popupContainerViewModel.getApplication().getResources();
                                title = popupInfo.getTitle2(resources);
                            }
                            liveData.setValue(title);
                        } else {
                            navigationEvent.setValue(PopupStepIndicator.getDefaultSteps());
                            kotlinx.coroutines.Job imageJob = popupContainerViewModel.imageJob;
                            // Any earlier job is given a(null) before the field is replaced, so
                            // the field always holds the latest launched coroutine.
                            if (imageJob != null) {
                                imageJob.cancel((java.util.concurrent.CancellationException) null);
                            }
                            // The coroutine is launched with an empty context and default start,
                            // so it is scheduled at once. TitleUpdateCoroutine gets the mediator
                            // and the popup info it works from, and the returned Job is kept so
                            // the next change can cancel it.
                            popupContainerViewModel.imageJob = kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(popupContainerViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TitleUpdateCoroutine(liveData, popupInfo, popupContainerViewModel, null));
                        }
                    }
                    return;
                }
            case 26:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    RelatedRecord relatedRecord = (RelatedRecord) second;
                    // The section header text is recomputed from the captured related record on
                    // every change.
                    liveData.setValue(RelatedRecord.getSectionHeaderText(relatedRecord));
                    return;
                }
            case 27:
                {
                    ImageViewModel imageViewModel = (ImageViewModel) second;
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    // updateSourceUrl gets the mediator and writes the source URL into it itself.
                    ImageViewModel.updateSourceUrl(imageViewModel, liveData);
                    return;
                }
            case 28:
                {
                    PopupMediaViewModel popupMediaViewModel = (PopupMediaViewModel) second;
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    // updateCaption likewise writes the caption into the mediator rather than
                    // returning it.
                    PopupMediaViewModel.updateCaption(popupMediaViewModel, liveData);
                    return;
                }
        }
    }
}
