package com.esri.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import app.browse.BrowseFragment;
import app.browse.BrowseSection;
import app.browse.DetailsContentProvider;
import app.dialog.host.Event;
import app.browse2.BrowseItem;
import app.session2.SessionManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Browse: a signed-in user reaches the map list from the start and sees the portal's maps. */
@RunWith(RobolectricTestRunner.class)
public class MapListTest {

  static User signIn(MainActivity activity) throws InterruptedException {
    Portal portal = new Portal("https://portal.invalid/portal", true);
    portal.setCredential(new UserCredential("fielduser", "fieldpass"));
    User user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> SessionManager.INSTANCE.loadAndSignIn(portal, activity.getApplication(), continuation));
    SessionManager.INSTANCE.setUser(user);
    return user;
  }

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

  @Test
  public void signedInUserSeesTheirMapsAndAMapsDetails() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(signIn(activity));

    // As the start screen does once a user is in (StartFragment's navigateEvent observer).
    host(activity).getNavController().navigate(R.id.browse_navigation);
    MapListFragment fragment = listed(activity);
    List<String> titles = titles(fragment);
    assertTrue(titles.toString(), titles.contains("My maps/Hydrants"));
    assertTrue(titles.toString(), titles.contains("My maps/Valves"));

    // The row's menu, then "View details": the map's details dialog.
    BrowseItem<?> hydrants = fragment.getViewModel().getSections().getValue().get(0).items.get(0);
    hydrants.menuClickEvents.setValue(new Event<>(fragment.requireView()));
    settle();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    assertEquals(activity.getString(R.string.view_details), menu.getMenu().getItem(0).getTitle().toString());
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
    settle();
    assertEquals(R.id.mapDetailsFragment, host(activity).getNavController().getCurrentDestination().getId());
    DetailsContentProvider details = (DetailsContentProvider) ((MapDetailsFragment) host(activity).getChildFragmentManager().getFragments().get(1)).viewModel.getValue();
    assertEquals(hydrants.getTitle().getValue(), details.title);
    assertEquals("fielduser", details.owner);

    // Back on the list, a group: its maps.
    host(activity).getNavController().popBackStack();
    settle();
    BrowseItem<?> crew = fragment.getViewModel().getSections().getValue().get(1).items.get(0);
    assertEquals("Field Crew", crew.getTitle().getValue());
    crew.clickEvents.setValue(new Event<>(fragment.requireView()));
    settle();
    List<String> groupMaps = titles((BrowseFragment<?>) current(activity));
    assertEquals(List.of("/Hydrants", "/Valves"), groupMaps);
  }

  @Test
  public void openingAMapAsksTheMainScreenToOpenIt() throws Exception {
    MapListFragment fragment = openMapList();
    app.items.OfflineItem hydrants = fragment.getViewModel().getSections().getValue().get(0).items.get(0).dataItem;

    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> fragment.getViewModel().openMap(hydrants, cont));
    settle();
    assertSame(hydrants, fragment.getViewModel().getItemSelect().getValue().content.getItem());
  }

  /** The started app, fielduser signed in, on the map list. */
  static MapListFragment openMapList() throws InterruptedException {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    signIn(activity);
    host(activity).getNavController().navigate(R.id.browse_navigation);
    return listed(activity);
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

  @Test
  public void typedTextKeepsOnlyTheMatchingMaps() throws Exception {
    MapListFragment fragment = openMapList();

    fragment.getViewModel().filterText.setValue("valve");
    settle();
    List<String> titles = titles(fragment);
    assertTrue(titles.toString(), titles.contains("My maps/Valves"));
    assertTrue(titles.toString(), titles.stream().noneMatch(t -> t.endsWith("/Hydrants")));
  }

  /** Signs in and taps Hydrants in the map list; it reports offline areas, so its areas screen opens rather than the map. */
  static MainActivity openHydrantsAreas() throws Exception {
    offline.download.OfflineSession.signIn(androidx.test.core.app.ApplicationProvider.getApplicationContext());
    MainActivity activity = offline.download.OfflineSession.activity;
    host(activity).getNavController().navigate(R.id.browse_navigation);
    MapListFragment list = listed(activity);
    BrowseItem<?> hydrants = list.getViewModel().getSections().getValue().get(0).items.get(0);
    ((app.items.MapItem2) hydrants.dataItem).hasOfflineArea.setValue(true);
    hydrants.clickEvents.setValue(new Event<>(list.requireView()));
    settle();
    return activity;
  }

  @Test
  public void aWebMapsAreasAreListedDownloadedAndRemoved() throws Exception {
    MainActivity activity = openHydrantsAreas();
    MapAreasFragment areas = (MapAreasFragment) current(activity);
    assertTrue(titles(areas).toString(), titles(areas).contains("Map areas/Main Street area"));
    BrowseItem<?> area = areas.getViewModel().getSections().getValue().stream().flatMap(s -> s.items.stream())
        .filter(i -> "Main Street area".equals(i.getTitle().getValue())).findFirst().get();
    app.items.DownloadableItem data = (app.items.DownloadableItem) area.dataItem;
    // The row's menu of an area not on the device downloads it.
    area.menuClickEvents.setValue(new Event<>(areas.requireView()));
    offline.download.OfflineSession.waitFor(() -> data.stateFlow.getValue() == app.items.DownloadableItem.DownloadState.DOWNLOADED);
    assertTrue(String.valueOf(data.stateFlow.getValue()), app.offline.FavoriteCache.hasOfflineCopy(data));

    // Its menu's last entry removes it, once confirmed.
    area.menuClickEvents.setValue(new Event<>(areas.requireView()));
    settle();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(menu.getMenu().size() - 1));
    settle();
    ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    offline.download.OfflineSession.waitFor(() -> data.stateFlow.getValue() == app.items.DownloadableItem.DownloadState.ONLINE);
    assertTrue(!app.offline.FavoriteCache.hasOfflineCopy(data));
  }

  /** The areas screen's "Add offline area" (the online map's menu) opens the add-area screen on that map, framing an area of it. */
  @Test
  public void addOfflineAreaFromTheAreasScreenOpensTheAddAreaScreenOnThatMap() throws Exception {
    MainActivity activity = openHydrantsAreas();
    MapAreasFragment areas = (MapAreasFragment) current(activity);
    app.items.MapItem2 hydrants = (app.items.MapItem2) areas.getViewModel().getMapItem();
    BrowseItem<?> online = areas.getViewModel().getSections().getValue().stream().flatMap(s -> s.items.stream())
        .filter(i -> i instanceof app.browse2.WebmapBrowseItem).findFirst().get();
    online.menuClickEvents.setValue(new Event<>(areas.requireView()));
    settle();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    for (int i = 0; i < menu.getMenu().size(); i++)
      if (activity.getString(R.string.add_offline_area_action).equals(menu.getMenu().getItem(i).getTitle().toString()))
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
    settle();

    app.mapdownload.DownloadMapAreaViewModel screen = ((com.esri.browse.ondemand.DownloadMapAreaFragment) current(activity)).getViewModel();
    offline.download.OfflineSession.waitFor(() -> Boolean.TRUE.equals(screen.getDownloadReady().getValue()));
    // The screen frames an area of the chosen map.
    app.offline.OfflineMapAreaDefinition framed = (app.offline.OfflineMapAreaDefinition) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> app.mapdownload.DownloadMapAreaViewModel.generateOfflineOptions(screen, "1", (kotlin.coroutines.Continuation) c));
    assertEquals(hydrants.portalItem.getItemId(), framed.portalItem.getItemId());
  }
}
