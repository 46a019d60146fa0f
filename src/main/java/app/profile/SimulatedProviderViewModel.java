/*
 * Location provider entry for simulated location. Its name comes from a localized string resource,
 * and its connected state is live data that starts false. connect only posts the name as a message
 * event and leaves the connected state unchanged.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.beta.R;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;
import app.dialog.host.EventKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SimulatedProviderViewModel extends BaseItemViewModel implements LocationProviderType {
    public final String simulatedName;
    public final MutableLiveData<Boolean> enabledState;
    public final MutableLiveData<Event<String>> messageEvent;

    public SimulatedProviderViewModel(Application application, CoroutineScope viewModelScope) {
        super(application, viewModelScope);
        String name = application.getString(R.string.location_provider_simulated_name);
        // Throws NullPointerException if the resource lookup returns null.
        Intrinsics.checkNotNullExpressionValue(name, "context.getString(R.stri…_provider_simulated_name)");
        this.simulatedName = name;
        this.enabledState = new MutableLiveData<>(Boolean.FALSE);
        this.messageEvent = new MutableLiveData<>();
    }

    @Override
    public final MutableLiveData<Boolean> getConnectedState() {
        // Nothing in this class changes this value from its initial false.
        return this.enabledState;
    }

    @Override
    public final String getName() {
        return this.simulatedName;
    }

    @Override
    public final void connect() {
        EventKt.postEvent(this.messageEvent, this.simulatedName);
    }
}
