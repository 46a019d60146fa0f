package offline.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.esri.browse.MapAreasFragment;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.items.DownloadableItem;
import app.items.PreplannedMapAreaData;
import app.offline.FavoriteCache;

/** A preplanned map area, from the map's areas screen: downloaded from its row, opened offline, and removed from its menu. */
@RunWith(RobolectricTestRunner.class)
public class MapAreaDownloadTest {

  /** Hydrants' areas screen; the Main Street area's row button downloads it (an area not on the device). */
  public static PreplannedMapAreaData downloadMainStreet() throws Exception {
    MapAreasFragment areas = OfflineSession.openHydrantsAreas();
    OfflineSession.row(areas, "Main Street area").findViewById(R.id.actionButton).performClick();
    OfflineSession.waitFor(() -> FavoriteCache.getItem("area0001") instanceof PreplannedMapAreaData
        && ((PreplannedMapAreaData) FavoriteCache.getItem("area0001")).stateFlow.getValue() == DownloadableItem.DownloadState.DOWNLOADED);
    return (PreplannedMapAreaData) FavoriteCache.getItem("area0001");
  }

  /** A tap on the downloaded area's row: the map screen opens the area, with its map loaded from the device. */
  public static MainViewModel openMainStreet() throws Exception {
    OfflineSession.row(OfflineSession.current(), "Main Street area").performClick();
    OfflineSession.waitFor(() -> OfflineSession.current() instanceof MainFragment
        && ((MainFragment) OfflineSession.current()).getViewModel().mapLiveData.getValue() != null);
    return ((MainFragment) OfflineSession.current()).getViewModel();
  }

  @Test
  public void preplannedAreaIsDownloadedOpenedOfflineAndRemoved() throws Exception {
    PreplannedMapAreaData area = downloadMainStreet();
    assertEquals(DownloadableItem.DownloadState.DOWNLOADED, area.stateFlow.getValue());
    assertTrue(new File(FavoriteCache.downloadFolder(area), "package.json").exists());
    assertTrue(area.isSyncable()); // its item's type keywords: the map's data can be edited

    MainViewModel map = openMainStreet();
    assertSame(area, map.getMapItem());
    assertEquals("Hydrants", map.mapLiveData.getValue().getOperationalLayers().get(0).getName());
    // Offline too, the sample user's licence check refuses: the loaded area offers no Collect or Edit multiple.
    OfflineSession.waitFor(() -> Boolean.TRUE.equals(map.isMapLoaded().getValue()));
    assertFalse(((MainFragment) OfflineSession.current()).getToolbar().getMenu().findItem(R.id.collect).isEnabled());
    assertFalse(((MainFragment) OfflineSession.current()).getToolbar().getMenu().findItem(R.id.editMultiple).isEnabled());

    // Once the sync its opening started is done, back on the areas screen, the row's menu removes the area, once confirmed.
    OfflineSession.waitFor(() -> !area.isSyncing());
    OfflineSession.activity.getOnBackPressedDispatcher().onBackPressed();
    OfflineSession.waitFor(() -> OfflineSession.current() instanceof MapAreasFragment);
    File mapFolder = FavoriteCache.downloadFolder(area.parentItem);
    OfflineSession.row(OfflineSession.current(), "Main Street area").findViewById(R.id.actionButton).performClick();
    OfflineSession.settle();
    OfflineSession.choose(OfflineSession.activity.getString(R.string.remove_area_title));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    OfflineSession.waitFor(() -> area.stateFlow.getValue() == DownloadableItem.DownloadState.ONLINE);

    assertFalse(FavoriteCache.hasOfflineCopy(area));
    assertFalse(mapFolder.exists());
    // the map list's rows update after the removal: let that land here, not in the next test's looper
    OfflineSession.settle();
  }
}
