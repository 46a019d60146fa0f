package app.profile;

import android.app.Application;

/**
 * Forwards every change to a static handler on SettingsUpdater.
 */
public final class SettingObserver implements androidx.lifecycle.Observer {
   public final int kind;
   public final androidx.lifecycle.MediatorLiveData liveData;
   public final SettingsUpdater viewModel;
   public final Application application;

   public SettingObserver(androidx.lifecycle.MediatorLiveData liveData, SettingsUpdater viewModel, Application application, int kind) {
      super();
      this.kind = kind;
      this.liveData = liveData;
      this.viewModel = viewModel;
      this.application = application;
   }

   // Kind 0 reacts to the enabled state, any other kind to a units setting
   @Override
   public final void onChanged(Object value) {
      // The observed value is ignored; the handlers get the stored liveData, viewModel and
      // application.
      switch (this.kind) {
         case 0:
            SettingsUpdater.onEnabledChanged(this.liveData, this.viewModel, this.application);
            return;
         // Any kind other than 0, including unexpected ones, takes the units handler.
         default:
            SettingsUpdater.onUnitSettingChanged(this.liveData, this.viewModel, this.application);
            return;
      }
   }
}
