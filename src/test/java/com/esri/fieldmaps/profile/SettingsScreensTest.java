/*
 * Checks that the profile's settings screens store what the user changes and show it again. Before
 * each test, the user is signed in and the profile is opened from the map list, and the profile
 * navigation controller is kept. After each test, the session user is cleared. screen() resolves
 * the shown fragment through the nested navigation hosts on every call, and the row helpers tap by
 * position or by title resource. After each click the main looper is idled, so navigation and
 * dialogs finish before a setting is read back from the user's settings or shared preferences.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.SignInTest;
import com.esri.fieldmaps.beta.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.databinding4.CellularSyncSettingsBinding;
import app.databinding4.LocationSharingAndAlertsFragmentBinding;
import app.databinding4.SettingsFragmentBinding;
import app.databinding4.SettingsScreenBinding;
import app.profile.LogListViewModel;
import app.profile.ProfileItem;
import app.profile.SettingItem;
import app.profile.SettingItemBase;
import app.profile.LocationProviderType;
import app.profile.SimulatedProviderViewModel;
import app.profile.SimulatedUnitsViewModel;
import com.esri.arcgisruntime.geometry.LinearUnit;
import app.dialog.host.EventKt;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import app.profile.ProfileListItem;
import app.profile.SimulatedGpsDeviceDetailViewModel;
import app.profile.SimulatedGpsDeviceIntItemViewModel;
import app.profile.StreamingSettingsViewModel;
import app.profile.UnitsViewModel;
import app.session2.SessionManager;
import app.settings2.AppSettings;
import app.settings2.AppSettings2;
import logging.Logger;
import app.settings.units.MeasurementUnit;

/** The settings screens, opened from the profile of a signed-in user, change what they store and say. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
  /**
   * Set for each test by openProfile; the signed-in activity every lookup starts from.
   */
  private MainActivity activity;
  /**
   * The profile's own navigation controller, used to read the current destination and to go back.
   */
  private NavController profile;

  @Before
  public void openProfile() {
    activity = SignInTest.signIn("fielduser", "fieldpass");
    // The map list's entry to the profile.
    activity.findViewById(R.id.profileButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Walks from the activity's main nav host to its primary fragment, whose child manager holds
    // the profile's nav host.
    Fragment container = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
        .getChildFragmentManager().getPrimaryNavigationFragment();
    profile = ((NavHostFragment) container.getChildFragmentManager().findFragmentById(R.id.profileNavHost)).getNavController();
  }

  @After
  public void signOut() {
    // The signed-in user lives on the SessionManager singleton; clearing it keeps it from carrying
    // into the next test.
    SessionManager.INSTANCE.setUser(null);
  }

  private Fragment screen() {
    // Looked up again on every call because navigating replaces the shown fragment; the result is
    // the profile nav host's primary fragment.
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
        .getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentById(R.id.profileNavHost);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Taps the profile list's row at this position, scrolled into view. */
  private Fragment tapRowAt(int position) {
    // The row is scrolled to and the looper idled so that its holder is bound before the click;
    // the returned fragment is the one shown after the navigation the click causes.
    RecyclerView list = screen().getView().findViewById(R.id.profileList);
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return screen();
  }

  /** Taps the profile's row that shows this title. */
  private Fragment tapRow(int title) {
    // Searches the view model's items, not the views, for a SettingItem with this title resource
    // id, skipping other item types. The current screen must be the profile list, as screen() is
    // cast to ProfileFragment.
    java.util.List<SettingItemBase> items = ((ProfileFragment) screen()).getViewModel().getSettingsList().getValue();
    for (int position = 0; position < items.size(); position++) {
      // title holds resource ids, so == compares ints.
      if (items.get(position) instanceof SettingItem && ((SettingItem) items.get(position)).title == title) {
        RecyclerView list = screen().getView().findViewById(R.id.profileList);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView shown = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.titleText);
        // Before tapping, also checks that the bound row shows the title's text.
        assertEquals(activity.getString(title), shown.getText().toString());
        return tapRowAt(position);
      }
    }
    throw new AssertionError("no row " + activity.getString(title));
  }

  /** The text a view of the shown screen shows. */
  private String text(int id) {
    return ((android.widget.TextView) screen().getView().findViewById(id)).getText().toString();
  }

  private AppSettings2 settings() {
    // The signed-in user's settings, valid only between signIn and signOut.
    return SessionManager.currentUser().getUserSettings();
  }

  @Test
  public void aboutVersionRowSendsFeedbackWithTheVersion() {
    Fragment about = tapRow(R.string.about_app);
    assertEquals(R.id.about_fragment, profile.getCurrentDestination().getId());
    // The rows show what they open; the version row shows the version it sends.
    assertEquals(activity.getString(R.string.about_licensing), text(R.id.licensingRow));
    assertEquals("Version 23.3.0 Build 1452", text(R.id.versionRow));
    about.getView().findViewById(R.id.versionRow).performClick();
    // The version row starts a chooser that wraps a SENDTO intent, whose text body carries the
    // version and build shown in the row.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Version: 23.3.0 Build: 1452"));
  }

  /** Taps the units screen's row and gives back the choices its dialog lists. */
  private ListView openDialog(int row) {
    // Clicks a row of the current screen and returns the list of the latest AlertDialog, which is
    // the one that click opened.
    screen().getView().findViewById(row).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
  }

  @Test
  public void unitsChoiceIsStoredAndShownInItsRow() {
    tapRow(R.string.units_settings_units_title);
    MeasurementUnit before = settings().getMeasurementUnit();
    assertEquals(before.getTitle(activity.getResources()), text(R.id.measurementValue));
    // Picks a unit other than the stored one: stored ordinal 0 taps row 1, and any other ordinal
    // taps row 0.
    int other = before.ordinal() == 0 ? 1 : 0;
    ListView list = openDialog(R.id.measurementRow);
    // The row index is also compared as the unit's ordinal below, so the dialog must list units in
    // MeasurementUnit's declared order.
    list.performItemClick(list.getChildAt(other), other, other);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(MeasurementUnit.values()[other], settings().getMeasurementUnit());
    assertEquals(MeasurementUnit.values()[other].getTitle(activity.getResources()), text(R.id.measurementValue));
  }

  @Test
  public void unitsDistanceChoicesFollowTheMeasurementSystem() {
    tapRow(R.string.units_settings_units_title);
    ListView measurement = openDialog(R.id.measurementRow);
    measurement.performItemClick(measurement.getChildAt(MeasurementUnit.Imperial.ordinal()), MeasurementUnit.Imperial.ordinal(), 0);
    shadowOf(Looper.getMainLooper()).idle();
    // Imperial offers four distance choices and Metric three, so the distance dialog is rebuilt
    // from the measurement system just stored.
    assertEquals(4, openDialog(R.id.distanceRow).getAdapter().getCount());
    measurement = openDialog(R.id.measurementRow);
    measurement.performItemClick(measurement.getChildAt(MeasurementUnit.Metric.ordinal()), MeasurementUnit.Metric.ordinal(), 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(3, openDialog(R.id.distanceRow).getAdapter().getCount());
  }

  @Test
  public void collectionSnappingSwitchIsStored() {
    Fragment collection = tapRow(R.string.collection_title);
    assertEquals(activity.getString(R.string.collection_settings_snapping), text(R.id.snapping_title));
    SettingsScreenBinding binding = DataBindingUtil.getBinding(collection.getView());
    // The flow holds a boxed Boolean; the click must store its negation without the looper being
    // idled.
    boolean before = (Boolean) settings().snappingEnabledFlow.getValue();
    binding.snappingSwitch.performClick();
    assertEquals(!before, settings().snappingEnabledFlow.getValue());
  }

  private StreamingSettingsFragment openStreaming() {
    Fragment collection = tapRow(R.string.collection_title);
    assertEquals(activity.getString(R.string.collection_settings_streaming), text(R.id.streaming_title));
    SettingsScreenBinding binding = DataBindingUtil.getBinding(collection.getView());
    binding.streamingRow.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The streaming row navigates to its own destination, and its fragment is returned for typing
    // and saving.
    assertEquals(R.id.streaming_settings, profile.getCurrentDestination().getId());
    return (StreamingSettingsFragment) screen();
  }

  private double streamingDistance() {
    // The property gives a StateFlow through its own getValue; the inner number is read as a
    // double whatever its boxed type.
    return ((Number) ((kotlinx.coroutines.flow.StateFlow<?>) settings().streamingDistanceReadOnly.getValue()).getValue()).doubleValue();
  }

  /** Types the distance into the streaming dialog and taps its save button. */
  private void save(StreamingSettingsFragment streaming, String distance) {
    ((android.widget.EditText) streaming.getView().findViewById(R.id.textInput)).setText(distance);
    streaming.getView().findViewById(R.id.saveButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void streamingDistanceIsSaved() {
    StreamingSettingsFragment streaming = openStreaming();
    save(streaming, "25");
    // Typed in the user's unit (meters or feet), stored in meters.
    double meters = ((StreamingSettingsViewModel) streaming.viewModel.getValue()).linearUnit.toMeters(25);
    assertEquals(meters, streamingDistance(), 1e-9);
  }

  @Test
  public void streamingDistanceSavedIsShownInItsRow() {
    ((kotlinx.coroutines.flow.MutableStateFlow<Object>) settings().streamingIntervalOption.getValue(settings(), AppSettings2.propertyRefs[24]))
        .setValue(app.settings.units.StreamingIntervalOption.Distance);
    // With the interval option set to Distance, saving returns to the collection settings, whose
    // first row shows the distance.
    save(openStreaming(), "37");
    assertEquals(R.id.collection_settings, profile.getCurrentDestination().getId());
    // The expected row text converts the stored meters back into the user's unit with at most two
    // fraction digits; for example, 37 typed in feet is stored as 11.2776 m and shown as 37 with
    // the foot abbreviation.
    java.text.NumberFormat format = java.text.NumberFormat.getNumberInstance();
    format.setMaximumFractionDigits(2);
    LinearUnit unit = settings().getLinearUnitFlow().getValue();
    SettingsScreenBinding rows = DataBindingUtil.getBinding(screen().getView());
    assertEquals(activity.getString(R.string.formatted_accuracy, format.format(unit.fromMeters(streamingDistance())), unit.getAbbreviation()),
        rows.firstRowValue.getText().toString());
  }

  @Test
  public void streamingZeroDistanceKeepsTheStoredDistance() {
    double before = streamingDistance();
    // Saving 0 does not overwrite the stored distance; the value read before the screen opened
    // remains.
    save(openStreaming(), "0");
    assertEquals(before, streamingDistance(), 1e-9);
  }

  @Test
  public void cellularSyncSwitchIsStored() {
    Fragment cellular = tapRow(R.string.cellular_data_setting_title);
    CellularSyncSettingsBinding binding = DataBindingUtil.getBinding(cellular.getView());
    boolean before = (Boolean) settings().syncOnCellularFlow.getValue();
    // A click on the whole row, not only its switch, toggles sync on cellular.
    binding.locationLayout.performClick();
    assertEquals(!before, settings().syncOnCellularFlow.getValue());
  }

  @Test
  public void cellularSwitchesShowTheSettingsTheyToggle() {
    Fragment cellular = tapRow(R.string.cellular_data_setting_title);
    CellularSyncSettingsBinding binding = DataBindingUtil.getBinding(cellular.getView());
    // The two settings are first made to differ, because with equal values the assertions below
    // could not tell which switch mirrors which setting; the row click flips only the sync
    // setting.
    if (settings().syncOnCellularFlow.getValue().equals(settings().downloadOnCellularFlow.getValue())) {
      binding.locationLayout.performClick();
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(settings().syncOnCellularFlow.getValue(), binding.notificationSwitch.isChecked());
    assertEquals(settings().downloadOnCellularFlow.getValue(), binding.darkModeSwitch.isChecked());
  }

  @Test
  public void troubleshootOpensTheLogsWithTheLoggedEntries() {
    // Logging is on by default (the process-wide flag may be left off by another test).
    ((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) AppSettings.loggingEnabled.getValue()).setValue(true);
    // The marker text is unique, so filtering on part of it later leaves exactly one row.
    Logger.log("jobmain marker entry", Logger.LogCategory.AppLifeCycle);
    Fragment troubleshoot = tapRow(R.string.troubleshooting);
    assertEquals(R.id.troubleshoot_fragment, profile.getCurrentDestination().getId());
    troubleshoot.getView().findViewById(R.id.logsRow).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    LogsFragment logs = (LogsFragment) screen();
    RecyclerView list = logs.getView().findViewById(R.id.logList);
    // The log list fills asynchronously; idleUntil waits until it shows at least one row.
    SignInTest.idleUntil(() -> list.getAdapter().getItemCount() > 0);
    assertTrue(list.getAdapter().getItemCount() > 0);
    LogListViewModel viewModel = logs.getViewModel();
    viewModel.filterText.setValue("jobmain marker");
    // Setting the filter to part of the marker text narrows the list to that single entry.
    SignInTest.idleUntil(() -> list.getAdapter().getItemCount() == 1);
    assertEquals(1, list.getAdapter().getItemCount());
  }

  @Test
  public void developerContingentValueScoresSwitchIsStored() {
    // The profile row (the user's name) opens the developer settings.
    tapRowAt(0);
    // The first row, the user's name, leads to the developer settings.
    assertEquals(R.id.developer_settings_fragment, profile.getCurrentDestination().getId());
    assertEquals(activity.getString(R.string.developer_settings_show_contingent_value_scores), text(R.id.show_contingent_value_scores_title));
    SettingsFragmentBinding binding = DataBindingUtil.getBinding(screen().getView());
    // This switch is kept in the shared preferences under this key, read as false when absent; the
    // assertion below checks that the click flipped it.
    boolean before = AppSettings.getPreferences().getBoolean("setting_show_contingent_value_scores", false);
    binding.showContingentValueScoresSwitch.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotEquals(before, AppSettings.getPreferences().getBoolean("setting_show_contingent_value_scores", false));
  }

  /** Taps a row of the collection settings and gives back the dialog it opens. */
  private View openCollectionDialog(java.util.function.Function<SettingsScreenBinding, View> row) {
    // Each call opens the collection settings again from the profile list, so the profile list
    // must be the current screen.
    SettingsScreenBinding rows = DataBindingUtil.getBinding(tapRow(R.string.collection_title).getView());
    row.apply(rows).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The dialog is a navigation destination, so its view is the current screen's view.
    return screen().getView();
  }

  @Test
  public void accuracyTypedInItsDialogIsStoredInThePickedUnitAndShownAgain() {
    View dialog = openCollectionDialog(rows -> rows.accuracyRow);
    AccuracySettingsFragment accuracy = (AccuracySettingsFragment) screen();
    assertEquals(activity.getString(R.string.ok), ((Button) dialog.findViewById(R.id.secondButton)).getText().toString());
    assertEquals(activity.getString(R.string.cancel), ((Button) dialog.findViewById(R.id.firstButton)).getText().toString());
    // The smaller unit of the user's system: centimeters or inches.
    Spinner units = dialog.findViewById(R.id.spinner);
    // Two units are offered; position 1 is picked, and the LinearUnit at the same index in the
    // view model gives the expected meters.
    assertEquals(2, units.getAdapter().getCount());
    units.setSelection(1);
    shadowOf(Looper.getMainLooper()).idle();
    LinearUnit unit = ((SimulatedUnitsViewModel) accuracy.viewModel.getValue()).units.get(1);
    ((EditText) dialog.findViewById(R.id.inputField)).setText("50");
    Switch confidence = dialog.findViewById(R.id.toggleSwitch);
    // The switch's new state is its current state negated, captured before the click.
    boolean confident = !confidence.isChecked();
    confidence.performClick();
    dialog.findViewById(R.id.secondButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(R.id.collection_settings, profile.getCurrentDestination().getId());
    // The accuracy is stored in meters: 50 of the picked unit, so 0.5 if that unit is centimeters.
    assertEquals(unit.toMeters(50), ((Number) ((kotlinx.coroutines.flow.StateFlow<?>) settings().unitSystemState.getValue()).getValue()).doubleValue(), 1e-9);
    assertEquals(confident, settings().is95ConfidenceEnabledFlow.getValue());
    // Opened again, the dialog shows what was stored.
    profile.popBackStack();
    shadowOf(Looper.getMainLooper()).idle();
    dialog = openCollectionDialog(rows -> rows.accuracyRow);
    // The stored meters come back as 50 in the unit at position 1, so both the value and the unit
    // survive the round trip.
    assertEquals("50", ((EditText) dialog.findViewById(R.id.inputField)).getText().toString());
    assertEquals(1, ((Spinner) dialog.findViewById(R.id.spinner)).getSelectedItemPosition());
    assertEquals(confident, ((Switch) dialog.findViewById(R.id.toggleSwitch)).isChecked());
  }

  @Test
  public void accuracyClearedInItsDialogKeepsTheStoredAccuracy() {
    double before = ((Number) ((kotlinx.coroutines.flow.StateFlow<?>) settings().unitSystemState.getValue()).getValue()).doubleValue();
    View dialog = openCollectionDialog(rows -> rows.accuracyRow);
    ((EditText) dialog.findViewById(R.id.inputField)).setText("");
    dialog.findViewById(R.id.secondButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.collection_settings, profile.getCurrentDestination().getId());
    assertEquals(before, ((Number) ((kotlinx.coroutines.flow.StateFlow<?>) settings().unitSystemState.getValue()).getValue()).doubleValue(), 1e-9);
  }

  @Test
  public void averagingIsTurnedOnAndItsCountTypedInItsDialog() {
    SettingsScreenBinding rows = DataBindingUtil.getBinding(tapRow(R.string.collection_title).getView());
    boolean before = (Boolean) settings().averagingEnabledFlow.getValue();
    rows.averagingSwitch.performClick();
    assertEquals(!before, settings().averagingEnabledFlow.getValue());
    rows.averagingRow.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    View dialog = screen().getView();
    Button ok = dialog.findViewById(R.id.okButton);
    assertEquals(activity.getString(R.string.ok), ok.getText().toString());
    assertEquals(activity.getString(R.string.cancel), ((Button) dialog.findViewById(R.id.cancelButton)).getText().toString());
    ((EditText) dialog.findViewById(R.id.averagingCount)).setText("12");
    ok.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.collection_settings, profile.getCurrentDestination().getId());
    // The typed text is stored as the integer count 12.
    assertEquals(12, settings().averagingLocationCountFlow.getValue());
  }

  /** The location alerts screen's battery switch, turned off, is shown off when the screen opens again. */
  @Test
  public void locationAlertsBatterySwitchShowsTheStoredSettingAgain() {
    LocationSharingAndAlertsFragmentBinding binding = DataBindingUtil.getBinding(tapRow(R.string.location_alerts_settings_title).getView());
    // The battery switch starts out on for this user, which this test relies on.
    assertTrue(binding.toggleSwitch.isChecked());
    binding.toggleSwitch.performClick();
    SignInTest.idleUntil(() -> Boolean.FALSE.equals(settings().trackingBatteryOptimizationEnabledFlow.getValue())); // the shown flow follows the stored one on the settings' scope
    assertEquals(false, settings().trackingBatteryOptimizationEnabledFlow.getValue());
    profile.popBackStack();
    shadowOf(Looper.getMainLooper()).idle();
    binding = DataBindingUtil.getBinding(tapRow(R.string.location_alerts_settings_title).getView());
    // Opening the screen again gives a new binding, and it must show the stored false.
    assertEquals(false, binding.toggleSwitch.isChecked());
  }
}
