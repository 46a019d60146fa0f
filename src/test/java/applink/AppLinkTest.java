package applink;

import static com.esri.fieldmaps.SignInTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import app.location.AppGlobals;
import app.location.LocationReceiversTest;
import app.offline.FavoriteCache;
import applinks.PendingActions;
import app.session2.SessionManager;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.SignInTest;
import com.esri.fieldmaps.beta.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** App links: a link handed to MainActivity opens the map it names; a link without its reference context shows why. */
@RunWith(RobolectricTestRunner.class)
public class AppLinkTest {

  @After
  public void signOut() {
    SessionManager.INSTANCE.setUser(null);
    PendingActions.clear();
    // The receiver a test started stops feeding fixes.
    AppGlobals.mutableState.setValue(null);
    AppGlobals.getSession().setCurrentProvider(null);
  }

  @Test
  public void linkWithoutReferenceContextShowsItsError() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("arcgis-fieldmaps://?itemID=map0001"))).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(activity.getString(R.string.app_link_reference_context_required),
        ((TextView) error.findViewById(android.R.id.message)).getText().toString());
  }

  /** The linked map opens on the map screen through the map list and goes to the link's center. */
  @Test
  public void openLinkOpensTheMap() {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    FavoriteCache.add(new PortalItem(SessionManager.currentUser().getPortal(), "map0001"));
    MainViewModel map = open(activity, "arcgis-fieldmaps://?referenceContext=open&itemID=map0001&center=34.05,-117.19&scale=5000");
    assertEquals("Hydrants", map.mapLiveData.getValue().getOperationalLayers().get(0).getName());
    // The map went to the link's center at its scale.
    idleUntil(() -> PendingActions.getActions() == null);
    assertEquals(5000, map.getMapView().getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE).getTargetScale(), 0);
  }

  /** A map not yet in the favorites cache is loaded from the portal by the map list and opens. */
  @Test
  public void linkToAMapNotYetListedLoadsItFromThePortal() {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    FavoriteCache.cache.remove("map0001");
    open(activity, "arcgis-fieldmaps://?referenceContext=open&itemID=map0001");
  }

  /** A link naming no place: with tracking on, the opened map recenters on the device's location. */
  @Test
  public void linkWithoutAPlaceRecentersOnTheLocation() throws Exception {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    SessionManager.currentUser().getUserSettings().setTrackingEnabled(true);
    LocationReceiversTest.startWith(SessionManager.currentUser(), new SimulatedGpsDevice("Simulated", 0f, false, "34.056086N, 117.195695W", 1, 120.0, 3.0,
        5.0, 0.0, 0.0, 1.5f, 0.8f, 1.2f, (short) 12, (short) 9, 0f, -1, Float.NaN, NmeaFixType.STANDARD, NmeaAccuracyType.GST));
    MainViewModel map = open(activity, "arcgis-fieldmaps://?referenceContext=open&itemID=map0001");
    idleUntil(() -> map.getAutoPanMode().getValue() == LocationDisplay.AutoPanMode.RECENTER);
    assertEquals(LocationDisplay.AutoPanMode.RECENTER, map.getAutoPanMode().getValue());
  }

  private static MainViewModel open(MainActivity activity, String link) {
    // What MainActivity.onNewIntent hands on for a link that is no OAuth redirect.
    AppLinkHandler.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MainFragment
        && ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel().mapLiveData.getValue() != null);
    MainViewModel map = ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel();
    assertEquals("map0001", map.getMapItem().itemId);
    return map;
  }
}
