package app.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;

import androidx.navigation.fragment.NavHostFragment;
import androidx.appcompat.widget.PopupMenu;

import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The collect form's rows and menus: the toolbar's more menu opens the collection settings; an attachment's options rename and remove it. */
@RunWith(RobolectricTestRunner.class)
public class EditFormMenusTest {

  @After
  public void readTheServiceDataAfresh() {
    PortalData.reset();
  }

  /** Opens the map, taps Collect and the first template: the form on the map's bottom sheet. */
  static EditFeatureFragment openForm() throws Exception {
    MainViewModel main = app.map.OpenMapTest.openMap("map0001");
    EditingSession.setKeyboard();
    MainFragment map = androidx.fragment.app.FragmentManager.findFragment(main.getMapView());
    map.getToolbar().getMenu().performIdentifierAction(R.id.collect, 0);
    FeatureTemplatePickerFragment picker = null;
    for (int i = 0; i < 50 && picker == null; i++) {
      IdentifyResultListTest.settle();
      picker = (FeatureTemplatePickerFragment) map.getBottomSheetNavController().fragment.navHostFragment
          .getChildFragmentManager().getPrimaryNavigationFragment();
    }
    FeatureTemplatePickerViewModel templates = picker.getTemplatePickerViewModel();
    for (int i = 0; i < 50 && (templates.getSections().getValue() == null || templates.getSections().getValue().isEmpty()); i++) {
      IdentifyResultListTest.settle();
    }
    ((FeatureTemplateListItem) templates.getSections().getValue().get(0).items.get(0)).select();
    IdentifyResultListTest.settle();
    return (EditFeatureFragment) map.getBottomSheetNavController().fragment.navHostFragment
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Taps the shown menu's item titled [title]. */
  static void tap(PopupMenu menu, String title) {
    for (int i = 0; i < menu.getMenu().size(); i++) {
      MenuItem item = menu.getMenu().getItem(i);
      if (title.equals(item.getTitle().toString())) {
        menu.getMenu().performIdentifierAction(item.getItemId(), 0);
        return;
      }
    }
    throw new AssertionError("no menu item " + title);
  }

  @Test
  public void moreMenuOpensTheCollectionSettings() throws Exception {
    EditFeatureFragment form = openForm();
    // The form lays out its field rows, each showing its field's label.
    assertEquals("Name", ((com.google.android.material.textfield.TextInputLayout) form.binding.contentList.getChildAt(2)).getHint().toString());
    form.binding.menuButton.performClick();
    IdentifyResultListTest.settle();
    tap(form.popupMenu, form.getString(R.string.collection_settings_fragment_title));
    IdentifyResultListTest.settle();
    assertEquals(R.id.collectionSettingsDialogFragment, NavHostFragment.findNavController(form).getCurrentDestination().getId());
  }

  @Test
  public void attachmentOptionsRenameAndRemoveTheAttachment() throws Exception {
    EditFeatureFragment form = openForm();
    EditFeatureAttachmentsItem attachments = form.getEditViewModel().attachmentsItem;
    File photo = File.createTempFile("photo", ".jpg");
    Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> attachments.attachPhoto(photo, c));

    attachments.showAttachmentOptions(attachments.attachmentItems.getValue().get(0), form.binding.contentList);
    IdentifyResultListTest.settle();
    tap(form.popupMenu, form.getString(R.string.attachment_rename_title));
    IdentifyResultListTest.settle();
    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    ((android.widget.EditText) dialog.findViewById(R.id.text_alert_textinput)).setText("front");
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    for (int i = 0; i < 20 && !attachments.attachmentItems.getValue().get(0).getAttachment().getName().startsWith("front."); i++) {
      IdentifyResultListTest.settle();
    }
    assertTrue(attachments.attachmentItems.getValue().get(0).getAttachment().getName().startsWith("front."));

    attachments.showAttachmentOptions(attachments.attachmentItems.getValue().get(0), form.binding.contentList);
    IdentifyResultListTest.settle();
    tap(form.popupMenu, form.getString(R.string.attachment_remove_title));
    for (int i = 0; i < 20 && !attachments.attachmentItems.getValue().isEmpty(); i++) {
      IdentifyResultListTest.settle();
    }
    assertTrue(attachments.attachmentItems.getValue().isEmpty());
  }

}
