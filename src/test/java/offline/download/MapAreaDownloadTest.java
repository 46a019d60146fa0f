package offline.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.items.DownloadableItem;
import app.items.LocalItem;
import app.items.MapItem2;
import app.items.PreplannedMapAreaData;
import app.offline.FavoriteCache;
import app.offline.OfflineMapAreaDefinition;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Download a preplanned map area (the user's MapDownloader queues DownloadWorker, which writes it) and remove it again. */
@RunWith(RobolectricTestRunner.class)
public class MapAreaDownloadTest {

  /** The map's first preplanned area as the map areas list offers it, downloaded as its download button does. */
  public static PreplannedMapAreaData downloadArea(Application app, User user) throws Exception {
    MapItem2 map = new MapItem2(new PortalItem(user.portal, "map0001"));
    PreplannedMapArea area = new OfflineMapTask(map.portalItem).getPreplannedMapAreasAsync().get().get(0);
    area.loadAsync();
    PreplannedMapAreaData item = new PreplannedMapAreaData(area.getPortalItem().getItemId(), area.getPortalItem().getTitle(), map, area);
    FavoriteCache.cache.put(item.itemId, item);
    BuildersKt.launch(user.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> user.session.download(app, item, null, null, (Continuation) c));
    OfflineSession.waitFor(() -> item.stateFlow.getValue() == DownloadableItem.DownloadState.DOWNLOADED || item.stateFlow.getValue() == DownloadableItem.DownloadState.FAILED);
    return item;
  }

  @Test
  public void preplannedAreaIsDownloadedAndStored() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PreplannedMapAreaData item = downloadArea(app, OfflineSession.signIn(app));

    assertEquals(DownloadableItem.DownloadState.DOWNLOADED, item.stateFlow.getValue());
    assertTrue(FavoriteCache.hasOfflineCopy(item));
    assertTrue(new File(FavoriteCache.downloadFolder(item), "package.json").exists());
  }

  /** An area the user framed on the map (the add offline area screen's definition of it) is generated and stored. */
  @Test
  public void onDemandAreaIsGeneratedAndStored() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    User user = OfflineSession.signIn(app);
    MapItem2 map = new MapItem2(new PortalItem(user.portal, "map0001"));
    Envelope framed = new Envelope(-13046000, 4036000, -13045000, 4037000, SpatialReferences.getWebMercator());
    LocalItem item = new LocalItem("Area 1", "ondemand0001", map, null,
        new OfflineMapAreaDefinition(map.portalItem, null, "Area 1", "1", framed, 0.0, null, null, null), null);
    FavoriteCache.cache.put(item.itemId, item);
    BuildersKt.launch(user.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> user.session.download(app, item, null, null, (Continuation) c));
    OfflineSession.waitFor(() -> item.stateFlow.getValue() == DownloadableItem.DownloadState.DOWNLOADED || item.stateFlow.getValue() == DownloadableItem.DownloadState.FAILED);

    assertEquals(DownloadableItem.DownloadState.DOWNLOADED, item.stateFlow.getValue());
    assertTrue(FavoriteCache.hasOfflineCopy(item));
    assertTrue(new File(FavoriteCache.downloadFolder(item), "package.json").exists());
  }

  @Test
  public void removingTheLastAreaDeletesItsFilesAndItsMapFolder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    User user = OfflineSession.signIn(app);
    PreplannedMapAreaData item = downloadArea(app, user);
    File mapFolder = FavoriteCache.downloadFolder(item.parentItem);

    Object result = BuildersKt.runBlocking(Dispatchers.getDefault(), (s, c) -> user.session.removeDownload(item, false, (Continuation) c));

    assertTrue(result.toString(), result instanceof app.dialog.host.Result.Success);
    assertFalse(FavoriteCache.hasOfflineCopy(item));
    assertFalse(mapFolder.exists());
  }
}
