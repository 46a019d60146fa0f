package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.ShowPopup;
import java.time.Duration;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import app.databinding3.BrowseItemBinding;
import com.esri.fieldmaps.SignInTest;


import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.MainViewModel;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Open a map: a tap on its row in the map list opens the map screen on the web map of the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
public class OpenMapTest {

  /** Signs in, taps the item's row in the map list and waits for the map screen to show its map: the screen's view model. */
  public static MainViewModel openMap(String itemId) throws Exception {
    return openMap(SignInTest.signIn("fielduser", "fieldpass"), itemId);
  }

  /** In the signed-in [activity], taps the item's row in the map list and waits for the map screen to show its map. */
  public static MainViewModel openMap(MainActivity activity, String itemId) throws Exception {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    Fragment list = host.getChildFragmentManager().getPrimaryNavigationFragment();
    View[] row = new View[1];
    SignInTest.idleUntil(() -> (row[0] = rowOf(list, itemId)) != null);
    row[0].performClick();
    SignInTest.idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MainFragment
        && ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel().mapLiveData.getValue() != null);
    MainViewModel viewModel = ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel();
    assertEquals(itemId, viewModel.getMapItem().itemId);
    SignInTest.idleUntil(() -> viewModel.getMapView().getMap() != null);
    return viewModel;
  }

  /** The map list's row of the item (the item its binding shows), scrolled into view; null while none is shown. */
  public static View rowOf(Fragment list, String itemId) {
    RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
    for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
      rows.scrollToPosition(i);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
      ViewDataBinding binding = holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
      if (binding instanceof BrowseItemBinding && ((BrowseItemBinding) binding).item != null
          && itemId.equals(((BrowseItemBinding) binding).item.dataItem.itemId)) return holder.itemView;
    }
    return null;
  }

  /** The page the map screen's tool bar entry (legend, layers, basemaps, bookmarks, measure) opens in its sheet. */
  public static <T extends androidx.fragment.app.Fragment> T openTool(MainViewModel map, int entry, Class<T> page) throws Exception {
    MainFragment screen = androidx.fragment.app.FragmentManager.findFragment(map.getMapView());
    screen.getToolbar().getMenu().performIdentifierAction(entry, 0);
    Object shown = null;
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); !page.isInstance(shown) && System.nanoTime() < until; ) {
      com.esri.fieldmaps.resultlist.IdentifyResultListTest.settle();
      shown = screen.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }
    return page.cast(shown);
  }

  @Test
  public void aWebMapOpensWithItsLayersAndExtent() throws Exception {
    MainViewModel viewModel = openMap("map0001");

    ArcGISMap map = viewModel.mapLiveData.getValue();
    assertSame(map, viewModel.getMapView().getMap());
    assertEquals("Hydrants", map.getOperationalLayers().get(0).getName());
    assertEquals(1, map.getOperationalLayers().size());
    assertEquals("Streets", map.getBasemap().getName());
    assertEquals(-13046000.0, map.getInitialViewpoint().getTargetGeometry().getExtent().getXMin(), 0.1);
    assertEquals("Main Street", map.getBookmarks().get(0).getName());
    assertNull(viewModel.loadStateLive.getValue());
  }
  /**
   * The sample user's licence check refuses (portal version 2023.3, no licence): once the map has loaded,
   * its toolbar offers no Collect or Edit multiple, and a hydrant's popup no Edit, Delete or Collect here.
   */
  @Test
  @org.robolectric.annotation.Config(qualifiers = "h2000dp") // a tall screen: the whole popup is laid out
  public void theSampleUsersMapOffersNoCollectOrEdit() throws Exception {
    MainViewModel viewModel = openMap("map0001");
    SignInTest.idleUntil(() -> Boolean.TRUE.equals(viewModel.isMapLoaded().getValue()));
    MainFragment screen = androidx.fragment.app.FragmentManager.findFragment(viewModel.getMapView());
    org.junit.Assert.assertFalse(screen.getToolbar().getMenu().findItem(R.id.collect).isEnabled());
    org.junit.Assert.assertFalse(screen.getToolbar().getMenu().findItem(R.id.editMultiple).isEnabled());

    View details = app.editing.EditFeaturesTest.tapHydrant(viewModel, -13045600, 4036400).requireView();
    String favorites = screen.getString(R.string.favorites_action);
    SignInTest.idleUntil(() -> app.editing.EditingSession.find(details, favorites) != null); // its actions are shown
    for (int title : new int[] {R.string.edit_title, R.string.delete_title, R.string.collect_here_title}) {
      assertNull(screen.getString(title), app.editing.EditingSession.find(details, screen.getString(title)));
    }
  }

  /** Back on the map list, a tap on the same map shows it again on the new map screen, where a tap identifies. */
  @Test
  public void theSameMapOpenedAgainShowsItsMap() throws Exception {
    MainViewModel first = openMap("map0001");
    MainActivity activity = (MainActivity) androidx.fragment.app.FragmentManager.findFragment(first.getMapView()).requireActivity();
    ArcGISMap map = first.mapLiveData.getValue();
    activity.getOnBackPressedDispatcher().onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    MainViewModel again = openMap(activity, "map0001");
    assertSame(map, again.getMapView().getMap());
    aTapOnAHydrantShowsItsPopup(again);
  }

  @Test
  public void aTapOnAHydrantShowsItsPopup() throws Exception {
    aTapOnAHydrantShowsItsPopup(openMap("map0001"));
  }

  /** A tap on hydrant H-1 identifies it: the map screen is asked to show its popup. */
  private static void aTapOnAHydrantShowsItsPopup(MainViewModel viewModel) throws Exception {
    MapView mapView = viewModel.getMapView();
    android.graphics.Point tap = mapView.locationToScreen(new Point(-13045600, 4036400, SpatialReferences.getWebMercator()));
    mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tap.x, tap.y, 0));
    mapView.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, tap.x, tap.y, 0));
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); viewModel.getMarkupEvent().getValue() == null && System.nanoTime() < until; ) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(10);
    }
    ShowPopup show = (ShowPopup) viewModel.getMarkupEvent().getValue().content;
    assertEquals("H-1", show.getPopup().getGeoElement().getAttributes().get("name"));
  }
}
