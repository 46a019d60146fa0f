package app.basemaps;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.map.OpenMapTest;
import app.map.ShownViews;

import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.fieldmaps.MainViewModel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Change the basemap (the map's Basemap entry): the picker lists the portal's basemap gallery and a tap on a row puts it on the open map. */
@RunWith(RobolectricTestRunner.class)
public class BasemapPickerTest {

  /** A copy of the stand-in portal's data that the portal reads from now on. */
  public static Path portalCopy() throws Exception {
    Path from = PortalData.folder().toPath(), to = Files.createTempDirectory("portal");
    try (var paths = Files.walk(from)) {
      for (Path p : (Iterable<Path>) paths::iterator) Files.copy(p, to.resolve(from.relativize(p).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
    System.setProperty("fieldmaps.portal.data", to.toString());
    return to;
  }

  /** The stand-in portal's data plus a basemap gallery group holding one basemap. */
  private static void portalWithGallery() throws Exception {
    Path to = portalCopy();
    add(to.resolve("groups.json"), "{\"id\": \"grpbase01\", \"title\": \"Basemaps\", \"owner\": \"esri\", \"access\": \"public\"}");
    add(to.resolve("items.json"), "{\"id\": \"base0001\", \"title\": \"Imagery\", \"type\": \"Web Map\", \"owner\": \"esri\", \"access\": \"public\", \"groups\": [\"grpbase01\"]}");
    Files.writeString(to.resolve("webmaps/base0001.json"), "{\"baseMap\": {\"title\": \"Imagery\", \"baseMapLayers\": [{\"id\": \"imagery\", \"layerType\": "
        + "\"ArcGISTiledMapServiceLayer\", \"url\": \"https://portal.invalid/server/rest/services/Imagery/MapServer\"}]}}");
  }

  public static void add(Path list, String entry) throws Exception {
    String text = Files.readString(list).trim();
    Files.writeString(list, text.substring(0, text.length() - 1) + ", " + entry + "]");
  }

  @After
  public void tearDown() {
    System.clearProperty("fieldmaps.portal.data");
  }

  @Test
  public void aBasemapPickedFromTheGalleryGoesOnTheMap() throws Exception {
    portalWithGallery();
    MainViewModel map = OpenMapTest.openMap("map0001");
    RecyclerView list = basemapList(map);

    View imagery = ShownViews.row(list, "Imagery");
    assertEquals(List.of(List.of("Imagery")), ShownViews.rows(list));
    imagery.performClick();
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); map.mapLiveData.getValue().getBasemap().getItem() == null && System.nanoTime() < until; ) ShownViews.settle(1);

    assertEquals("base0001", map.mapLiveData.getValue().getBasemap().getItem().getItemId());
  }

  /** A tile package kept on the device is listed in the picker. */
  @Test
  public void aTilePackageOnTheDeviceIsListed() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    Files.write(new File(RuntimeEnvironment.getApplication().getExternalFilesDirs(null)[0], "Streets offline.tpkx").toPath(), new byte[0]);

    ShownViews.row(basemapList(map), "Streets offline");
  }

  /** The basemap list of the picker the map's Basemaps entry opens. */
  private static RecyclerView basemapList(MainViewModel map) throws Exception {
    return OpenMapTest.openTool(map, com.esri.fieldmaps.beta.R.id.basemaps, com.esri.fieldmaps.basemaps.BasemapsFragment.class)
        .requireView().findViewById(com.esri.fieldmaps.beta.R.id.basemapsRecyclerView);
  }
}
