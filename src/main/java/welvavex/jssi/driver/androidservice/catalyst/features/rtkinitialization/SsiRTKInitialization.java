/*
 * Resets the RTK initialization state of the wrapped sensor by calling two no-argument methods on
 * it through reflection, "createFromParcel" and then "stopGnss". Each method is looked up on a
 * class returned by HiddenClasses.resolve.
 */
package welvavex.jssi.driver.androidservice.catalyst.features.rtkinitialization;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import welvavex.jssi.drivercommon.interfaces.gnss.rtkinitialization.SsiRTKInitializationBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.internal.HiddenClasses;

public class SsiRTKInitialization extends SsiRTKInitializationBase
{
    private final ISensor sensor;

    public SsiRTKInitialization(ISensor sensor)
    {
        this.sensor = sensor;
    }

    @Override
    public void reset()
    {
        // The second call runs only if the first returns normally, so a failure in
        // "createFromParcel" means "stopGnss" is never reached.
        try {
            try {
                Class sensorClass = (Class) HiddenClasses.resolve(60 - Color.green(0), (char) (29181 - android.os.Process.getGidForName("")), (android.os.Process.myPid() >> 22) + 180);
                sensorClass.getMethod("createFromParcel").invoke(sensor);
            } catch (Throwable e) {
                // Unwrap reflection wrappers so the original failure propagates
                Throwable cause = e.getCause();
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown instead; a throwable without
                // a cause, such as a lookup failure, is rethrown as it is.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Class sensorClass = (Class) HiddenClasses.resolve(60 - TextUtils.getOffsetBefore("", 0), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 29182), 180 - Color.red(0));
                sensorClass.getMethod("stopGnss").invoke(sensor);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Generic erasure makes this cast unchecked, so checked throwables escape without a throws
        // clause.
        throw (T) thrown;
    }
}
