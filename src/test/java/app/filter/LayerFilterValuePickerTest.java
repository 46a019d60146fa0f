/*
 * Drives the value picker view model for one field of a filter on a loaded feature layer. A pick
 * is simulated by setting an Event that wraps an item on that item's resultView, followed by
 * settle so the results are posted and run. The tests check the labels listed for name, that a
 * pick writes the layer's definition expression and raises exactly one dismiss event, and that
 * after a status pick the filter keeps name and status but no longer holds the earlier pressure
 * criterion.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.host.Event;
import app.layers.FilterCriteria;
import app.layers.LayerFilter;

/** Filter a layer: the value picker lists a field's values from the layer, and picking one filters the layer. */
@RunWith(RobolectricTestRunner.class)
public class LayerFilterValuePickerTest {

  /**
   * Twenty rounds of idling the main looper with a 25 ms pause after each, about half a second in
   * all, so work finished on other threads can post to the main looper and then run.
   */
  static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
  }

  @Test
  public void pickingAValueFiltersTheLayer() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    ServiceFeatureTable table = new ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/0");
    table.loadOrThrow();
    FeatureLayer layer = new FeatureLayer(table);
    LayerFilterValuePickerViewModel picker = new LayerFilterValuePickerViewModel("name", new LayerFilter(layer), app);
    settle();

    List<String> labels = new ArrayList<>();
    for (FilterValueViewModel item : picker.allItems.getValue()) labels.add(item.label);
    assertEquals(List.of("H-1", "H-2", "H-3"), labels);

    // Item 2 is H-3, the third label; the string value is quoted in the expression, as name =
    // 'H-3'.
    picker.allItems.getValue().get(2).resultView.setValue(new Event<>(picker.allItems.getValue().get(2)));
    settle();
    assertEquals("name = 'H-3'", layer.getDefinitionExpression());
    assertNotNull(picker.dismissEvent.getValue());
  }

  @Test
  public void pickingAValueDismissesThePickerOnce() throws Exception {
    ServiceFeatureTable table = new ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/0");
    table.loadOrThrow();
    LayerFilterValuePickerViewModel picker = new LayerFilterValuePickerViewModel("name", new LayerFilter(new FeatureLayer(table)), ApplicationProvider.getApplicationContext());
    settle();
    // A one-element array lets the lambda count. LiveData's observeForever delivers a value
    // already held at once, so the count of 1 also shows that nothing was dismissed before the
    // pick.
    int[] dismissals = {0};
    picker.dismissEvent.observeForever(event -> dismissals[0]++);

    picker.allItems.getValue().get(0).resultView.setValue(new Event<>(picker.allItems.getValue().get(0)));
    settle();
    assertEquals(1, dismissals[0]);
  }

  @Test
  public void pickingATypeDropsTheValuesItCannotHold() throws Exception {
    ServiceFeatureTable table = new ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/0");
    table.loadOrThrow();
    FeatureLayer layer = new FeatureLayer(table);
    LayerFilter filter = new LayerFilter(layer);
    filter.setCriteria("name", new FilterCriteria("H-3", "H-3"));
    filter.setCriteria("pressure", new FilterCriteria(60.0, "60 psi"));
    LayerFilterValuePickerViewModel picker = new LayerFilterValuePickerViewModel("status", filter, ApplicationProvider.getApplicationContext());
    settle();

    FilterValueViewModel outOfService = picker.allItems.getValue().get(1);
    assertEquals("Out of service", outOfService.label);
    outOfService.resultView.setValue(new Event<>(outOfService));
    settle();
    // Copying the keys into a TreeSet sorts them, so the check does not depend on the map's order;
    // the pressure criterion set to 60.0 is gone.
    assertEquals(List.of("name", "status"), new ArrayList<>(new java.util.TreeSet<>(filter.getFilterValues().keySet())));
    // The stored value is read through Number.intValue, so this holds whichever numeric type the
    // picker stored for 2.
    assertEquals(2, ((Number) filter.getFilterValues().get("status").value).intValue());
  }
}
