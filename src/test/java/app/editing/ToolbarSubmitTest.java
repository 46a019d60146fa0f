package app.editing;

import static org.junit.Assert.assertEquals;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The collect form's Submit on the map's toolbar stores the new feature. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarSubmitTest {

  @After
  public void readTheServiceDataAfresh() {
    PortalData.reset();
  }

  @Test
  public void toolbarSubmitStoresTheCollectedFeature() throws Exception {
    EditFeatureFragment form = EditFormMenusTest.openForm();
    FeatureEditTask task = form.getViewModel().editTask;
    task.featureEditor.updateValue("H-77", task.featureEditor.popupField("name"));
    task.featureEditor.updateValue(new java.util.GregorianCalendar(2024, 4, 1), task.featureEditor.popupField("inspected")); // required by the form
    form.getViewModel().addPoint(null, null, false, null, null); // the point at the map's centre
    IdentifyResultListTest.settle();
    MainFragment map = androidx.fragment.app.FragmentManager.findFragment(form.getViewModel().getMainViewModel().getMapView());
    map.getToolbar().getMenu().performIdentifierAction(R.id.submit, 0); // the form's Submit on the map's toolbar
    for (int i = 0; i < 20; i++) IdentifyResultListTest.settle();

    FeatureTable table = task.feature.getFeatureTable();
    QueryParameters query = new QueryParameters();
    query.setWhereClause("name = 'H-77'");
    int found = 0;
    for (Object f : table.queryFeaturesAsync(query).get()) found++;
    assertEquals(1, found);
    assertEquals(null, map.getViewModel().currentEdit.getValue()); // the form's edit ends: the map's tools and taps are back
  }
}
