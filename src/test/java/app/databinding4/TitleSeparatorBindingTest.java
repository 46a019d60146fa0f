/*
 * Inflates the recent-values header layout plainly, without DataBindingUtil, and wraps its root in
 * TitleSeparatorBinding by hand. It then checks the binding's view field, its registration on the
 * root, the cleared root tag, and the pending-bindings flag before and after executing.
 */
package app.databinding4;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.esri.fieldmaps.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TitleSeparatorBindingTest {

    @Test
    public void recentValuesHeaderBindsItsSeparator() {
        View root = LayoutInflater.from(ApplicationProvider.getApplicationContext())
                .inflate(R.layout.recent_values_header, null, false);

        TitleSeparatorBinding binding = new TitleSeparatorBinding(null, root);

        assertSame(root.findViewById(R.id.separator), binding.separator);
        assertSame(binding, ViewDataBinding.getBinding(root));
        // Once the constructor has bound the root, the root is left without a view tag.
        assertNull(root.getTag());
        assertTrue(binding.hasPendingBindings());
        // Executing runs the pending bindings, which clears the flag.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
