package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.esri.fieldmaps.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's Application comes up, MainActivity shows the start screen's sign-in choices. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void mainActivityShowsTheStartScreen() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof FieldMapsApplication);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    assertEquals(R.id.start_nav_fragment, host.getNavController().getCurrentDestination().getId());
    TextView signIn = activity.findViewById(R.id.start_primary);
    assertEquals(View.VISIBLE, signIn.getVisibility());
    assertEquals(activity.getString(R.string.start_primary_button), signIn.getText().toString());
  }
}
