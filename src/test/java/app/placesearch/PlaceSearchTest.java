package app.placesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;
import androidx.test.core.app.ApplicationProvider;

import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.map.MapViewModel;
import app.model.FavoriteItem;
import com.esri.account.settings.Favorite;
import com.esri.agsutilities.SimplePoint;
import com.esri.agsutilities.RecentSearch;
import app.session2.SessionManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Search places: the submitted text is geocoded by the map's locator and listed as place results. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {

  static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
  }

  static PlaceSearchViewModel searchScreen() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    Portal portal = new Portal("https://portal.invalid/portal", true);
    portal.setCredential(new UserCredential("fielduser", "fieldpass"));
    SessionManager.INSTANCE.setUser(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> SessionManager.INSTANCE.loadAndSignIn(portal, app, continuation)));
    MapViewModel mapViewModel = new MapViewModel(app);
    mapViewModel.locatorTask = new com.esri.arcgisruntime.tasks.geocode.LocatorTask("https://portal.invalid/server/rest/services/World/GeocodeServer");
    PlaceSearchViewModel viewModel = new PlaceSearchViewModel(app, mapViewModel);
    viewModel.setMap(new ArcGISMap());
    return viewModel;
  }

  /** What SearchQueryListener does when the user submits the text. */
  static void submit(PlaceSearchViewModel viewModel, String text) throws Exception {
    viewModel.getSearchText().setValue(text);
    settle();
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        new SearchContinuation(viewModel, viewModel.getApplication(), null, null));
    settle();
  }

  @Test
  public void submittedTextListsTheLocatorsPlaces() throws Exception {
    PlaceSearchViewModel viewModel = searchScreen();
    submit(viewModel, "Main Street");

    List<String> titles = new ArrayList<>();
    for (Object item : viewModel.getPlacesSection().getValue().items) titles.add(((PlaceSearchItem) item).getTitle().getValue().toString());
    assertEquals(List.of("Town Hall, 1 Main Street"), titles);

    // Tapping the place shows its popup.
    PlaceSearchItem place = (PlaceSearchItem) viewModel.getPlacesSection().getValue().items.get(0);
    place.onClick();
    settle();
    Popup popup = viewModel.getPopupResult().getValue().content;
    assertSame(place.placeSearchResult.graphic, popup.getGeoElement());
    assertEquals("Town Hall, 1 Main Street", popup.getGeoElement().getAttributes().get("title"));
  }

  @Test
  public void aRepeatedSearchIsRecentOnceAndNewest() throws Exception {
    PlaceSearchViewModel viewModel = searchScreen();
    submit(viewModel, "Main Street");
    submit(viewModel, "Park");
    submit(viewModel, "Main Street");

    List<String> recent = new ArrayList<>();
    for (RecentSearch search : viewModel.recentSearches.getValue()) recent.add(search.getQuery());
    assertEquals(List.of("Central Park", "Town Hall, 1 Main Street"), recent);
  }

  @Test
  public void favoritesShowTheTwoNewestOrThoseMatchingTheText() throws Exception {
    PlaceSearchViewModel viewModel = searchScreen();
    SessionManager.INSTANCE.currentUser().getUserSettings().setFavorites(List.of(new Favorite("Hydrant 7", new SimplePoint(-117.19, 34.056, 4326)),
        new Favorite("Depot", new SimplePoint(-117.18, 34.065, 4326)), new Favorite("Gate", new SimplePoint(-117.17, 34.06, 4326))));
    SessionManager.INSTANCE.currentUser().getFavoritesManager();
    settle();

    SearchSection section = viewModel.assembleFavoritesSection();
    assertEquals(List.of("Gate", "Depot"), names(section));
    assertTrue(((FavoritesHeader) section.header).showCount);
    // A tap on a favorite's row asks the panel to open it.
    app.databinding4.FavoritesSwipeListItemBinding row = app.databinding4.FavoritesSwipeListItemBinding.inflate(android.view.LayoutInflater.from(viewModel.getApplication()), null, false);
    row.setVariable(2, section.items.get(0));
    row.getRoot().performClick();
    settle();
    assertSame(section.items.get(0), viewModel.getFavoriteClicked().getValue().content);
    viewModel.getSearchText().setValue("hydrant");
    section = viewModel.assembleFavoritesSection();
    assertEquals(List.of("Hydrant 7"), names(section));
    assertFalse(((FavoritesHeader) section.header).showCount);
  }

  @Test
  public void aSearchFindsTheOpenMapsMatchingFeature() throws Exception {
    com.esri.fieldmaps.MainViewModel map = app.map.OpenMapTest.openMap("map0001");
    // The map's Search entry opens the search panel on the open map.
    PlaceSearchViewModel viewModel = app.map.OpenMapTest.openTool(map, com.esri.fieldmaps.beta.R.id.search, com.esri.fieldmaps.search.PlaceSearchFragment.class).getSearchViewModel();
    submit(viewModel, "h-2");

    List<app.search.FeatureSearchResult> found = viewModel.getSearchService().getFeatureResults();
    assertEquals(1, found.size());
    assertEquals("H-2", found.get(0).feature.getAttributes().get("name"));
    assertEquals("Hydrant name", viewModel.getSearchHintText().getValue()); // the map's search settings
  }

  static List<String> names(SearchSection section) {
    List<String> names = new ArrayList<>();
    for (Object item : section.items) names.add(((FavoriteItem) item).getName().getValue());
    return names;
  }
}
