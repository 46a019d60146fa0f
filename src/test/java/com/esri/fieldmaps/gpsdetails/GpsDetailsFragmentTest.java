package com.esri.fieldmaps.gpsdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.gps.FloorFacilityViewModel;
import app.gps.GpsDetailsViewModel;
import app.location.AppGlobals;
import app.location.LocationReceiversTest;
import app.map.MapViewModel;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The GPS details screen over the map shows the active receiver's fix quality and satellites. */
@RunWith(RobolectricTestRunner.class)
public class GpsDetailsFragmentTest {

    @Test
    public void showsSatellitesOfTheActiveReceiver() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        User user = LocationReceiversTest.signIn(activity);
        LocationReceiversTest.startWith(user, new SimulatedGpsDevice("Simulated", 0f, false, "34.056086N, 117.195695W", 1, 120.0, 3.0,
                5.0, 0.0, 0.0, 1.5f, 0.8f, 1.2f, (short) 12, (short) 9, 0f, -1, Float.NaN, NmeaFixType.STANDARD, NmeaAccuracyType.GST));
        // The map screen hands its view model to the details it opens.
        new ViewModelProvider(activity).get(FloorFacilityViewModel.class).mapViewModel = new ViewModelProvider(activity).get(MapViewModel.class);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.gpsDetailsFragment);
        LocationReceiversTest.waitFor(() -> host.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GpsDetailsFragment));
        GpsDetailsFragment details = (GpsDetailsFragment) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GpsDetailsFragment).findFirst().get();

        // The plain rows are on screen; the rows of live values are read from the screen's view model.
        LocationReceiversTest.waitFor(() -> texts(details.getView()).contains("Default"));
        GpsDetailsViewModel viewModel = details.getViewModel();
        viewModel.getSatellitesText().observeForever(text -> { });
        viewModel.getHorizontalAccuracy().observeForever(text -> { });
        LocationReceiversTest.idle();
        assertEquals("9 of 12", viewModel.getSatellitesText().getValue());
        assertEquals("3.0 m", viewModel.getHorizontalAccuracy().getValue());
        assertTrue(AppGlobals.getSession().getCurrentProvider() != null);
        AppGlobals.getSession().setCurrentProvider(null);
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}

