package offline.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;
import com.esri.fieldmaps.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.List;

import app.items.DownloadableItem;
import app.items.MapItem2;
import app.items.PreplannedMapAreaData;
import app.offline.FavoriteCache;
import app.session2.SessionManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Download a preplanned map area: the signed-in user's downloader queues DownloadWorker, which writes the area. */
@RunWith(RobolectricTestRunner.class)
public class MapAreaDownloadTest {

  static User signIn(Application app) throws Exception {
    // The manifest's startup provider (Robolectric does not create providers by itself) starts WorkManager.
    app.getApplicationInfo().processName = app.getPackageName(); // as on a device: WorkManager schedules in the main process only
    Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.beta.androidx-startup");
    Robolectric.buildActivity(MainActivity.class).setup();
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    Portal portal = new Portal("https://portal.invalid", true);
    portal.setCredential(new UserCredential("fielduser", "fieldpass"));
    User user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> SessionManager.INSTANCE.loadAndSignIn(portal, app, c));
    SessionManager.INSTANCE.setUser(user);
    return user;
  }

  static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  @Test
  public void preplannedAreaIsDownloadedAndStored() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    User user = signIn(app);
    MapItem2 map = new MapItem2(new PortalItem(user.portal, "map0001"));
    List<PreplannedMapArea> areas = new OfflineMapTask(map.portalItem).getPreplannedMapAreasAsync().get();
    PreplannedMapArea area = areas.get(0);
    PreplannedMapAreaData item = new PreplannedMapAreaData(area.getPortalItem().getItemId(), area.getPortalItem().getTitle(), map, area);
    FavoriteCache.cache.put(item.itemId, item);

    BuildersKt.launch(user.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> user.session.download(app, item, null, null, (kotlin.coroutines.Continuation) c));
    waitFor(() -> item.stateFlow.getValue() == DownloadableItem.DownloadState.DOWNLOADED || item.stateFlow.getValue() == DownloadableItem.DownloadState.FAILED);

    assertEquals(DownloadableItem.DownloadState.DOWNLOADED, item.stateFlow.getValue());
    assertTrue(FavoriteCache.hasOfflineCopy(item));
    assertTrue(new File(FavoriteCache.downloadFolder(item), "package.json").exists());
  }
}
