/*
 * Copies the auto-pan mode from each LocationDisplay change event into the autoPanMode value of
 * the picker's view model, so observers of that value see the map's current mode.
 */
package app.locationprofile;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;

public final class AutoPanModeListener implements LocationDisplay.AutoPanModeChangedListener {
  public final ExtentPickerFragment picker;

  public AutoPanModeListener(ExtentPickerFragment picker) {
    this.picker = picker;
  }

  @Override
  public final void onAutoPanModeChanged(LocationDisplay.AutoPanModeChangedEvent event) {
    int marker = ExtentPickerFragment.marker;
    ExtentPickerFragment fragment = this.picker;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.getViewModel().autoPanMode.setValue(event.getAutoPanMode());
  }
}
