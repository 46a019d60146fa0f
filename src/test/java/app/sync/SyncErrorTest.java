package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.account.User;
import com.esri.browse.sync.SyncErrorFragment;
import com.esri.fieldmaps.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

import app.items.PreplannedMapAreaData;
import app.items.SyncableItem;
import app.map.MapViewModel;
import app.offline.FavoriteCache;
import app.offline.SyncErrorSummary;
import app.syncerror.SyncErrorViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import offline.download.MapAreaDownloadTest;
import offline.download.OfflineSession;

/** A sync whose feature service is gone fails: the sync sheet holds the error and the sync error screen reports the area. */
@RunWith(RobolectricTestRunner.class)
public class SyncErrorTest {

  @Test
  public void failedSyncReachesTheSyncSheetAndTheErrorScreen() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    User user = OfflineSession.signIn(app);
    PreplannedMapAreaData area = MapAreaDownloadTest.downloadArea(app, user);
    // The area's feature service goes away.
    for (Path f : (Iterable<Path>) Files.walk(FavoriteCache.downloadFolder(area).toPath())::iterator) {
      if (f.toString().endsWith(".geodatabase")) {
        Files.writeString(f, Files.readString(f).replace("services\\/Water", "services\\/Gone").replace("services/Water", "services/Gone"));
      }
    }
    MapViewModel map = new MapViewModel(app);
    map.autoSyncLiveData.observeForever(m -> {});
    BuildersKt.launch(user.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> map.loadMap(area, (Continuation) c));
    OfflineSession.waitFor(() -> area.syncStatusFlow.getValue() == SyncableItem.SyncState.SYNC_FAILED);
    OfflineSession.waitFor(() -> map.autoSyncLiveData.getValue().getPendingWork() != null);

    SyncViewModel sync = new SyncViewModel(map.autoSyncLiveData.getValue(), map, app);
    SyncErrorSummary error = sync.getSyncInfoListItem().syncErrorSummary.getValue();
    String message = error.buildMessage(app.getResources());
    assertTrue(error instanceof SyncErrorSummary.ExceptionSyncErrors);
    assertTrue(FavoriteCache.syncErrors.get(area.itemId).getFirst().contains("Hydrants"));

    // The sheet's error row opens the sync error screen with these arguments.
    SyncErrorFragment screen = new SyncErrorFragment();
    screen.setArguments(new SyncFragmentDirections.ActionSyncErrorNavigation("Hydrants", (String) area.getTitleFlow().getValue(), area.itemId, "Sync failed", message).getArguments());
    screen.show(OfflineSession.activity.getSupportFragmentManager(), "syncError");
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView rows = screen.requireView().findViewById(R.id.errorList);
    assertEquals(4, rows.getAdapter().getItemCount());
    assertEquals(app.getString(R.string.sync_error_mapid_content, "Hydrants", area.itemId), ((SyncErrorViewModel) screen.viewModel.getValue()).items.get(0).content);
    assertEquals("Main Street area", ((SyncErrorViewModel) screen.viewModel.getValue()).items.get(1).content);
  }
}
