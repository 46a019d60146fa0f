/*
 * Runs two Robolectric unit tests: one asserts that the licensing factory returns null for the
 * test application context, and one asserts that the sensor licence check throws
 * TypeNotPresentException when given null.
 */
package welvavex.licensing;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import welvavex.jssi.drivercommon.interfaces.gnss.rtk.SsiRTKSurveyBase;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicensingTest {

    @Test
    public void noLicensingEngineWithoutItsNativeLibrary() {
        assertNull(LicensingFactory.createV2Licensing(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void rtkLicenceCheckNeverPasses() {
        assertThrows(TypeNotPresentException.class, () -> SsiRTKSurveyBase.checkSensorLicense(null));
    }
}
