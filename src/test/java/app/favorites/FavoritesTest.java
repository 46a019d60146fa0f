package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.esri.account.User;
import com.esri.account.settings.Favorite;
import com.esri.agsutilities.SimplePoint;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.fieldmaps.MainViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.compass.CompassNavigationViewModel;
import app.model.FavoriteItem;
import app.session2.SessionManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Favorites: the user's saved favorites are listed on the favorites screen; removing one drops it from the saved ones. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

  @Test
  public void savedFavoritesAreListedAndRemoved() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    Robolectric.buildActivity(com.esri.fieldmaps.MainActivity.class).setup();
    Portal portal = new Portal("https://portal.invalid/portal", true);
    portal.setCredential(new UserCredential("fielduser", "fieldpass"));
    User user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> SessionManager.INSTANCE.loadAndSignIn(portal, app, continuation));
    SessionManager.INSTANCE.setUser(user);
    user.getUserSettings().setFavorites(List.of(new Favorite("Hydrant 7", new SimplePoint(-117.19, 34.056, 4326)),
        new Favorite("Depot", new SimplePoint(-117.18, 34.065, 4326))));
    user.getFavoritesManager();
    shadowOf(Looper.getMainLooper()).idle();

    FavoritesViewModel viewModel = new FavoritesViewModel(app,
        new MainViewModel(app, new CompassNavigationViewModel(app), Dispatchers.getDefault()));
    viewModel.loadFavorites();
    shadowOf(Looper.getMainLooper()).idle();
    List<FavoriteItem> listed = viewModel.getFavoriteItems().getValue();
    assertEquals(2, listed.size());
    assertEquals("Depot", listed.get(0).getName().getValue());

    user.getFavoritesManager().removeFavorite(listed.get(0));
    assertEquals(List.of("Hydrant 7"), user.getUserSettings().getFavorites().stream().map(Favorite::getName).toList());
    viewModel.loadFavorites();
    assertEquals(1, viewModel.getFavoriteItems().getValue().size());
  }

  @Test
  public void aFavoriteNamedInTheNewFavoriteDialogIsAddedAndListed() throws Exception {
    MainViewModel map = app.map.OpenMapTest.openMap("map0001");
    // The favorites manager is first made as this favorite is added, so its first load runs after the add.
    map.showNewFavoriteDialog(new com.esri.arcgisruntime.geometry.Point(-13045600, 4036400,
        com.esri.arcgisruntime.geometry.SpatialReferences.getWebMercator()), null, "34.05, -117.19");
    shadowOf(Looper.getMainLooper()).idle();
    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    android.widget.EditText name = editText(dialog.getWindow().getDecorView());
    name.setText("Valve 4");
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }

    User user = SessionManager.INSTANCE.currentUser();
    assertEquals("Valve 4", user.getUserSettings().getFavorites().get(0).getName());
    FavoritesViewModel favorites = new FavoritesViewModel(ApplicationProvider.getApplicationContext(), map);
    favorites.loadFavorites();
    List<FavoriteItem> listed = favorites.getFavoriteItems().getValue();
    assertEquals(List.of("Valve 4"), listed.stream().map(item -> item.getName().getValue()).toList());
    assertEquals(-117.19, ((com.esri.arcgisruntime.geometry.Point) listed.get(0).location.getValue()).getX(), 0.01);
  }

  /** A tap on a favorite's row in the favorites sheet shows its details; a long press on its coordinates copies them. */
  @Test
  public void anOpenedFavoriteShowsItsDetailsWhoseCoordinatesCopy() throws Exception {
    MainViewModel map = app.map.OpenMapTest.openMap("map0001");
    map.showNewFavoriteDialog(new com.esri.arcgisruntime.geometry.Point(-13045600, 4036400,
        com.esri.arcgisruntime.geometry.SpatialReferences.getWebMercator()), null, "34.05, -117.19");
    shadowOf(Looper.getMainLooper()).idle();
    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    editText(dialog.getWindow().getDecorView()).setText("Valve 4");
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    com.esri.fieldmaps.MainFragment main = androidx.fragment.app.FragmentManager.findFragment(map.getMapView());
    androidx.fragment.app.FragmentManager sheet = main.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager();
    for (int i = 0; i < 50 && !(sheet.getPrimaryNavigationFragment() instanceof com.esri.fieldmaps.favorites.FavoritesFragment); i++) com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
    FavoritesViewModel list = ((com.esri.fieldmaps.favorites.FavoritesFragment) sheet.getPrimaryNavigationFragment()).getViewModel();
    for (int i = 0; i < 50 && (list.getFavoriteItems().getValue() == null || list.getFavoriteItems().getValue().isEmpty()); i++) com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
    FavoriteItem valve = list.getFavoriteItems().getValue().get(0);

    androidx.recyclerview.widget.RecyclerView rows = find(sheet.getPrimaryNavigationFragment().requireView(), androidx.recyclerview.widget.RecyclerView.class);
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = rows.getAdapter();
    androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(0));
    adapter.bindViewHolder(row, 0);
    assertEquals("Valve 4", ((android.widget.TextView) row.itemView).getText().toString()); // the row shows its name
    row.itemView.performClick(); // a tap on its row
    for (int i = 0; i < 50 && !(sheet.getPrimaryNavigationFragment() instanceof com.esri.fieldmaps.favorites.FavoriteDetailsFragment); i++) com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
    sheet.getPrimaryNavigationFragment().requireView().findViewById(com.esri.fieldmaps.beta.R.id.coordinatesContainer).performLongClick();
    shadowOf(Looper.getMainLooper()).idle();
    android.content.ClipData clip = ApplicationProvider.<Application>getApplicationContext().getSystemService(android.content.ClipboardManager.class).getPrimaryClip();
    assertEquals(valve.getAddressResult().getValue(), clip.getItemAt(0).getText().toString());
    assertTrue(clip.getItemAt(0).getText().length() > 0);
    assertEquals(main.getString(com.esri.fieldmaps.beta.R.string.coordinates_title_text), clip.getDescription().getLabel().toString());
  }

  static android.widget.EditText editText(android.view.View view) { return find(view, android.widget.EditText.class); }

  static <T> T find(android.view.View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    T found = null;
    if (view instanceof android.view.ViewGroup)
      for (int i = 0; found == null && i < ((android.view.ViewGroup) view).getChildCount(); i++) found = find(((android.view.ViewGroup) view).getChildAt(i), type);
    return found;
  }
}
