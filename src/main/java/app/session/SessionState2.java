/*
 * Holds one signed-in user's session: fixed account details plus observable location-tracking
 * states, exposed through the UserTrackingSettings getters. Some states are flows taken from the
 * app settings object, so they follow changes made there. Others are session-only
 * MutableStateFlows held here and written through their public fields or the update methods. The
 * read-only StateFlow fields are bound once in the constructor, so callers observe the same flow
 * objects for the whole session. The two service URLs are plain fields that start null.
 */
package app.session;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.floor.FloorManager;

import java.util.Calendar;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.settings2.AppSettings2;

import app.tracking2.UserTrackingSettings;
import app.tracking2.TracksDisplayRange;

public final class SessionState2 implements UserTrackingSettings {

  public static final Companion Companion = new Companion();

  public final String username;
  public final String userFullName;
  public final String portalUrl;
  public final String licenseType;
  public final String region;
  public final AppSettings2 settings;
  public final StateFlow<Boolean> trackingEnabled;
  public final StateFlow<Calendar> tracksStartDate;
  public final StateFlow<Integer> trackingInterval;
  public final StateFlow<Boolean> trackingActive;
  public final StateFlow<Boolean> trackingPaused;
  public final StateFlow<TracksDisplayRange> tracksDisplayRange;
  public final StateFlow<Boolean> tracksVisible;
  public final StateFlow<Boolean> locationSharingEnabled;
  public final StateFlow<LocationDataSource> locationDataSource;
  public final StateFlow<FloorManager> floorManager;

  public SessionState2(String username, String userFullName, String uniqueUserId, String portalUrl,
      String licenseType, String region, AppSettings2 settings) {
    this.username = username;
    this.userFullName = userFullName;
    this.portalUrl = portalUrl;
    this.licenseType = licenseType;
    this.region = region;
    this.settings = settings;
    // trackingActive and locationSharingEnabled below reuse this same flow object, so the three
    // always report one value.
    trackingEnabled = settings.trackingEnabledFlow;
    // The state fields used here are declared after the constructor, but Java runs field
    // initializers before the constructor body, so they are already non-null.
    tracksStartDate = tracksStartDateState;
    // This is an unchecked generic cast, so the element type is not verified here.
    trackingInterval = (StateFlow<Integer>) settings.trackingUploadLKLFrequencyFlow;
    trackingActive = settings.trackingEnabledFlow;
    // Paused starts false and changes only through trackingPausedState.
    trackingPaused = trackingPausedState;
    tracksDisplayRange = tracksDisplayRangeState;
    tracksVisible = tracksVisibleState;
    locationSharingEnabled = settings.trackingEnabledFlow;
    locationDataSource = locationDataSourceState;
    floorManager = floorManagerState;
  }

  // Session states that no setting keeps: they start empty and the tracking code sets them.
  public final MutableStateFlow<Calendar> tracksStartDateState = StateFlowKt.MutableStateFlow(null);
  public final MutableStateFlow<Boolean> trackingPausedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
  public final MutableStateFlow<TracksDisplayRange> tracksDisplayRangeState = StateFlowKt.MutableStateFlow(null);
  public final MutableStateFlow<Boolean> tracksVisibleState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
  public final MutableStateFlow<LocationDataSource> locationDataSourceState = StateFlowKt.MutableStateFlow(null);
  public final MutableStateFlow<FloorManager> floorManagerState = StateFlowKt.MutableStateFlow(null);
  /**
   * Not bound to any read-only field. getAccuracyFilterEnabled returns this mutable flow directly,
   * and it starts true.
   */
  public final MutableStateFlow<Boolean> accuracyFilterEnabled = StateFlowKt.MutableStateFlow(Boolean.TRUE);
  /** The user's tracks and last known location feature layers (set once the user's portal is read). */
  public String serviceUrl;
  /**
   * Stays null until assigned from outside, and the getters return whatever is set at call time.
   */
  public String lastKnownLocationUrl;

  @Override
  public StateFlow<Boolean> getTrackingEnabled() {
    return trackingEnabled;
  }

  // Stores the requested start date.
  @Override
  public void updateTracksStartDate(Calendar calendar) {
    // Writes only the session-only state, so tracksStartDate sees the new value and nothing is
    // stored in settings.
    tracksStartDateState.setValue(calendar);
  }

  // Stores the requested tracking setting.
  @Override
  public void updateTrackingEnabled(boolean enabled) {
    ((MutableStateFlow<Boolean>) settings.trackingEnabled.getValue(settings, AppSettings2.propertyRefs[17])).setValue(Boolean.valueOf(enabled));
  }

  @Override
  public StateFlow<Calendar> getTracksStartDate() {
    return tracksStartDate;
  }

  @Override
  public StateFlow<Boolean> getTrackingActive() {
    return trackingActive;
  }

  @Override
  public StateFlow<Boolean> getTrackingPaused() {
    return trackingPaused;
  }

  @Override
  public StateFlow<FloorManager> getFloorManager() {
    return floorManager;
  }

  @Override
  public StateFlow<TracksDisplayRange> getTracksDisplayRange() {
    return tracksDisplayRange;
  }

  @Override
  public String getLicenseType() {
    return licenseType;
  }

  @Override
  public String getUsername() {
    return username;
  }

  @Override
  public String getUserFullName() {
    return userFullName;
  }

  @Override
  public String getRegion() {
    return region;
  }

  @Override
  public String getPortalUrl() {
    return portalUrl;
  }

  @Override
  public StateFlow<Integer> getTrackingInterval() {
    return trackingInterval;
  }

  @Override
  public StateFlow<Boolean> getTracksVisible() {
    return tracksVisible;
  }

  @Override
  public StateFlow<Boolean> getLocationSharingEnabled() {
    return locationSharingEnabled;
  }

  @Override
  public StateFlow<LocationDataSource> getLocationDataSource() {
    return locationDataSource;
  }

  @Override
  public StateFlow<Calendar> getStopSharingAt() {
    // Read from the settings on each call rather than stored in a field of this class.
    return settings.trackingEndTimeFlow;
  }

  @Override
  public StateFlow<Boolean> getOnlyShareLastKnownLocation() {
    return settings.trackingShareLKLOnlyFlow;
  }

  @Override
  public StateFlow<Boolean> getAccuracyFilterEnabled() {
    return accuracyFilterEnabled;
  }

  @Override
  public String getServiceUrl() {
    return serviceUrl;
  }

  @Override
  public String getLastKnownLocationUrl() {
    return lastKnownLocationUrl;
  }

  public static final class Companion {

  }
}
