/*
 * Holds fixed version and build strings, plus the current year as text; the year is read once,
 * when the view model is created.
 */
package app.profile;

import androidx.lifecycle.ViewModel;

import java.util.Calendar;

public final class AppVersionViewModel extends ViewModel {
    public final String appVersion;
    public final String buildNumber;
    public final String copyrightYear;

    public AppVersionViewModel() {
        this.appVersion = "23.3.0";
        this.buildNumber = "1452";
        // The 1 is Calendar.YEAR, so a device in year 2024 yields "2024".
        this.copyrightYear = String.valueOf(Calendar.getInstance().get(1));
    }
}
