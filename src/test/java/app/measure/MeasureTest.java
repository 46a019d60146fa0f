/*
 * Drives the map screen's measure tool end to end under Robolectric. measureTriangle opens
 * map0001, sets feet and acres, opens the tool and adds four points by panning the map and tapping
 * Add point, the last one next to the first. Undo, Redo and Clear are reached through the main
 * fragment's toolbar menu. ShownViews.settle runs after each action so that the views show its
 * result before they are read.
 */
package app.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.Menu;
import android.widget.TextView;

import app.map.OpenMapTest;
import app.map.ShownViews;
import app.settings.units.AreaUnit2;
import app.settings.units.DistanceUnit;
import app.settings2.AppSettings2;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Measure a distance and an area (the map's Measure tool): points added at the map's centre by Add point, shown in the units chosen; Undo, Redo and Clear on the map's toolbar. */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {
  /**
   * Set by measureTriangle or backEndsTheMeasureOnTheMap before use; the three view fields below
   * are only set by measureTriangle.
   */
  private MainViewModel map;
  private TextView lengthText;
  private TextView areaText;
  private TextView addPointButton;

  /** The map screen's toolbar, which holds the measure tool's Undo, Redo and Clear. */
  private Menu toolbarMenu() {
    // The fragment is found from the map view, so this needs map to be set first.
    return ((com.esri.fieldmaps.MainFragment) androidx.fragment.app.FragmentManager.findFragment(map.getMapView())).getToolbar().getMenu();
  }

  @Test
  public void undoReopensTheShapeAndClearEmptiesIt() throws Exception {
    Application app = measureTriangle();
    Menu menu = toolbarMenu();
    assertTrue(menu.findItem(R.id.undo).isEnabled());
    assertFalse(menu.findItem(R.id.redo).isEnabled());

    assertTrue(menu.performIdentifierAction(R.id.undo, 0));
    ShownViews.settle(2);
    // Undo drops the fourth point, so the button offers to close the shape again, while the three
    // remaining points still read 3.4 ac.
    assertEquals(app.getString(R.string.measure_close_shape_title), addPointButton.getText().toString());
    assertEquals("3.4 ac", areaText.getText().toString());
    assertTrue(menu.findItem(R.id.redo).isEnabled());

    assertTrue(menu.performIdentifierAction(R.id.redo, 0));
    ShownViews.settle(2);
    assertEquals(app.getString(R.string.measure_add_point_title), addPointButton.getText().toString());

    assertTrue(menu.performIdentifierAction(R.id.clear, 0));
    ShownViews.settle(2);
    assertEquals("--", lengthText.getText().toString());
    assertEquals("--", areaText.getText().toString());
    // With no points left, Clear is disabled.
    assertFalse(menu.findItem(R.id.clear).isEnabled());
  }

  /** A Clear after an Undo leaves nothing to redo; the close (X) ends the tool: the map's own tools come back and a tap on hydrant H-1 identifies it. */
  @Test
  public void clearEndsRedoAndTheCloseEndsTheTool() throws Exception {
    measureTriangle();
    Menu menu = toolbarMenu();
    assertTrue(menu.performIdentifierAction(R.id.undo, 0));
    ShownViews.settle(2);
    assertTrue(menu.performIdentifierAction(R.id.clear, 0));
    ShownViews.settle(2);
    // Clear drops the pending redo, while Undo stays enabled.
    assertFalse(menu.findItem(R.id.redo).isEnabled());
    assertTrue(menu.findItem(R.id.undo).isEnabled());

    androidx.appcompat.widget.Toolbar toolbar = ((com.esri.fieldmaps.MainFragment) androidx.fragment.app.FragmentManager.findFragment(map.getMapView())).getToolbar();
    // Clicks every ImageButton child of the toolbar; that is how the close (X) is reached without
    // an id.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
    }
    ShownViews.settle(5);
    // Once the tool has ended, its Undo item is gone from the menu and the map's Measure item is
    // back.
    assertEquals(null, toolbarMenu().findItem(R.id.undo));
    assertTrue(toolbarMenu().findItem(R.id.measure) != null);
    // Centres the map on (-13045600, 4036400) and taps that point's screen location, where the
    // test expects hydrant H-1.
    map.getMapView().setViewpoint(new Viewpoint(new Point(-13045600, 4036400, SpatialReferences.getWebMercator()), 2000));
    android.graphics.Point tap = map.getMapView().locationToScreen(new Point(-13045600, 4036400, SpatialReferences.getWebMercator()));
    // A down and an up 50 ms apart at the same pixel make a tap for the map view.
    map.getMapView().onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, tap.x, tap.y, 0));
    map.getMapView().onTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, tap.x, tap.y, 0));
    // Polls until the markup event holds a value or the shared deadline passes, settling the views
    // between checks.
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); map.getMarkupEvent().getValue() == null && System.nanoTime() < until; ) ShownViews.settle(1);
    assertEquals("H-1", ((com.esri.fieldmaps.ShowPopup) map.getMarkupEvent().getValue().content).getPopup().getGeoElement().getAttributes().get("name"));
  }

  /** Back during a measure ends it on the map: the sheet closes, the map's own tools come back and the map screen stays. */
  @Test
  public void backEndsTheMeasureOnTheMap() throws Exception {
    map = OpenMapTest.openMap("map0001");
    com.esri.fieldmaps.MainFragment screen = androidx.fragment.app.FragmentManager.findFragment(map.getMapView());
    OpenMapTest.openTool(map, R.id.measure, com.esri.fieldmaps.measure.MeasureFragment.class);
    // The activity's onBackPressed is the system back here.
    screen.requireActivity().onBackPressed();
    app.bookmarks.BookmarksTest.hidden(screen);
    assertTrue(screen.isAdded());
    assertTrue(toolbarMenu().findItem(R.id.measure) != null);
  }

  /** Pans the map view's centre to x, y and taps Add point. */
  private void addPointAt(double x, double y) throws Exception {
    // Each point is taken at the map view's centre, so panning to x, y first puts the next point
    // there, at the same scale of 2000 each time.
    map.getMapView().setViewpoint(new Viewpoint(new Point(x, y, SpatialReferences.getWebMercator()), 2000));
    ShownViews.settle(1);
    addPointButton.performClick();
    ShownViews.settle(2);
  }

  /** The measure tool on the opened map, after a triangle of points was added and closed. */
  private Application measureTriangle() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    map = OpenMapTest.openMap("map0001");
    AppSettings2 settings = map.getSettingsRepository();
    // Feet and acres are set before the tool opens, so its texts use them from the first point on.
    settings.distanceUnit.setValue(settings, AppSettings2.propertyRefs[34], DistanceUnit.Feet);
    settings.areaUnit.setValue(settings, AppSettings2.propertyRefs[35], AreaUnit2.Acres);
    com.esri.fieldmaps.measure.MeasureFragment page = OpenMapTest.openTool(map, R.id.measure, com.esri.fieldmaps.measure.MeasureFragment.class);
    lengthText = page.requireView().findViewById(R.id.lengthText);
    areaText = page.requireView().findViewById(R.id.areaText);
    addPointButton = page.requireView().findViewById(R.id.addPointButton);
    // With the tool open but no points yet, measureActive is true and Undo is disabled.
    assertEquals(Boolean.TRUE, map.measureActive.getValue());
    assertFalse(toolbarMenu().findItem(R.id.undo).isEnabled());

    addPointAt(-13046000, 4036000);
    assertTrue(toolbarMenu().findItem(R.id.undo).isEnabled());
    addPointAt(-13045800, 4036000);
    // The first two points are 200 map units apart in x. The length shows one decimal place, and
    // the area stays "--" until a third point.
    assertEquals("543.0 ft", lengthText.getText().toString());
    assertEquals("--", areaText.getText().toString());
    addPointAt(-13045800, 4036200);
    // The fourth point is one unit from the first (4036001 against 4036000). After it the button
    // shows Add point again, which the tests treat as a closed triangle.
    addPointAt(-13046000, 4036001);
    return app;
  }

  @Test
  public void aTriangleIsMeasuredInFeetAndAcres() throws Exception {
    Application app = measureTriangle();

    // The length is the closed triangle's perimeter. Its sides of 200, 200 and about 283 map
    // units, scaled as the first side was (543.0 ft for 200), give 1,854.0 ft.
    assertEquals("1,854.0 ft", lengthText.getText().toString());
    assertEquals("3.4 ac", areaText.getText().toString());
    assertEquals(app.getString(R.string.measure_add_point_title), addPointButton.getText().toString());
  }
}
