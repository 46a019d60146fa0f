/*
 * Robolectric test of the reference basemap flow, using OfflineSession helpers over a copied
 * portal fixture. It writes a web map whose offline settings name tpk0001, signs in, opens browse
 * and cuts the network before adding an offline area of that map. The basemap dialog must then
 * show the no-internet title and a visible Retry; once Wi-Fi returns, Retry must close it and
 * leave DownloadMapAreaFragment holding the cached basemap.
 */
package app.basemap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import com.esri.browse.basemaps.DownloadBasemapFragment;
import com.esri.browse.ondemand.DownloadMapAreaFragment;
import com.esri.fieldmaps.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.file.Files;
import java.nio.file.Path;

import app.basemaps.BasemapPickerTest;
import app.offline.FavoriteCache;
import offline.download.OfflineSession;

/** The device basemap an offline map names: adding an area of the map asks for it; without network its dialog offers Retry, which downloads it, and the screen then uses it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadBasemapViewModel2Test {

  /**
   * The waits below read null as the dialog not being shown.
   */
  static DownloadBasemapFragment dialog() {
    return OfflineSession.find(OfflineSession.host().getChildFragmentManager(), DownloadBasemapFragment.class);
  }

  @Test
  public void withoutNetworkTheBasemapDialogOffersRetryWhichDownloadsIt() throws Exception {
    Path data = BasemapPickerTest.portalCopy();
    // Trimming makes the last character the closing brace, which the next line cuts off to splice
    // in applicationProperties, so {"a": 1} becomes {"a": 1, "applicationProperties": {...}}.
    String webMap = Files.readString(data.resolve("webmaps/map0001.json")).trim();
    Files.writeString(data.resolve("webmaps/map0003.json"), webMap.substring(0, webMap.length() - 1)
        + ", \"applicationProperties\": {\"offline\": {\"offlinebasemap\": {\"referenceBasemapName\": \"tpk0001\"}}}}");
    // Lists map0003 in items.json, so browse shows the row looked up below by its title.
    BasemapPickerTest.add(data.resolve("items.json"), "{\"id\": \"map0003\", \"title\": \"Hydrants offline\", \"type\": \"Web Map\", \"owner\": \"fielduser\", \"access\": \"private\", \"typeKeywords\": [\"Offline\"], \"modified\": 1700000000000}");
    Application app = RuntimeEnvironment.getApplication();
    try {
      OfflineSession.signIn(app);
      OfflineSession.host().getNavController().navigate(R.id.browse_navigation);
      OfflineSession.settle();
      View row = OfflineSession.row(OfflineSession.current(), "Hydrants offline");
      // The network goes away; the map's menu adds an offline area of it.
      ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
      // An empty capabilities object on the active network leaves it without any transport or
      // internet capability.
      shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
      row.findViewById(R.id.actionButton).performClick();
      OfflineSession.settle();
      OfflineSession.choose(app.getString(R.string.add_offline_area_action));
      // requireView below throws until the view exists, so this waits for both the dialog and its
      // view.
      OfflineSession.waitFor(() -> dialog() != null && dialog().getView() != null);
      OfflineSession.settle();

      View shown = dialog().requireView();
      TextView action = shown.findViewById(R.id.actionButton);
      assertEquals(app.getString(R.string.downloading_reference_basemap_no_internet_title), ((TextView) shown.findViewById(R.id.statusTitleText)).getText().toString());
      assertEquals(app.getString(R.string.downloading_reference_basemap_retry_action), action.getText().toString());
      assertEquals(View.VISIBLE, action.getVisibility());

      // The network is back: Retry downloads the basemap, the dialog closes and the add-area screen uses the basemap.
      OfflineSession.connect(app, ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI);
      action.performClick();
      // Passes only after the dialog is gone, the add-area screen is current and its reference
      // basemap is loaded.
      OfflineSession.waitFor(() -> dialog() == null && OfflineSession.current() instanceof DownloadMapAreaFragment
          && ((DownloadMapAreaFragment) OfflineSession.current()).getViewModel().getReferenceBasemap().getValue() != null);

      assertEquals("tpk0001.tpkx", FavoriteCache.getCacheFile("tpk0001").getName());
      assertEquals("tpk0001.tpkx", ((DownloadMapAreaFragment) OfflineSession.current()).getViewModel().getReferenceBasemap().getValue().filename);
    } finally {
      // Runs even when an assertion fails, so the portal data property does not leak into other
      // tests.
      System.clearProperty("fieldmaps.portal.data");
    }
  }
}
