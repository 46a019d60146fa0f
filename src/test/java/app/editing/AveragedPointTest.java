/*
 * Robolectric tests of collecting a point with averaging on. Each test starts a location session
 * and opens the Hydrants map following a simulated GPS receiver. It then opens a hydrant collect
 * form and sets the averaging count and the required accuracy through the form's collection
 * settings dialogs. The first test taps the add point button and checks the averaged geometry and
 * its vertex metadata. The second checks that locations worse than the required accuracy leave the
 * form with no point and still averaging.
 */
package app.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding4.SettingsScreenBinding;
import app.location.AppGlobals;
import app.location.LocationFix2;
import app.location.LocationReceiversTest;
import app.session2.SessionManager;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.CollectionSettingsDialogFragment;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.profile.AccuracySettingsFragment;
import com.esri.fieldmaps.profile.AveragingSettingsFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;
import com.esri.mapping.tools.location.VertexMetadata;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Collecting with averaging on: the collect button averages the receiver's locations into the point. */
@RunWith(RobolectricTestRunner.class)
public class AveragedPointTest {

  @After
  public void stop() {
    // Static app state (location state, current provider, portal data, signed-in user) is emptied
    // so the next test starts from its own sign-in and location session.
    AppGlobals.mutableState.setValue(null);
    AppGlobals.getSession().setCurrentProvider(null);
    LocationReceiversTest.idle();
    PortalData.reset();
    SessionManager.INSTANCE.setUser(null);
  }

  /** The dialog of this type the form's sheet shows. */
  private static <T extends Fragment> T shown(EditFeatureFragment form, Class<T> type) throws Exception {
    // Settling first lets the dialog opened by the preceding click reach the fragment manager; the
    // first fragment of the type is returned, and none fails the test.
    IdentifyResultListTest.settle();
    for (Fragment fragment : form.getParentFragmentManager().getFragments()) {
      if (type.isInstance(fragment)) return type.cast(fragment);
    }
    throw new AssertionError("not shown: " + type.getSimpleName());
  }

  /** In the form's collection settings: averaging on over count locations, and the required accuracy. */
  private static void setAveragingAndAccuracy(EditFeatureFragment form, String count, String accuracy) throws Exception {
    // The menu button opens the form's popup menu, whose collection settings entry opens the
    // settings dialog.
    form.binding.menuButton.performClick();
    IdentifyResultListTest.settle();
    EditFormMenusTest.tap(form.popupMenu, form.getString(R.string.collection_settings_fragment_title));
    CollectionSettingsDialogFragment settings = shown(form, CollectionSettingsDialogFragment.class);
    SettingsScreenBinding rows = DataBindingUtil.getBinding(settings.requireView());
    // A click toggles the switch, so it is clicked only when off; clicking an already checked
    // switch would turn averaging off.
    if (!rows.averagingSwitch.isChecked()) rows.averagingSwitch.performClick();
    rows.averagingRow.performClick();
    View averaging = shown(form, AveragingSettingsFragment.class).requireView();
    ((EditText) averaging.findViewById(R.id.averagingCount)).setText(count);
    averaging.findViewById(R.id.okButton).performClick();
    rows.accuracyRow.performClick();
    View required = shown(form, AccuracySettingsFragment.class).requireView();
    ((EditText) required.findViewById(R.id.inputField)).setText(accuracy);
    // The accuracy dialog's second button is tapped to take the typed value, e.g. "50".
    required.findViewById(R.id.secondButton).performClick();
    IdentifyResultListTest.settle();
    // The settings dialog is cancelled after its rows have settled, so the form is in front again
    // for the test's taps.
    settings.requireDialog().cancel();
    IdentifyResultListTest.settle();
  }

  /**
   * The Hydrants map open, following the active [receiver] (the map toolbar's GPS entry tapped), and
   * the collect form of a hydrant opened from the toolbar's Collect.
   */
  private static EditFeatureFragment collectFollowing(SimulatedGpsDevice receiver) throws Exception {
    MainViewModel main = EditingSession.openMap("map0001");
    MainFragment map = FragmentManager.findFragment(main.getMapView());
    android.app.Application context = main.getApplication();
    // Fine location permission and an enabled GPS provider are both set so the location display
    // can start.
    shadowOf(context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    // The receiver saved in the user's settings is the one the toolbar's GPS entry starts.
    SessionManager.currentUser().getUserSettings().saveGpsDevice(receiver);
    map.getToolbar().getMenu().performIdentifierAction(R.id.gps, 0);
    // Collecting waits for recentring and a LocationFix2 in the shared state, so the form opens
    // with a fix already present.
    LocationReceiversTest.waitFor(() -> main.autoPanModeLiveData.getValue() == LocationDisplay.AutoPanMode.RECENTER
        && AppGlobals.state.getValue() instanceof LocationFix2);
    return EditingSession.collect(map, "Hydrant in service");
  }

  private static SimulatedGpsDevice receiver(double accuracy) {
    // Only the accuracy argument varies between tests: 3.0 is within the required 50 of the first
    // test, and 30.0 is outside the required 1 of the second.
    return new SimulatedGpsDevice("Simulated", 0f, false, "34.056086N, 117.195695W", 1, 120.0, accuracy,
        5.0, 0.0, 0.0, 1.5f, 0.8f, 1.2f, (short) 12, (short) 9, 0f, -1, Float.NaN, NmeaFixType.STANDARD, NmeaAccuracyType.GST);
  }

  @Test
  public void theCollectButtonAveragesTheSetNumberOfLocationsIntoThePoint() throws Exception {
    LocationReceiversTest.newLocationSession();
    EditFeatureFragment form = collectFollowing(receiver(3.0));
    // This sets three locations to average with a required accuracy of 50; every location of
    // accuracy 3.0 qualifies.
    setAveragingAndAccuracy(form, "3", "50");
    EditFeatureViewModel edit = form.getEditViewModel();

    assertEquals(form.getString(R.string.start_averaging), form.binding.addPointButton.getText().toString());
    form.binding.addPointButton.performClick();
    IdentifyResultListTest.settle();
    // The button's label turns from start to stop while averaging runs.
    assertEquals(form.getString(R.string.stop_averaging), form.binding.addPointButton.getText().toString());
    LocationReceiversTest.waitFor(() -> edit.getGeometry().getValue() != null);

    // The geometry is projected to WGS84 so it can be compared in degrees; 117.195695W reads as x
    // = -117.195695.
    Point point = (Point) GeometryEngine.project((Point) edit.getGeometry().getValue(), SpatialReferences.getWgs84());
    assertEquals(34.056086, point.getY(), 1e-6);
    assertEquals(-117.195695, point.getX(), 1e-6);
    // The last vertex metadata entry belongs to the point just averaged.
    VertexMetadata vertex = edit.editTask.vertexMetadata.get(edit.editTask.vertexMetadata.size() - 1);
    assertEquals(Integer.valueOf(3), vertex.metadata.getPointCount());
    assertEquals(Double.valueOf(5.0), vertex.metadata.getAverageVerticalAccuracy());
    // After three locations averaging ends by itself, with no stop tap.
    assertEquals(Boolean.FALSE, edit.isAveraging.getValue());
  }

  /** Locations less accurate than the required accuracy don't count: averaging waits and adds no point. */
  @Test
  public void locationsWorseThanTheRequiredAccuracyAreNotAveraged() throws Exception {
    LocationReceiversTest.newLocationSession();
    EditFeatureFragment form = collectFollowing(receiver(30.0));
    // This sets two locations with a required accuracy of 1, which no location of accuracy 30.0
    // meets.
    setAveragingAndAccuracy(form, "2", "1");
    EditFeatureViewModel edit = form.getEditViewModel();

    form.binding.addPointButton.performClick();
    // Four rounds of a one-second sleep then a settle give the receiver time to deliver locations
    // that could otherwise have been averaged.
    for (int i = 0; i < 4; i++) {
      Thread.sleep(1000);
      IdentifyResultListTest.settle();
    }
    assertNull(edit.getGeometry().getValue());
    assertTrue(edit.isAveraging.getValue());
  }
}
