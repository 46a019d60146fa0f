/*
 * Drives the sync of a downloaded preplanned area through its map and the map's sync page. Opening
 * the area runs an automatic sync, after which the Sync now button runs another, seen in the
 * success snackbar and a later last-sync time. On a cellular connection the button instead shows a
 * warning dialog and the area stays unsynced. After an update and an add made on the device, the
 * page lists the updated feature before the added one.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.sync.SyncFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.items.PreplannedMapAreaData;
import app.items.SyncableItem;
import app.map.OpenMapTest;
import app.offline.FavoriteCache;
import offline.download.MapAreaDownloadTest;
import offline.download.OfflineSession;

/** Sync a downloaded map area: opening it syncs it (auto sync), and the map's sync page's "Sync now" button syncs it again. */
@RunWith(RobolectricTestRunner.class)
public class SyncViewModelTest {

  @Test
  public void openingAnAreaSyncsItAndTheSyncPagesButtonSyncsItAgain() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PreplannedMapAreaData area = MapAreaDownloadTest.downloadMainStreet();
    MainViewModel map = MapAreaDownloadTest.openMainStreet();

    // Auto sync is on: a never-synced area syncs as soon as its map opens.
    OfflineSession.waitFor(() -> area.syncStatusFlow.getValue() == SyncableItem.SyncState.SYNCED);
    assertEquals(SyncableItem.SyncState.SYNCED, area.syncStatusFlow.getValue());
    // The first sync's time, kept so the button's sync can be shown to record a later one.
    long opened = FavoriteCache.getLastSyncTime(area.itemId);

    SyncFragment page = OpenMapTest.openTool(map, R.id.sync, SyncFragment.class);
    Button syncNow = page.requireView().findViewById(R.id.syncNowButton);
    assertEquals(app.getString(R.string.sync_now_title), syncNow.getText().toString());
    // A short pause so the button's sync cannot record the same clock value as the first, which
    // would fail the greater-than check below.
    Thread.sleep(5);
    syncNow.performClick();
    OfflineSession.waitFor(() -> app.getString(R.string.sync_success).equals(OfflineSession.snackbar()));

    assertEquals(app.getString(R.string.sync_success), OfflineSession.snackbar());
    assertEquals(SyncableItem.SyncState.SYNCED, area.syncStatusFlow.getValue());
    assertTrue(FavoriteCache.getLastSyncTime(area.itemId) > opened);
    // After the sync ends the button shows its "Sync now" title again.
    assertEquals(app.getString(R.string.sync_now_title), syncNow.getText().toString());
  }

  /** On cellular data, with the user's setting keeping sync off it, the area does not sync as it opens, and the button only warns. */
  @Test
  public void onCellularWithoutTheSettingTheButtonOnlyWarns() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PreplannedMapAreaData area = MapAreaDownloadTest.downloadMainStreet();
    // The connection is switched to cellular before the map opens, so the sync on opening already
    // sees it.
    OfflineSession.connect(app, ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR);
    MainViewModel map = MapAreaDownloadTest.openMainStreet();

    SyncFragment page = OpenMapTest.openTool(map, R.id.sync, SyncFragment.class);
    page.requireView().findViewById(R.id.syncNowButton).performClick();
    // Lets the button's handling finish so its dialog is showing before it is read.
    OfflineSession.settle();

    AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(warning.isShowing());
    assertEquals(app.getString(R.string.cant_sync_on_cellular_title), ((android.widget.TextView) warning.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    // NOT_SYNCED shows that neither the opening nor the button synced the area.
    assertEquals(SyncableItem.SyncState.NOT_SYNCED, area.syncStatusFlow.getValue());
  }

  /** The sync page lists the area's edits: the feature updated on the device first, then the one added on it. */
  @Test
  public void theSyncPageListsUpdatesThenAdds() throws Exception {
    PreplannedMapAreaData area = MapAreaDownloadTest.downloadMainStreet();
    MainViewModel map = MapAreaDownloadTest.openMainStreet();
    OfflineSession.waitFor(() -> area.syncStatusFlow.getValue() == SyncableItem.SyncState.SYNCED);
    ArcGISFeatureTable table = (ArcGISFeatureTable) ((FeatureLayer) map.mapLiveData.getValue().getOperationalLayers().get(0)).getFeatureTable();
    Feature updated = table.queryFeaturesAsync(new QueryParameters()).get().iterator().next();
    // The feature is saved back unchanged; that alone is expected to list it as an update on the
    // page.
    table.updateFeatureAsync(updated).get();
    // The added feature has no attributes, so its row's title below is just "Hydrant".
    table.addFeatureAsync(table.createFeature(new java.util.HashMap<>(), updated.getGeometry())).get();

    SyncFragment page = OpenMapTest.openTool(map, R.id.sync, SyncFragment.class);
    RecyclerView list = page.requireView().findViewById(R.id.editedFeaturesRecyclerView);
    // Three rows for two edits; the wait ends once all of them are in the adapter.
    OfflineSession.waitFor(() -> list.getAdapter().getItemCount() == 3);
    // A zero measure spec is UNSPECIFIED with size 0; laying out afterwards with real bounds is
    // what lets findViewByPosition return the rows.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    assertEquals("Hydrant H-1", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.titleText)).getText().toString());
    assertEquals("Hydrant", ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.titleText)).getText().toString());
  }
}
