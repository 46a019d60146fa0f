/*
 * Drives the map's edit-multiple tool: two taps on the Hydrants map pick two features, and the
 * tool's edit button opens a shared form whose rows are TextInputLayouts labelled by hint. The map
 * toolbar's Submit then saves or refuses the typed value. Results are checked on screen (row
 * labels, shown values, dialog message) and on the service through a fresh ServiceFeatureTable
 * query. tapOnMap, pickTwoHydrantsAndEdit and row are shared steps; the last test walks the same
 * path inline with extra checks on the page list and edit button.
 */
package app.editmultiple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;
import com.esri.fieldmaps.editing.editmultiple.MultiVelmeZaFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.editing.EditingSession;
import app.map.OpenMapTest;

/** Edit several features at once: two hydrants picked on the map get one value typed on the multi-feature form. */
@RunWith(RobolectricTestRunner.class)
public class EditMultipleTest {

  /**
   * Runs after every test so the next one starts from PortalData's reset state.
   */
  @After
  public void readTheServiceDataAfresh() {
    PortalData.reset();
  }

  static void tapOnMap(MapView mapView, double x, double y) throws InterruptedException {
    // Converts the Web Mercator point, with x and y in metres, to the view's pixel position, so
    // the tap lands on that map location at whatever extent is shown.
    android.graphics.Point tap = mapView.locationToScreen(new Point(x, y, SpatialReferences.getWebMercator()));
    // A DOWN at time 0 and an UP at 50 ms on the same pixel form a single tap; both share down
    // time 0 and meta state 0.
    mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tap.x, tap.y, 0));
    mapView.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, tap.x, tap.y, 0));
    IdentifyResultListTest.settle();
  }

  /** Picks H-1 and H-2 on the map and opens their form: its field rows. */
  static RecyclerView pickTwoHydrantsAndEdit(MainViewModel main) throws Exception {
    MainFragment map = androidx.fragment.app.FragmentManager.findFragment(main.getMapView());
    EditMultipleFragment page = OpenMapTest.openTool(main, R.id.editMultiple, EditMultipleFragment.class);
    // The same two points the last test taps for H-1 and H-2, in the same order.
    tapOnMap(main.getMapView(), -13045600, 4036400);
    tapOnMap(main.getMapView(), -13045300, 4036700);
    page.requireView().findViewById(R.id.editButton).performClick();
    // Waits until the bottom sheet's primary page is the multi-feature form.
    MultiVelmeZaFragment form = EditingSession.page(map, MultiVelmeZaFragment.class);
    return form.requireView().findViewById(R.id.recyclerView);
  }

  /** The row of [fields] labelled [label]. */
  static TextInputLayout row(RecyclerView fields, String label) {
    for (int i = 0; i < fields.getChildCount(); i++) {
      View row = fields.getChildAt(i);
      // Matches the hint exactly, so a label carrying an extra mark would not match; only rows
      // currently laid out as children are searched.
      if (row instanceof TextInputLayout && label.equals(String.valueOf(((TextInputLayout) row).getHint()))) return (TextInputLayout) row;
    }
    // Lists every text under the list, so a label that isn't found can be compared with what is
    // shown.
    throw new AssertionError("no row " + label + " in " + EditingSession.texts(fields));
  }

  /** The form lays out the layer's form under its labels, with the hydrants' values: the one they share, or that they differ. */
  @Test
  public void theFormShowsTheLayersFormWithBothHydrantsValues() throws Exception {
    MainViewModel main = EditingSession.openMap("map0001");
    EditingSession.setKeyboard();
    RecyclerView fields = pickTwoHydrantsAndEdit(main);
    List<String> labels = new java.util.ArrayList<>();
    // Every child is cast to TextInputLayout, so any other row type fails the test here; labels
    // follow the laid-out order.
    for (int i = 0; i < fields.getChildCount(); i++) labels.add(String.valueOf(((TextInputLayout) fields.getChildAt(i)).getHint()));
    // An extra, missing or reordered row fails this.
    assertEquals(List.of("Name", "Status", "Pressure (psi)", "Inspected"), labels);
    assertEquals("In service", row(fields, "Status").getEditText().getText().toString());
    EditText pressure = row(fields, "Pressure (psi)").getEditText();
    // Pressure differs between the hydrants: its text stays empty and the content description
    // carries the multiple-values string instead.
    assertEquals("", pressure.getText().toString());
    assertEquals(fields.getContext().getString(R.string.feature_form_multiple_values), String.valueOf(pressure.getContentDescription()));
  }

  /** A value out of the field's range is refused with its message, and neither hydrant takes it. */
  @Test
  public void aValueOutOfItsRangeIsRefusedWithItsMessage() throws Exception {
    MainViewModel main = EditingSession.openMap("map0001");
    EditingSession.setKeyboard();
    MainFragment map = androidx.fragment.app.FragmentManager.findFragment(main.getMapView());
    RecyclerView fields = pickTwoHydrantsAndEdit(main);
    // 999 is above the top of the 0 to 200 range that the expected message names.
    row(fields, "Pressure (psi)").getEditText().setText("999");
    IdentifyResultListTest.settle();
    EditingSession.submit(map);

    AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("The value is outside the field's range 0 to 200.", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
    // A fresh table on the layer's URL reads the service itself, apart from the open map.
    ServiceFeatureTable table = new ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/0");
    table.loadAsync();
    QueryParameters query = new QueryParameters();
    query.setWhereClause("pressure = 999");
    // get() blocks for the query result; an empty result means neither hydrant stored 999.
    assertFalse(table.queryFeaturesAsync(query).get().iterator().hasNext());
  }

  @Test
  public void twoHydrantsPickedOnTheMapAreEditedAtOnce() throws Exception {
    MainViewModel main = EditingSession.openMap("map0001");
    EditingSession.setKeyboard();
    MainFragment map = androidx.fragment.app.FragmentManager.findFragment(main.getMapView());
    EditMultipleFragment page = OpenMapTest.openTool(main, R.id.editMultiple, EditMultipleFragment.class);
    View edit = page.requireView().findViewById(R.id.editButton);
    // Before any pick, the edit button is disabled.
    assertFalse(edit.isEnabled());

    // A tap on hydrant H-1, then one on H-2: both are listed on the page.
    tapOnMap(main.getMapView(), -13045600, 4036400);
    tapOnMap(main.getMapView(), -13045300, 4036700);
    IdentifyResultListTest.settle();
    RecyclerView rows = page.requireView().findViewById(R.id.recyclerView);
    // One row per picked hydrant, and the second child shows H-2.
    assertEquals(2, rows.getChildCount());
    assertEquals("Hydrant H-2", ((TextView) rows.getChildAt(1).findViewById(R.id.featureTitle)).getText().toString());
    assertTrue(edit.isEnabled());

    edit.performClick();
    MultiVelmeZaFragment form = null;
    // Polls until the primary page is the multi-feature form or the deadline passes; on timeout
    // form stays null and the title read below fails.
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); form == null && System.nanoTime() < until; ) {
      IdentifyResultListTest.settle();
      Object shown = map.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
      form = shown instanceof MultiVelmeZaFragment ? (MultiVelmeZaFragment) shown : null;
    }
    // The title counts the picked features: two taps give 2 features.
    assertEquals("2 features", ((TextView) form.requireView().findViewById(R.id.titleView)).getText().toString());
    RecyclerView fields = form.requireView().findViewById(R.id.recyclerView);
    TextInputLayout name = null;
    // If several rows carried the Name hint, the last would win; if none did, name stays null.
    for (int i = 0; i < fields.getChildCount(); i++) {
      View row = fields.getChildAt(i);
      if (row instanceof TextInputLayout && "Name".equals(String.valueOf(((TextInputLayout) row).getHint()))) name = (TextInputLayout) row;
    }
    name.getEditText().setText("Both");
    IdentifyResultListTest.settle();
    map.getToolbar().getMenu().performIdentifierAction(R.id.submit, 0);
    // currentEdit turning null ends the wait; the loop also stops at the deadline, and the query
    // below runs either way.
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); main.currentEdit.getValue() != null && System.nanoTime() < until; ) {
      IdentifyResultListTest.settle();
    }

    // The service holds the value on both hydrants.
    ServiceFeatureTable table = new ServiceFeatureTable("https://portal.invalid/server/rest/services/Water/FeatureServer/0");
    table.loadAsync();
    QueryParameters query = new QueryParameters();
    query.setWhereClause("name = 'Both'");
    int stored = 0;
    // The result is only iterated, so its features are counted one by one; 2 means both hydrants
    // took Both.
    for (Object feature : table.queryFeaturesAsync(query).get()) stored++;
    assertEquals(2, stored);
  }
}
