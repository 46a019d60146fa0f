package com.esri.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.browse.ondemand.DownloadMapAreaFragment;
import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;
import com.esri.browse.ondemand.levelofdetail.MapAreaPickerFragment;
import com.esri.fieldmaps.beta.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.items.DownloadableItem;
import app.items.LocalItem;
import app.offline.FavoriteCache;
import app.viewmodel.LevelOfDetail2;
import offline.download.OfflineSession;

/** Add offline area: from the map's areas screen an area is framed, its level picked from the picker card, downloaded, renamed and removed. */
@RunWith(RobolectricTestRunner.class)
public class AddAreaDownloadTest {

  static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
    return OfflineSession.find(fm, type);
  }

  /** The online map's row menu on the areas screen, its "Add offline area", until the add-area screen's map is ready. */
  static DownloadMapAreaFragment openAddArea(MapAreasFragment areas) throws Exception {
    OfflineSession.row(areas, "Hydrants").findViewById(R.id.actionButton).performClick();
    OfflineSession.settle();
    OfflineSession.choose(areas.getString(R.string.add_offline_area_action));
    OfflineSession.waitFor(() -> OfflineSession.current() instanceof DownloadMapAreaFragment);
    DownloadMapAreaFragment screen = (DownloadMapAreaFragment) OfflineSession.current();
    OfflineSession.waitFor(() -> Boolean.TRUE.equals(screen.getViewModel().getDownloadReady().getValue()) && find(screen.getChildFragmentManager(), MapAreaPickerFragment.class) != null);
    OfflineSession.settle();
    return screen;
  }

  /** The app counts tried downloads for its run (the next area's default name); this test's one is not the next test's. */
  @After
  public void forgetTriedDownloads() throws Exception {
    java.lang.reflect.Field attempts = downloads.DownloadHistory.class.getDeclaredField("attempts");
    attempts.setAccessible(true);
    ((kotlinx.coroutines.flow.MutableStateFlow<Object>) attempts.get(null)).setValue(java.util.Collections.emptyMap());
  }

  /** One Back leaves "Add offline area" (with its picker card) for the map's areas. */
  @Test
  public void oneBackLeavesAddOfflineArea() throws Exception {
    openAddArea(OfflineSession.openHydrantsAreas());
    OfflineSession.activity.getOnBackPressedDispatcher().onBackPressed();
    OfflineSession.settle();
    assertTrue(OfflineSession.current() instanceof MapAreasFragment);
  }

  @Test
  public void aFramedAreaAtAPickedLevelIsDownloadedRenamedAndRemoved() throws Exception {
    MapAreasFragment areas = OfflineSession.openHydrantsAreas();
    DownloadMapAreaFragment screen = openAddArea(areas);
    View card = find(screen.getChildFragmentManager(), MapAreaPickerFragment.class).requireView();
    LevelOfDetail2 first = screen.getViewModel().getLevelsOfDetail().get(0);
    assertEquals("Area 1", ((TextView) card.findViewById(R.id.titleText)).getText().toString());
    assertEquals(areas.getString(R.string.level_of_detail_label, first.getTitle(areas.getResources(), false)), ((TextView) card.findViewById(R.id.infoText)).getText().toString());
    assertEquals(areas.getString(R.string.download_area_label), ((TextView) card.findViewById(R.id.actionButton)).getText().toString());

    // The card's level line opens the level picker; its second level's row picks it.
    card.findViewById(R.id.infoText).performClick();
    OfflineSession.waitFor(() -> find(OfflineSession.host().getChildFragmentManager(), LevelOfDetailPickerFragment.class) != null);
    OfflineSession.settle();
    RecyclerView levels = find(OfflineSession.host().getChildFragmentManager(), LevelOfDetailPickerFragment.class).requireView().findViewById(R.id.levelOfDetailsRecyclerView);
    levels.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    levels.layout(0, 0, 1000, 4000);
    levels.findViewHolderForAdapterPosition(2).itemView.performClick(); // row 0 is the description
    OfflineSession.waitFor(() -> OfflineSession.current() instanceof DownloadMapAreaFragment);
    OfflineSession.settle();
    LevelOfDetail2 second = screen.getViewModel().getLevelsOfDetail().get(1);
    assertEquals(areas.getString(R.string.level_of_detail_label, second.getTitle(areas.getResources(), false)), ((TextView) card.findViewById(R.id.infoText)).getText().toString());

    // The card's button downloads the framed area at that level; the screen closes, back on the map's areas.
    card.findViewById(R.id.actionButton).performClick();
    OfflineSession.waitFor(() -> FavoriteCache.INSTANCE.getOfflineItems().values().stream().anyMatch(i -> i instanceof LocalItem));
    OfflineSession.waitFor(() -> OfflineSession.current() instanceof MapAreasFragment);
    LocalItem area = (LocalItem) FavoriteCache.INSTANCE.getOfflineItems().values().stream().filter(i -> i instanceof LocalItem).findFirst().get();
    OfflineSession.waitFor(() -> area.stateFlow.getValue() == DownloadableItem.DownloadState.DOWNLOADED);
    assertEquals(second.scale, area.localItemData.maxScale, 0.0);
    assertTrue(new File(FavoriteCache.downloadFolder(area), "package.json").exists());
    assertTrue(area.isSyncable()); // the map's type keywords: its data can be edited

    // Its row's menu: Rename area asks for the new name.
    MapAreasFragment back = (MapAreasFragment) OfflineSession.current();
    OfflineSession.row(back, "Area 1").findViewById(R.id.actionButton).performClick();
    OfflineSession.settle();
    OfflineSession.choose(back.getString(R.string.rename_area));
    AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) rename.findViewById(R.id.text_alert_textinput)).setText("North block");
    rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    OfflineSession.settle();
    assertEquals("North block", area.getTitleFlow().getValue());
    assertEquals("North block", FavoriteCache.readInfo(area).title); // kept in the area's info.json

    // Its menu's last entry removes it, once confirmed.
    OfflineSession.row(back, "North block").findViewById(R.id.actionButton).performClick();
    OfflineSession.settle();
    OfflineSession.choose(back.getString(R.string.remove_area_title));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    OfflineSession.waitFor(() -> !FavoriteCache.hasOfflineCopy(area));
    assertFalse(FavoriteCache.hasOfflineCopy(area));
  }
}
