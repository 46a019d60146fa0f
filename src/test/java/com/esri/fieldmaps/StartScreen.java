package com.esri.fieldmaps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start, as the README's start command runs it (not part of the test run): Robolectric
 * creates the manifest's Application (FieldMapsApplication), launches MainActivity and prints the
 * texts of the screen it shows. MainActivity is looked up by name while it is still left out of the
 * build (build/leftout).
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

  @Test
  public void show() throws Exception {
    Class<? extends Activity> main = Class.forName("com.esri.fieldmaps.MainActivity").asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(main).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Screen of " + main.getSimpleName() + ":");
    print(activity.getWindow().getDecorView());
  }

  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i));
      }
    }
  }
}
