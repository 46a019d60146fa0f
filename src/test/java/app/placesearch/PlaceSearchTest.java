package app.placesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.account.settings.Favorite;
import com.esri.agsutilities.SimplePoint;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.SignInTest;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.esri.fieldmaps.favorites.FavoritesFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.popupui.PopupContainerFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.map.OpenMapTest;
import app.session2.SessionManager;

/** Search: text typed into the map's search panel lists the places the portal's locator finds and the open map's matching features; a result's row opens its popup. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {

  /** The open map's search panel (its Search entry), after the given favorites were saved. */
  public static PlaceSearchFragment searchPanel(Favorite... favorites) throws Exception {
    if (favorites.length > 0) storeFavorites(favorites);
    MainViewModel map = OpenMapTest.openMap("map0001"); // a new start
    return OpenMapTest.openTool(map, R.id.search, PlaceSearchFragment.class);
  }

  /** Favorites saved in an earlier run: the stand-in portal's user signs in and keeps them in the user's settings. */
  public static void storeFavorites(Favorite... favorites) {
    SignInTest.signIn("fielduser", "fieldpass");
    SessionManager.currentUser().getUserSettings().setFavorites(List.of(favorites));
  }

  /** Types the text into the panel's search box; with submit, presses the keyboard's search key. */
  public static void type(PlaceSearchFragment panel, String text, boolean submit) throws Exception {
    EditText box = panel.searchView.findViewById(androidx.appcompat.R.id.search_src_text);
    box.setText(text);
    IdentifyResultListTest.settle(); // the typed text is taken (a change cancels a running search) before search is pressed
    if (submit) box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    IdentifyResultListTest.settle();
  }

  /** Types the text, presses search and waits until the results show the row (the recent searches shown while typing are gone then). */
  public static void search(PlaceSearchFragment panel, String text, String resultRow) throws Exception {
    type(panel, text, true);
    String recentHeader = panel.getString(R.string.search_recent_header);
    SignInTest.idleUntil(() -> rowShowing(panel, resultRow) != null && !rows(panel).contains(recentHeader));
  }

  /** The texts each row of the panel's list shows (one string a row), each row scrolled into view. */
  public static List<String> rows(Fragment panel) {
    RecyclerView list = panel.requireView().findViewById(R.id.placeSearchRecyclerView);
    List<String> rows = new ArrayList<>();
    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
      List<String> texts = new ArrayList<>();
      texts(row(list, i), texts);
      rows.add(String.join(" | ", texts));
    }
    return rows;
  }

  /** The panel's row showing the text, scrolled into view; null when none does (yet). */
  public static View rowShowing(Fragment panel, String text) {
    RecyclerView list = panel.requireView().findViewById(R.id.placeSearchRecyclerView);
    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
      List<String> texts = new ArrayList<>();
      View row = row(list, i);
      texts(row, texts);
      if (texts.contains(text)) return row;
    }
    return null;
  }

  static View row(RecyclerView list, int position) {
    list.scrollToPosition(position);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  static void texts(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
  }

  /** The page the map's bottom sheet (whose pages the manager holds) shows once it is of the type. */
  public static <T extends Fragment> T sheetPage(FragmentManager sheet, Class<T> page) throws Exception {
    Fragment shown = null;
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); !page.isInstance(shown) && System.nanoTime() < until; ) {
      IdentifyResultListTest.settle();
      shown = sheet.getPrimaryNavigationFragment();
    }
    assertTrue(String.valueOf(shown), page.isInstance(shown));
    return page.cast(shown);
  }

  /** The texts a page shows. */
  public static List<String> shown(Fragment page) {
    List<String> texts = new ArrayList<>();
    texts(page.requireView(), texts);
    return texts;
  }

  @Test
  public void aPlaceTypedAndSearchedIsListedAndItsRowOpensItsPopup() throws Exception {
    PlaceSearchFragment panel = searchPanel();
    search(panel, "Main Street", "Town Hall, 1 Main Street");
    assertTrue(rows(panel).toString(), rows(panel).contains(panel.getString(R.string.place_search_header_title, 1)));

    rowShowing(panel, "Town Hall, 1 Main Street").performClick();
    PopupContainerFragment popup = sheetPage(panel.getParentFragmentManager(), PopupContainerFragment.class);
    SignInTest.idleUntil(() -> shown(popup).contains("Town Hall, 1 Main Street"));
    assertTrue(shown(popup).toString(), shown(popup).contains("Town Hall, 1 Main Street"));
  }

  @Test
  public void aFeatureOfTheOpenMapIsFoundListedUnderItsLayerAndItsRowOpensItsPopup() throws Exception {
    PlaceSearchFragment panel = searchPanel();
    assertEquals("Hydrant name", panel.searchView.getQueryHint().toString()); // the map's search settings
    type(panel, "h-2", true);
    String[] found = new String[1];
    SignInTest.idleUntil(() -> (found[0] = rows(panel).stream().filter(r -> r.contains("H-2")).findFirst().orElse(null)) != null);
    assertNotNull(rows(panel).toString(), found[0]);
    assertTrue(rows(panel).toString(), rows(panel).contains("Hydrants"));
    assertTrue(rows(panel).toString(), rows(panel).stream().noneMatch(r -> r.contains("H-1")));

    View row = null;
    RecyclerView list = panel.requireView().findViewById(R.id.placeSearchRecyclerView);
    for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
      List<String> texts = new ArrayList<>();
      texts(row(list, i), texts);
      if (String.join(" | ", texts).equals(found[0])) row = row(list, i);
    }
    row.performClick();
    PopupContainerFragment popup = sheetPage(panel.getParentFragmentManager(), PopupContainerFragment.class);
    SignInTest.idleUntil(() -> shown(popup).contains("H-2"));
    assertTrue(shown(popup).toString(), shown(popup).contains("H-2"));
  }

  /** A map without search settings, opened after one with them, is searched with the default hint. */
  @Test
  public void aMapWithoutSearchSettingsOpenedAfterOneWithThemShowsTheDefaultHint() throws Exception {
    PlaceSearchFragment first = searchPanel();
    assertEquals("Hydrant name", first.searchView.getQueryHint().toString());
    com.esri.fieldmaps.MainActivity activity = (com.esri.fieldmaps.MainActivity) first.requireActivity();
    app.location.LocationReceiversTest.backToMapList(activity);
    PlaceSearchFragment panel = OpenMapTest.openTool(OpenMapTest.openMap(activity, "map0002"), R.id.search, PlaceSearchFragment.class);
    assertEquals(panel.getString(R.string.search_places_hint_text), panel.searchView.getQueryHint().toString());
  }

  @Test
  public void favoritesShowTheTwoNewestOrThoseMatchingTheTextAndOpenFromTheirRows() throws Exception {
    PlaceSearchFragment panel = searchPanel(new Favorite("Hydrant 7", new SimplePoint(-117.19, 34.056, 4326)),
        new Favorite("Depot", new SimplePoint(-117.18, 34.065, 4326)), new Favorite("Gate", new SimplePoint(-117.17, 34.06, 4326)));
    SignInTest.idleUntil(() -> rowShowing(panel, "Gate") != null);
    List<String> rows = rows(panel);
    int header = rows.indexOf(panel.getString(R.string.favorites_search_header) + " | " + panel.getString(R.string.favorites_see_all));
    assertTrue(rows.toString(), header >= 0 && rows.size() >= header + 3);
    assertEquals(rows.toString(), List.of("Gate", "Depot"), rows.subList(header + 1, header + 3).stream().map(r -> r.split(" \\| ")[0]).toList()); // a row's name, then its address and coordinates
    assertNull(rows.toString(), rowShowing(panel, "Hydrant 7"));

    // Typed text keeps the matching favorites, all of them.
    type(panel, "hydrant", false);
    SignInTest.idleUntil(() -> rowShowing(panel, "Hydrant 7") != null);
    assertTrue(rows(panel).toString(), rows(panel).contains(panel.getString(R.string.favorites_search_header)));
    assertNull(rows(panel).toString(), rowShowing(panel, "Gate"));

    // A tap on its row opens the favorite.
    rowShowing(panel, "Hydrant 7").performClick();
    FavoriteDetailsFragment details = sheetPage(panel.getParentFragmentManager(), FavoriteDetailsFragment.class);
    assertTrue(shown(details).toString(), shown(details).contains("Hydrant 7"));
  }

  /** The favorites header's See all lists every favorite. */
  @Test
  public void seeAllListsEveryFavorite() throws Exception {
    PlaceSearchFragment panel = searchPanel(new Favorite("Hydrant 7", new SimplePoint(-117.19, 34.056, 4326)),
        new Favorite("Depot", new SimplePoint(-117.18, 34.065, 4326)), new Favorite("Gate", new SimplePoint(-117.17, 34.06, 4326)));
    SignInTest.idleUntil(() -> rowShowing(panel, "Gate") != null);
    View header = rowShowing(panel, panel.getString(R.string.favorites_see_all));
    header.findViewById(R.id.showAllButton).performClick();
    FavoritesFragment all = sheetPage(panel.getParentFragmentManager(), FavoritesFragment.class);
    SignInTest.idleUntil(() -> shown(all).contains("Hydrant 7"));
    assertTrue(shown(all).toString(), shown(all).containsAll(List.of("Hydrant 7", "Depot", "Gate")));
  }
}
