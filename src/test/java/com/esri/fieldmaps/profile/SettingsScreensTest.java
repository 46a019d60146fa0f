package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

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
import app.databinding4.SettingsFragmentBinding;
import app.databinding4.SettingsScreenBinding;
import app.profile.LogListViewModel;
import app.profile.ProfileItem;
import app.profile.SettingItem;
import app.profile.SettingItemBase;
import app.profile.LocationProviderType;
import app.profile.SimulatedProviderViewModel;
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
  private MainActivity activity;
  private NavController profile;

  @Before
  public void openProfile() {
    activity = SignInTest.signIn("fielduser", "fieldpass");
    SignInTest.navController(activity).navigate(R.id.action_mapListFragment_to_profileContainerFragment);
    shadowOf(Looper.getMainLooper()).idle();
    Fragment container = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
        .getChildFragmentManager().getPrimaryNavigationFragment();
    profile = ((NavHostFragment) container.getChildFragmentManager().findFragmentById(R.id.profileNavHost)).getNavController();
  }

  @After
  public void signOut() {
    SessionManager.INSTANCE.setUser(null);
  }

  private Fragment screen() {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
        .getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentById(R.id.profileNavHost);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Taps the profile's row with this title (the row runs its item's click action). */
  private Fragment tapRow(int title) {
    for (SettingItemBase item : ((ProfileFragment) screen()).getViewModel().getSettingsList().getValue()) {
      if (item instanceof SettingItem && ((SettingItem) item).title == title) ((SettingItem) item).onClick.invoke();
    }
    shadowOf(Looper.getMainLooper()).idle();
    return screen();
  }

  private AppSettings2 settings() {
    return SessionManager.currentUser().getUserSettings();
  }

  @Test
  public void aboutVersionRowSendsFeedbackWithTheVersion() {
    Fragment about = tapRow(R.string.about_app);
    assertEquals(R.id.about_fragment, profile.getCurrentDestination().getId());
    about.getView().findViewById(R.id.versionRow).performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Version: 23.3.0 Build: 1452"));
  }

  @Test
  public void unitsChoiceIsStored() {
    UnitsFragment units = (UnitsFragment) tapRow(R.string.units_settings_units_title);
    UnitsViewModel viewModel = units.getViewModel();
    MeasurementUnit before = settings().getMeasurementUnit();
    int other = before.ordinal() == 0 ? 1 : 0;
    viewModel.showMeasurementUnits();
    shadowOf(Looper.getMainLooper()).idle();
    ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    list.performItemClick(list.getChildAt(other), other, other);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(MeasurementUnit.values()[other], settings().getMeasurementUnit());
    assertEquals(MeasurementUnit.values()[other], viewModel.measurementUnit.getValue());
  }

  private ListView openDialog(Runnable show) {
    show.run();
    shadowOf(Looper.getMainLooper()).idle();
    return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
  }

  @Test
  public void unitsDistanceChoicesFollowTheMeasurementSystem() {
    UnitsViewModel viewModel = ((UnitsFragment) tapRow(R.string.units_settings_units_title)).getViewModel();
    ListView measurement = openDialog(viewModel::showMeasurementUnits);
    measurement.performItemClick(measurement.getChildAt(MeasurementUnit.Imperial.ordinal()), MeasurementUnit.Imperial.ordinal(), 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(4, openDialog(viewModel::showDistanceUnits).getAdapter().getCount());
    measurement = openDialog(viewModel::showMeasurementUnits);
    measurement.performItemClick(measurement.getChildAt(MeasurementUnit.Metric.ordinal()), MeasurementUnit.Metric.ordinal(), 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(3, openDialog(viewModel::showDistanceUnits).getAdapter().getCount());
  }

  @Test
  public void collectionSnappingSwitchIsStored() {
    Fragment collection = tapRow(R.string.collection_title);
    SettingsScreenBinding binding = DataBindingUtil.getBinding(collection.getView());
    boolean before = (Boolean) settings().snappingEnabledFlow.getValue();
    binding.snappingSwitch.performClick();
    assertEquals(!before, settings().snappingEnabledFlow.getValue());
  }

  private StreamingSettingsFragment openStreaming() {
    Fragment collection = tapRow(R.string.collection_title);
    SettingsScreenBinding binding = DataBindingUtil.getBinding(collection.getView());
    binding.streamingRow.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.streaming_settings, profile.getCurrentDestination().getId());
    return (StreamingSettingsFragment) screen();
  }

  private double streamingDistance() {
    return ((Number) ((kotlinx.coroutines.flow.StateFlow<?>) settings().streamingDistanceReadOnly.getValue()).getValue()).doubleValue();
  }

  private void save(StreamingSettingsFragment streaming, String distance) {
    StreamingSettingsViewModel viewModel = (StreamingSettingsViewModel) streaming.viewModel.getValue();
    viewModel.selectedModeIndex.setValue(1);
    viewModel.distanceText.setValue(distance);
    streaming.getView().findViewById(R.id.saveButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void streamingDistanceIsSaved() {
    save(openStreaming(), "25");
    assertEquals("Distance", settings().streamingIntervalOptionFlow.getValue().toString());
    assertEquals(25.0, streamingDistance(), 1e-9);
  }

  @Test
  public void streamingZeroDistanceKeepsTheStoredDistanceButSavesTheMode() {
    double before = streamingDistance();
    save(openStreaming(), "0");
    assertEquals("Distance", settings().streamingIntervalOptionFlow.getValue().toString());
    assertEquals(before, streamingDistance(), 1e-9);
  }

  @Test
  public void cellularSyncSwitchIsStored() {
    Fragment cellular = tapRow(R.string.cellular_data_setting_title);
    CellularSyncSettingsBinding binding = DataBindingUtil.getBinding(cellular.getView());
    boolean before = (Boolean) settings().syncOnCellularFlow.getValue();
    binding.locationLayout.performClick();
    assertEquals(!before, settings().syncOnCellularFlow.getValue());
  }

  @Test
  public void troubleshootOpensTheLogsWithTheLoggedEntries() {
    // Logging is on by default (the process-wide flag may be left off by another test).
    ((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) AppSettings.loggingEnabled.getValue()).setValue(true);
    Logger.log("jobmain marker entry", Logger.LogCategory.AppLifeCycle);
    Fragment troubleshoot = tapRow(R.string.troubleshooting);
    assertEquals(R.id.troubleshoot_fragment, profile.getCurrentDestination().getId());
    troubleshoot.getView().findViewById(R.id.logsRow).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    LogsFragment logs = (LogsFragment) screen();
    RecyclerView list = logs.getView().findViewById(R.id.logList);
    SignInTest.idleUntil(() -> list.getAdapter().getItemCount() > 0);
    assertTrue(list.getAdapter().getItemCount() > 0);
    LogListViewModel viewModel = logs.getViewModel();
    viewModel.filterText.setValue("jobmain marker");
    SignInTest.idleUntil(() -> list.getAdapter().getItemCount() == 1);
    assertEquals(1, list.getAdapter().getItemCount());
  }

  @Test
  public void developerContingentValueScoresSwitchIsStored() {
    // The profile row (the user's name) opens the developer settings.
    ((ProfileItem) ((ProfileFragment) screen()).getViewModel().getSettingsList().getValue().get(0)).onClick.invoke();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.developer_settings_fragment, profile.getCurrentDestination().getId());
    SettingsFragmentBinding binding = DataBindingUtil.getBinding(screen().getView());
    boolean before = AppSettings.getPreferences().getBoolean("setting_show_contingent_value_scores", false);
    binding.showContingentValueScoresSwitch.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotEquals(before, AppSettings.getPreferences().getBoolean("setting_show_contingent_value_scores", false));
  }

  @Test
  public void simulatedDeviceWholeNumberRowsWriteTheDevice() {
    SimulatedGpsDeviceDetailViewModel detail = new SimulatedGpsDeviceDetailViewModel(activity.getApplication(), new ProfileListItem.EmptyItem());
    shadowOf(Looper.getMainLooper()).idle();
    // Cards in field order: Name, AntennaHeight, Location, LastUpdate ...; StationId is the 16th.
    SimulatedGpsDeviceIntItemViewModel interval = (SimulatedGpsDeviceIntItemViewModel) detail.getCardItems().getValue().get(3);
    SimulatedGpsDeviceIntItemViewModel station = (SimulatedGpsDeviceIntItemViewModel) detail.getCardItems().getValue().get(15);
    interval.liveValue.setValue("25");
    station.liveValue.setValue("abc");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(25, detail.device.getUpdateIntervalSeconds());
    // Text that is no number stores 0.
    assertEquals(0, detail.device.getReferenceStationId());
  }

  @Test
  public void gpsDevicesAddsASimulatedDevice() {
    settings().setSimulatedGpsEnabled(true);
    shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_CONNECT);
    GpsDevicesFragment devices = (GpsDevicesFragment) tapRow(R.string.location_settings_provider_title);
    EventKt.triggerEvent(devices.getGpsDevicesViewModel().addDeviceEvents);
    shadowOf(Looper.getMainLooper()).idle();
    AddGpsDeviceFragment add = (AddGpsDeviceFragment) screen();
    // The user picks the simulated receiver in the list.
    for (Object type : add.adapter.getCurrentList()) {
      if (type instanceof SimulatedProviderViewModel) EventKt.postEvent(add.getViewModel().selectedDevice, (LocationProviderType) type);
    }
    shadowOf(Looper.getMainLooper()).idle();
    add.toolbar.getMenu().performIdentifierAction(R.id.next, 0);
    shadowOf(Looper.getMainLooper()).idle();
    SimulatedGpsDeviceDetailFragment detail = (SimulatedGpsDeviceDetailFragment) screen();
    String name = detail.getViewModel().device.getName();
    ((androidx.appcompat.widget.Toolbar) detail.getView().findViewById(R.id.profileToolbar)).getMenu().performIdentifierAction(R.id.save_location_provider, 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.location_provider_fragment, profile.getCurrentDestination().getId());
    boolean saved = false;
    for (GpsDevice device : settings().gpsDevicesFlow.getValue()) saved |= device instanceof SimulatedGpsDevice && device.getName().equals(name);
    assertTrue(saved);
  }

  @Test
  public void gpsDevicesAddsATcpIpDevice() {
    settings().tcpIpGpsEnabledFlow.setValue(true);
    GpsDevicesFragment devices = (GpsDevicesFragment) tapRow(R.string.location_settings_provider_title);
    EventKt.triggerEvent(devices.getGpsDevicesViewModel().addDeviceEvents);
    shadowOf(Looper.getMainLooper()).idle();
    AddGpsDeviceFragment add = (AddGpsDeviceFragment) screen();
    for (Object type : add.adapter.getCurrentList()) {
      if (type instanceof app.profile.TcpIpDeviceViewModel) EventKt.postEvent(add.getViewModel().selectedDevice, (LocationProviderType) type);
    }
    shadowOf(Looper.getMainLooper()).idle();
    add.toolbar.getMenu().performIdentifierAction(R.id.next, 0);
    shadowOf(Looper.getMainLooper()).idle();
    TcpIpGpsDeviceDetailsFragment detail = (TcpIpGpsDeviceDetailsFragment) screen();
    android.view.View view = detail.getView();
    ((android.widget.EditText) view.findViewById(R.id.nameTextInputEditText)).setText("Rover");
    ((android.widget.EditText) view.findViewById(R.id.hostTextInputEditText)).setText("gps.local");
    ((android.widget.EditText) view.findViewById(R.id.portTextInputEditText)).setText("5017");
    ((androidx.appcompat.widget.Toolbar) view.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.done, 0);
    shadowOf(Looper.getMainLooper()).idle();
    boolean saved = false;
    for (GpsDevice device : settings().gpsDevicesFlow.getValue()) {
      saved |= device instanceof com.esri.agsutilities.locationsettings.TcpIpGpsDevice && device.getName().equals("Rover")
          && ((com.esri.agsutilities.locationsettings.TcpIpGpsDevice) device).getHost().equals("gps.local") && ((com.esri.agsutilities.locationsettings.TcpIpGpsDevice) device).getPort() == 5017;
    }
    assertTrue(saved);
  }

  @Test
  public void accuracySettingsOpenFromCollectionSettings() {
    tapRow(R.string.collection_title);
    profile.navigate(R.id.action_collection_settings_to_accuracy_settings);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen() instanceof AccuracySettingsFragment);
  }
}
