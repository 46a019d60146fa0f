/*
 * Turns the location alerts active flag into the on or off status text, read through the settings
 * view model's context.
 */
package app.gps;

import com.esri.fieldmaps.beta.R;

import androidx.arch.core.util.Function;

public final class LocationAlertsMapper<I, O> implements Function {
   public final GpsSettingsViewModel viewModel;

   public LocationAlertsMapper(GpsSettingsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object apply(Object value) {
      // Unboxing throws NullPointerException on a null value.
      boolean enabled = (Boolean)value;
      return this.viewModel.context.getString(enabled ? R.string.location_alerts_on : R.string.location_alerts_off);
   }
}
