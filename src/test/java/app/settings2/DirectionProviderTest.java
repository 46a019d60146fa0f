/*
 * Checks that the direction providers offered follow what the package manager can resolve: with
 * nothing registered the list is empty, and once an activity answers a view intent on the app's
 * URL scheme, exactly that provider is offered and its settings key converts back to it.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DirectionProviderTest {
    @Test
    public void onlyInstalledNavigationAppsAreOffered() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs before any resolve info is registered, so the empty list shows that no provider is
        // offered without a matching activity.
        assertEquals(Collections.emptyList(), DirectionProvider.Companion.getAvailableOptions(app));

        ResolveInfo waze = new ResolveInfo();
        waze.activityInfo = new ActivityInfo();
        waze.activityInfo.packageName = "com.waze";
        waze.activityInfo.name = "Waze";
        // Robolectric's shadow package manager answers queries for this intent, with its action
        // and data URI, with the given info; registering it is what lets the next assertion expect
        // the provider.
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("waze://")), waze);

        assertEquals(Collections.singletonList(DirectionProvider.Waze), DirectionProvider.Companion.getAvailableOptions(app));
        assertEquals(DirectionProvider.Waze, DirectionProvider.Companion.convert("direction_provider_option_waze"));
    }
}
