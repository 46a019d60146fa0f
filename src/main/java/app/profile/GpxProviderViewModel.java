/*
 * Presents a GPX location provider as an item view model. The name is read from a string resource
 * once, at construction. The connected state starts false, and connect only posts that name as a
 * status event; it does not touch the enabled flag.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;
import app.dialog.host.EventKt;

import com.esri.fieldmaps.beta.R;

public final class GpxProviderViewModel extends BaseItemViewModel implements LocationProviderType {
    public final String name;
    public final MutableLiveData<Boolean> enabled;
    public final MutableLiveData<Event<String>> status;

    public GpxProviderViewModel(Application application, kotlinx.coroutines.CoroutineScope scope) {
        super(application, scope);
        String gpxName = application.getString(R.string.location_provider_gpx_name);
        this.name = gpxName;
        // Starts disconnected; nothing in this class sets it to true.
        this.enabled = new MutableLiveData<>(Boolean.FALSE);
        this.status = new MutableLiveData<>();
    }

    @Override
    public final MutableLiveData<Boolean> getConnectedState() { return enabled; }

    @Override
    public final String getName() { return name; }

    @Override
    public final void connect() {
        // Each connect call posts the name again as a new Event on status.
        EventKt.postEvent(status, name);
    }
}
