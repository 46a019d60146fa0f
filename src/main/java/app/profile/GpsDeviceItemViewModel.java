/*
 * Item view model for one GPS device in a list, holding its display name and formatted antenna
 * height, both fixed at construction. Equality and hash code use only the name.
 */
package app.profile;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.fieldmaps.beta.R;

import java.text.DecimalFormat;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;
import app.geo.GeoUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class GpsDeviceItemViewModel extends BaseItemViewModel {
   public final String name;
   public final String antennaHeightText;
   public final MutableLiveData<Event<Unit>> clickEvents;
   public final MutableLiveData clickEventsView;
   public final MutableLiveData<Event<View>> events;
   public final MutableLiveData eventsView;

   public GpsDeviceItemViewModel(CoroutineScope scope, Application application, GpsDevice gpsDevice) {
      super(application, scope);
      Resources resources = application.getResources();
      this.name = GeoUtils.getDeviceName(gpsDevice, resources);
      float antennaHeight = gpsDevice.getAntennaHeight();
      // The "0.##" pattern keeps at most two decimals and drops trailing zeros: 2.0F gives "2" and
      // 1.5F gives "1.5". The result fills the antenna height format string.
      Object[] formatArgs = new Object[]{(new DecimalFormat("0.##")).format(Float.valueOf(antennaHeight))};
      String text = this.context.getString(R.string.location_provider_antenna_height_format, formatArgs);
      this.antennaHeightText = text;
      this.clickEvents = new MutableLiveData<>();
      // clickEventsView and eventsView are the same objects as clickEvents and events, exposed
      // through raw-typed fields.
      this.clickEventsView = this.clickEvents;
      this.events = new MutableLiveData<>();
      this.eventsView = this.events;
   }

   @Override
   public final boolean equals(Object other) {
      GpsDeviceItemViewModel item;
      if (other instanceof GpsDeviceItemViewModel) {
         item = (GpsDeviceItemViewModel) other;
      } else {
         item = null;
      }
      if (item != null) {
         // Two items with the same name are equal even for different device objects, which matches
         // hashCode using the name alone.
         return Intrinsics.areEqual(item.name, this.name);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode();
   }
}
