package app.gps;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.dialog.host.Event;

import app.valtarix.RaldetorManager;

import app.offline.MapSettingsKt;
import app.util.AppUtilsExtensionsKt;

import com.esri.offline.MapSettings;

import java.util.Collection;

public final class GpsSettingsViewModel extends GpsDetailsItem {
   public final Context context;
   public final boolean alertsRequired;
   public final MutableLiveData<Boolean> alertsEnabled;
   /**
    * Each change of the location alerts switch, in order; GpsDetailsViewModel reacts to a user's
    * uncheck while tracking is on.
    */
   public final kotlinx.coroutines.flow.MutableSharedFlow<Boolean> checkedChanges =
         kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
   /** True while the switch is being set by code rather than by the user. */
   public boolean isProgrammaticChange;
   public final MutableLiveData<Event<Boolean>> alertRequests;
   public final MutableLiveData alertRequestEvents;
   public final LiveData alertsStatus;

   public GpsSettingsViewModel(Application app, MapSettings settings, RaldetorManager geoManager) {
      super();
      this.context = app;
      boolean required;
      // Alerts are required when there are geotriggers, or when settings
      // exist, require tracking while the map is open, and geotriggers are non-empty.
      if (!AppUtilsExtensionsKt.hasEntries(geoManager.getGeotriggers()) && (settings == null || !MapSettingsKt.isTrackingRequiredWhenMapOpen(settings) || ((Collection)geoManager.getGeotriggers()).isEmpty())) {
         required = false;
      } else {
         required = true;
      }

      this.alertsRequired = required;
      this.alertsEnabled = new MutableLiveData(geoManager.isActive().getValue());
      MutableLiveData<Event<Boolean>> requests = new MutableLiveData();
      this.alertRequests = requests;
      // One holder exposed twice, so requests posted through alertRequests reach observers of
      // alertRequestEvents.
      this.alertRequestEvents = requests;
      this.alertsStatus = androidx.lifecycle.Transformations.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(geoManager.isActive()), new LocationAlertsMapper(this)::apply);
   }

   /** Called by the switch when it changes: records the new state and reports the change. */
   public final void onCheckedChanged(boolean checked) {
      alertsEnabled.setValue(checked);
      checkedChanges.tryEmit(checked);
   }
}
