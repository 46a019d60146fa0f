package com.esri.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.SignInTest;
import com.esri.fieldmaps.beta.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import app.browse.BrowseFragment;
import app.browse.BrowseSection;
import app.databinding3.MapDetailsBinding;
import app.dialog.host.Event;
import app.browse2.BrowseItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Browse: a signed-in user reaches the map list from the start and sees the portal's maps and groups, a map's details and a group's maps, and filters the list by typing. */
@RunWith(RobolectricTestRunner.class)
public class MapListTest {

  static NavHostFragment host(MainActivity activity) {
    return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
  }

  static Fragment current(MainActivity activity) {
    return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
  }

  static List<String> titles(BrowseFragment<?> fragment) {
    List<String> titles = new ArrayList<>();
    for (BrowseSection section : fragment.getViewModel().getSections().getValue())
      for (BrowseItem<?> item : section.items) titles.add(section.header.title + "/" + item.getTitle().getValue());
    return titles;
  }

  /** The rows' titles in their order (section headers too), each row scrolled into view as a user scrolls to it. */
  public static List<String> shownTitles(Fragment screen) {
    RecyclerView list = screen.requireView().findViewById(R.id.recyclerView);
    List<String> shown = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++)
      shown.add(((TextView) shownRow(list, i).findViewById(R.id.titleText)).getText().toString());
    return shown;
  }

  /** The screen's map or group row (not a header) showing the title, scrolled into view; null when none does. */
  public static View row(Fragment screen, String title) {
    RecyclerView list = screen.requireView().findViewById(R.id.recyclerView);
    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
      View row = shownRow(list, i);
      if (row.findViewById(R.id.actionButton) != null && title.equals(((TextView) row.findViewById(R.id.titleText)).getText().toString()))
        return row;
    }
    return null;
  }

  static View shownRow(RecyclerView list, int position) {
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Signed in through the start screen, the map list once it shows the row. */
  static MapListFragment listShowing(String title) {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    MapListFragment list = (MapListFragment) current(activity);
    SignInTest.idleUntil(() -> row(list, title) != null);
    return list;
  }

  @Test
  public void signedInUserSeesTheirMapsAndGroupsAMapsDetailsAndAGroupsMaps() throws Exception {
    MapListFragment list = listShowing("Field Crew");
    MainActivity activity = (MainActivity) list.requireActivity();
    List<String> expected = List.of(activity.getString(R.string.my_maps_title), "Hydrants", "Valves", "Field Crew");
    SignInTest.idleUntil(() -> shownTitles(list).containsAll(expected)); // the list reloads once the offline cache is read
    assertTrue(shownTitles(list).toString(), shownTitles(list).containsAll(expected));

    // The row's action button, then "View details": the map's details, with its title.
    row(list, "Hydrants").findViewById(R.id.actionButton).performClick();
    settle();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    assertEquals(activity.getString(R.string.view_details), menu.getMenu().getItem(0).getTitle().toString());
    menu.getMenu().performIdentifierAction(menu.getMenu().getItem(0).getItemId(), 0);
    settle();
    assertEquals(R.id.mapDetailsFragment, host(activity).getNavController().getCurrentDestination().getId());
    MapDetailsFragment detailsScreen = (MapDetailsFragment) host(activity).getChildFragmentManager().getFragments().stream()
        .filter(f -> f instanceof MapDetailsFragment).findFirst().get();
    MapDetailsBinding details = DataBindingUtil.getBinding(detailsScreen.requireView());
    assertEquals("Hydrants", details.toolbar.getTitle().toString());
    assertEquals("fielduser", details.ownerText.getText().toString());

    // Its close button, then the group's row: the group's maps.
    for (int i = 0; i < details.toolbar.getChildCount(); i++)
      if (details.toolbar.getChildAt(i) instanceof ImageButton) details.toolbar.getChildAt(i).performClick();
    settle();
    assertEquals(R.id.mapListFragment, host(activity).getNavController().getCurrentDestination().getId());
    row(list, "Field Crew").performClick();
    settle();
    Fragment group = current(activity);
    assertTrue(String.valueOf(group), group instanceof GroupFragment);
    SignInTest.idleUntil(() -> row(group, "Valves") != null);
    List<String> groupMaps = shownTitles(group);
    groupMaps.removeIf(String::isEmpty); // the group's list has one untitled section
    assertEquals(List.of("Hydrants", "Valves"), groupMaps);
  }

  @Test
  public void textTypedInTheSearchBoxKeepsOnlyTheMatchingMaps() throws Exception {
    MapListFragment list = listShowing("Valves");
    SearchView search = list.requireView().findViewById(R.id.searchView);
    search.findViewById(androidx.appcompat.R.id.search_button).performClick();
    ((EditText) search.findViewById(androidx.appcompat.R.id.search_src_text)).setText("valve");
    SignInTest.idleUntil(() -> row(list, "Hydrants") == null && row(list, "Valves") != null);
    assertNotNull(row(list, "Valves"));
    assertNull(row(list, "Hydrants"));
  }

  /** Runs the looper until the map list shows the user's maps (the portal answers on other threads). */
  static MapListFragment listed(MainActivity activity) throws InterruptedException {
    settle();
    MapListFragment list = (MapListFragment) current(activity);
    offline.download.OfflineSession.waitFor(() -> list.getViewModel().getSections().getValue() != null && titles(list).contains("My maps/Hydrants"));
    return list;
  }

  static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
  }

  /** A map enabled for offline use offers its offline areas: its row's accessory opens the map's areas screen with its preplanned areas; a map that is not, none. */
  @Test
  public void anOfflineMapsAccessoryOpensItsAreas() throws Exception {
    MapAreasFragment areas = offline.download.OfflineSession.openHydrantsAreas();
    offline.download.OfflineSession.row(areas, "Main Street area"); // the areas are listed once the portal has answered
    assertTrue(titles(areas).toString(), titles(areas).contains(areas.getString(R.string.map_areas) + "/Main Street area"));

    host(offline.download.OfflineSession.activity).getNavController().popBackStack();
    settle();
    MapListFragment list = (MapListFragment) current(offline.download.OfflineSession.activity);
    assertEquals(android.view.View.GONE, offline.download.OfflineSession.row(list, "Valves").findViewById(R.id.arrowIcon).getVisibility());
  }

  /** A link to a map area that is not on the device downloads it to open it; the user stopping that download ends the link's opening. */
  @Test
  public void aLinkedAreasStoppedDownloadEndsTheLinksOpening() throws Exception {
    MapAreasFragment areas = offline.download.OfflineSession.openHydrantsAreas();
    // a download started and stopped from the area's row: the area is known, not on the device
    synchronized (com.esri.arcgisruntime.internal.portal.PortalData.class) { // the download's reads of the portal wait until it is stopped
      offline.download.OfflineSession.row(areas, "Main Street area").findViewById(R.id.actionButton).performClick();
      offline.download.OfflineSession.waitFor(() -> areaState() == app.items.DownloadableItem.DownloadState.DOWNLOADING);
      offline.download.OfflineSession.row(areas, "Main Street area").findViewById(R.id.actionButton).performClick();
    }
    offline.download.OfflineSession.waitFor(() -> areaState() == app.items.DownloadableItem.DownloadState.ONLINE);
    assertEquals(app.items.DownloadableItem.DownloadState.ONLINE, areaState());

    // on the map list, the link to the area starts its download; the user stops it (what the area's row does)
    host(offline.download.OfflineSession.activity).getNavController().popBackStack();
    settle();
    synchronized (com.esri.arcgisruntime.internal.portal.PortalData.class) {
      applink.AppLinkHandler.handleIntent(new android.content.Intent(android.content.Intent.ACTION_VIEW,
          android.net.Uri.parse("arcgis-fieldmaps://?referenceContext=open&itemID=area0001&center=34.05,-117.19&scale=5000")));
      offline.download.OfflineSession.waitFor(() -> areaState() == app.items.DownloadableItem.DownloadState.DOWNLOADING);
      assertNotNull(applinks.PendingActions.getActions());
      app.session2.SessionManager.currentUser().session.cancelWork(offline.download.OfflineSession.activity, (app.items.DownloadableItem) app.offline.FavoriteCache.getItem("area0001"));
    }
    offline.download.OfflineSession.waitFor(() -> applinks.PendingActions.getActions() == null);
    assertEquals(app.items.DownloadableItem.DownloadState.ONLINE, areaState());
    assertNull(applinks.PendingActions.getActions()); // the link's opening ended: what it asked of the map is dropped
  }

  private static app.items.DownloadableItem.DownloadState areaState() {
    app.items.OfflineItem area = app.offline.FavoriteCache.getItem("area0001");
    return area instanceof app.items.DownloadableItem ? ((app.items.DownloadableItem) area).stateFlow.getValue() : null;
  }
}
