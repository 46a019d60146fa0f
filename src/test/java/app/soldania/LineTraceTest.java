package app.soldania;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.map.ShownViews;
import app.popup.coroutines.PopupDetailsFragment;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.linetrace.LineTraceFragment;
import com.esri.popupui.PopupContainerFragment;
import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;
import java.util.List;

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

  /** The map with the water network: hydrant H-1 feeds valve 1, which feeds hydrant 2; hydrant 3 stands alone. [main]: a water main layer on the map and its association too. */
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
    Path webMap = data.resolve("webmaps/map0001.json");
    JSONObject map = new JSONObject(Files.readString(webMap));
    map.put("utilityNetworks", new org.json.JSONArray().put(new JSONObject().put("url", SERVICE)));
    if (!main.isEmpty()) map.getJSONArray("operationalLayers").put(new JSONObject("{\"id\": \"mains\", \"title\": \"Mains\", \"url\": \"" + SERVICE + "/2\", \"layerType\": \"ArcGISFeatureLayer\","
        + " \"visibility\": true, \"popupInfo\": {\"title\": \"Main {OBJECTID}\"}}"));
    Files.writeString(webMap, map.toString());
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
  /** A tap on the map at x, y (the map's touch listener: identify, or the running tool's). */
  private static void tapAt(MapView mapView, double x, double y) throws Exception {
    android.graphics.Point tap = mapView.locationToScreen(new Point(x, y, SpatialReferences.getWebMercator()));
    mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tap.x, tap.y, 0));
    mapView.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, tap.x, tap.y, 0));
  }

  /** The page the map screen's sheet shows, once it is one of type. */
  private static <T extends Fragment> T sheetPage(MainFragment screen, Class<T> type) throws Exception {
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); System.nanoTime() < until; ) {
      Fragment page = screen.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
      if (type.isInstance(page) && page.getView() != null) return type.cast(page);
      ShownViews.settle(1);
    }
    throw new AssertionError(type.getSimpleName() + " did not open");
  }

  /** A tap at x, y on the screen's map: the details of the popup it opens in the sheet. */
  static PopupDetailsFragment popupAt(MainFragment screen, double x, double y) throws Exception {
    tapAt(screen.getMapView(), x, y);
    PopupContainerFragment popup = sheetPage(screen, PopupContainerFragment.class);
    ShownViews.settle(5);
    return (PopupDetailsFragment) popup.getChildFragmentManager().findFragmentById(R.id.tabFragmentContainerView);
  }

  /** The trace's results page, once it lists what the trace found. */
  static SoldaNiaResultsFragment traceResults(MainFragment screen) throws Exception {
    SoldaNiaResultsFragment results = sheetPage(screen, SoldaNiaResultsFragment.class);
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); results.getViewModel().featureList.getValue().isEmpty() && System.nanoTime() < until; ) ShownViews.settle(1);
    ShownViews.settle(10);
    return results;
  }

  /** A tap on hydrant H-1 opens its popup; its Downstream action runs the trace from the hydrant, and the results list what it found. */
  @Test
  public void aTraceFromAHydrantsPopupListsWhatItFound() throws Exception {
    MainViewModel map = openWaterMap("");
    MapView mapView = map.getMapView();
    MainFragment screen = FragmentManager.findFragment(mapView);
    mapView.setViewpoint(new Viewpoint(new Point(-13045600, 4036400, SpatialReferences.getWebMercator()), 1000));
    PopupDetailsFragment details = popupAt(screen, -13045600, 4036400);

    // the hydrant's fields and chart come first: the list is scrolled down to the trace's row once it is there
    RecyclerView rows = details.detailsRecyclerView;
    android.view.View downstream = null;
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); downstream == null && System.nanoTime() < until; ) {
      for (int i = 0; downstream == null && i < rows.getAdapter().getItemCount(); i++) {
        rows.scrollToPosition(i);
        ShownViews.settle(1);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
        if (row != null && ShownViews.texts(row.itemView).contains("Downstream")) downstream = row.itemView;
      }
    }
    downstream.performClick();
    SoldaNiaResultsFragment results = traceResults(screen);

    RecyclerView list = results.requireView().findViewById(R.id.resultsRecyclerView);
    assertEquals(List.of(List.of("Hydrants (2)"), List.of("Hydrant H-1", "-13045600.000000, 4036400.000000"), List.of("Hydrant H-2", "-13045300.000000, 4036700.000000")), ShownViews.allRows(list));
  }

  /** A tap on the main opens its popup; its Downstream action opens the line trace page over it; a tap on the main starts the trace there, and the results list what it found in the open sheet. */
  @Test
  public void aTraceFromAMainsPopupListsWhatItFound() throws Exception {
    MainViewModel map = openWaterMap(",{\"globalId\": \"{00000000-0000-4000-8000-000000000003}\", \"from\": \"{8E2F6A3B-0000-4000-8000-000000000001}\", \"to\": \"{7C0E4D2F-0000-4000-8000-000000000001}\"}");
    // the main's length is shown in the unit chosen (an earlier test may have chosen another)
    app.settings2.AppSettings2 settings = map.getSettingsRepository();
    settings.distanceUnit.setValue(settings, app.settings2.AppSettings2.propertyRefs[34], app.settings.units.DistanceUnit.Meters);
    MapView mapView = map.getMapView();
    MainFragment screen = FragmentManager.findFragment(mapView);
    mapView.setViewpoint(new Viewpoint(new Point(-13045560, 4036300, SpatialReferences.getWebMercator()), 1000));
    PopupDetailsFragment details = popupAt(screen, -13045520, 4036300);

    ShownViews.row(details.detailsRecyclerView, "Downstream").performClick();
    LineTraceFragment start = sheetPage(screen, LineTraceFragment.class);
    // a tap away from the main finds nothing to start from: it says so, and the sheet still waits for a tap on the line
    tapAt(mapView, -13045600, 4036250);
    String noElement = start.getString(R.string.utility_network_no_element_error);
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); !ShownViews.texts(start.requireActivity().getWindow().getDecorView()).contains(noElement) && System.nanoTime() < until; ) ShownViews.settle(1);
    assertEquals(true, ShownViews.texts(start.requireActivity().getWindow().getDecorView()).contains(noElement));
    assertEquals(start, sheetPage(screen, LineTraceFragment.class));
    tapAt(mapView, -13045600, 4036300);
    SoldaNiaResultsFragment results = traceResults(screen);

    Set<Object> found = new HashSet<>();
    for (Feature feature : results.getViewModel().featureList.getValue()) found.add(feature.getAttributes().get("GlobalID"));
    assertEquals(Set.of("{8E2F6A3B-0000-4000-8000-000000000001}", "{7C0E4D2F-0000-4000-8000-000000000001}", "{6B9D3C1E-0000-4000-8000-000000000001}",
        "{6B9D3C1E-0000-4000-8000-000000000002}"), found);
    RecyclerView list = results.requireView().findViewById(R.id.resultsRecyclerView);
    assertEquals(List.of(List.of("Hydrants (2)"), List.of("Hydrant H-1", "-13045600.000000, 4036400.000000"), List.of("Hydrant H-2", "-13045300.000000, 4036700.000000"), List.of("Mains (1)"),
        List.of("Main 1", "Length: 165.5 m")), ShownViews.allRows(list));
    // the results show in the open sheet
    assertEquals(true, screen.getBottomSheetNavController().getVisibleHeight() > 0);
  }
}
