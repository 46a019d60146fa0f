package app.layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.legend.LegendViewModelFactory;
import app.map.OpenMapTest;

import com.esri.arcgisruntime.layers.Layer;
import com.esri.fieldmaps.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Turn layers on and off: the layer list of the open map switches its layers' visibility. */
@RunWith(RobolectricTestRunner.class)
public class LayerVisibilityTest {

  @Test
  public void aLayerTurnedOffInTheListIsHiddenOnTheMap() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    LayersSegue segue = new LayersSegue();
    segue.state = map;
    segue.operationalLayers = map.mapLiveData.getValue().getOperationalLayers();
    segue.basemapLayers = map.mapLiveData.getValue().getBasemap().getBaseLayers();
    segue.showBasemap = true;
    LayersViewModel viewModel = new ViewModelProvider(new ViewModelStore(),
        new LegendViewModelFactory(segue, RuntimeEnvironment.getApplication())).get(LayersViewModel.class);

    assertEquals(2, viewModel.layerInfos().size());
    LayerInfo hydrants = viewModel.layerInfos().get(0);
    assertEquals("Hydrants", hydrants.getName());
    Layer layer = map.mapLiveData.getValue().getOperationalLayers().get(0);
    assertTrue(layer.isVisible());

    viewModel.setVisible(hydrants, false);
    assertFalse(layer.isVisible());
    viewModel.setVisible(hydrants, true);
    assertTrue(layer.isVisible());
  }
}
