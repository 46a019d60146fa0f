/*
 * Checks the formatter's label cut-off around six percent: 5.9 gives an empty label, while 6.0 and
 * 25.0 come out as whole numbers with a percent sign.
 */
package app.detail;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PercentValueFormatterTest {

    @Test
    public void pieSlicesUnderSixPercentGetNoLabel() {
        // The formatter takes Resources, so it is given the Robolectric application's.
        PercentValueFormatter formatter = new PercentValueFormatter(ApplicationProvider.getApplicationContext().getResources());

        assertEquals("", formatter.getFormattedValue(5.9f));
        assertEquals("6%", formatter.getFormattedValue(6.0f));
        assertEquals("25%", formatter.getFormattedValue(25.0f));
    }
}
