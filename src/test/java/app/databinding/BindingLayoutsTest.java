/*
 * Walks the layout resource folder, keeps each layout whose root carries the data-binding tag for
 * its own name, and inflates it through DataBindingUtil with the app theme. Every failure is
 * gathered into one list, so a single assertion reports them all.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding layout (its root tagged "layout/NAME_0") inflates into its binding class, which holds its root. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

  @Test
  public void everyBindingLayoutInflatesIntoItsBinding() throws Exception {
    // Inflating through the app theme lets layouts that refer to theme attributes resolve them.
    ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failed = new ArrayList<>();
    for (File file : new File("src/main/res/layout").listFiles()) {
      String name = file.getName().replace(".xml", "");
      // bottom_sheet_fragment hosts its NavHostFragment, so it inflates only inside its fragment (IdentifyResultListTest).
      if (name.equals("bottom_sheet_fragment")) continue;
      // A layout is checked only if its text holds the tag that data binding gives a root; for
      // example, note.xml needs android:tag="layout/note_0". Other layouts are skipped.
      if (!Files.readString(file.toPath()).contains("android:tag=\"layout/" + name + "_0\"")) continue;
      try {
        int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
        // A null binding counts as not bound, and so does a root whose binding lookup returns
        // another object.
        if (binding == null || DataBindingUtil.getBinding(binding.getRoot()) != binding) failed.add(name + ": not bound");
      } catch (RuntimeException e) {
        failed.add(name + ": " + e);
      }
    }
    // Comparing the count with zero puts every failed name, one per line, in the assertion
    // message.
    assertEquals(String.join("\n", failed), 0, failed.size());
  }
}
