package app.legend;

import static org.junit.Assert.assertEquals;


import app.map.OpenMapTest;

import com.esri.fieldmaps.MainViewModel;


import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Show the legend (the map's Legend entry): the legend screen's view model lists the open map's visible layers with their symbols. */
@RunWith(RobolectricTestRunner.class)
public class MapLegendTest {

  private static List<String> legend(MainViewModel map) throws Exception {
    LegendViewModel viewModel = OpenMapTest.openTool(map, com.esri.fieldmaps.beta.R.id.legend, com.esri.fieldmaps.legend.LegendFragment.class).getViewModel();
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> RefreshLegend.refreshLegend(viewModel, null, cont));
    List<String> rows = new ArrayList<>();
    for (LegendSection section : viewModel.sections.getValue()) {
      rows.add(section.root.getTitle());
      for (Object entry : section.entries) rows.add("  " + ((LegendEntry) entry).getTitle());
    }
    return rows;
  }

  @Test
  public void theLegendListsTheMapsLayers() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");

    assertEquals(List.of("Hydrants", "  "), legend(map));
  }

  @Test
  public void aLayerTurnedOffLeavesTheLegend() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    map.mapLiveData.getValue().getOperationalLayers().get(0).setVisible(false);

    assertEquals(List.of(), legend(map));
  }

  /** A drag reports DRAGGING through the sheet's callback; the sheet's state observer must not hand it back (Material throws). */
  @Test
  public void draggingTheSheetKeepsThePageOpen() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    com.esri.fieldmaps.legend.LegendFragment page = OpenMapTest.openTool(map, com.esri.fieldmaps.beta.R.id.legend, com.esri.fieldmaps.legend.LegendFragment.class);
    com.esri.utilities.bottomsheet.BottomSheetFragment sheet = ((com.esri.fieldmaps.MainFragment) androidx.fragment.app.FragmentManager.findFragment(map.getMapView())).getBottomSheetNavController().fragment;
    java.lang.reflect.Method report = com.google.android.material.bottomsheet.BottomSheetBehavior.class.getDeclaredMethod("setStateInternal", int.class);
    report.setAccessible(true);
    report.invoke(sheet.bottomSheetBehavior, com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING);

    assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING, sheet.bottomSheetBehavior.getState());
    assertEquals(true, page.isResumed());
  }
}
