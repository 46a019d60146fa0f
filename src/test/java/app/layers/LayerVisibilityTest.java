/*
 * Robolectric tests that open a map through OpenMapTest and drive the layer list and the tracks
 * options dialog. The first test finds the Hydrants row, checks that its switch starts on and its
 * symbol has a drawable, then clicks the switch twice and checks that the layer's visibility
 * follows. The second test checks the tracks options list's row count and the type of its last
 * row.
 */
package app.layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import app.map.OpenMapTest;
import app.map.ShownViews;

import com.esri.arcgisruntime.layers.Layer;
import com.esri.fieldmaps.MainViewModel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.tracking2.TracksToDisplay;
import com.esri.fieldmaps.beta.R;
import com.esri.mapping.tools.layers.tracksDisplayOptions.TracksDisplayOptionsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Turn layers on and off (the map's Layers entry): a layer's row in the layer list shows its symbol, and its switch shows and hides it. */
@RunWith(RobolectricTestRunner.class)
public class LayerVisibilityTest {

  @Test
  public void aLayerTurnedOffInTheListIsHiddenOnTheMap() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    RecyclerView list = OpenMapTest.openTool(map, R.id.layers, com.esri.mapping.tools.layers.LayersFragment.class).requireView().findViewById(R.id.layersRecyclerView);
    View hydrants = ShownViews.row(list, "Hydrants");
    ShownViews.settle(5);
    CompoundButton visible = hydrants.findViewById(R.id.layerVisibilitySwitch);
    // The test relies on the Hydrants row standing for the map's first operational layer.
    Layer layer = map.mapLiveData.getValue().getOperationalLayers().get(0);
    assertTrue(visible.isChecked());
    assertNotNull(((ImageView) hydrants.findViewById(R.id.layerSymbol)).getDrawable());

    // The layer's visibility is read right after each click, so the switch must update the layer
    // without waiting for the main looper.
    visible.performClick();
    assertFalse(layer.isVisible());
    visible.performClick();
    assertTrue(layer.isVisible());
  }

  /** The layer list's tracks options (its tracks row opens them): the timespans to show tracks for, then the smart rendering switch. */
  @Test
  public void theTracksOptionsListTheTimespans() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    TracksDisplayOptionsFragment options = new TracksDisplayOptionsFragment();
    options.show(((FragmentActivity) map.getMapView().getContext()).getSupportFragmentManager(), null);
    // Idling the main looper lets the dialog's show transaction commit, so requireView has a view
    // to return.
    shadowOf(Looper.getMainLooper()).idle();

    RecyclerView list = options.requireView().findViewById(R.id.optionsRecyclerView);
    // There is one row per TracksToDisplay value plus three more: with 4 values the list would
    // hold 7 items.
    assertEquals(TracksToDisplay.values().length + 3, list.getAdapter().getItemCount());
    // Index values().length + 2 is the last position, so the smart rendering row must come last.
    assertEquals(R.layout.smart_rendering_item, list.getAdapter().getItemViewType(TracksToDisplay.values().length + 2));
  }
}
