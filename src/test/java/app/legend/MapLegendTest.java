package app.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;

import app.map.OpenMapTest;
import app.map.ShownViews;

import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.legend.LegendFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Show the legend (the map's Legend entry): the legend screen lists the open map's visible layers with their symbols. */
@RunWith(RobolectricTestRunner.class)
public class MapLegendTest {

  /** The legend the map's Legend entry opens, once it was built for the map. */
  private static LegendFragment openLegend(MainViewModel map) throws Exception {
    LegendFragment page = OpenMapTest.openTool(map, R.id.legend, LegendFragment.class);
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); page.getViewModel().sections.getValue() == null && System.nanoTime() < until; ) ShownViews.settle(1);
    ShownViews.settle(5);
    return page;
  }

  @org.junit.After
  public void tearDown() {
    System.clearProperty("fieldmaps.portal.data");
  }

  /** The hydrants drawn by a simple renderer: its row shows the renderer's label beside its symbol. */
  @Test
  public void theLegendListsTheMapsLayers() throws Exception {
    java.nio.file.Path webMap = app.basemaps.BasemapPickerTest.portalCopy().resolve("webmaps/map0001.json");
    org.json.JSONObject data = new org.json.JSONObject(java.nio.file.Files.readString(webMap));
    data.getJSONArray("operationalLayers").getJSONObject(0).put("layerDefinition", new org.json.JSONObject("{\"drawingInfo\": {\"renderer\": {\"type\": \"simple\", \"label\": \"Hydrant\","
        + " \"symbol\": {\"type\": \"esriSMS\", \"style\": \"esriSMSCircle\", \"color\": [255, 0, 0, 255], \"size\": 8}}}}"));
    java.nio.file.Files.writeString(webMap, data.toString());
    MainViewModel map = OpenMapTest.openMap("map0001");
    RecyclerView list = openLegend(map).requireView().findViewById(R.id.legendRecyclerView);

    ShownViews.row(list, "Hydrants");
    assertEquals(List.of(List.of("Hydrants"), List.of("Hydrant")), ShownViews.rows(list));
    assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.legendIcon)).getDrawable());
  }

  /** A layer turned off in the layer list (its switch) leaves the legend. */
  @Test
  public void aLayerTurnedOffLeavesTheLegend() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    RecyclerView layers = OpenMapTest.openTool(map, R.id.layers, com.esri.mapping.tools.layers.LayersFragment.class).requireView().findViewById(R.id.layersRecyclerView);
    ShownViews.row(layers, "Hydrants").findViewById(R.id.layerVisibilitySwitch).performClick();

    RecyclerView list = openLegend(map).requireView().findViewById(R.id.legendRecyclerView);

    assertEquals(List.of(), ShownViews.rows(list));
  }

  /** A drag reports DRAGGING through the sheet's callback; the sheet's state observer must not hand it back (Material throws). */
  @Test
  public void draggingTheSheetKeepsThePageOpen() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    LegendFragment page = OpenMapTest.openTool(map, R.id.legend, LegendFragment.class);
    com.esri.utilities.bottomsheet.BottomSheetFragment sheet = ((com.esri.fieldmaps.MainFragment) androidx.fragment.app.FragmentManager.findFragment(map.getMapView())).getBottomSheetNavController().fragment;
    java.lang.reflect.Method report = com.google.android.material.bottomsheet.BottomSheetBehavior.class.getDeclaredMethod("setStateInternal", int.class);
    report.setAccessible(true);
    report.invoke(sheet.bottomSheetBehavior, com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING);

    assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING, sheet.bottomSheetBehavior.getState());
    assertEquals(true, page.isResumed());
  }
}
