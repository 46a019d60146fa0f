package com.esri.browse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupMenu;

import com.esri.browse.ondemand.DownloadMapAreaFragment;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import app.mapdownload.MapLoadTask;
import app.util.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.host.Event;
import app.browse2.BrowseItem;

/** Add offline area: the download button's step starts the area's download and the screen closes, back on the map's areas. */
@RunWith(RobolectricTestRunner.class)
public class AddAreaDownloadTest {

  @Test
  public void downloadButtonStartsTheDownloadAndClosesTheScreen() throws Exception {
    MainActivity activity = MapListTest.openHydrantsAreas();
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

    // What the sheet's download button runs once the map is ready and the download may start.
    app.mapdownload.DownloadMapAreaViewModel vm = screen.getViewModel();
    assertTrue(vm.canStartDownload());
    BuildersKt.launch(AppUtils.scopeOf(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        new MapLoadTask(vm, (ArcGISMap) vm.mapLiveData.getValue(), null));
    offline.download.OfflineSession.waitFor(() -> MapListTest.current(activity) instanceof MapAreasFragment);
    assertTrue(MapListTest.current(activity) instanceof MapAreasFragment);
  }
}
