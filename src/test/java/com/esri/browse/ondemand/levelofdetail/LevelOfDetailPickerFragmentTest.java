/*
 * Drives the level-of-detail picker the way the add offline area screen does. Three levels and a
 * LiveData holding the area's level are put on the activity-scoped LevelOfDetailSegue, and the
 * picker is shown as a dialog over the nav host. The test then checks that a tap on a row writes
 * that level back into the LiveData and marks its item selected.
 */
package com.esri.browse.ondemand.levelofdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.viewmodel.LevelOfDetail2;
import app.viewmodel.LevelOfDetailItemViewModel;
import app.viewmodel.LevelOfDetailSegue;
import app.viewmodel.LevelOfDetailViewModel;

/** The level-of-detail picker of the add offline area screen: it lists the area's levels and a picked one becomes the area's level. */
@RunWith(RobolectricTestRunner.class)
public class LevelOfDetailPickerFragmentTest {

  @Test
  public void pickedLevelBecomesTheAreasLevel() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    List<LevelOfDetail2> levels = Arrays.asList(new LevelOfDetail2(72224.0, null), new LevelOfDetail2(36112.0, null), new LevelOfDetail2(18056.0, null));
    // Starting at the first level (72224) means a change to the second (36112) can only come from
    // the tap.
    MutableLiveData<LevelOfDetail2> areaLevel = new MutableLiveData<>(levels.get(0));
    // As the add offline area screen hands them over before it opens the picker.
    LevelOfDetailSegue segue = new ViewModelProvider(activity).get(LevelOfDetailSegue.class);
    segue.levelOfDetails = levels;
    segue.selectedLevelOfDetail = areaLevel;
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

    LevelOfDetailPickerFragment picker = new LevelOfDetailPickerFragment();
    picker.show(host.getChildFragmentManager(), "levelOfDetail");
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView rows = picker.requireView().findViewById(R.id.levelOfDetailsRecyclerView);
    // There is one row besides the levels, so three levels give four rows.
    assertEquals(1 + levels.size(), rows.getAdapter().getItemCount());

    LevelOfDetailViewModel picked = (LevelOfDetailViewModel) picker.levelOfDetailViewModel.getValue();
    // Item 0 is that extra row, so index 2 is the second level: the one the tap below hits and
    // that levels.get(1) names.
    LevelOfDetailItemViewModel second = (LevelOfDetailItemViewModel) picked.items.getValue().get(2);
    // Without a measure and a layout the RecyclerView binds no rows, and
    // findViewHolderForAdapterPosition would return null.
    rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1000, 2000);
    rows.findViewHolderForAdapterPosition(2).itemView.performClick(); // a tap on the second level's row
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(levels.get(1), areaLevel.getValue());
    assertEquals(Boolean.TRUE, second.selected.getValue());
  }
}
