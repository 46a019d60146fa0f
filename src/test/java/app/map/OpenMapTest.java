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

import androidx.navigation.fragment.NavHostFragment;

import app.dialog.host.Result;
import app.items.OfflineItem;
import app.session2.SessionManager;
import com.esri.account.User;

import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.MainViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Open a map: the activity's map view model loads a web map of the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
public class OpenMapTest {

  /** The activity's view model with the item's map loaded, as the map screen holds it. */
  public static MainViewModel openMap(String itemId) throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    host.getNavController().navigate(R.id.mainFragment);
    shadowOf(Looper.getMainLooper()).idle();
    MainViewModel viewModel = ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel();
    Portal portal = new Portal("https://portal.invalid/portal", true);
    portal.setCredential(new UserCredential("fielduser", "fieldpass"));
    SessionManager.INSTANCE.setUser((User) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> SessionManager.INSTANCE.loadAndSignIn(portal, activity.getApplication(), cont)));
    PortalItem portalItem = new PortalItem(portal, itemId);
    portalItem.loadOrThrow();
    OfflineItem item = OfflineItem.OfflineItemFactory.fromPortalItem(portalItem);
    Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> viewModel.loadMap(item, cont));
    assertEquals(Result.Success.class, result.getClass());
    shadowOf(Looper.getMainLooper()).idle();
    return viewModel;
  }

  /** The page the map screen's tool bar entry (legend, layers, basemaps, bookmarks, measure) opens in its sheet. */
  public static <T extends androidx.fragment.app.Fragment> T openTool(MainViewModel map, int entry, Class<T> page) throws Exception {
    MainFragment screen = androidx.fragment.app.FragmentManager.findFragment(map.getMapView());
    screen.getToolbar().getMenu().performIdentifierAction(entry, 0);
    Object shown = null;
    for (int i = 0; i < 50 && !page.isInstance(shown); i++) {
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
  /** A tap on hydrant H-1 identifies it: the map screen is asked to show its popup. */
  @Test
  public void aTapOnAHydrantShowsItsPopup() throws Exception {
    MainViewModel viewModel = openMap("map0001");
    MapView mapView = viewModel.getMapView();
    android.graphics.Point tap = mapView.locationToScreen(new Point(-13045600, 4036400, SpatialReferences.getWebMercator()));
    mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tap.x, tap.y, 0));
    mapView.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, tap.x, tap.y, 0));
    for (int i = 0; i < 60 && viewModel.getMarkupEvent().getValue() == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(10);
    }
    ShowPopup show = (ShowPopup) viewModel.getMarkupEvent().getValue().content;
    assertEquals("H-1", show.getPopup().getGeoElement().getAttributes().get("name"));
  }
}
