package app.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.dialog.host.Event;
import app.map.OpenMapTest;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.fieldmaps.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Go to a bookmark (the map's Bookmarks entry): the open map's bookmarks are listed and a tap moves the map view there. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

  @Test
  public void tappingABookmarkMovesTheMapToIt() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    BookmarksViewModel viewModel = (BookmarksViewModel) OpenMapTest.openTool(map, com.esri.fieldmaps.beta.R.id.bookmarks,
        com.esri.mapping.tools.bookmarks.BookmarksFragment.class).viewModel.getValue();
    List<String> names = new ArrayList<>();
    for (BookmarkItem item : viewModel.bookmarks) names.add(item.name);
    assertEquals(RuntimeEnvironment.getApplication().getString(com.esri.fieldmaps.beta.R.string.default_bookmark), names.get(0));
    assertEquals("Main Street", names.get(1));
    assertEquals(2, names.size());

    viewModel.bookmarks.get(1).clickEvents.setValue(new Event<>(viewModel.bookmarks.get(1)));
    shadowOf(Looper.getMainLooper()).idle();


    Envelope shown = map.getMapView().getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY).getTargetGeometry().getExtent();
    assertEquals(-13045600.0, shown.getCenter().getX(), 1.0);
    assertEquals(4036400.0, shown.getCenter().getY(), 1.0);
    assertTrue(viewModel.bookmarks.get(0).hasOtherBookmarks);
    assertTrue(viewModel.busyLive.getValue() == Boolean.TRUE);
  }
}
