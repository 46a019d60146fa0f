/*
 * Builds a floor-aware map in a copy of the portal data: a service with a facility layer holding
 * one square and a level layer holding three levels on that same square, plus a web map whose
 * floor info links the two by facility_id and level_id. Opening the map must select that facility
 * and its vertical order 0 level, Ground, once the picker's adapter also has rows. The test then
 * lays out the map screen's floor picker, taps its first row and checks that only the level with
 * vertical order 1 is visible. The portal data system property is cleared after each test.
 */
package app.floors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.basemaps.BasemapPickerTest;
import app.map.OpenMapTest;

import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.fieldmaps.MainViewModel;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pick a floor: a floor-aware map shows the ground floor of the facility in view, then the floor picked. */
@RunWith(RobolectricTestRunner.class)
public class FloorPickerTest {
  /**
   * One closed ring in Web Mercator whose last point repeats the first. It spans x -13045700 to
   * -13045300 and y 4036300 to 4036700, inside the web map's initial extent of -13046000 to
   * -13045000 and 4036000 to 4037000, so every facility and level using it is in view.
   */
  private static final String SQUARE = "{\"rings\": [[[-13045700, 4036300], [-13045700, 4036700], [-13045300, 4036700], [-13045300, 4036300], [-13045700, 4036300]]]}";

  /**
   * Service layer JSON that always starts its fields with OBJECTID; fields is appended raw, so
   * each extra field entry must begin with a comma, as the callers' strings do.
   */
  private static String layer(int id, String name, String fields, String features) {
    return "{\"id\": " + id + ", \"name\": \"" + name + "\", \"type\": \"Feature Layer\", \"geometryType\": \"esriGeometryPolygon\", \"objectIdField\": \"OBJECTID\", "
        + "\"capabilities\": \"Query\", \"fields\": [{\"name\": \"OBJECTID\", \"type\": \"esriFieldTypeOID\"}" + fields + "], \"features\": [" + features + "], "
        + "\"spatialReference\": {\"wkid\": 102100}}";
  }

  /**
   * A level feature of facility F1 whose level_id is L followed by the order; for example, order
   * -1 gives level_id L-1 and vertical_order -1.
   */
  private static String level(int id, int order, String name) {
    return "{\"attributes\": {\"OBJECTID\": " + id + ", \"facility_id\": \"F1\", \"level_id\": \"L" + order + "\", \"vertical_order\": " + order
        + ", \"name\": \"" + name + "\"}, \"geometry\": " + SQUARE + "}";
  }

  /**
   * A web map operational layer at the given index of the Building service; more is appended raw
   * and so must be empty or start with a comma.
   */
  private static String operational(String id, int layer, String more) {
    return "{\"id\": \"" + id + "\", \"title\": \"" + id + "\", \"layerType\": \"ArcGISFeatureLayer\", \"visibility\": true, "
        + "\"url\": \"https://portal.invalid/server/rest/services/Building/FeatureServer/" + layer + "\"" + more + "}";
  }

  @After
  public void tearDown() {
    System.clearProperty("fieldmaps.portal.data");
  }

  @Test
  public void theGroundFloorShowsThenThePickedOne() throws Exception {
    Path data = BasemapPickerTest.portalCopy();
    String text = ", {\"name\": \"facility_id\", \"type\": \"esriFieldTypeString\"}, {\"name\": \"name\", \"type\": \"esriFieldTypeString\"}";
    // The levels are Ground at order 0, First at 1 and Basement at -1; the level layer repeats the
    // facility fields and adds level_id and vertical_order.
    Files.writeString(data.resolve("services/Building.json"), "{\"layers\": [" + layer(0, "Facilities", text,
        "{\"attributes\": {\"OBJECTID\": 1, \"facility_id\": \"F1\", \"name\": \"Town hall\"}, \"geometry\": " + SQUARE + "}") + ", "
        + layer(1, "Levels", text + ", {\"name\": \"level_id\", \"type\": \"esriFieldTypeString\"}, {\"name\": \"vertical_order\", \"type\": \"esriFieldTypeInteger\"}",
            level(1, 0, "Ground") + ", " + level(2, 1, "First") + ", " + level(3, -1, "Basement")) + "]}");
    Files.writeString(data.resolve("webmaps/floor001.json"), "{\"operationalLayers\": [" + operational("facilities", 0, "") + ", "
        + operational("levels", 1, ", \"layerDefinition\": {\"floorInfo\": {\"floorField\": \"level_id\"}}") + "], "
        + "\"baseMap\": {\"title\": \"Streets\", \"baseMapLayers\": []}, \"initialState\": {\"viewpoint\": {\"targetGeometry\": "
        + "{\"xmin\": -13046000, \"ymin\": 4036000, \"xmax\": -13045000, \"ymax\": 4037000, \"spatialReference\": {\"wkid\": 102100}}}}, "
        + "\"mapFloorInfo\": {\"facilityLayer\": {\"layerId\": \"facilities\", \"facilityIdField\": \"facility_id\", \"nameField\": \"name\"}, "
        + "\"levelLayer\": {\"layerId\": \"levels\", \"facilityIdField\": \"facility_id\", \"levelIdField\": \"level_id\", \"verticalOrderField\": \"vertical_order\", "
        + "\"shortNameField\": \"name\", \"longNameField\": \"name\"}}, \"spatialReference\": {\"wkid\": 102100}}");
    BasemapPickerTest.add(data.resolve("items.json"), "{\"id\": \"floor001\", \"title\": \"Town hall\", \"type\": \"Web Map\", \"owner\": \"fielduser\", \"access\": \"private\", \"modified\": 1700000000000}");

    MainViewModel map = OpenMapTest.openMap("floor001");
    MelriRiaViewModel floors = map.getMelriRiaViewModel();
    androidx.recyclerview.widget.RecyclerView picker = ((com.esri.fieldmaps.MainFragment) androidx.fragment.app.FragmentManager.findFragment(map.getMapView())).floorPicker;
    // the picker's list adapter compares the new levels with its old (empty) list on a background
    // thread and shows them in a later main-thread message: wait for that too
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); (floors.selectedLevel.getValue() == null || picker.getAdapter().getItemCount() == 0) && System.nanoTime() < until; ) {
      // Each round idles and then sleeps 50 ms, until a level is selected and the adapter has
      // rows, or until the deadline passes.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertEquals("Town hall", floors.selectedFacility.getValue().getName());
    assertEquals("Ground", floors.selectedLevel.getValue().getShortName());

    // the map screen's floor picker lists the facility's levels, top first; a tap on "First" shows it
    picker.measure(500, 1000);
    // Measuring and laying out makes the RecyclerView bind view holders; without a layout pass,
    // findViewHolderForAdapterPosition finds none.
    picker.layout(0, 0, 500, 1000);
    assertEquals(3, picker.getAdapter().getItemCount());
    // With the orders 1, 0 and -1 listed top first, position 0 is First.
    picker.findViewHolderForAdapterPosition(0).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    for (FloorLevel level : floors.selectedFacility.getValue().getLevels()) {
      // Only the level with vertical order 1 may be visible, so Ground, selected before the tap,
      // is now hidden too.
      assertEquals(level.getShortName(), level.getVerticalOrder() == 1, level.isVisible());
    }
  }
}
