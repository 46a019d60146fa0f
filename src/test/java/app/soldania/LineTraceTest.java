package app.soldania;

import static org.junit.Assert.assertEquals;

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

  /** Hydrant H-1 feeds valve 1, which feeds hydrant 2; hydrant 3 stands alone. */
  private Object traceFromFirstHydrant() throws Exception {
    Path data = BasemapPickerTest.portalCopy();
    Path water = data.resolve("services/Water.json");
    JSONObject service = new JSONObject(Files.readString(water));
    service.put("utilityNetwork", new JSONObject("{\"namedTraceConfigurations\": [{\"name\": \"Downstream\", \"minimumStartingLocations\": \"one\"}], \"associations\": ["
        + "{\"globalId\": \"{00000000-0000-4000-8000-000000000001}\", \"from\": \"{6B9D3C1E-0000-4000-8000-000000000001}\", \"to\": \"{7C0E4D2F-0000-4000-8000-000000000001}\"},"
        + "{\"globalId\": \"{00000000-0000-4000-8000-000000000002}\", \"from\": \"{7C0E4D2F-0000-4000-8000-000000000001}\", \"to\": \"{6B9D3C1E-0000-4000-8000-000000000002}\"}]}"));
    Files.writeString(water, service.toString());
    MainViewModel map = OpenMapTest.openMap("map0001");
    FeatureTable hydrants = ((FeatureLayer) map.mapLiveData.getValue().getOperationalLayers().get(0)).getFeatureTable();
    QueryParameters first = new QueryParameters();
    first.setWhereClause("OBJECTID = 1");
    ArcGISFeature start = (ArcGISFeature) hydrants.queryFeaturesAsync(first).get().iterator().next();
    UtilityNetwork network = new UtilityNetwork(SERVICE);
    network.loadOrThrow();
    UtilityNamedTraceConfiguration downstream = network.queryNamedTraceConfigurationsAsync().get().get(0);

    SoldaNiaTraceOperation trace = new SoldaNiaTraceOperation(network, start, downstream, null);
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
}
