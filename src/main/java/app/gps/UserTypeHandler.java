/*
 * Handles a dialog button answer about location alerts. The positive button records acceptance in
 * the user's settings and passes TRUE to the settings view model's alertsEnabled. Any other button
 * posts a declined event on the details view model's repository.
 */
package app.gps;

import com.esri.account.User;

import app.dialog.ButtonType;
import app.dialog.host.EventKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserTypeHandler extends Lambda implements Function1 {
   public final User user;
   public final GpsSettingsViewModel settingsViewModel;
   public final GpsDetailsViewModel detailsViewModel;

   public UserTypeHandler(User user, GpsSettingsViewModel settingsViewModel, GpsDetailsViewModel detailsViewModel) {
      super(1);
      this.user = user;
      this.settingsViewModel = settingsViewModel;
      this.detailsViewModel = detailsViewModel;
   }

   @Override
   public final Object invoke(Object value) {
      ButtonType type = (ButtonType)value;
      // A null button type is rejected with an exception before either branch runs.
      Intrinsics.checkNotNullParameter(type, "type");
      if (type == ButtonType.Positive) {
         this.user.getSettings().setLocationAlertsAccepted(true);
         this.settingsViewModel.alertsEnabled.i(Boolean.TRUE);
      } else {
         EventKt.postEvent(this.detailsViewModel.repository.locationAlertsDeclined);
      }
      return Unit.INSTANCE;
   }
}
