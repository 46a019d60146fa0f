package com.esri.tracks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.location.LocationReceiversTest;

import com.esri.account.User;
import com.esri.fieldmaps.MainActivity;

import helpers.AppHelpers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tracking starts only for a user whose portal grants location sharing or tracker: without it there is no tracking manager. */
@RunWith(RobolectricTestRunner.class)
public class TrackingAccessTest {

    @Test
    public void userWithoutTrackingLicenceGetsNoTracking() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        User user = LocationReceiversTest.signIn(activity);
        assertFalse(user.hasTrackingAccess());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AppHelpers.startTrackingManager(activity.getApplication(), user, cont));
        assertNull(user.trackingManager);
        assertNull(user.getSyncState());
    }
}
