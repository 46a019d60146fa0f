package app.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import app.map.OpenMapTest;
import app.map.ShownViews;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.mapping.tools.bookmarks.BookmarksFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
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

  /** Bookmarks and Search reopen from their entries: a picked bookmark hides the page, the entry shows it again and a second bookmark moves the map; Search hides on its second tap and shows on its third. */
  @Test
  public void theEntriesReopenTheirPages() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    MainFragment screen = FragmentManager.findFragment(map.getMapView());
    BookmarksFragment first = OpenMapTest.openTool(map, R.id.bookmarks, BookmarksFragment.class);
    ShownViews.row(first.requireView().findViewById(R.id.bookmarksRecyclerView), "Main Street").performClick();
    hidden(screen);

    BookmarksFragment second = tapEntry(screen, R.id.bookmarks, BookmarksFragment.class);
    ShownViews.row(second.requireView().findViewById(R.id.bookmarksRecyclerView), RuntimeEnvironment.getApplication().getString(R.string.default_bookmark)).performClick();
    ShownViews.settle(5);
    Envelope shown = map.getMapView().getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY).getTargetGeometry().getExtent();
    assertEquals(-13045500.0, shown.getCenter().getX(), 1.0);
    assertEquals(4036500.0, shown.getCenter().getY(), 1.0);

    tapEntry(screen, R.id.search, PlaceSearchFragment.class);
    screen.getToolbar().getMenu().performIdentifierAction(R.id.search, 0);
    hidden(screen);
    tapEntry(screen, R.id.search, PlaceSearchFragment.class);
  }

  /** Waits for the sheet to hide. */
  public static void hidden(MainFragment screen) {
    com.esri.fieldmaps.SignInTest.idleUntil(() -> screen.getBottomSheet().getSheetState() == BottomSheetBehavior.STATE_HIDDEN);
    assertEquals(BottomSheetBehavior.STATE_HIDDEN, screen.getBottomSheet().getSheetState());
  }

  /** A tap on the tool bar's entry: the page of the kind the sheet shows, once the sheet has opened on it. */
  static <T extends Fragment> T tapEntry(MainFragment screen, int entry, Class<T> kind) throws Exception {
    screen.getToolbar().getMenu().performIdentifierAction(entry, 0);
    Fragment[] page = new Fragment[1];
    com.esri.fieldmaps.SignInTest.idleUntil(() -> kind.isInstance(page[0] = screen.getBottomSheetNavController().fragment.navHostFragment
        .getChildFragmentManager().getPrimaryNavigationFragment()) && open(screen));
    assertTrue(String.valueOf(screen.getBottomSheet().getSheetState()), open(screen));
    return kind.cast(page[0]);
  }

  /** Whether the sheet is open (half or fully expanded; the search page expands it on its first show). */
  public static boolean open(MainFragment screen) {
    return screen.getBottomSheet().getSheetState() == BottomSheetBehavior.STATE_HALF_EXPANDED
        || screen.getBottomSheet().getSheetState() == BottomSheetBehavior.STATE_EXPANDED;
  }
}
