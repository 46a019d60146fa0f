package app.basemaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import app.dialog.host.Event;
import app.map.OpenMapTest;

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

/** Change the basemap (the map's Basemap entry): the picker lists the portal's basemap gallery and a tap puts one on the open map. */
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
    List<Object> rows = rows(map);
    assertEquals(1, rows.size());
    BasemapListItem imagery = (BasemapListItem) rows.get(0);
    assertEquals("Imagery", imagery.title);

    imagery.resultLiveData.setValue(new Event<>(imagery));
    for (int i = 0; i < 50 && map.mapLiveData.getValue().getBasemap().getItem() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }

    assertEquals("base0001", map.mapLiveData.getValue().getBasemap().getItem().getItemId());
  }

  /** A tile package kept on the device is listed in the picker. */
  @Test
  public void aTilePackageOnTheDeviceIsListed() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    Files.write(new File(RuntimeEnvironment.getApplication().getExternalFilesDirs(null)[0], "Streets offline.tpkx").toPath(), new byte[0]);

    List<Object> rows = rows(map);

    assertTrue(rows.stream().anyMatch(row -> row instanceof BasemapListItem && "Streets offline".equals(((BasemapListItem) row).title)));
  }

  /** The picker's rows for the open map, once it lists some. */
  private static List<Object> rows(MainViewModel map) throws Exception {
    BasemapItemModel picker = (BasemapItemModel) OpenMapTest.openTool(map, com.esri.fieldmaps.beta.R.id.basemaps,
        com.esri.fieldmaps.basemaps.BasemapsFragment.class).viewModel.getValue();
    picker.items.observeForever(rows -> { });
    for (int i = 0; i < 50 && (picker.items.getValue() == null || picker.items.getValue().isEmpty()); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    return picker.items.getValue();
  }
}
