package com.esri.fieldmaps.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.markup2.OfflineMap;
import app.session2.SessionManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import markup.MarkupViewModel;
import markup.MarkupViewModel2;
import markup.PortalGroupItem;
import markup.SharePortalItemInfo;
import markup.SharePortalItemViewModel;

/** Share a markup layer: the share dialog lists the signed-in user's groups and hands the checked ones on. */
@RunWith(RobolectricTestRunner.class)
public class SharePortalItemTest {

  @Test
  public void sharingALayerPassesTheCheckedGroup() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Portal portal = new Portal("https://portal.invalid/portal", true);
    portal.setCredential(new UserCredential("fielduser", "fieldpass"));
    User user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> SessionManager.INSTANCE.loadAndSignIn(portal, activity.getApplication(), continuation));
    SessionManager.INSTANCE.setUser(user);

    new ViewModelProvider(activity).get(MarkupViewModel.class).markupCollection = new OfflineMap();
    MarkupViewModel2 shareRequest = new ViewModelProvider(activity).get(MarkupViewModel2.class);
    shareRequest.title = "Survey notes";
    BottomSheetFragment sheet = new BottomSheetFragment();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
    sheet.getController().navigateToDestination(R.xml.markup_navigation);
    shadowOf(Looper.getMainLooper()).idle();
    sheet.navHostFragment.getNavController().navigate(R.id.action_markupLayersFragment_to_sharePortalItemFragment);
    shadowOf(Looper.getMainLooper()).idle();

    SharePortalItemFragment dialog = (SharePortalItemFragment) sheet.navHostFragment.getChildFragmentManager().getFragments().get(1);
    RecyclerView list = dialog.requireView().findViewById(R.id.recyclerView);
    assertEquals(3, list.getAdapter().getItemCount());
    // A group row's check box sets its item's flag (the row layout binds nothing yet).
    PortalGroupItem crew = (PortalGroupItem) ((SharePortalItemViewModel) dialog.sharePortalViewModel.getValue()).items.getValue().get(1);
    crew.expanded.setValue(true);
    Toolbar toolbar = dialog.requireView().findViewById(R.id.toolbar);
    assertTrue(toolbar.getMenu().performIdentifierAction(R.id.share_portal_item_ok, 0));
    shadowOf(Looper.getMainLooper()).idle();

    SharePortalItemInfo info = shareRequest.results.getValue().content;
    assertEquals("Survey notes", info.name);
    assertEquals(1, info.shareToGroups.size());
    assertEquals("Field Crew", info.shareToGroups.get(0).getTitle());
  }
}
