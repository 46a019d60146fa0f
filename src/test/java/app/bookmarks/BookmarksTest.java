package app.bookmarks;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.map.OpenMapTest;
import app.map.ShownViews;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Go to a bookmark (the map's Bookmarks entry): the open map's bookmarks are listed and a tap on one moves the map view there. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

  @Test
  public void tappingABookmarkMovesTheMapToIt() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    RecyclerView list = OpenMapTest.openTool(map, R.id.bookmarks, com.esri.mapping.tools.bookmarks.BookmarksFragment.class)
        .requireView().findViewById(R.id.bookmarksRecyclerView);
    View mainStreet = ShownViews.row(list, "Main Street");
    assertEquals(List.of(List.of(RuntimeEnvironment.getApplication().getString(R.string.default_bookmark)), List.of("Main Street")), ShownViews.rows(list));

    mainStreet.performClick();
    ShownViews.settle(5);

    Envelope shown = map.getMapView().getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY).getTargetGeometry().getExtent();
    assertEquals(-13045600.0, shown.getCenter().getX(), 1.0);
    assertEquals(4036400.0, shown.getCenter().getY(), 1.0);
  }
}
