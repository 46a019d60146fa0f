package com.esri.fieldmaps.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.fieldmaps.FeatureMenuProvider;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.MarkupShareStatus;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

import app.map.OpenMapTest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import markup.MarkupModeKt;
import markup.PortalGroupItem;
import markup.SharePortalItemViewModel;

/** Share a markup layer: from the markup layers, share to portal and OK add the layer to the user's content, shared to the checked group. */
@RunWith(RobolectricTestRunner.class)
public class SharePortalItemTest {

  @Test
  public void sharingALayerAddsItToThePortalSharedToTheCheckedGroup() throws Exception {
    MainViewModel map = OpenMapTest.openMap("map0001");
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> MarkupModeKt.startMarkup(map, c));
    shadowOf(Looper.getMainLooper()).idle();
    FeatureMenuProvider tool = map.currentEdit.getValue();
    tool.onMenuItemSelected(map.getMapView().getContext(), new RoboMenuItem(R.id.markup_layers));
    shadowOf(Looper.getMainLooper()).idle();
    tool.onMenuItemSelected(map.getMapView().getContext(), new RoboMenuItem(R.id.markup_share_to_portal));
    shadowOf(Looper.getMainLooper()).idle();

    FragmentActivity activity = (FragmentActivity) map.getMapView().getContext();
    Fragment mainFragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    BottomSheetFragment sheet = (BottomSheetFragment) mainFragment.getChildFragmentManager().findFragmentById(R.id.mapBottomSheet);
    List<Fragment> shown = sheet.navHostFragment.getChildFragmentManager().getFragments();
    SharePortalItemFragment dialog = (SharePortalItemFragment) shown.get(shown.size() - 1);
    RecyclerView list = dialog.requireView().findViewById(R.id.recyclerView);
    assertEquals(3, list.getAdapter().getItemCount());
    // A group row's check box sets its item's flag (the row layout binds nothing yet).
    PortalGroupItem crew = (PortalGroupItem) ((SharePortalItemViewModel) dialog.sharePortalViewModel.getValue()).items.getValue().get(1);
    crew.expanded.setValue(true);
    Toolbar toolbar = dialog.requireView().findViewById(R.id.toolbar);
    assertTrue(toolbar.getMenu().performIdentifierAction(R.id.share_portal_item_ok, 0));
    for (int i = 0; i < 100 && map.getLayerSelectionEvent().getValue() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }

    assertSame(MarkupShareStatus.Success.INSTANCE, map.getLayerSelectionEvent().getValue().content);
    List<JSONObject> items = PortalData.items();
    JSONObject item = items.get(items.size() - 1);
    assertEquals(map.getLayerStateFlow().getValue().selectedLayer.getValue().name, item.getString("title"));
    assertEquals("Feature Collection", item.getString("type"));
    assertEquals(crew.group.getGroupId(), item.getJSONArray("groups").getString(0));
  }
}
