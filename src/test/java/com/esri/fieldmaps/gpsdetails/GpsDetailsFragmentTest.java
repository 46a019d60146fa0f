/*
 * Tests the GPS details page opened from the map toolbar. Each test starts a location session and
 * sets up a source: a simulated device, the built-in provider, or tracking with location alerts.
 * It then opens the page through the gps_details menu item and reads the RecyclerView rows as
 * plain text. shown lays the list out tall enough to bind every row, texts collects TextView texts
 * depth-first, and row pairs a label with the text that follows it. Provider and user live in
 * shared globals, so stop resets them after each test.
 */
package com.esri.fieldmaps.gpsdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.location.AppGlobals;
import app.location.LocationProvider;
import app.location.LocationReceiversTest;
import app.session2.SessionManager;
import app.settings2.AppSettings2;

import com.esri.agsutilities.locationsettings.InternalGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.SignInTest;
import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** GPS details, opened from the map, show the active receiver's fix quality and satellites. */
@RunWith(RobolectricTestRunner.class)
public class GpsDetailsFragmentTest {

    @After
    public void stop() {
        // Clearing the provider and idling lets the receiver shut down before the user is signed
        // out.
        AppGlobals.getSession().setCurrentProvider(null);
        LocationReceiversTest.idle();
        SessionManager.INSTANCE.setUser(null);
    }

    @Test
    public void openFromTheMapWithTheActiveReceiversSatellitesAndRoundedAccuracy() throws Exception {
        LocationReceiversTest.newLocationSession();
        MainFragment map = LocationReceiversTest.openMapWithLocation();
        // Besides 12 visible and 9 used satellites, the device carries 1.140175425099138, the
        // value the page later shows rounded to "1.1 m".
        SessionManager.currentUser().getUserSettings().saveGpsDevice(new SimulatedGpsDevice("Simulated", 0f, false, "34.056086N, 117.195695W", 1,
                120.0, 1.140175425099138, 5.0, 0.0, 0.0, 1.5f, 0.8f, 1.2f, (short) 12, (short) 9, 0f, -1, Float.NaN, NmeaFixType.STANDARD, NmeaAccuracyType.GST));
        LocationReceiversTest.tapGpsTool(map);

        // Invoking the menu item by id does what a tap on it would and navigates to the details
        // destination.
        map.getToolbar().getMenu().performIdentifierAction(R.id.gps_details, 0);
        LocationReceiversTest.idle();
        assertEquals(R.id.gpsDetailsFragment, NavHostFragment.findNavController(map).getCurrentDestination().getId());
        GpsDetailsFragment details = find(map);
        RecyclerView list = details.requireView().findViewById(R.id.gps_details_recycler_view);
        // The satellite counts arrive with the receiver's reports, so the test polls until "9 of
        // 12" shows.
        LocationReceiversTest.waitFor(() -> shown(list).contains("9 of 12"));
        // 1.140175425099138 rounded to one decimal gives "1.1 m".
        assertTrue(shown(list).toString(), shown(list).contains("1.1 m"));
    }

    @Test
    public void builtInLocationShowsItsProviderAltitudeAccuracyAndSatellites() throws Exception {
        LocationReceiversTest.newLocationSession();
        MainFragment map = LocationReceiversTest.openMapWithLocation();
        String builtIn = map.getString(R.string.location_settings_location_provider_integrated);
        // The built-in provider is named with the app's own string, which the page shows back as
        // its Location provider.
        SessionManager.currentUser().getUserSettings().saveGpsDevice(new InternalGpsDevice(builtIn, 0f, false));
        map.getToolbar().getMenu().performIdentifierAction(R.id.gps, 0);
        // Waits until the provider is connected before a fix is simulated.
        LocationReceiversTest.waitFor(() -> AppGlobals.getSession().connectionState.getValue() == LocationProvider.ConnectionState.Connected);
        // the device's first fix holds a horizontal accuracy only
        LocationManager manager = (LocationManager) map.requireContext().getSystemService(Context.LOCATION_SERVICE);
        // A fix with only a horizontal accuracy of 0.8 m.
        Location location = LocationReceiversTest.simulateFix(map, 0.8f);

        map.getToolbar().getMenu().performIdentifierAction(R.id.gps_details, 0);
        LocationReceiversTest.idle();
        RecyclerView list = find(map).requireView().findViewById(R.id.gps_details_recycler_view);
        // An accuracy of 0.8 m is shown in centimetres as "80.0 cm".
        LocationReceiversTest.waitFor(() -> "80.0 cm".equals(row(list, "Horizontal accuracy (estimated)")));
        assertEquals(builtIn, row(list, "Location provider"));
        // Without altitude, vertical accuracy or satellite extras, these rows show dashes.
        assertEquals("--", row(list, "Altitude (ellipsoid)"));
        assertEquals("--", row(list, "Vertical accuracy (estimated)"));
        assertEquals("-- of --", row(list, "Satellites used / visible"));

        // a new fix while the page is open, with an altitude, a vertical accuracy and 8 satellites used
        Location next = new Location(location);
        android.os.Bundle extras = new android.os.Bundle();
        // Satellites used come from the fix's "satellites" extra; nothing supplies a visible
        // count, so that part stays "--".
        extras.putInt("satellites", 8);
        next.setExtras(extras);
        next.setAccuracy(3f);
        next.setAltitude(412.4567);
        next.setVerticalAccuracyMeters(2.5f);
        // Both clocks move 2 s forward, so this fix is later than the first one on each of them.
        next.setTime(location.getTime() + 2000);
        next.setElapsedRealtimeNanos(location.getElapsedRealtimeNanos() + 2_000_000_000L);
        shadowOf(manager).simulateLocation(next);
        // 412.4567 rounded to one decimal shows as "412.5 m".
        LocationReceiversTest.waitFor(() -> "412.5 m".equals(row(list, "Altitude (ellipsoid)")));
        assertEquals("3.0 m", row(list, "Horizontal accuracy (estimated)"));
        assertEquals("2.5 m", row(list, "Vertical accuracy (estimated)"));
        assertEquals("8 of --", row(list, "Satellites used / visible"));
    }

    @Test
    public void turningLocationAlertsOffWhileTrackingAsksAndTurnOnPutsBothBack() throws Exception {
        LocationReceiversTest.newLocationSession();
        MainActivity activity = SignInTest.signIn("fielduser", "fieldpass");
        // Fine location is granted so that tracking can run once the map opens.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // tracking is on when the map opens: the map's geotriggers are then loaded and monitored
        AppSettings2 settings = SessionManager.currentUser().getUserSettings();
        settings.setTrackingEnabled(true);
        // The map is opened through the map list so it loads with tracking already on.
        MainFragment map = openFromList(activity, "map0001");

        map.getToolbar().getMenu().performIdentifierAction(R.id.gps_details, 0);
        LocationReceiversTest.idle();
        RecyclerView list = find(map).requireView().findViewById(R.id.gps_details_recycler_view);
        // the alerts row: map0001's geotriggers are monitored since the map opened
        LocationReceiversTest.waitFor(() -> shown(list).contains("Location alerts") && shown(list).contains("On"));
        CompoundButton alerts = list.findViewById(R.id.location_alerts_switch);
        // The switch starts checked because the map's geotriggers are being monitored.
        assertTrue(alerts.isChecked());

        // Unchecking the switch turns tracking off and brings up a prompt.
        alerts.performClick();
        LocationReceiversTest.idle();
        assertFalse(settings.trackingEnabledFlow.getValue());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("Location alerts required"));

        // The positive answer turns tracking back on and re-checks the switch.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LocationReceiversTest.idle();
        assertTrue(settings.trackingEnabledFlow.getValue());
        assertTrue(alerts.isChecked());
        // the switch set back by the app is no user's uncheck: no second prompt
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    /** A tap on the map's row in the map list, then its map screen once the map has loaded. */
    private static MainFragment openFromList(MainActivity activity, String itemId) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // After sign-in, the primary navigation fragment is the map list.
        androidx.fragment.app.Fragment maps = host.getChildFragmentManager().getPrimaryNavigationFragment();
        View[] row = new View[1];
        // Rows bind asynchronously, so the test polls until the map's row exists.
        LocationReceiversTest.waitFor(() -> (row[0] = app.map.OpenMapTest.rowOf(maps, itemId)) != null);
        row[0].performClick();
        // Ready means the primary fragment is a MainFragment whose map view holds a map and whose
        // loading flag is exactly FALSE; a null flag counts as not ready.
        LocationReceiversTest.waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MainFragment
                && ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel().getMapView().getMap() != null
                && Boolean.FALSE.equals(((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel().loadingLive.getValue()));
        return (MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static GpsDetailsFragment find(MainFragment map) {
        // get() throws NoSuchElementException when no GpsDetailsFragment is among the map
        // fragment's siblings.
        return (GpsDetailsFragment) map.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GpsDetailsFragment).findFirst().get();
    }

    /** The texts of the list's rows, laid out tall enough for all of them. */
    private static List<String> shown(RecyclerView list) {
        // An exact 1080 by 8000 measure and layout make the RecyclerView bind every row, not only
        // those a normal screen would fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return texts(list);
    }

    /** The value the list shows beside this label (null without such a row). */
    private static String row(RecyclerView list, String label) {
        List<String> shown = shown(list);
        int at = shown.indexOf(label);
        // For shown texts ["Altitude", "412.5 m"], row("Altitude") gives "412.5 m"; a missing
        // label, or a label in last place, gives null.
        return at < 0 || at + 1 >= shown.size() ? null : shown.get(at + 1);
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            // A TextView is treated as a leaf: its text is taken and the else keeps it from being
            // descended into.
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
