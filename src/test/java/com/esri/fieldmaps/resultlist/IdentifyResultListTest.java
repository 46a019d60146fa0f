package com.esri.fieldmaps.resultlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.host.TitledItem;
import app.identify.Identifiable;
import app.identify.IdentifyCollector;
import app.identify.IdentifyState;
import app.identify.MapViewIdentifyKt;
import app.identify.results.IdentifyTapState;
import app.identify.results.PopupResultViewModel;
import app.session2.SessionManager;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.account.User;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Identify: a tap on the map finds the features under it, and the result list shows them by layer. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyResultListTest {

  static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
    Deferred<T> result = BuildersKt.async(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    for (int i = 0; i < 500 && !result.isCompleted(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return result.getCompleted();
  }

  /** From the start: signs in, shows the Hydrants map, taps hydrant H-1 and opens the result list. */
  public static IdentifyResultListFragment showResultsOfATapOnAHydrant() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Portal portal = new Portal("https://portal.invalid", true);
    portal.setCredential(new UserCredential("fielduser", "fieldpass"));
    User user = await((scope, c) -> SessionManager.INSTANCE.loadAndSignIn(portal, activity.getApplication(), c));
    SessionManager.INSTANCE.setUser(user);
    MainViewModel main = new ViewModelProvider(activity).get(MainViewModel.class);

    // The Hydrants web map, with the Valves layer of the same service added, shown around hydrant H-1.
    MapView mapView = new MapView(activity);
    ArcGISMap map = new ArcGISMap(new PortalItem(portal, "map0001"));
    mapView.setMap(map);
    Point hydrant = new Point(-13045600, 4036400, SpatialReferences.getWebMercator());
    mapView.setViewpoint(new Viewpoint(hydrant, 20000));
    for (int i = 0; i < 200 && mapView.getSpatialReference() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    map.getOperationalLayers().add(new FeatureLayer(new ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/1")));

    // A tap on H-1 also reaches valve V-100, 54 m away: two results, so the list to choose from.
    android.graphics.Point tap = mapView.locationToScreen(hydrant);
    List<Identifiable> sources = new ArrayList<>();
    for (Layer layer : map.getOperationalLayers()) sources.add(main.createLayerItem(layer));
    List<IdentifyState> states = new ArrayList<>();
    await((scope, c) -> MapViewIdentifyKt.identify(mapView, sources, scope, tap, state -> { states.add(state); return Unit.INSTANCE; }, c));
    IdentifyCollector collector = ((IdentifyState.Cancelled) states.get(0)).getResult();

    // The list opens in the bottom sheet with the tap's results, as the map hands them over.
    IdentifyTapState tapState = new ViewModelProvider(activity).get(IdentifyTapState.class);
    tapState.tapLocation = hydrant;
    tapState.selection.setValue(collector);
    tapState.setState(main);
    BottomSheetFragment sheet = new BottomSheetFragment();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    sheet.controller.navigateToDestination(R.navigation.identify_result_navigation);
    settle();

    Fragment host = sheet.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_container_view);
    return (IdentifyResultListFragment) host.getChildFragmentManager().getFragments().get(0);
  }

  /** Runs the main looper's tasks and frames while background work (identify, list diffs) answers. */
  public static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(5);
    }
  }

  @Test
  public void aTapOnTwoFeaturesListsThemByLayer() throws Exception {
    IdentifyResultListFragment list = showResultsOfATapOnAHydrant();
    assertEquals("2 results", list.getViewModel().headerText.getValue());
    List<Object> rows = list.resultAdapter.getCurrentList();
    assertEquals(4, rows.size());
    List<String> headers = new ArrayList<>();
    List<Object> names = new ArrayList<>();
    for (int i = 0; i < rows.size(); i += 2) {
      headers.add(((TitledItem) rows.get(i)).title);
      Map<String, Object> attributes = ((PopupResultViewModel) rows.get(i + 1)).popup.getGeoElement().getAttributes();
      names.add(attributes.containsKey("name") ? attributes.get("name") : attributes.get("valve_id"));
    }
    assertEquals(new HashSet<>(Arrays.asList("Hydrants (1)", "Valves (1)")), new HashSet<>(headers));
    assertEquals(new HashSet<>(Arrays.asList("H-1", "V-100")), new HashSet<>(names));

    // What the user sees: a header, then its row with the feature's popup title.
    RecyclerView recycler = list.requireView().findViewById(R.id.resultRecyclerView);
    int hydrants = headers.indexOf("Hydrants (1)") * 2;
    TextView header = recycler.getChildAt(hydrants).findViewById(R.id.titleTextView);
    assertEquals("Hydrants (1)", header.getText().toString());
    TextView row = recycler.getChildAt(hydrants + 1).findViewById(R.id.titleTextView);
    assertEquals("Hydrant H-1", row.getText().toString());
  }
}
