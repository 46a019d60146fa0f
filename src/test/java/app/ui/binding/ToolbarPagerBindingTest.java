/*
 * Checks the title shown for the quick look item in view. One test inflates the quick look layout
 * under the app theme, binds a view model holding two items with the second shown, and expects "2
 * of 2: b.jpg" in the toolbar. The other reads the view model's title alone for a file name with a
 * percent sign, which must come through as it is rather than be read as a format specifier.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.esri.fieldmaps.beta.R;
import com.esri.utilities.attachments.QuickLookItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import audioplayer.AttachmentType;
import audioplayer.ToolbarViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ToolbarPagerBindingTest {

    @Test
    public void quickLookToolbarShowsTheShownItemsPositionAndTitle() {
        Application app = ApplicationProvider.getApplicationContext();
        // Inflated inside a wrapper with the app's theme, so the layout's themed attributes
        // resolve as they would in the app.
        View root = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.quick_look_fragment, null, false);
        ToolbarPagerBinding binding = new ToolbarPagerBinding(null, root);
        ToolbarViewModel viewModel = new ToolbarViewModel(app);
        ArrayList<QuickLookItem> items = new ArrayList<>();
        items.add(new QuickLookItem(AttachmentType.values()[0], "/a.jpg", "a.jpg", "image/jpeg", "", "", "", 0L));
        items.add(new QuickLookItem(AttachmentType.values()[0], "/b.jpg", "b.jpg", "image/jpeg", "", "", "", 0L));
        viewModel.setItems(items);
        // The index is zero-based: 1 is the second of two items, shown as "2 of 2".
        viewModel.showItemAt(1);

        binding.setViewModel(viewModel);
        // Applies the bound values at once, instead of on the next frame, so the toolbar's title
        // can be read right away.
        binding.executePendingBindings();

        assertEquals("2 of 2: b.jpg", binding.toolbar.getTitle().toString());
    }

    @Test
    public void aTitleWithAPercentSignIsShownAsItIs() {
        Application app = ApplicationProvider.getApplicationContext();
        ToolbarViewModel viewModel = new ToolbarViewModel(app);
        ArrayList<QuickLookItem> items = new ArrayList<>();
        items.add(new QuickLookItem(AttachmentType.values()[0], "/a.jpg", "100%.jpg", "image/jpeg", "", "", "", 0L));
        viewModel.setItems(items);
        viewModel.showItemAt(0);

        // "100%" must not be taken as the start of a format specifier when the title is built.
        assertEquals("1 of 1: 100%.jpg", viewModel.getTitle().getValue());
    }
}
