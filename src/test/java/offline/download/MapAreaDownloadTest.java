package offline.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.items.DownloadableItem;
import app.items.LocalItem;
import app.items.MapItem2;
import app.items.PreplannedMapAreaData;
import app.offline.FavoriteCache;
import app.mapdownload.DownloadMapAreaViewModel;
import app.offline.OfflineMapAreaDefinition;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Download a preplanned map area (the user's MapDownloader queues DownloadWorker, which writes it) and remove it again. */
@RunWith(RobolectricTestRunner.class)
public class MapAreaDownloadTest {

  /** The map's first preplanned area as the map areas list offers it, downloaded as its download button does. */
  public static PreplannedMapAreaData downloadArea(Application app, User user) throws Exception {
    MapItem2 map = new MapItem2(new PortalItem(user.portal, "map0001"));
    PreplannedMapArea area = new OfflineMapTask(map.portalItem).getPreplannedMapAreasAsync().get().get(0);
    area.loadAsync();
    PreplannedMapAreaData item = new PreplannedMapAreaData(area.getPortalItem().getItemId(), area.getPortalItem().getTitle(), map, area);
    FavoriteCache.cache.put(item.itemId, item);
    BuildersKt.launch(user.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> user.session.download(app, item, null, null, (Continuation) c));
    OfflineSession.waitFor(() -> item.stateFlow.getValue() == DownloadableItem.DownloadState.DOWNLOADED || item.stateFlow.getValue() == DownloadableItem.DownloadState.FAILED);
    return item;
  }

  @Test
  public void preplannedAreaIsDownloadedAndStored() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PreplannedMapAreaData item = downloadArea(app, OfflineSession.signIn(app));

    assertEquals(DownloadableItem.DownloadState.DOWNLOADED, item.stateFlow.getValue());
    assertTrue(FavoriteCache.hasOfflineCopy(item));
    assertTrue(new File(FavoriteCache.downloadFolder(item), "package.json").exists());
  }

  /** An area the user framed on the map (the add offline area screen's definition of it) is generated and stored. */
  @Test
  public void onDemandAreaIsGeneratedAndStored() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    User user = OfflineSession.signIn(app);
    MapItem2 map = new MapItem2(new PortalItem(user.portal, "map0001"));
    Envelope framed = new Envelope(-13046000, 4036000, -13045000, 4037000, SpatialReferences.getWebMercator());
    LocalItem item = new LocalItem("Area 1", "ondemand0001", map, null,
        new OfflineMapAreaDefinition(map.portalItem, null, "Area 1", "1", framed, 0.0, null, null, null), null);
    FavoriteCache.cache.put(item.itemId, item);
    BuildersKt.launch(user.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> user.session.download(app, item, null, null, (Continuation) c));
    OfflineSession.waitFor(() -> item.stateFlow.getValue() == DownloadableItem.DownloadState.DOWNLOADED || item.stateFlow.getValue() == DownloadableItem.DownloadState.FAILED);

    assertEquals(DownloadableItem.DownloadState.DOWNLOADED, item.stateFlow.getValue());
    assertTrue(FavoriteCache.hasOfflineCopy(item));
    assertTrue(new File(FavoriteCache.downloadFolder(item), "package.json").exists());
  }

  @Test
  public void removingTheLastAreaDeletesItsFilesAndItsMapFolder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    User user = OfflineSession.signIn(app);
    PreplannedMapAreaData item = downloadArea(app, user);
    File mapFolder = FavoriteCache.downloadFolder(item.parentItem);

    Object result = BuildersKt.runBlocking(Dispatchers.getDefault(), (s, c) -> user.session.removeDownload(item, false, (Continuation) c));

    assertTrue(result.toString(), result instanceof app.dialog.host.Result.Success);
    assertFalse(FavoriteCache.hasOfflineCopy(item));
    assertFalse(mapFolder.exists());
  }

  /** The add offline area screen opened on the map [mapId], as the map areas list opens it. */
  static DownloadMapAreaViewModel openAddAreaScreen(Application app, User user, String mapId) {
    androidx.navigation.fragment.NavHostFragment host = (androidx.navigation.fragment.NavHostFragment) OfflineSession.activity.getSupportFragmentManager().findFragmentById(com.esri.fieldmaps.beta.R.id.nav_host_fragment);
    MapItem2 map = new MapItem2(new PortalItem(user.portal, mapId));
    // The list screen the download screen opens from holds the chosen map in its browse view model.
    host.getNavController().navigate(com.esri.fieldmaps.beta.R.id.browse_navigation);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    ((app.browse.BrowseFragment<?>) host.getChildFragmentManager().getFragments().get(0)).getViewModel().getSelectedLocalItem().setValue(map);
    host.getNavController().navigate(com.esri.fieldmaps.beta.R.id.downloadMapArea);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    return ((com.esri.browse.ondemand.DownloadMapAreaFragment) host.getChildFragmentManager().getFragments().get(0)).getViewModel();
  }

  /** The add offline area screen offers the map's levels of detail and frames an area to download (tile count estimate and definition). */
  @Test
  public void addOfflineAreaScreenOffersLevelsAndAnArea() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    DownloadMapAreaViewModel viewModel = openAddAreaScreen(app, OfflineSession.signIn(app), "map0001");
    OfflineSession.waitFor(() -> Boolean.TRUE.equals(viewModel.getDownloadReady().getValue()));

    assertTrue(viewModel.getLevelsOfDetail().size() > 1);
    assertEquals(viewModel.getLevelsOfDetail().get(0), viewModel.getSelectedLevelOfDetail().getValue());
    OfflineMapAreaDefinition area = (OfflineMapAreaDefinition) BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (s, c) -> DownloadMapAreaViewModel.generateOfflineOptions(viewModel, "1", (Continuation) c));
    assertEquals("Area 1", area.name);
    assertEquals(viewModel.getLevelsOfDetail().get(0).scale, area.maxScale, 0.0);
    assertTrue(area.areaOfInterest != null);
  }

  /** A map whose offline settings name a reference basemap: the screen's basemap dialog downloads it, and the screen then uses it. */
  @Test
  public void addOfflineAreaScreenDownloadsTheReferenceBasemap() throws Exception {
    java.nio.file.Path data = app.basemaps.BasemapPickerTest.portalCopy();
    String webMap = java.nio.file.Files.readString(data.resolve("webmaps/map0001.json")).trim();
    java.nio.file.Files.writeString(data.resolve("webmaps/map0003.json"), webMap.substring(0, webMap.length() - 1)
        + ", \"applicationProperties\": {\"offline\": {\"offlinebasemap\": {\"referenceBasemapName\": \"tpk0001\"}}}}");
    app.basemaps.BasemapPickerTest.add(data.resolve("items.json"), "{\"id\": \"map0003\", \"title\": \"Hydrants offline\", \"type\": \"Web Map\", \"owner\": \"fielduser\", \"access\": \"private\"}");
    Application app = RuntimeEnvironment.getApplication();
    try {
      DownloadMapAreaViewModel viewModel = openAddAreaScreen(app, OfflineSession.signIn(app), "map0003");
      OfflineSession.waitFor(() -> Boolean.TRUE.equals(viewModel.getDownloadReady().getValue()));

      assertEquals("tpk0001.tpkx", FavoriteCache.getCacheFile("tpk0001").getName());
      assertEquals("tpk0001.tpkx", viewModel.getReferenceBasemap().getValue().filename);
    } finally {
      System.clearProperty("fieldmaps.portal.data");
    }
  }

  /** The area picker card's download button: the framed area of a map of tiles only becomes a new area of the map, downloaded and stored. */
  @Test
  public void addOfflineAreaScreenDownloadsTheFramedArea() throws Exception {
    java.nio.file.Path data = app.basemaps.BasemapPickerTest.portalCopy();
    java.nio.file.Files.writeString(data.resolve("webmaps/map0004.json"), "{\"operationalLayers\": [], \"baseMap\": {\"title\": \"Streets\", \"baseMapLayers\": [{\"id\": \"streets\", "
        + "\"layerType\": \"ArcGISTiledMapServiceLayer\", \"url\": \"https://portal.invalid/server/rest/services/Streets/MapServer\"}]}, \"initialState\": {\"viewpoint\": {\"targetGeometry\": "
        + "{\"xmin\": -13046000, \"ymin\": 4036000, \"xmax\": -13045000, \"ymax\": 4037000, \"spatialReference\": {\"wkid\": 102100}}}}, \"spatialReference\": {\"wkid\": 102100}}");
    app.basemaps.BasemapPickerTest.add(data.resolve("items.json"), "{\"id\": \"map0004\", \"title\": \"Streets only\", \"type\": \"Web Map\", \"owner\": \"fielduser\", \"access\": \"private\"}");
    Application app = RuntimeEnvironment.getApplication();
    try {
      DownloadMapAreaViewModel viewModel = openAddAreaScreen(app, OfflineSession.signIn(app), "map0004");
      OfflineSession.waitFor(() -> Boolean.TRUE.equals(viewModel.getDownloadReady().getValue()));
      app.databinding3.MapPreviewBinding card = androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(OfflineSession.activity), com.esri.fieldmaps.beta.R.layout.map_area_picker_fragment, null, false);
      card.setViewModel(new app.viewmodel.MapToolViewModel(app, viewModel));

      card.onClick(null, 2);
      OfflineSession.waitFor(() -> FavoriteCache.INSTANCE.getOfflineItems().values().stream().anyMatch(i -> i instanceof LocalItem));

      LocalItem area = (LocalItem) FavoriteCache.INSTANCE.getOfflineItems().values().stream().filter(i -> i instanceof LocalItem).findFirst().get();
      assertEquals("Area 1", area.getTitleFlow().getValue());
      assertTrue(new File(FavoriteCache.downloadFolder(area), "package.json").exists());
    } finally {
      System.clearProperty("fieldmaps.portal.data");
    }
  }
}
