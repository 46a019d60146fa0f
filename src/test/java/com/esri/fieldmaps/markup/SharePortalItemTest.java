package com.esri.fieldmaps.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.MarkupShareStatus;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.map.OpenMapTest;

/** Share a markup layer: drawn on and renamed, the markup menu's share to portal and OK add it to the user's content, shared to the checked group. */
@RunWith(RobolectricTestRunner.class)
public class SharePortalItemTest {

  @Test
  public void aDrawnRenamedLayerIsAddedToThePortalSharedToTheCheckedGroup() throws Exception {
    MainViewModel map = MarkupLayersTest.startMarkup();
    MarkupLayersTest.drawLine(map);
    MarkupLayersFragment layers = OpenMapTest.openTool(map, R.id.markup_layers, MarkupLayersFragment.class);
    String name = map.getLayerStateFlow().getValue().selectedLayer.getValue().name;
    MarkupLayersTest.rename(layers, name, "Hydrant survey");

    // the overflow offers the share now that the layer holds a line
    MarkupLayersTest.tapOverflowEntry(map, layers.getString(R.string.share_to_arcgis_online_menu_title));
    SharePortalItemFragment dialog = null;
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); (dialog == null || dialog.getView() == null) && System.nanoTime() < until; ) {
      IdentifyResultListTest.settle();
      List<androidx.fragment.app.Fragment> shown = layers.getParentFragmentManager().getFragments();
      if (shown.get(shown.size() - 1) instanceof SharePortalItemFragment) dialog = (SharePortalItemFragment) shown.get(shown.size() - 1);
    }
    RecyclerView list = dialog.requireView().findViewById(R.id.recyclerView);
    // the groups header and the user's two groups
    assertEquals(3, list.getAdapter().getItemCount());
    assertEquals(dialog.getString(R.string.share_portal_item_groups_header_title), text(list, 0, R.id.titleTextView));
    assertEquals("Field Crew", text(list, 1, R.id.shareItemCheck));
    View crew = list.findViewHolderForAdapterPosition(1).itemView;
    crew.performClick();
    assertTrue(((CheckBox) crew.findViewById(R.id.shareItemCheck)).isChecked());
    Toolbar toolbar = dialog.requireView().findViewById(R.id.toolbar);
    assertTrue(toolbar.getMenu().performIdentifierAction(R.id.share_portal_item_ok, 0));
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); map.getLayerSelectionEvent().getValue() == null && System.nanoTime() < until; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }

    assertSame(MarkupShareStatus.Success.INSTANCE, map.getLayerSelectionEvent().getValue().content);
    List<JSONObject> items = PortalData.items();
    JSONObject item = items.get(items.size() - 1);
    assertEquals("Hydrant survey", item.getString("title"));
    assertEquals("Feature Collection", item.getString("type"));
    assertEquals("[\"grpCrew1\"]", item.getJSONArray("groups").toString());
  }

  private static String text(RecyclerView list, int position, int id) {
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
  }
}
