/*
 * Reacts to LiveData changes for several unrelated screens. The integer kind chooses one branch of
 * onChanged, and the two stored objects supply that branch's context. Most branches cast first to
 * a MediatorLiveData and second to a model, derive a value (busy flag, selection match, active
 * device item, progress or loading state) and push it into the mediator. The other branches drive
 * views directly: they toggle compass navigation on the map screen or animate the seek bar of the
 * audio recorder or player. Each branch casts first and second to fixed types, so the kind passed
 * in must match the objects supplied or a ClassCastException follows.
 */
package app.browse;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;


import app.basemaps.BasemapListItem;
import app.compass.CompassNavigationCoroutine;
import app.compass.CompassNavigationTool;
import app.databinding4.RecordAudioFragmentBinding;
import app.dialog.host.EventKt;
import app.items.DownloadableItem;
import app.items.SyncableItem;
import app.popup.coroutines.PopupDescriptionItem;
import app.locationprofile.DatumTransformationItem;
import app.offline.BasemapInfo;
import app.profile.GpsDeviceItemViewModel;
import app.profile.GpsDeviceListViewModel;
import app.profile.ShowDeviceMenuAction;
import app.settings.TrackSelectionViewModel;
import app.tracking2.TracksToDisplay;
import app.util.AppUtils;
import audioplayer.AudioPlayerFragment;
import databinding.AudioPlayerFragmentBinding;
import velmeza.RadioButtonsViewModel;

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
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.RecordAudioFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import solvadex.ArcGISMapKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Shared observer; {@code kind} selects which of the captured callbacks runs.
 */
public final class ChangeObserver2 implements Observer {
    /**
     * Selects the branch of onChanged; any value without a case of its own falls to the audio
     * player branch under default.
     */
    public final int kind;
    /**
     * First context object, cast per branch: usually the MediatorLiveData that receives the
     * derived value, otherwise the fragment being updated.
     */
    public final Object first;
    /**
     * Second context object, cast per branch: the model the branch reads, or the view binding that
     * holds the seek bar.
     */
    public final Object second;

    /**
     * Stores the three values as given; callers must pair kind with objects of the types its
     * branch casts to.
     */
    public ChangeObserver2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Form for the mediator branches. The liveData goes into first and the viewModel into second,
     * matching the order the branches cast them in, even though the parameters arrive the other
     * way round.
     */
    public ChangeObserver2(androidx.lifecycle.ViewModel viewModel, androidx.lifecycle.MediatorLiveData liveData, int kind) {
        this.kind = kind;
        this.second = viewModel;
        this.first = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        // Every branch returns right after its work, so no case falls through into another.
        switch (kind) {
            case 2:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    SyncableItem syncableItem = (SyncableItem) second;
                    boolean busy;
                    // The observed value is ignored and the flag is recomputed from the item's own
                    // state, so any source the mediator watches triggers a fresh check. For
                    // example, a download that is no longer DOWNLOADING but is still syncing stays
                    // busy.
                    if (syncableItem.stateFlow.getValue() == DownloadableItem.DownloadState.DOWNLOADING || syncableItem.isSyncing()) {
                        busy = true;
                    } else {
                        busy = false;
                    }
                    // LiveData requires setValue on the main thread, so this observer must be
                    // delivered there, as it is for these branches.
                    liveData.setValue(Boolean.valueOf(busy));
                    return;
                }
            case 5:
                {
                    MainFragment mainFragment = (MainFragment) first;
                    CompassNavigationTool compassNavigationTool = (CompassNavigationTool) second;
                    // The observed value is the compass navigation switch. Turning it on first
                    // checks that a location fix exists and that it lies inside the map.
                    Boolean enabled = (Boolean) value;
                    MainFragment.Companion companion = MainFragment.Companion;
                    boolean booleanValue = enabled;
                    LocationDisplay locationDisplay = compassNavigationTool.locationDisplay;
                    GraphicsOverlay graphicsOverlay = compassNavigationTool.graphicsOverlay;
                    if (booleanValue) {
                        boolean available = true;
                        // Without a fix there is nothing to navigate from, so a dialog says why
                        // and the switch is reset to false below.
                        if (mainFragment.locationDisplay.getLocation() == null) {
                            mainFragment.showCompassUnavailableDialog(R.string.compass_location_unavailable);
                            available = false;
                        } else {
                            ArcGISMap map = mainFragment.getMapView().getMap();
                            LocationDataSource.Location location = mainFragment.locationDisplay.getLocation();
                            // The location is read a second time here; a null read passes a null
                            // position to the extent check.
                            if (!ArcGISMapKt.isPointWithinMap(map, location != null ? location.getPosition() : null)) {
                                mainFragment.showCompassUnavailableDialog(R.string.compass_location_outside_map_extent);
                                available = false;
                            }
                        }
                        if (available) {
                            BottomSheetFragment.BottomSheetController bottomSheet = mainFragment.getBottomSheet();
                            int zero = BottomSheetFragment.ZERO;
                            // Starting navigation collapses the bottom sheet when that is allowed,
                            // clears earlier graphics, and sets the zoom scale to 0.0 before
                            // switching auto-pan. It then launches the navigation coroutine.
                            bottomSheet.fragment.collapseIfAllowed(false);
                            graphicsOverlay.getGraphics().clear();
                            locationDisplay.setInitialZoomScale(0.0);
                            locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.COMPASS_NAVIGATION);
                            // The tool itself is the coroutine scope, so the navigation coroutine
                            // lives as long as that scope.
                            kotlinx.coroutines.BuildersKt.launch(compassNavigationTool, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CompassNavigationCoroutine(compassNavigationTool, null));
                        } else {
                            // (the compass navigation's switch, which the map screen observes here)
                            mainFragment.getMainViewModel().getCompassNavigationViewModel().geometryEditTrigger.setValue(Boolean.FALSE);
                        }
                    } else {
                        // Turning navigation off restores the zoom scale kept in the tool, undoing
                        // the 0.0 set on start.
                        graphicsOverlay.getGraphics().clear();
                        locationDisplay.setInitialZoomScale(compassNavigationTool.initialZoomScale);
                        // Only a map still in compass mode is moved to RECENTER; any other
                        // auto-pan mode set in the meantime is kept.
                        if (locationDisplay.getAutoPanMode() == LocationDisplay.AutoPanMode.COMPASS_NAVIGATION) {
                            locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
                        }
                    }
                    return;
                }
            case 7:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    BasemapListItem basemapListItem = (BasemapListItem) second;
                    Basemap basemap = (Basemap) value;
                    // Basemaps match by item id, else by the cache path of their single base layer
                    Boolean selected;
                    // With no current basemap, no list item counts as selected.
                    if (basemap == null) {
                        selected = Boolean.FALSE;
                    } else {
                        BasemapInfo basemapItem = basemapListItem.basemapItem;
                        // The same instance is an immediate match, so the id and path checks are
                        // skipped.
                        if (basemap == basemapItem.basemap) {
                            selected = Boolean.TRUE;
                        } else {
                            Item item = basemap.getItem();
                            String itemId = item != null ? item.getItemId() : null;
                            Basemap newBasemap = basemapItem.basemap;
                            // The id comparison runs only when both basemaps carry an item id. It
                            // then decides the result and returns early, so two different ids give
                            // false even if their caches match.
                            if (itemId != null) {
                                Item newItem = newBasemap.getItem();
                                if ((newItem != null ? newItem.getItemId() : null) != null) {
                                    Item currentItem = basemap.getItem();
                                    selected = Intrinsics.areEqual(currentItem != null ? currentItem.getItemId() : null, newBasemap.getItem().getItemId());
                                    liveData.setValue(selected);
                                    return;
                                }
                            }
                            // Fallback: stays false unless the list item's basemap exists, both
                            // basemaps have exactly one base layer, and both layers yield a
                            // comparable cache path.
                            boolean samePath = false;
                            if (newBasemap != null) {
                                Collection baseLayers = basemap.getBaseLayers();
                                if (baseLayers.size() == 1) {
                                    Collection baseLayers2 = newBasemap.getBaseLayers();
                                    if (baseLayers2.size() == 1) {
                                        LayerList newLayers = basemap.getBaseLayers();
                                        Layer newLayer = kotlin.collections.CollectionsKt.firstOrNull(newLayers);
                                        if (newLayer != null) {
                                            LayerList baseLayers3 = newBasemap.getBaseLayers();
                                            Layer baseLayer = kotlin.collections.CollectionsKt.firstOrNull(baseLayers3);
                                            if (baseLayer != null) {
                                                // Here newLayer comes from the observed basemap and
                                                // baseLayer from the list item, despite the names.
                                                ArcGISTiledLayer arcGISTiledLayer = newLayer instanceof ArcGISTiledLayer ? (ArcGISTiledLayer) newLayer : null;
                                                TileCache tileCache;
                                                String path = (arcGISTiledLayer == null || (tileCache = arcGISTiledLayer.getTileCache()) == null) ? null : tileCache.getPath();
                                                ArcGISTiledLayer arcGISTiledLayer2 = baseLayer instanceof ArcGISTiledLayer ? (ArcGISTiledLayer) baseLayer : null;
                                                TileCache tileCache2;
                                                String path2 = (arcGISTiledLayer2 == null || (tileCache2 = arcGISTiledLayer2.getTileCache()) == null) ? null : tileCache2.getPath();
                                                // Tiled cache paths are compared when both layers
                                                // are tiled with a cache; otherwise the vector tile
                                                // cache paths are tried. For example, a tiled layer
                                                // against a vector layer gives no matching pair and
                                                // stays false.
                                                if (path != null && path2 != null) {
                                                    samePath = Intrinsics.areEqual(path, path2);
                                                } else {
                                                    ArcGISVectorTiledLayer arcGISVectorTiledLayer = newLayer instanceof ArcGISVectorTiledLayer ? (ArcGISVectorTiledLayer) newLayer : null;
                                                    VectorTileCache vectorTileCache;
                                                    String path3 = (arcGISVectorTiledLayer == null || (vectorTileCache = arcGISVectorTiledLayer.getVectorTileCache()) == null) ? null : vectorTileCache.getPath();
                                                    ArcGISVectorTiledLayer arcGISVectorTiledLayer2 = baseLayer instanceof ArcGISVectorTiledLayer ? (ArcGISVectorTiledLayer) baseLayer : null;
                                                    String path4 = null;
                                                    if (arcGISVectorTiledLayer2 != null) {
                                                        VectorTileCache vectorTileCache2 = arcGISVectorTiledLayer2.getVectorTileCache();
                                                        if (vectorTileCache2 != null) {
                                                            path4 = vectorTileCache2.getPath();
                                                        }
                                                    }
                                                    // If either vector path is missing, samePath keeps
                                                    // its false value.
                                                    if (path3 != null && path4 != null) {
                                                        samePath = Intrinsics.areEqual(path3, path4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            selected = samePath;
                        }
                    }
                    liveData.setValue(selected);
                    return;
                }
            case 10:
                {
                    RecordAudioFragment recordAudioFragment = (RecordAudioFragment) first;
                    RecordAudioFragmentBinding binding = (RecordAudioFragmentBinding) second;
                    Integer progress = (Integer) value;
                    // A running animation is ended, which jumps the bar to its target, before a
                    // new one starts, so two animators never compete over the progress.
                    Animator runningAnimator = recordAudioFragment.animator;
                    if (runningAnimator != null) {
                        runningAnimator.end();
                    }
                    Animator endedAnimator = recordAudioFragment.animator;
                    if (endedAnimator != null) {
                        endedAnimator.cancel();
                    }
                    SeekBar bar = binding.seekBar;
                    // A nonzero value animates from the current position over 240 ms, for example
                    // moving linearly from 30 to 80. Zero resets the bar at once, so dropping to
                    // zero does not sweep back.
                    if (progress == null || progress.intValue() != 0) {
                        ObjectAnimator animator = ObjectAnimator.ofInt(bar, "progress", new int[]{progress});
                        animator.setDuration(240L);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                        // Kept so that the next change can end it.
                        recordAudioFragment.animator = animator;
                    } else {
                        bar.clearAnimation();
                        bar.setProgress(0);
                    }
                    return;
                }
            case 11:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    RadioButtonsViewModel radioButtonsViewModel = (RadioButtonsViewModel) second;
                    // The value is ignored; the helper rebuilds the title from the model and
                    // writes it into the mediator.
                    RadioButtonsViewModel.updateTitle(liveData, radioButtonsViewModel);
                    return;
                }
            case 13:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    GpsDeviceListViewModel gpsDeviceListViewModel = (GpsDeviceListViewModel) second;
                    List gpsDevices = (List) value;
                    // First device whose check passes, or null
                    Iterator iterator = ((Iterable) gpsDevices).iterator();
                    Object candidate;
                    // An empty list leaves the candidate null. Scanning stops at the first device
                    // whose isActive() returns true.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!((GpsDevice) candidate).isActive());
                    GpsDevice gpsDevice = (GpsDevice) candidate;
                    Object deviceItem = null;
                    // Every change that has an active device builds a new item view model. Its
                    // clicks are observed in the list view model's scope and open that device's
                    // menu.
                    if (gpsDevice != null) {
                        kotlinx.coroutines.CoroutineScope scope = AppUtils.getViewModelScope(gpsDeviceListViewModel);
                        Application application = gpsDeviceListViewModel.getApplication();
                        GpsDeviceItemViewModel gpsDeviceItemViewModel = new GpsDeviceItemViewModel(scope, application, gpsDevice);
                        deviceItem = gpsDeviceItemViewModel;
                        EventKt.observeEventIn(gpsDeviceItemViewModel.clickEventsView, AppUtils.getViewModelScope(gpsDeviceListViewModel), new ShowDeviceMenuAction(gpsDeviceListViewModel, gpsDevice));
                    }
                    // When no device is active, null is pushed and the shown item is cleared.
                    liveData.setValue(deviceItem);
                    return;
                }
            case 14:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    DatumTransformationItem datumTransformationItem = (DatumTransformationItem) second;
                    // The value is ignored; the percent is recomputed from the item on each source
                    // change.
                    liveData.setValue(DatumTransformationItem.getProgressPercent(datumTransformationItem));
                    return;
                }
            case 22:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    TrackSelectionViewModel trackSelectionViewModel = (TrackSelectionViewModel) second;
                    TracksToDisplay range = (TracksToDisplay) value;
                    // True only when the observed choice is the same reference as the one held by
                    // the view model.
                    liveData.setValue(range == trackSelectionViewModel.tracksToDisplay);
                    return;
                }
            case 25:
                {
                    androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) first;
                    PopupDescriptionItem loadingStateModel = (PopupDescriptionItem) second;
                    // The value is ignored; the loading flag is read back from the item on each
                    // source change.
                    liveData.setValue(PopupDescriptionItem.isLoading(loadingStateModel));
                    return;
                }
            default:
                {
                    // Same seek bar handling as the recorder branch, except that the animator
                    // field is cleared first and nothing happens when the value equals the bar's
                    // current progress.
                    AudioPlayerFragment audioPlayerFragment = (AudioPlayerFragment) first;
                    AudioPlayerFragmentBinding binding = (AudioPlayerFragmentBinding) second;
                    Integer progress = (Integer) value;
                    AudioPlayerFragment.Companion companion = AudioPlayerFragment.Companion;
                    Animator runningAnimator = audioPlayerFragment.animator;
                    if (runningAnimator != null) {
                        runningAnimator.end();
                    }
                    Animator endedAnimator = audioPlayerFragment.animator;
                    if (endedAnimator != null) {
                        endedAnimator.cancel();
                    }
                    audioPlayerFragment.animator = null;
                    SeekBar bar = binding.progressSeekBar;
                    int currentProgress = bar.getProgress();
                    // Example: with the bar at 40, a value of 40 leaves it untouched, 75 animates
                    // from 40 to 75 over 240 ms, and 0 sets it straight to 0.
                    if (progress == null || progress.intValue() != currentProgress) {
                        if (progress == null || progress.intValue() != 0) {
                            ObjectAnimator animator = ObjectAnimator.ofInt(bar, "progress", new int[]{progress});
                            animator.setDuration(240L);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.start();
                            audioPlayerFragment.animator = animator;
                        } else {
                            bar.clearAnimation();
                            bar.setProgress(0);
                        }
                    }
                    return;
                }
        }
    }
}
