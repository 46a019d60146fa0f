/*
 * Downloads a preplanned area, rewrites its geodatabase files so the service URL they hold names a
 * service that does not exist, then opens the area and waits for its automatic sync to fail. The
 * sync page's button then runs a sync that ends in the failure snackbar. The auto sync row's
 * errors button opens the sync error report, whose first two rows name the layer with the area's
 * item id, then the area's title.
 */
package app.sync;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.browse.sync.SyncErrorFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.sync.SyncFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

import app.items.PreplannedMapAreaData;
import app.items.SyncableItem;
import app.map.OpenMapTest;
import app.offline.FavoriteCache;
import offline.download.MapAreaDownloadTest;
import offline.download.OfflineSession;

/** A sync whose feature service is gone fails: the sync page's button says so, and the page's sync row opens the sync errors, which report the area. */
@RunWith(RobolectricTestRunner.class)
public class SyncErrorTest {

  /**
   * Measures and lays out the list at a fixed 1000 by 4000 pixels so it binds its rows; without
   * this, getChildAt and findViewHolderForAdapterPosition can find no row views to read.
   */
  static void layOut(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1000, 4000);
  }

  @Test
  public void aFailingSyncShowsItsErrorsFromTheSyncPage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PreplannedMapAreaData area = MapAreaDownloadTest.downloadMainStreet();
    // The area's feature service goes away.
    for (Path f : (Iterable<Path>) Files.walk(FavoriteCache.downloadFolder(area).toPath())::iterator) {
      // Only the geodatabase files are rewritten; both replace calls are needed because the URL
      // may be stored with JSON-escaped slashes or plain ones.
      if (f.toString().endsWith(".geodatabase")) {
        Files.writeString(f, Files.readString(f).replace("services\\/Water", "services\\/Gone").replace("services/Water", "services/Gone"));
      }
    }
    MainViewModel map = MapAreaDownloadTest.openMainStreet();
    // Waiting for SYNC_FAILED here keeps the failing sync on opening from running into the
    // button's sync below.
    OfflineSession.waitFor(() -> area.syncStatusFlow.getValue() == SyncableItem.SyncState.SYNC_FAILED);

    SyncFragment page = OpenMapTest.openTool(map, R.id.sync, SyncFragment.class);
    page.requireView().findViewById(R.id.syncNowButton).performClick();
    OfflineSession.waitFor(() -> app.getString(R.string.sync_failed).equals(OfflineSession.snackbar()));
    assertEquals(app.getString(R.string.sync_failed), OfflineSession.snackbar());
    assertEquals(SyncableItem.SyncState.SYNC_FAILED, area.syncStatusFlow.getValue());

    // The page's auto sync row offers the errors of the last sync.
    RecyclerView rows = page.requireView().findViewById(R.id.editedFeaturesRecyclerView);
    // A one-element array lets the lambda hand back the button it finds, since a lambda can only
    // capture effectively final locals.
    View[] errors = {null};
    OfflineSession.waitFor(() -> {
      // The list is laid out again on each poll because its rows may only be bound after the poll
      // before.
      layOut(rows);
      for (int i = 0; i < rows.getChildCount(); i++) {
        View button = rows.getChildAt(i).findViewById(R.id.syncErrorsButton);
        if (button != null && button.getVisibility() == View.VISIBLE) errors[0] = button;
      }
      return errors[0] != null;
    });
    errors[0].performClick();
    OfflineSession.waitFor(() -> OfflineSession.find(OfflineSession.activity.getSupportFragmentManager(), SyncErrorFragment.class) != null);
    OfflineSession.settle();

    RecyclerView report = OfflineSession.find(OfflineSession.activity.getSupportFragmentManager(), SyncErrorFragment.class).requireView().findViewById(R.id.errorList);
    layOut(report);
    // Four rows in the report; only the first two are checked by text.
    assertEquals(4, report.getAdapter().getItemCount());
    assertEquals(app.getString(R.string.sync_error_mapid_content, "Hydrants", area.itemId),
        ((TextView) report.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentText)).getText().toString());
    assertEquals("Main Street area", ((TextView) report.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contentText)).getText().toString());
  }
}
