/*
 * Collects a Hydrant in service with only its Name typed and no point placed, then submits it from
 * the map's toolbar. It expects the invalid point message in the latest dialog, no stored feature
 * named H-77, and the edit still current.
 */
package app.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The collect form's Submit on the map's toolbar checks the feature's point before its values. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarSubmitTest {

  @After
  public void readTheServiceDataAfresh() {
    PortalData.reset();
  }

  @Test
  public void aHydrantWithoutItsPointIsRefused() throws Exception {
    EditFeatureFragment form = EditingSession.collect("Hydrant in service");
    MainFragment map = EditingSession.map(form);
    // Only the Name value is set, so the feature's point is the one thing left unset.
    EditingSession.field(form, "Name").setText("H-77");
    EditingSession.submit(map);

    TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
    assertEquals(form.getString(R.string.invalid_point_geometry), message.getText().toString());
    // No features for a where clause on the typed name shows the refused submit saved nothing.
    assertEquals(0, CollectFeatureTest.stored(form, "name = 'H-77'").size());
    assertNotNull(map.getViewModel().currentEdit.getValue()); // the form stays open
  }
}
