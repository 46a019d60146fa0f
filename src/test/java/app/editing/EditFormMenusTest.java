/*
 * Checks that the collect form's more menu leads to the collection settings dialog. A form for the
 * Hydrant in service template is opened and its menu button clicked. The item titled with the
 * collection settings string is then tapped, and the nav controller's current destination is
 * compared with that dialog's id. tap finds a menu item by its shown title, so the test needs no
 * item ids.
 */
package app.editing;

import static org.junit.Assert.assertEquals;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.navigation.fragment.NavHostFragment;

import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The collect form's menus: the toolbar's more menu opens the collection settings. */
@RunWith(RobolectricTestRunner.class)
public class EditFormMenusTest {

  @After
  public void readTheServiceDataAfresh() {
    // Runs after every test, so each test starts from PortalData's reset state.
    PortalData.reset();
  }

  /** Taps the shown menu's item titled [title]. */
  static void tap(PopupMenu menu, String title) {
    for (int i = 0; i < menu.getMenu().size(); i++) {
      MenuItem item = menu.getMenu().getItem(i);
      if (title.equals(item.getTitle().toString())) {
        // Runs the matched item's action as a tap would; the first item whose title matches
        // exactly, case included, wins.
        menu.getMenu().performIdentifierAction(item.getItemId(), 0);
        return;
      }
    }
    // Reached when no title matches, including when the menu is empty.
    throw new AssertionError("no menu item " + title);
  }

  @Test
  public void moreMenuOpensTheCollectionSettings() throws Exception {
    EditFeatureFragment form = EditingSession.collect("Hydrant in service");
    form.binding.menuButton.performClick();
    IdentifyResultListTest.settle();
    tap(form.popupMenu, form.getString(R.string.collection_settings_fragment_title));
    IdentifyResultListTest.settle();
    assertEquals(R.id.collectionSettingsDialogFragment, NavHostFragment.findNavController(form).getCurrentDestination().getId());
  }
}
