package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.esri.account.User;
import com.esri.fieldmaps.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.items.PreplannedMapAreaData;
import app.items.SyncableItem;
import app.map.MapViewModel;
import app.map.OpenMapTest;
import app.offline.AutoSyncManager;
import app.offline.FavoriteCache;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import offline.download.MapAreaDownloadTest;
import offline.download.OfflineSession;

/** Sync a downloaded map area from the sync sheet: the open map's auto sync manager runs SyncWorker and the sheet says so. */
@RunWith(RobolectricTestRunner.class)
public class SyncViewModelTest {

  @Test
  public void syncNowSyncsTheOpenAreaAndReportsSuccess() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    User user = OfflineSession.signIn(app);
    PreplannedMapAreaData area = MapAreaDownloadTest.downloadArea(app, user);
    MapViewModel map = new MapViewModel(app);
    map.autoSyncLiveData.observeForever(m -> {});
    BuildersKt.launch(user.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> map.loadMap(area, (Continuation) c));
    OfflineSession.waitFor(() -> map.autoSyncLiveData.getValue() != null);
    AutoSyncManager manager = map.autoSyncLiveData.getValue();
    assertNotNull(manager);

    // Auto sync is on: a never-synced area syncs as soon as its map opens.
    OfflineSession.waitFor(() -> area.syncStatusFlow.getValue() == SyncableItem.SyncState.SYNCED);
    assertNotNull(FavoriteCache.getLastSyncTime(area.itemId));

    SyncViewModel sync = new SyncViewModel(manager, map, app);
    String[] message = {null};
    sync.messageEvents.observeForever(e -> message[0] = e.content);
    sync.syncNow();
    OfflineSession.waitFor(() -> message[0] != null);

    assertEquals(app.getString(R.string.sync_success), message[0]);
    assertEquals(SyncableItem.SyncState.SYNCED, area.syncStatusFlow.getValue());
    assertEquals(app.getString(R.string.sync_now_title), sync.getSyncNowTitle().getValue());
  }

  /** The first sync now that fails (the area's feature service is gone) says so, not "Sync complete". */
  @Test
  public void aFirstFailedSyncNowReportsTheFailure() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    User user = OfflineSession.signIn(app);
    PreplannedMapAreaData area = MapAreaDownloadTest.downloadArea(app, user);
    FavoriteCache.setLastSyncTime(area.itemId, System.currentTimeMillis()); // synced before: no sync when the map opens
    for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) java.nio.file.Files.walk(FavoriteCache.downloadFolder(area).toPath())::iterator) {
      if (f.toString().endsWith(".geodatabase")) java.nio.file.Files.writeString(f, java.nio.file.Files.readString(f).replace("services\\/Water", "services\\/Gone").replace("services/Water", "services/Gone"));
    }
    MapViewModel map = new MapViewModel(app);
    map.autoSyncLiveData.observeForever(m -> {});
    BuildersKt.launch(user.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> map.loadMap(area, (Continuation) c));
    OfflineSession.waitFor(() -> map.autoSyncLiveData.getValue() != null);

    SyncViewModel sync = new SyncViewModel(map.autoSyncLiveData.getValue(), map, app);
    String[] message = {null};
    sync.messageEvents.observeForever(e -> message[0] = e.content);
    sync.syncNow();
    OfflineSession.waitFor(() -> message[0] != null);

    assertEquals(SyncableItem.SyncState.SYNC_FAILED, area.syncStatusFlow.getValue());
    assertEquals(app.getString(R.string.sync_failed), message[0]);
  }

  @Test
  public void onCellularWithoutTheSettingSyncNowOnlyWarns() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    User user = OfflineSession.signIn(app);
    PreplannedMapAreaData area = MapAreaDownloadTest.downloadArea(app, user);
    OfflineSession.connect(app, ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR);
    MapViewModel map = new MapViewModel(app);
    map.autoSyncLiveData.observeForever(m -> {});
    BuildersKt.launch(user.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> map.loadMap(area, (Continuation) c));
    OfflineSession.waitFor(() -> map.autoSyncLiveData.getValue() != null);

    SyncViewModel sync = new SyncViewModel(map.autoSyncLiveData.getValue(), map, app);
    boolean[] warned = {false};
    sync.cellularWarningEvent.observeForever(e -> warned[0] = true);
    sync.syncNow();
    OfflineSession.waitFor(() -> warned[0]);

    assertTrue(warned[0]);
    assertEquals(SyncableItem.SyncState.NOT_SYNCED, area.syncStatusFlow.getValue());
  }

  /** The map screen's Sync entry opens the sync page on the open area; its button says what a tap does. */
  @Test
  public void theMapsSyncEntryOpensTheSyncPageOnTheOpenArea() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    User user = OfflineSession.signIn(app);
    PreplannedMapAreaData area = MapAreaDownloadTest.downloadArea(app, user);
    androidx.navigation.fragment.NavHostFragment host = (androidx.navigation.fragment.NavHostFragment) OfflineSession.activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    host.getNavController().navigate(R.id.mainFragment);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    com.esri.fieldmaps.MainViewModel map = ((com.esri.fieldmaps.MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel();
    map.autoSyncLiveData.observeForever(m -> {});
    BuildersKt.launch(user.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> map.loadMap(area, (Continuation) c));
    OfflineSession.waitFor(() -> area.syncStatusFlow.getValue() == SyncableItem.SyncState.SYNCED);

    com.esri.fieldmaps.sync.SyncFragment page = OpenMapTest.openTool(map, R.id.sync, com.esri.fieldmaps.sync.SyncFragment.class);
    assertEquals(app.getString(R.string.sync_now_title), ((android.widget.Button) page.requireView().findViewById(R.id.syncButton)).getText().toString());
  }
}
