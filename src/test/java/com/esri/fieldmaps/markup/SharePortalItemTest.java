/*
 * Drives sharing a markup layer to the portal through the app's UI under Robolectric.
 * MarkupLayersTest's helpers start the Markup tool, draw a line and pick the share entry from the
 * map toolbar's overflow. The test then polls the bottom sheet's navigation host until the share
 * page is its top fragment, fills the title, checks a group and confirms from the page's toolbar.
 * It waits for the map's success snackbar and reads the last item PortalData recorded to check the
 * title, type and groups sent. snackbar and text are small lookups for these assertions.
 */
package com.esri.fieldmaps.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.map.OpenMapTest;

/** Share a markup layer: drawn on, the markup menu's share to portal opens the share page on it; named there, OK adds it to the user's content, shared to the checked group, and the map says so. */
@RunWith(RobolectricTestRunner.class)
public class SharePortalItemTest {

  @Test
  public void aDrawnLayerIsAddedToThePortalSharedToTheCheckedGroup() throws Exception {
    MainViewModel map = MarkupLayersTest.startMarkup();
    MarkupLayersTest.drawLine(map);
    String name = map.getLayerStateFlow().getValue().selectedLayer.getValue().name;

    // the overflow offers the share now that the layer holds a line
    MarkupLayersTest.tapOverflowEntry(map, map.getApplication().getString(R.string.share_to_arcgis_online_menu_title));
    MainFragment screen = androidx.fragment.app.FragmentManager.findFragment(map.getMapView());
    SharePortalItemFragment dialog = null;
    // The share page opens asynchronously, so each pass settles the app and re-reads the sheet's
    // child fragments, stopping once the last one is a SharePortalItemFragment with a view, or at
    // the deadline; on timeout dialog is still null and the next line throws.
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); (dialog == null || dialog.getView() == null) && System.nanoTime() < until; ) {
      IdentifyResultListTest.settle();
      List<androidx.fragment.app.Fragment> shown = screen.getBottomSheetNavController().fragment.navHostFragment.getChildFragmentManager().getFragments();
      if (!shown.isEmpty() && shown.get(shown.size() - 1) instanceof SharePortalItemFragment) dialog = (SharePortalItemFragment) shown.get(shown.size() - 1);
    }
    Toolbar toolbar = dialog.requireView().findViewById(R.id.toolbar);
    assertEquals(dialog.getString(R.string.share_to_arcgis_online_title), toolbar.getTitle().toString());
    assertNotNull(toolbar.getNavigationIcon());
    EditText title = dialog.requireView().findViewById(R.id.shareItemTitle);
    // The title field starts out holding the selected layer's name, read before the share was
    // opened.
    assertEquals(name, title.getText().toString());
    title.setText("Hydrant survey");

    RecyclerView list = dialog.requireView().findViewById(R.id.recyclerView);
    // the groups header and the user's two groups
    assertEquals(3, list.getAdapter().getItemCount());
    // Position 0 is the header, so group rows start at position 1.
    assertEquals(dialog.getString(R.string.share_portal_item_groups_header_title), text(list, 0, R.id.titleTextView));
    assertEquals("Field Crew", text(list, 1, R.id.shareItemCheck));
    View crew = list.findViewHolderForAdapterPosition(1).itemView;
    // Tapping the whole row toggles its checkbox, which the next assertion checks.
    crew.performClick();
    assertTrue(((CheckBox) crew.findViewById(R.id.shareItemCheck)).isChecked());
    // The assertion needs the OK menu item to exist in the toolbar's menu and its action to run.
    assertTrue(toolbar.getMenu().performIdentifierAction(R.id.share_portal_item_ok, 0));
    String shared = dialog.getString(R.string.share_markup_success_message);
    // The upload finishes off the main thread, so the loop idles the main looper and sleeps 20 ms
    // between reads of the snackbar until it shows the success text or the deadline passes.
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); !shared.equals(snackbar(map)) && System.nanoTime() < until; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }

    assertEquals(shared, snackbar(map));
    assertFalse(dialog.isAdded());
    List<JSONObject> items = PortalData.items();
    // The newest recorded item is the one this share added; its groups array must hold only the id
    // of the one checked group.
    JSONObject item = items.get(items.size() - 1);
    assertEquals("Hydrant survey", item.getString("title"));
    assertEquals("Feature Collection", item.getString("type"));
    assertEquals("[\"grpCrew1\"]", item.getJSONArray("groups").toString());
  }

  /** The text of the snackbar the map screen shows, or null. */
  private static String snackbar(MainViewModel map) {
    // The lookup runs from the root view because the snackbar is not inside the map view; no
    // snackbar gives null.
    TextView text = map.getMapView().getRootView().findViewById(com.google.android.material.R.id.snackbar_text);
    return text != null ? text.getText().toString() : null;
  }

  /**
   * Works only for a position whose row is laid out, because findViewHolderForAdapterPosition
   * returns null otherwise and the cast chain then throws.
   */
  private static String text(RecyclerView list, int position, int id) {
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
  }
}
