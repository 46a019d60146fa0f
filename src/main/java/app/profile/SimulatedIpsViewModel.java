/*
 * Location provider entry for simulated IPS with a fixed name from resources. connect posts that
 * name as an event on statusEvents; the connected state it reports starts false and nothing here
 * changes it.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.beta.R;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;
import app.dialog.host.EventKt;
import kotlinx.coroutines.CoroutineScope;

public final class SimulatedIpsViewModel extends BaseItemViewModel implements LocationProviderType {
   public final String name;
   public final MutableLiveData<Boolean> enabledState;
   public final MutableLiveData<Event<String>> statusEvents;

   public SimulatedIpsViewModel(Application application, CoroutineScope scope) {
      super(application, scope);
      String string = application.getString(R.string.location_provider_simulated_ips_name);
      this.name = string;
      this.enabledState = new MutableLiveData<>(Boolean.FALSE);
      this.statusEvents = new MutableLiveData<>();
   }

   @Override
   public final MutableLiveData<Boolean> getConnectedState() {
      // Returns the same LiveData object as enabledState, so observers of either see the same
      // value.
      return this.enabledState;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final void connect() {
      // Only the event is posted; enabledState keeps its value.
      EventKt.postEvent(this.statusEvents, this.name);
   }
}
