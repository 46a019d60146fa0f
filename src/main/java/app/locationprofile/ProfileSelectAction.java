package app.locationprofile;

import app.dialog.host.EventKt;
import com.esri.agsutilities.locationsettings.LocationProfile;

// Posts the profile to the select event when its details item is chosen.
public final class ProfileSelectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final LocationProfilesViewModel viewModel;
  public final LocationProfile profile;

  public ProfileSelectAction(LocationProfilesViewModel vm, LocationProfile profile) {
    super(0);
    this.viewModel = vm;
    this.profile = profile;
  }

  @Override
  public final Object invoke() {
    // This only posts the profile to selectEvent. Nothing is activated here, and the observer
    // decides what to show.
    EventKt.postEvent(viewModel.selectEvent, profile);
    return kotlin.Unit.INSTANCE;
  }
}
