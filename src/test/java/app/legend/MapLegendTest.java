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
}
