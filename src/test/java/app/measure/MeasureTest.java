package app.measure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import app.map.OpenMapTest;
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
import org.robolectric.fakes.RoboMenuItem;

/** Measure a distance and an area (the map's Measure tool): points added at the map's centre, shown in the units chosen. */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {
  private MainViewModel map;
  private MeasureViewModel viewModel;

  /** Pans the map view's centre to x, y (the measure screen redraws on each pan). */
  @Test
  public void undoReopensTheShapeAndClearEmptiesIt() throws Exception {
    Application app = measureTriangle();
    MeasureMenuPresenter menu = (MeasureMenuPresenter) map.currentEdit.getValue(); // the measure screen put its menu in as the map's tool

    menu.onMenuItemSelected(app, new RoboMenuItem(R.id.undo));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(app.getString(R.string.measure_close_shape_title), viewModel.title.getValue());
    assertEquals("3.4 ac", viewModel.area.getValue());

    menu.onMenuItemSelected(app, new RoboMenuItem(R.id.clear));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("--", viewModel.length.getValue());
    assertEquals("--", viewModel.area.getValue());
  }

  private void panTo(double x, double y) {
    map.getMapView().setViewpoint(new Viewpoint(new Point(x, y, SpatialReferences.getWebMercator()), 2000));
    viewModel.updateGraphics();
  }

  private void addPointAt(double x, double y) {
    panTo(x, y);
    viewModel.editHistory.perform(new AddPointEdit(viewModel, viewModel.snapPoint()));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The measure tool on the opened map, after a triangle of points was added and closed. */
  private Application measureTriangle() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    map = OpenMapTest.openMap("map0001");
    AppSettings2 settings = map.getSettingsRepository();
    settings.distanceUnit.setValue(settings, AppSettings2.propertyRefs[34], DistanceUnit.Feet);
    settings.areaUnit.setValue(settings, AppSettings2.propertyRefs[35], AreaUnit2.Acres);
    viewModel = OpenMapTest.openTool(map, R.id.measure, com.esri.fieldmaps.measure.MeasureFragment.class).getViewModel();
    assertEquals(Boolean.TRUE, map.measureActive.getValue());

    addPointAt(-13046000, 4036000);
    addPointAt(-13045800, 4036000);
    assertEquals("543.0 ft", viewModel.length.getValue());
    assertEquals("--", viewModel.area.getValue());
    addPointAt(-13045800, 4036200);
    addPointAt(-13046000, 4036001);
    return app;
  }

  @Test
  public void aTriangleIsMeasuredInFeetAndAcres() throws Exception {
    Application app = measureTriangle();

    assertEquals("1,854.0 ft", viewModel.length.getValue());
    assertEquals("3.4 ac", viewModel.area.getValue());
    assertEquals(app.getString(R.string.measure_add_point_title), viewModel.title.getValue());
  }
}
