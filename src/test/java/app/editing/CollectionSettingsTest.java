/*
 * Robolectric test that the attachment size picked through the collection settings listener is the
 * size the edit form's collection settings read back. It signs in, checks the default size,
 * invokes the listener directly with a picked index, then reads the settings again.
 */
package app.editing;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AlertDialog;

import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.editing.CollectionSettingsDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.profile.SizeSelectedListener;
import app.session2.SessionManager;
import app.settings2.PopupAttachmentSize;

/** Collection settings: the photo size picked in the collection settings dialog is the one the edit form's settings hold. */
@RunWith(RobolectricTestRunner.class)
public class CollectionSettingsTest {

  @Test
  public void pickedPhotoSizeReachesTheForm() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    MainViewModel main = EditingSession.signIn(activity);
    // Before any pick, the form's settings hold Large.
    assertEquals(PopupAttachmentSize.Large, EditFeatureLinksKt.getCollectionSettings(main).getAttachmentSize());

    // The listener is called directly on a new dialog; the picked index is Small's ordinal, which
    // matches its position in the values() list passed in.
    new SizeSelectedListener(SessionManager.INSTANCE.currentUser().userSettings, Arrays.asList(PopupAttachmentSize.values()),
        new CollectionSettingsDialogFragment()).invoke(new AlertDialog.Builder(activity).create(), PopupAttachmentSize.Small.ordinal());
    assertEquals(PopupAttachmentSize.Small, EditFeatureLinksKt.getCollectionSettings(main).getAttachmentSize());
  }
}
