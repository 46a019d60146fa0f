package com.esri.fieldmaps.resultlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.basemaps.BasemapPickerTest;
import app.favorites.FavoritesTest;
import app.location.LocationReceiversTest;
import app.map.OpenMapTest;
import app.popup.coroutines.PopupDetailsFragment;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.SignInTest;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.fieldmaps.droppedpin.DroppedPinTest;
import com.esri.popupui.PopupContainerFragment;
import com.google.android.material.tabs.TabLayout;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Identify: a tap on the map where two features lie drops a pin whose Results tab lists them by layer;
 * a row opens its feature's popup.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentifyResultListTest {

  public static final Point HYDRANT = new Point(-13045600, 4036400, SpatialReferences.getWebMercator());

  /** A copy of the stand-in portal whose Hydrants map also shows the Valves layer (its popup has field infos only). */
  public static Path portalWithValves() throws Exception {
    Path portal = BasemapPickerTest.portalCopy();
    Path map = portal.resolve("webmaps/map0001.json");
    JSONObject webMap = new JSONObject(Files.readString(map));
    webMap.getJSONArray("operationalLayers").put(new JSONObject("{\"id\": \"valves\", \"title\": \"Valves\", "
        + "\"url\": \"https://portal.invalid/server/rest/services/Water/FeatureServer/1\", \"layerType\": \"ArcGISFeatureLayer\", "
        + "\"visibility\": true, \"opacity\": 1, \"popupInfo\": {\"title\": \"Valve {valve_id}\", \"fieldInfos\": ["
        + "{\"fieldName\": \"valve_id\", \"label\": \"Valve\", \"visible\": true}, {\"fieldName\": \"size\", \"label\": \"Size\", \"visible\": true}]}}"));
    Files.writeString(map, webMap.toString());
    return portal;
  }

  /** A finger's tap on the shown map at the point (a single tap, once the double-tap wait has passed). */
  public static void tap(MapView mapView, Point at) throws InterruptedException {
    android.graphics.Point screen = mapView.locationToScreen(at);
    long now = SystemClock.uptimeMillis();
    mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screen.x, screen.y, 0));
    mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, screen.x, screen.y, 0));
    settle();
  }

  /** The page the map screen's bottom sheet shows, once it is of the given kind. */
  public static <T extends Fragment> T sheetPage(MainViewModel map, Class<T> kind) throws InterruptedException {
    MainFragment screen = FragmentManager.findFragment(map.getMapView());
    Fragment page = null;
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); !kind.isInstance(page) && System.nanoTime() < until; ) {
      settle();
      page = screen.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }
    assertTrue(String.valueOf(page), kind.isInstance(page));
    return kind.cast(page);
  }

  /** The details a popup page shows. */
  public static PopupDetailsFragment details(PopupContainerFragment popup) {
    return (PopupDetailsFragment) popup.getChildFragmentManager().findFragmentById(R.id.tabFragmentContainerView);
  }

  /** From the start: the Hydrants map with its Valves, a tap on hydrant H-1 (valve V-100 lies 54 m away), then the Results tab of the pin it drops. */
  public static IdentifyResultListFragment showResultsOfATapOnAHydrant() throws Exception {
    portalWithValves();
    MainViewModel map = OpenMapTest.openMap("map0001");
    tap(map.getMapView(), HYDRANT);
    DroppedPinFragment pin = sheetPage(map, DroppedPinFragment.class);
    return showResultsTab(pin);
  }

  /** A tap on the pin page's Results tab: the list of what lies under the pin. */
  public static IdentifyResultListFragment showResultsTab(DroppedPinFragment pin) throws InterruptedException {
    TabLayout tabs = pin.requireView().findViewById(R.id.tabLayout);
    assertEquals("Results", tabs.getTabAt(1).getText().toString());
    tabs.getTabAt(1).view.performClick();
    Fragment shown = null;
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); !(shown instanceof IdentifyResultListFragment && rows((IdentifyResultListFragment) shown).size() > 1) && System.nanoTime() < until; ) {
      settle();
      shown = pin.getChildFragmentManager().findFragmentById(R.id.tabFragmentContainerView);
    }
    assertTrue(String.valueOf(shown), shown instanceof IdentifyResultListFragment);
    return (IdentifyResultListFragment) shown;
  }

  /** The texts of the list's shown rows, in their order. */
  public static List<String> rows(IdentifyResultListFragment list) {
    RecyclerView recycler = list.requireView().findViewById(R.id.resultRecyclerView);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < recycler.getChildCount(); i++) {
      TextView title = recycler.getChildAt(i).findViewById(R.id.titleTextView);
      if (title != null) texts.add(title.getText().toString());
    }
    return texts;
  }

  /** The shown view under view whose text is the given one. */
  public static View find(View view, String text) {
    if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  /** A finger's tap on the row (or card) that shows the text. */
  public static void tapRow(View screen, String text) throws InterruptedException {
    View view = find(screen, text);
    assertNotNull(text, view);
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    view.performClick();
    settle();
  }

  /** The texts shown under view. */
  public static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
    return out;
  }

  /** Runs the main looper's tasks and frames while background work (identify, list diffs) answers. */
  public static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(5);
    }
  }

  @After
  public void tearDown() {
    System.clearProperty("fieldmaps.portal.data");
    if (app.location.AppGlobals.session.isInitialized()) app.location.AppGlobals.getSession().setCurrentProvider(null);
    // The favorite one test adds stays in the user's settings, which the next map opened draws.
    if (app.session2.SessionManager.currentUser() != null) app.session2.SessionManager.currentUser().getUserSettings().setFavorites(List.of());
  }

  @Test
  public void aTapOnTwoFeaturesListsThemByLayer() throws Exception {
    IdentifyResultListFragment list = showResultsOfATapOnAHydrant();
    List<String> rows = rows(list);
    assertTrue(rows.toString(), rows.equals(Arrays.asList("Hydrants (1)", "Hydrant H-1", "Valves (1)", "Valve V-100"))
        || rows.equals(Arrays.asList("Valves (1)", "Valve V-100", "Hydrants (1)", "Hydrant H-1")));
  }

  /** A tap on the valve's row opens its popup, whose fields come from its layer's field infos. */
  @Test
  public void aTapOnAResultOpensItsPopup() throws Exception {
    IdentifyResultListFragment list = showResultsOfATapOnAHydrant();
    MainViewModel map = list.getViewModel().mapHost;
    tapRow(list.requireView(), "Valve V-100");

    PopupContainerFragment popup = sheetPage(map, PopupContainerFragment.class);
    settle();
    List<String> shown = texts(details(popup).requireView());
    assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Valve", "V-100", "Size", "8 in")));
  }

  /** A favorite added from a pin on hydrant H-1 (its Details' Favorites): the Results tab of the next tap there lists it with the features, with its distance (about 471 m from the device). */
  @Test
  public void aTapOnAFeatureWithAFavoriteListsBoth() throws Exception {
    LocationReceiversTest.newLocationSession();
    portalWithValves();
    MainFragment screen = LocationReceiversTest.openMapWithLocation();
    MainViewModel map = screen.getMainViewModel();
    tap(map.getMapView(), HYDRANT);
    DroppedPinFragment pin = sheetPage(map, DroppedPinFragment.class);
    String favorites = pin.getString(R.string.favorites_action);
    View[] details = new View[1];
    SignInTest.idleUntil(() -> (details[0] = pin.getChildFragmentManager().findFragmentById(R.id.tabFragmentContainerView).getView()) != null && find(details[0], favorites) != null);
    tapRow(details[0], favorites);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    FavoritesTest.find(dialog.getWindow().getDecorView(), EditText.class).setText("Old oak");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    DroppedPinTest.locate(screen);

    tap(map.getMapView(), HYDRANT);
    SignInTest.idleUntil(() -> screen.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DroppedPinFragment
        && screen.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment() != pin);
    IdentifyResultListFragment list = showResultsTab(sheetPage(map, DroppedPinFragment.class));
    SignInTest.idleUntil(() -> texts(list.requireView()).contains("Old oak"));
    List<String> shown = texts(list.requireView());
    String distance = shown.get(shown.indexOf("Old oak") + 1);
    // The sections come in any order; the last rows show once the list is scrolled to its end.
    RecyclerView recycler = list.requireView().findViewById(R.id.resultRecyclerView);
    recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
    settle();
    shown.addAll(texts(list.requireView()));
    assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Hydrant H-1", "Valve V-100", "Favorites (1)", "Old oak")));
    assertTrue(shown.toString(), distance.endsWith(" m") && Math.abs(Double.parseDouble(distance.replaceAll("[^0-9.]", "")) - 471) < 5);
  }
}
