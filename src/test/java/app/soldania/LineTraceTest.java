package app.soldania;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.beta.R;
import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import java.time.Duration;
import popupui.PopupHistory;

import app.basemaps.BasemapPickerTest;
import app.dialog.host.Result;
import app.map.OpenMapTest;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration;
import com.esri.fieldmaps.MainViewModel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings2.AppSettings;

/** Line trace: a named trace on the water network from a chosen hydrant finds what it connects to. */
@RunWith(RobolectricTestRunner.class)
public class LineTraceTest {
  private static final String SERVICE = "https://portal.invalid/server/rest/services/Water/FeatureServer";

  @After
  public void tearDown() {
    System.clearProperty("fieldmaps.portal.data");
  }

  /** Hydrant H-1 feeds valve 1, which feeds hydrant 2; hydrant 3 stands alone. [main]: a water main layer and its association too. */
  private static MainViewModel openWaterMap(String main) throws Exception {
    Path data = BasemapPickerTest.portalCopy();
    Path water = data.resolve("services/Water.json");
    JSONObject service = new JSONObject(Files.readString(water));
    service.put("utilityNetwork", new JSONObject("{\"namedTraceConfigurations\": [{\"name\": \"Downstream\", \"minimumStartingLocations\": \"one\"}], \"associations\": ["
        + "{\"globalId\": \"{00000000-0000-4000-8000-000000000001}\", \"from\": \"{6B9D3C1E-0000-4000-8000-000000000001}\", \"to\": \"{7C0E4D2F-0000-4000-8000-000000000001}\"},"
        + "{\"globalId\": \"{00000000-0000-4000-8000-000000000002}\", \"from\": \"{7C0E4D2F-0000-4000-8000-000000000001}\", \"to\": \"{6B9D3C1E-0000-4000-8000-000000000002}\"}" + main + "]}"));
    if (!main.isEmpty()) service.getJSONArray("layers").put(new JSONObject("{\"id\": 2, \"name\": \"Mains\", \"geometryType\": \"esriGeometryPolyline\", \"objectIdField\": \"OBJECTID\", \"globalIdField\": \"GlobalID\","
        + " \"fields\": [{\"name\": \"OBJECTID\", \"type\": \"esriFieldTypeOID\"}, {\"name\": \"GlobalID\", \"type\": \"esriFieldTypeGlobalID\"}], \"spatialReference\": {\"wkid\": 102100},"
        + " \"features\": [{\"attributes\": {\"OBJECTID\": 1, \"GlobalID\": \"{8E2F6A3B-0000-4000-8000-000000000001}\"}, \"geometry\": {\"paths\": [[[-13045700, 4036300], [-13045500, 4036300]]]}}]}"));
    Files.writeString(water, service.toString());
    return OpenMapTest.openMap("map0001");
  }

  private static UtilityNamedTraceConfiguration downstream(UtilityNetwork network) throws Exception {
    network.loadOrThrow();
    return network.queryNamedTraceConfigurationsAsync().get().get(0);
  }

  private Object traceFromFirstHydrant() throws Exception {
    MainViewModel map = openWaterMap("");
    FeatureTable hydrants = ((FeatureLayer) map.mapLiveData.getValue().getOperationalLayers().get(0)).getFeatureTable();
    QueryParameters first = new QueryParameters();
    first.setWhereClause("OBJECTID = 1");
    ArcGISFeature start = (ArcGISFeature) hydrants.queryFeaturesAsync(first).get().iterator().next();
    UtilityNetwork network = new UtilityNetwork(SERVICE);
    SoldaNiaTraceOperation trace = new SoldaNiaTraceOperation(network, start, downstream(network), null);
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> trace.execute(cont));
  }

  @Test
  public void theTraceFindsTheConnectedFeatures() throws Exception {
    Result.Success<TraceResult> result = (Result.Success<TraceResult>) traceFromFirstHydrant();

    Set<Object> found = new HashSet<>();
    for (Feature feature : result.value.features) found.add(feature.getAttributes().get("GlobalID"));
    assertEquals(Set.of("{6B9D3C1E-0000-4000-8000-000000000001}", "{7C0E4D2F-0000-4000-8000-000000000001}", "{6B9D3C1E-0000-4000-8000-000000000002}"), found);
    assertEquals(1, result.value.geometries.size());
  }

  @Test
  public void moreElementsThanTheSettingAllowsFailTheTrace() throws Exception {
    AppSettings.preferences.edit().putInt("setting_utility_network_max_results", 2).commit();

    Result.Failure<?> result = (Result.Failure<?>) traceFromFirstHydrant();

    assertEquals(SoldaNiaException.MaxResultsException.class, result.exception.getClass());
  }
  /** The line trace sheet of a popup's main: a tap on the main traces from there, and the sheet shows the results. */
  @Test
  public void aTapOnTheMainTracesFromThereIntoTheResults() throws Exception {
    MainViewModel map = openWaterMap(",{\"globalId\": \"{00000000-0000-4000-8000-000000000003}\", \"from\": \"{8E2F6A3B-0000-4000-8000-000000000001}\", \"to\": \"{7C0E4D2F-0000-4000-8000-000000000001}\"}");
    FragmentActivity activity = (FragmentActivity) map.getMapView().getContext();
    QueryParameters all = new QueryParameters();
    all.setWhereClause("1=1");
    ArcGISFeature main = (ArcGISFeature) new ServiceFeatureTable(SERVICE + "/2").queryFeaturesAsync(all).get().iterator().next();
    UtilityNetwork network = new UtilityNetwork(SERVICE);
    // The popup's trace action on the main (PopupActionHandler.showAttachments) opens the map screen's line trace sheet.
    Popup popup = new Popup(main, null);
    map.getAttachmentActionEvent().setValue(new app.dialog.host.Event<>(new MainViewModel.PointAction(popup, new SoldaNiaTraceOperation(network, main, downstream(network), null),
        new MutableLiveData<>(), new MutableLiveData<>(UnitSystem.METRIC), new PopupHistory(popup, null), new app.popup.coroutines.PopupRefreshListener(null))));
    shadowOf(Looper.getMainLooper()).idle();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    BottomSheetFragment sheet = (BottomSheetFragment) host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentById(R.id.mapBottomSheet);

    MapView mapView = map.getMapView();
    android.graphics.Point tap = mapView.locationToScreen(new Point(-13045600, 4036300, SpatialReferences.getWebMercator()));
    mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tap.x, tap.y, 0));
    mapView.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, tap.x, tap.y, 0));
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(10);
    }

    SoldaNiaResultsFragment results = (SoldaNiaResultsFragment) sheet.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    Set<Object> found = new HashSet<>();
    for (Feature feature : results.getViewModel().featureList.getValue()) found.add(feature.getAttributes().get("GlobalID"));
    assertEquals(Set.of("{8E2F6A3B-0000-4000-8000-000000000001}", "{7C0E4D2F-0000-4000-8000-000000000001}", "{6B9D3C1E-0000-4000-8000-000000000001}",
        "{6B9D3C1E-0000-4000-8000-000000000002}"), found);
  }
}
