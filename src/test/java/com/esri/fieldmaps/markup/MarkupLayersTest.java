package com.esri.fieldmaps.markup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.markup2.OfflineMap;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import app.dialog.host.EventKt;
import java.util.List;
import markup.MarkupItem;
import markup.MarkupViewModel;

/** Markup layers: the layer list opened on the map's markup collection adds a named layer and selects it. */
@RunWith(RobolectricTestRunner.class)
public class MarkupLayersTest {

  @Test
  public void addLayerFromTheListKeepsItSelected() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    OfflineMap collection = new OfflineMap();
    new ViewModelProvider(activity).get(MarkupViewModel.class).markupCollection = collection;
    BottomSheetFragment sheet = new BottomSheetFragment();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
    sheet.getController().navigateToDestination(R.xml.markup_navigation);
    shadowOf(Looper.getMainLooper()).idle();
    MarkupLayersFragment fragment = (MarkupLayersFragment) sheet.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();

    RecyclerView list = fragment.requireView().findViewById(R.id.markupLayersRecyclerView);
    assertEquals(1, list.getAdapter().getItemCount());
    // A row's tap posts its item (the row layout binds nothing yet).
    MarkupItem addLayer = ((List<MarkupItem>) fragment.getMarkupViewModel().layers.getValue()).get(0);
    EventKt.postEvent(addLayer.selectableItems, addLayer);
    shadowOf(Looper.getMainLooper()).idle();

    AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText name = firstEditText(prompt.getWindow().getDecorView());
    name.setText("Survey notes");
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, collection.layers.getValue().size());
    assertEquals("Survey notes", collection.selectedLayer.getValue().name);
    assertEquals(2, list.getAdapter().getItemCount());
  }

  private static EditText firstEditText(android.view.View view) {
    if (view instanceof EditText) return (EditText) view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        EditText found = firstEditText(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
