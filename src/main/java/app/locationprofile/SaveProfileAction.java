/*
 * Zero-argument callback that posts its stored location profile as an event on the view model's
 * deleteEvent LiveData and returns Unit.
 */
package app.locationprofile;

import app.dialog.host.EventKt;
import kotlin.Unit;
import com.esri.agsutilities.locationsettings.LocationProfile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveProfileAction extends Lambda implements Function0 {
    public final LocationProfile profile;
    public final LocationProfilesViewModel viewModel;

    /**
     * Captures the view model and the profile at construction, and invoke posts that same profile
     * each time it is called.
     */
    public SaveProfileAction(LocationProfilesViewModel viewModel, LocationProfile profile) {
        super(0);
        this.viewModel = viewModel;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        EventKt.postEvent(viewModel.deleteEvent, profile);
        return Unit.INSTANCE;
    }
}
