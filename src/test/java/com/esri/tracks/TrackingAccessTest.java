/*
 * Checks that a signed-in user without tracking access gets no tracking: starting the tracking
 * manager leaves both it and the sync state null. The track upload screen, shown while a sign-out
 * waits, completes that wait with CONTINUE at once. Both tests start MainActivity through
 * Robolectric and sign in with LocationReceiversTest's helper.
 */
package com.esri.tracks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.location.LocationReceiversTest;

import com.esri.account.User;
import com.esri.fieldmaps.MainActivity;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.map.support.HandlerResult;
import app.profile.ContinuationViewModel;

import com.esri.fieldmaps.beta.R;

import helpers.AppHelpers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Tracking starts only for a user whose portal grants location sharing or tracker: without it there is no tracking manager. */
@RunWith(RobolectricTestRunner.class)
public class TrackingAccessTest {

    @Test
    public void userWithoutTrackingLicenceGetsNoTracking() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        User user = LocationReceiversTest.signIn(activity);
        assertFalse(user.hasTrackingAccess());
        // startTrackingManager is a suspend function, so from Java it takes the continuation that
        // runBlocking passes to the lambda; the checks run only after it returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AppHelpers.startTrackingManager(activity.getApplication(), user, cont));
        assertNull(user.trackingManager);
        assertNull(user.getSyncState());
    }

    /** The track upload screen (before signing out) has nothing to upload without tracking: it lets the waiting step go on at once. */
    @Test
    public void trackUploadWithoutTrackingContinues() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationReceiversTest.signIn(activity);
        // The view model is scoped to the activity, so a screen that asks the activity's provider
        // gets this same instance and its continuation.
        ContinuationViewModel waiting = new ViewModelProvider(activity).get(ContinuationViewModel.class);
        // A fresh CompletableDeferred with no parent is the wait the screen must finish;
        // getCompleted below throws if it is still unfinished.
        waiting.continuation = CompletableDeferredKt.CompletableDeferred(null);
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController().navigate(R.id.show_tracks_upload);
        // Idling the main looper runs the navigation and the new screen's start-up before the
        // check.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HandlerResult.CONTINUE, waiting.continuation.getCompleted());
    }
}
