/*
 * View model for the tracking settings screen, built from the current user's settings and tracking
 * manager. Each setting flow it needs is turned into LiveData and mapped to a value for the
 * screen: whether sharing applies, the last-known-location subtitle, the upload button label, and
 * a last-upload line refreshed on each ticker value. Title and subtitle resource ids are chosen
 * once in the constructor from the user's tracking access and the battery optimization
 * restriction. A null tracking manager is allowed and makes the manager-backed values fall back to
 * false or empty text.
 */
package app.profile;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.esri.account.User;
import com.esri.fieldmaps.beta.R;
import com.esri.tracks.TrackingManager;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import app.map.AppUtilKt;
import app.session2.SessionManager;
import app.settings2.AppSettings2;
import app.settings2.SettingKey;
import app.tracking2.FeatureUploader;
import app.ui.util.CalendarUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class TrackingSettingsViewModel extends AndroidViewModel {
   public final User user;
   public final AppSettings2 settings;
   public final TrackingManager trackingManager;
   public final androidx.lifecycle.LiveData sharingState;
   public final MutableLiveData<Boolean> sharingLiveData;
   public final MediatorLiveData sharingLabel;
   public final int sharingTitleRes;
   public final int sharingSubtitleRes;
   public final MediatorLiveData lastKnownLocationText;
   public final androidx.lifecycle.LiveData uploadState;
   public final MediatorLiveData uploadLabel;
   public final androidx.lifecycle.LiveData autoUploadState;
   public final MediatorLiveData lastUploadText;

   public TrackingSettingsViewModel(Application application) {
      super(application);
      // Construction throws IllegalArgumentException when SessionManager has no current user.
      User currentUser = SessionManager.INSTANCE.currentUser();
      if (currentUser == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      }
      this.user = currentUser;
      this.settings = this.user.getUserSettings();
      this.trackingManager = this.user.trackingManager;
      this.sharingState = androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.settings.trackingBatteryOptimizationEnabledFlow);
      // True when RestrictionsHolder reports no battery optimization restriction for the app
      // context; it is read once here and not updated later.
      this.sharingLiveData = new MutableLiveData<>(Boolean.valueOf(restrictions.RestrictionsHolder.getBatteryOptimizationRestriction(AppUtilKt.getApplicationContext(this)) == null));
      this.sharingLabel = (MediatorLiveData) Transformations.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.settings.trackingShareLKLOnlyFlow), new Function() {
         @Override
         public final Object apply(Object shareLastKnownLocationOnly) {
            boolean lastKnownLocationOnly = (Boolean) shareLastKnownLocationOnly;
            TrackingSettingsViewModel viewModel = TrackingSettingsViewModel.this;
            // True only with a tracking manager and either last-known-location-only sharing off or
            // the user tracking: with a manager, the flag on and isTracking() false, it maps to
            // false.
            return viewModel.trackingManager != null && (!lastKnownLocationOnly || viewModel.user.isTracking());
         }
      }::apply);
      // Both resource ids are fixed at construction, from hasTrackingAccess and the value
      // sharingLiveData was seeded with.
      this.sharingTitleRes = this.user.hasTrackingAccess() ? R.string.location_sharing_and_alerts_settings_title : R.string.location_alerts_settings_title;
      // A restriction present (sharingLiveData false) gives managed_by_your_organization;
      // otherwise tracking access picks the sharing-and-alerts subtitle and its absence the
      // alerts-only one.
      this.sharingSubtitleRes = Intrinsics.areEqual(this.sharingLiveData.getValue(), Boolean.TRUE)
              ? this.user.hasTrackingAccess() ? R.string.location_sharing_and_alerts_settings_subtitle
              : R.string.location_alerts_settings_subtitle : R.string.managed_by_your_organization;
      this.lastKnownLocationText = (MediatorLiveData) Transformations.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.settings.trackingUploadLKLFrequencyFlow), new Function() {
         @Override
         public final Object apply(Object frequency) {
            // A frequency of 5 yields the subtitle format filled with 5 whenever an upload
            // frequency restriction is present or the preference key is stored; otherwise the
            // result is null.
            Integer interval = ((Number) frequency).intValue();
            TrackingSettingsViewModel viewModel = TrackingSettingsViewModel.this;
            AppSettings2 settings = viewModel.settings;
            // Without a managed value the subtitle is shown only once the user has set the frequency.
            boolean notSet;
            if (settings.restrictions.getUploadFrequencyRestriction() == null) {
               String key = SettingKey.TrackingUploadLKLFrequency.getValue();
               notSet = !settings.preferences.contains(key);
            } else {
               notSet = false;
            }
            String subtitle = null;
            if (notSet) {
               interval = null;
            }
            if (interval != null) {
               int value = interval.intValue();
               subtitle = AppUtilKt.getApplicationContext(viewModel)
                       .getString(R.string.tracking_settings_last_known_location_subtitle_format,
                       Integer.valueOf(value));
            }
            return subtitle;
         }
      }::apply);
      Flow uploadPending;
      androidx.lifecycle.LiveData uploadPendingLiveData;
      // Without a manager, or with a null getUploadPending flow, a constant false stands in, so
      // uploadLabel maps to nothing_to_upload.
      if (this.trackingManager != null && (uploadPending = this.trackingManager.getUploadPending()) != null) {
         uploadPendingLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(uploadPending);
      } else {
         uploadPendingLiveData = new MutableLiveData<>(Boolean.FALSE);
      }
      this.uploadState = uploadPendingLiveData;
      // The mapped values are string resource ids from UploadLabelMapper, not strings.
      this.uploadLabel = (MediatorLiveData) Transformations.map((androidx.lifecycle.LiveData<Object>) this.uploadState, new UploadLabelMapper<Object, Object>()::apply);
      Flow signedIn;
      androidx.lifecycle.LiveData signedInLiveData;
      // autoUploadState follows the manager's signed-in flow, with the same constant-false
      // fallback as uploadState.
      if (this.trackingManager != null && (signedIn = this.trackingManager.getSignedIn()) != null) {
         signedInLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(signedIn);
      } else {
         signedInLiveData = new MutableLiveData<>(Boolean.FALSE);
      }
      this.autoUploadState = signedInLiveData;
      // The tick value isn't read; each tick from tickerFlow (given 0 and one second in
      // milliseconds) recomputes the text so the relative time stays current.
      this.lastUploadText = (MediatorLiveData) Transformations.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(app.dialog.host.TickerFlowKt.tickerFlow(0L, TimeUnit.SECONDS.toMillis(1L))), new Function() {
         @Override
         public final Object apply(Object tick) {
            TrackingSettingsViewModel viewModel = TrackingSettingsViewModel.this;
            TrackingManager manager = viewModel.trackingManager;
            if (manager != null) {
               FeatureUploader uploader = manager.uploader;
               Date lastUploadDate;
               if (uploader != null) {
                  lastUploadDate = uploader.lastUploadDate;
               } else {
                  lastUploadDate = null;
               }
               if (lastUploadDate != null) {
                  GregorianCalendar calendar = new GregorianCalendar();
                  calendar.setTime(lastUploadDate);
                  FeatureUploader currentUploader = manager.uploader;
                  // A missing uploader at this second read counts as not forced.
                  boolean forced = currentUploader != null ? currentUploader.lastUploadForced : false;
                  Context appContext = viewModel.getApplication();
                  String string;
                  // Forced uploads use the last_upload string and others last_auto_upload, each
                  // filled with the relative time of lastUploadDate.
                  if (forced) {
                     Context context = AppUtilKt.getApplicationContext(viewModel);
                     Resources resources = appContext.getResources();
                     string = context.getString(R.string.last_upload, CalendarUtilsKt.getRelativeTime(calendar, resources, true));
                  } else {
                     Context context = AppUtilKt.getApplicationContext(viewModel);
                     Resources resources = appContext.getResources();
                     string = context.getString(R.string.last_auto_upload, CalendarUtilsKt.getRelativeTime(calendar, resources, true));
                  }
                  return string;
               }
            }
            // No manager, no uploader or no last upload date each give an empty string.
            return "";
         }
      }::apply);
   }
}
