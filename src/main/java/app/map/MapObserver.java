/*
 * Observer that feeds a MediatorLiveData from MapViewModel, with kind choosing the branch. Kind 0
 * reacts to a new ArcGISMap by building an AutoSyncManager when the current map item is a
 * SyncableItem, and publishes null otherwise. Any other kind hands the mediator to
 * MapViewModel.updateLiveFlag. The manager gets suppliers that read settings on demand. Its
 * SaveTimeAction writes sync times back to FavoriteCache under the same mapId used to seed it.
 */
package app.map;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.items.OfflineItem;
import app.items.SyncableItem;
import app.offline.AutoSyncManager;
import app.offline.FavoriteCache;

import com.esri.arcgisruntime.mapping.ArcGISMap;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class MapObserver implements Observer {
    public final MediatorLiveData f$0;
    public final MapViewModel f$1;
    public final int kind;

    public MapObserver(MediatorLiveData mediatorLiveData, MapViewModel mapViewModel, int i) {
        this.kind = i;
        this.f$0 = mediatorLiveData;
        this.f$1 = mapViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // Starting at null means a null map or a non-syncable item publishes null, which replaces
        // any manager built for an earlier map.
        AutoSyncManager autoSyncManager = null;
        int i = this.kind;
        MapViewModel mapViewModel = this.f$1;
        MediatorLiveData mediatorLiveData = this.f$0;
        switch (i) {
            case 0:
                ArcGISMap arcGISMap = (ArcGISMap) obj;
                Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
                if (arcGISMap != null) {
                    OfflineItem mapItem = mapViewModel.getMapItem();
                    SyncableItem syncableItem;
                    if (mapItem instanceof SyncableItem) {
                        syncableItem = (SyncableItem) mapItem;
                    } else {
                        syncableItem = null;
                    }
                    if (syncableItem != null) {
                        // The stored last sync time for mapId becomes the initial Date, or null
                        // when nothing is stored. Example: a stored 0L gives new Date(0), not
                        // null.
                        Long timestamp = FavoriteCache.getLastSyncTime(mapViewModel.mapId);
                        autoSyncManager = new AutoSyncManager(mapViewModel.getApplication(), mapViewModel.isTrackingAvailable(), syncableItem, androidx.lifecycle.ViewModelKt.getViewModelScope(mapViewModel), arcGISMap, mapViewModel.getSettingsRepository().autoSyncEnabledFlow, new BooleanStateSupplier(mapViewModel), timestamp != null ? new Date(timestamp.longValue()) : null, new SaveTimeAction(mapViewModel));
                    }
                }
                mediatorLiveData.setValue(autoSyncManager);
                return;
            default:
                // The Boolean is not used, because updateLiveFlag recomputes the flag from the
                // view model.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
                MapViewModel.updateLiveFlag(mediatorLiveData, mapViewModel);
                return;
        }
    }
}
