package com.esri.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupMenu;

import com.esri.browse.ondemand.DownloadMapAreaFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.esri.browse.ondemand.levelofdetail.MapAreaPickerFragment;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.beta.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import app.databinding3.MapPreviewBindingBase;
import app.dialog.host.Event;
import app.browse2.BrowseItem;

/** Add offline area: the picker's download button starts the area's download and the screen closes, back on the map's areas. */
@RunWith(RobolectricTestRunner.class)
public class AddAreaDownloadTest {

  static MapAreaPickerFragment picker(FragmentManager fm) {
    for (Fragment f : fm.getFragments()) {
      MapAreaPickerFragment found = f instanceof MapAreaPickerFragment ? (MapAreaPickerFragment) f : picker(f.getChildFragmentManager());
      if (found != null) return found;
    }
    return null;
  }

  /** The hydrants map's areas screen, its "Add offline area" entry, until the add-area screen's map is ready. */
  static DownloadMapAreaFragment openAddArea(MainActivity activity) throws Exception {
    MapAreasFragment areas = (MapAreasFragment) MapListTest.current(activity);
    BrowseItem<?> online = areas.getViewModel().getSections().getValue().stream().flatMap(s -> s.items.stream())
        .filter(i -> i instanceof app.browse2.WebmapBrowseItem).findFirst().get();
    online.menuClickEvents.setValue(new Event<>(areas.requireView()));
    MapListTest.settle();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    for (int i = 0; i < menu.getMenu().size(); i++)
      if (activity.getString(R.string.add_offline_area_action).equals(menu.getMenu().getItem(i).getTitle().toString()))
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
    MapListTest.settle();
    DownloadMapAreaFragment screen = (DownloadMapAreaFragment) MapListTest.current(activity);
    offline.download.OfflineSession.waitFor(() -> Boolean.TRUE.equals(screen.getViewModel().getDownloadReady().getValue()));
    return screen;
  }

  /** The app counts tried downloads for its run (the next area's default name); this test's one is not the next test's. */
  @After
  public void forgetTriedDownloads() throws Exception {
    java.lang.reflect.Field attempts = downloads.DownloadHistory.class.getDeclaredField("attempts");
    attempts.setAccessible(true);
    ((kotlinx.coroutines.flow.MutableStateFlow<Object>) attempts.get(null)).setValue(java.util.Collections.emptyMap());
  }

  @Test
  public void downloadButtonStartsTheDownloadAndClosesTheScreen() throws Exception {
    MainActivity activity = MapListTest.openHydrantsAreas();
    DownloadMapAreaFragment screen = openAddArea(activity);

    // The sheet shows the area picker; its download button starts the download.
    MapAreaPickerFragment picker = picker(screen.getChildFragmentManager());
    assertTrue(screen.getViewModel().canStartDownload());
    ((MapPreviewBindingBase) picker.requireView().getTag(R.id.dataBinding)).actionButton.performClick();
    offline.download.OfflineSession.waitFor(() -> MapListTest.current(activity) instanceof MapAreasFragment);
    assertTrue(MapListTest.current(activity) instanceof MapAreasFragment);
  }

  /** A tap on the picker's level-of-detail text opens the level of detail picker. */
  @Test
  public void levelOfDetailTextOpensTheLevelPicker() throws Exception {
    MainActivity activity = MapListTest.openHydrantsAreas();
    DownloadMapAreaFragment screen = openAddArea(activity);
    ((MapPreviewBindingBase) picker(screen.getChildFragmentManager()).requireView().getTag(R.id.dataBinding)).infoText.performClick();
    MapListTest.settle();
    assertEquals(R.id.levelOfDetailPickerFragment, MapListTest.host(activity).getNavController().getCurrentDestination().getId());
  }
}
