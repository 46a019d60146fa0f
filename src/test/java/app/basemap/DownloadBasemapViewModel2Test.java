package app.basemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.fieldmaps.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.items.DownloadableItem;
import app.items.PortalItemAdapter;
import app.offline.FavoriteCache;
import kotlin.Unit;
import offline.download.OfflineSession;

/** The reference basemap dialog: its view model downloads the basemap's tile package into the packages folder. */
@RunWith(RobolectricTestRunner.class)
public class DownloadBasemapViewModel2Test {

  @Test
  public void basemapPackageIsDownloadedAndTheDialogIsTold() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    User user = OfflineSession.signIn(app);
    PortalItemAdapter basemap = new PortalItemAdapter(new PortalItem(user.portal, "tpk0001"), "tpk0001");
    Boolean[] completed = {null};

    new DownloadBasemapViewModel2(app, basemap, () -> true, ok -> { completed[0] = ok; return Unit.INSTANCE; }, null);
    OfflineSession.waitFor(() -> completed[0] != null || basemap.stateFlow.getValue() == DownloadableItem.DownloadState.FAILED);

    assertEquals(Boolean.TRUE, completed[0]);
    File tiles = FavoriteCache.getCacheFile("tpk0001");
    assertNotNull(tiles);
    assertEquals("tpk0001.tpkx", tiles.getName());
    assertTrue(tiles.length() > 0);
  }

  @Test
  public void withoutNetworkTheDialogOffersRetry() {
    Application app = RuntimeEnvironment.getApplication();
    PortalItemAdapter basemap = new PortalItemAdapter(new PortalItem(new com.esri.arcgisruntime.portal.Portal("https://portal.invalid"), "tpk0001"), "tpk0001");

    DownloadBasemapViewModel2 vm = new DownloadBasemapViewModel2(app, basemap, () -> false, ok -> Unit.INSTANCE, null);
    vm.getActionText().observeForever(t -> {});
    vm.getStatusTitleText().observeForever(t -> {});

    assertEquals(app.getString(R.string.downloading_reference_basemap_retry_action), vm.getActionText().getValue());
    assertEquals(app.getString(R.string.downloading_reference_basemap_no_internet_title), vm.getStatusTitleText().getValue());
  }
}
