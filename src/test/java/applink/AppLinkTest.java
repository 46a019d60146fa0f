package applink;

import static com.esri.fieldmaps.SignInTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import app.location.AppGlobals;
import app.offline.FavoriteCache;
import applinks.PendingActions;
import app.session2.SessionManager;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.SignInTest;
import com.esri.fieldmaps.beta.R;

import org.json.JSONArray;
import org.json.JSONObject;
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

  /** A link for the map already open on the map screen: the open map goes to the link's bookmark. */
  @Test
  public void linkToTheOpenMapGoesToItsBookmark() {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    FavoriteCache.add(new PortalItem(SessionManager.currentUser().getPortal(), "map0001"));
    MainViewModel map = open(activity, "arcgis-fieldmaps://?referenceContext=open&itemID=map0001");
    idleUntil(() -> PendingActions.getActions() == null);
    AppLinkHandler.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("arcgis-fieldmaps://?referenceContext=open&itemID=map0001&bookmark=Main%20Street")));
    // The webmap's "Main Street" bookmark spans x -13045800 to -13045400 (web mercator).
    idleUntil(() -> centerX(map) > -13045800 && centerX(map) < -13045400);
    assertEquals(-13045600, centerX(map), 200);
  }

  private static double centerX(MainViewModel map) {
    Viewpoint viewpoint = map.getMapView().getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
    return viewpoint == null ? Double.NaN : ((com.esri.arcgisruntime.geometry.Point) viewpoint.getTargetGeometry()).getX();
  }

  /** A link to a map the portal does not have says the map could not be opened (and why). */
  @Test
  public void linkToAMissingMapSaysItCannotBeOpened() {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    AppLinkHandler.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("arcgis-fieldmaps://?referenceContext=open&itemID=nosuchmap")));
    String title = activity.getString(R.string.app_link_unable_to_open_map);
    idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
        && ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle) != null
        && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString()));
    TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
    assertTrue(message.getText().length() > 0);
  }

  /** A link that adds a feature, for the sample user whose licence check refuses: the map opens and says the user cannot edit. */
  @Test
  public void linkThatAddsAFeatureForARefusedUserSaysTheUserCannotEdit() {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    FavoriteCache.cache.remove("map0001"); // the map list loads its item from the portal: an editable map
    open(activity, "arcgis-fieldmaps://?referenceContext=addFeature&itemID=map0001&featureSourceURL=https://portal.invalid/server/rest/services/Water/FeatureServer/0");
    String title = activity.getString(R.string.unable_to_add_feature);
    idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
        && ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle) != null
        && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString()));
    assertEquals(activity.getString(R.string.user_cannot_edit),
        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
  }

  /**
   * The table an addFeature or updateFeature link's featureSourceURL names, in a map that lists layer 10 of the
   * service (an offline copy of both) before layer 1: a link to layer 1 finds layer 1.
   */
  @Test
  public void linkSourceUrlOfLayer1FindsLayer1NotLayer10() throws Exception {
    MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
    FavoriteCache.add(new PortalItem(SessionManager.currentUser().getPortal(), "map0001"));
    MainViewModel map = open(activity, "arcgis-fieldmaps://?referenceContext=open&itemID=map0001");
    String service = "https://portal.invalid/server/rest/services/Water/FeatureServer";
    JSONObject valves = PortalData.serviceLayer(service + "/1");
    File file = File.createTempFile("water", ".geodatabase");
    Files.write(file.toPath(), new JSONObject().put("serviceUrl", service).put("layers", new JSONArray()
        .put(new JSONObject(valves.toString()).put("id", 10)).put(valves)).toString().getBytes(StandardCharsets.UTF_8));
    Geodatabase geodatabase = new Geodatabase(file.getPath());
    geodatabase.loadOrThrow();
    for (GeodatabaseFeatureTable table : geodatabase.getGeodatabaseFeatureTables()) {
      map.mapLiveData.getValue().getOperationalLayers().add(new FeatureLayer(table));
    }
    assertEquals(1, ((GeodatabaseFeatureTable) map.findFeatureTable(service + "/1")).getServiceLayerId());
  }

  /** A link in the intent that starts the app for a signed-in user opens its map once the map list is up. */
  @Test
  public void linkThatStartsTheAppForASignedInUserOpensTheMap() {
    SignInTest.signIn("fielduser", "fieldpass");
    FavoriteCache.add(new PortalItem(SessionManager.currentUser().getPortal(), "map0001"));
    MainActivity next = Robolectric.buildActivity(MainActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("arcgis-fieldmaps://?referenceContext=open&itemID=map0001"))).setup().get();
    NavHostFragment host = (NavHostFragment) next.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MainFragment
        && ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel().mapLiveData.getValue() != null);
    assertEquals("map0001", ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel().getMapItem().itemId);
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
