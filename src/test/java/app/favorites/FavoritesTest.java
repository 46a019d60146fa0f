package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ApplicationProvider;

import com.esri.account.settings.Favorite;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.agsutilities.SimplePoint;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.SignInTest;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.fieldmaps.droppedpin.DroppedPinTest;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.esri.fieldmaps.favorites.FavoritesFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.popupui.PopupContainerFragment;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.location.AppGlobals;
import app.location.LocationReceiversTest;
import app.map.OpenMapTest;
import app.placesearch.PlaceSearchTest;
import app.session2.SessionManager;

/** Favorites: a place found by search is added as a favorite from its popup, listed, opened, its coordinates copied, and deleted from its details. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

  @Test
  public void aFoundPlaceIsAddedListedOpenedCopiedAndDeleted() throws Exception {
    PlaceSearchFragment panel = PlaceSearchTest.searchPanel();
    PlaceSearchTest.search(panel, "Main Street", "Town Hall, 1 Main Street");
    PlaceSearchTest.rowShowing(panel, "Town Hall, 1 Main Street").performClick();
    FragmentManager sheet = panel.getParentFragmentManager();
    PopupContainerFragment popup = PlaceSearchTest.sheetPage(sheet, PopupContainerFragment.class);

    // The popup's Favorites action asks for the favorite's name.
    String addFavorite = panel.getString(R.string.favorites_action);
    SignInTest.idleUntil(() -> find(popup.requireView(), addFavorite) != null);
    View action = find(popup.requireView(), addFavorite);
    assertNotNull(PlaceSearchTest.shown(popup).toString(), action);
    clickable(action).performClick();
    SignInTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    find(dialog.getWindow().getDecorView(), EditText.class).setText("Town Hall");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // It is saved and listed on the favorites page.
    FavoritesFragment favorites = PlaceSearchTest.sheetPage(sheet, FavoritesFragment.class);
    assertEquals(List.of("Town Hall"), SessionManager.currentUser().getUserSettings().getFavorites().stream().map(Favorite::getName).toList());
    SignInTest.idleUntil(() -> find(favorites.requireView(), "Town Hall") != null);

    // Its row opens its details; a long press on the coordinates copies them.
    clickable(find(favorites.requireView(), "Town Hall")).performClick();
    FavoriteDetailsFragment details = PlaceSearchTest.sheetPage(sheet, FavoriteDetailsFragment.class);
    assertTrue(PlaceSearchTest.shown(details).toString(), PlaceSearchTest.shown(details).contains("Town Hall"));
    details.requireView().findViewById(R.id.coordinatesContainer).performLongClick();
    shadowOf(Looper.getMainLooper()).idle();
    ClipData clip = ApplicationProvider.<Application>getApplicationContext().getSystemService(ClipboardManager.class).getPrimaryClip();
    assertEquals(details.getString(R.string.coordinates_title_text), clip.getDescription().getLabel().toString());
    assertTrue(PlaceSearchTest.shown(details).toString(), PlaceSearchTest.shown(details).contains(clip.getItemAt(0).getText().toString()));

    // Its Delete favorite row removes it.
    View delete = find(details.requireView(), details.getString(R.string.favorites_delete_action));
    assertNotNull(PlaceSearchTest.shown(details).toString(), delete);
    clickable(delete).performClick();
    IdentifyResultListTest.settle();
    assertTrue(SessionManager.currentUser().getUserSettings().getFavorites().isEmpty());
  }

  @After
  public void stopLocation() {
    if (AppGlobals.session.isInitialized()) AppGlobals.getSession().setCurrentProvider(null);
    LocationReceiversTest.idle();
    if (SessionManager.currentUser() != null) SessionManager.currentUser().getUserSettings().setFavorites(List.of());
  }

  /** Favorites at three places: each row of the Favorites page shows the name, address and coordinates (the map's), and once located its distance (no line before). */
  @Test
  public void theRowsShowAddressCoordinatesAndDistance() throws Exception {
    PlaceSearchTest.storeFavorites(new Favorite("Gate", new SimplePoint(-117.195, 34.056, 4326)),
        new Favorite("Depot", new SimplePoint(-117.182, 34.065, 4326)), new Favorite("Park", new SimplePoint(-117.189, 34.061, 4326)));
    LocationReceiversTest.newLocationSession();
    MainFragment screen = LocationReceiversTest.openMapWithLocation(); // a new start
    FavoritesFragment page = seeAll(screen);
    List<String> gate = row(page, "Gate"), depot = row(page, "Depot");
    assertEquals(gate.toString(), List.of("Gate", "Town Hall, 1 Main Street"), gate.subList(0, 2));
    assertEquals(depot.toString(), List.of("Depot", "Water Works, 20 River Road"), depot.subList(0, 2));
    assertTrue(gate + " " + depot, gate.size() == 3 && depot.size() == 3 && gate.get(2).startsWith("-13046087.7") && depot.get(2).startsWith("-13044640.5"));

    DroppedPinTest.locate(screen); // 34.056086N, 117.195695W
    screen.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    FavoritesFragment located = seeAll(screen);
    assertEquals(row(located, "Gate").toString(), gate, row(located, "Gate").subList(0, 3));
    assertTrue(row(located, "Gate").get(3), row(located, "Gate").get(3).matches("6\\d\\.\\d m"));
    assertTrue(row(located, "Depot").get(3), row(located, "Depot").get(3).matches("1\\.\\d+ km"));
  }

  /** A favorite stored in an earlier run is drawn on the map opened after a new start, and a tap at it lists it in Results with its distance (about 471 m). */
  @Test
  public void aStoredFavoriteIsOnTheMapAfterANewStart() throws Exception {
    Point hydrant = IdentifyResultListTest.HYDRANT;
    PlaceSearchTest.storeFavorites(new Favorite("Old oak", new SimplePoint(hydrant.getX(), hydrant.getY(), 3857)));
    LocationReceiversTest.newLocationSession();
    MainFragment screen = LocationReceiversTest.openMapWithLocation(); // a new start
    MainViewModel map = screen.getMainViewModel();
    SignInTest.idleUntil(() -> map.getFavoritesOverlay().getGraphics().size() == 1);
    assertTrue(map.getMapView().getGraphicsOverlays().contains(map.getFavoritesOverlay()));

    DroppedPinTest.locate(screen);
    IdentifyResultListTest.tap(map.getMapView(), hydrant);
    IdentifyResultListFragment list = IdentifyResultListTest.showResultsTab(IdentifyResultListTest.sheetPage(map, DroppedPinFragment.class));
    SignInTest.idleUntil(() -> IdentifyResultListTest.texts(list.requireView()).contains("Old oak"));
    List<String> shown = IdentifyResultListTest.texts(list.requireView());
    String distance = shown.get(shown.indexOf("Old oak") + 1);
    assertTrue(shown.toString(), distance.endsWith(" m") && Math.abs(Double.parseDouble(distance.replaceAll("[^0-9.]", "")) - 471) < 5);
  }

  /** A favorite added from a pin's Details (its Favorites): a tap on its graphic opens its details; Back leaves them for the Favorites page, and a further tap opens them again. */
  @Test
  public void backFromAFavoriteOpenedByAMapTapLeavesItsDetails() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    Point at = new Point(-13045800, 4036900, SpatialReferences.getWebMercator()); // away from the map's features
    DroppedPinFragment pin = DroppedPinTest.dropPin(map, at);
    View[] pinDetails = new View[1];
    SignInTest.idleUntil(() -> (pinDetails[0] = pin.getChildFragmentManager().findFragmentById(R.id.tabFragmentContainerView).getView()) != null
        && find(pinDetails[0], pin.getString(R.string.favorites_action)) != null);
    IdentifyResultListTest.tapRow(pinDetails[0], pin.getString(R.string.favorites_action));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    find(dialog.getWindow().getDecorView(), EditText.class).setText("Old oak");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    IdentifyResultListTest.tap(map.getMapView(), at);
    FavoriteDetailsFragment details = IdentifyResultListTest.sheetPage(map, FavoriteDetailsFragment.class);
    SignInTest.idleUntil(() -> find(details.requireView(), "Old oak") != null);
    details.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    FavoritesFragment page = IdentifyResultListTest.sheetPage(map, FavoritesFragment.class);
    SignInTest.idleUntil(() -> find(page.requireView(), "Old oak") != null);

    IdentifyResultListTest.tap(map.getMapView(), at);
    FavoriteDetailsFragment again = IdentifyResultListTest.sheetPage(map, FavoriteDetailsFragment.class);
    assertTrue(again != details && find(again.requireView(), "Old oak") != null);
  }

  /** A favorite opened by a tap on its graphic stays drawn selected when its details are paused and resumed (the app left a moment). */
  @Test
  public void itsDetailsKeepItDrawnSelectedAfterAPause() throws Exception {
    PlaceSearchTest.storeFavorites(new Favorite("Old oak", new SimplePoint(-13045800, 4036900, 3857)));
    MainViewModel map = OpenMapTest.openMap("map0001");
    SignInTest.idleUntil(() -> map.getFavoritesOverlay().getGraphics().size() == 1);
    IdentifyResultListTest.tap(map.getMapView(), new Point(-13045800, 4036900, SpatialReferences.getWebMercator()));
    FavoriteDetailsFragment details = IdentifyResultListTest.sheetPage(map, FavoriteDetailsFragment.class);
    SignInTest.idleUntil(() -> find(details.requireView(), "Old oak") != null);
    Map<String, Object> attributes = map.getFavoritesOverlay().getGraphics().get(0).getAttributes();
    assertEquals(1, attributes.get("IsSelected"));

    View view = details.requireView();
    FragmentManager sheet = details.getParentFragmentManager();
    sheet.beginTransaction().setMaxLifecycle(details, Lifecycle.State.STARTED).commitNow();
    sheet.beginTransaction().setMaxLifecycle(details, Lifecycle.State.RESUMED).commitNow();
    IdentifyResultListTest.settle();
    assertTrue(details.isResumed() && details.requireView() == view);
    assertEquals(1, attributes.get("IsSelected"));
  }

  /** The search tool's favorites See all (shown for more than two): the Favorites page, once its rows show their addresses. */
  static FavoritesFragment seeAll(MainFragment screen) throws Exception {
    PlaceSearchFragment panel = OpenMapTest.openTool(screen.getMainViewModel(), R.id.search, PlaceSearchFragment.class);
    SignInTest.idleUntil(() -> PlaceSearchTest.rowShowing(panel, panel.getString(R.string.favorites_see_all)) != null);
    PlaceSearchTest.rowShowing(panel, panel.getString(R.string.favorites_see_all)).findViewById(R.id.showAllButton).performClick();
    FavoritesFragment page = PlaceSearchTest.sheetPage(panel.getParentFragmentManager(), FavoritesFragment.class);
    SignInTest.idleUntil(() -> PlaceSearchTest.shown(page).containsAll(List.of("Town Hall, 1 Main Street", "Water Works, 20 River Road")));
    return page;
  }

  /** The shown lines of the page's row of the favorite. */
  static List<String> row(FavoritesFragment page, String name) {
    return IdentifyResultListTest.texts(clickable(find(page.requireView(), name)));
  }

  /** The first shown TextView under the view showing the text. */
  static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  public static <T> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    T found = null;
    for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) found = find(((ViewGroup) view).getChildAt(i), type);
    return found;
  }

  /** The view or the nearest of its parents that takes taps (a row's text sits in the row). */
  static View clickable(View view) {
    while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
    return view;
  }
}
