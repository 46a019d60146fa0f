/*
 * Turns correction values read from the wrapped sensor proxy into the public instrument-error
 * types. getError picks a branch by testing which error interface the requested class extends. It
 * asks the inherited proxy for the matching correction-value kind, reads the numbers from the
 * typed proxy view, and passes them to the constructor of a class looked up through
 * HiddenClasses.resolve. Reflection failures go through rethrowCause, so callers see the
 * underlying exception unwrapped and undeclared.
 */
package welvavex.jssi.driver.proxydriver.interfaces.correctionvalues;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.CorrectionValueTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IImuCenteringAlignmentErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiCorrectionValuesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IGreenHighPowerLaserCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IOpticalCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltOffsetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackerCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrunnionAxisErrorProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.correction.IImuCenteringAlignmentError;
import welvavex.jssi.interfaces.correction.IInstrumentError;
import welvavex.jssi.interfaces.correction.ISsiCorrectionValues;
import welvavex.jssi.interfaces.totalstation.correction.IGreenHighPowerLaserCollimationError;
import welvavex.jssi.interfaces.totalstation.correction.IOpticalCollimationError;
import welvavex.jssi.interfaces.totalstation.correction.ITiltOffset;
import welvavex.jssi.interfaces.totalstation.correction.ITrackerCollimationError;
import welvavex.jssi.interfaces.totalstation.correction.ITrunnionAxisError;
import welvavex.jssi.internal.HiddenClasses;

/**
 * Proxy driver implementation of ISsiCorrectionValues.
 */
public class SsiCorrectionValues extends SsiInterfaceBase<ISsiCorrectionValuesProxy> implements ISsiCorrectionValues {

    /**
     * Creates SsiCorrectionValues instance
     *
     * @param ssiSensor Sensor instance
     */
    public SsiCorrectionValues(ISensor ssiSensor) {
        // Only passes the sensor to SsiInterfaceBase, because this class keeps no state of its own
        // beyond the inherited proxy.
        super(ssiSensor);
    }

    /**
     * Returns the current correction value of the requested kind. It returns null when typeToGet
     * matches none of the six supported interfaces, or when the proxy reports no value of that
     * kind. Branches are tested in order, so a type that extends several of these interfaces is
     * served by the first one that matches. For example, a type extending both
     * IOpticalCollimationError and ITiltOffset gets an optical collimation error.
     */
    @Override
    public <T extends IInstrumentError> T getError(Class<T> typeToGet) {

        // Stays null unless a branch both matches and receives a non-null proxy value.
        T instrumentError = null;

        // Each error type is created reflectively from a looked-up class; a failure rethrows its underlying cause.
        if (IOpticalCollimationError.class.isAssignableFrom(typeToGet)) {

            // A null reply means the instrument has no optical collimation entry, and the method
            // then falls through to return null.
            IInstrumentErrorProxy instrumentErrorProxy = proxy.getError(CorrectionValueTypeProxy.IT_OpticalCollimation);
            if (instrumentErrorProxy != null) {

                // Views the generic error as an optical collimation error. All three collimation
                // kinds expose their horizontal and vertical angles through the same
                // ICollimationErrorProxy type.
                ICollimationErrorProxy collimationErrorProxy = IOpticalCollimationErrorProxy.getOpticalCollimationError(instrumentErrorProxy);
                double horizontalAngle = collimationErrorProxy.getHorizontalAngle();
                double verticalAngle = collimationErrorProxy.getVerticalAngle();

                Object error;
                try {
                    // Builds the public error through its (double, double) constructor with the
                    // horizontal angle first and the vertical angle second, so the argument order
                    // must match that constructor.
                    error = ((Class<?>) HiddenClasses.resolve(
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 37,
                        Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 2203)).getDeclaredConstructor(
                        double.class, double.class).newInstance(
                        horizontalAngle,
                        verticalAngle);
                } catch (Throwable e) {
                    // Reflection wraps constructor exceptions in InvocationTargetException, so
                    // unwrapping the cause surfaces the constructor's own exception. A lookup
                    // failure without a cause is rethrown as it is.
                    throw rethrowCause(e);
                }
                // Throws ClassCastException if the built object is not an instance of typeToGet,
                // for example when typeToGet is a concrete class other than the one resolved.
                instrumentError = typeToGet.cast(error);
            }
        } else if (ITrackerCollimationError.class.isAssignableFrom(typeToGet)) {

            // Same flow as the optical branch, using the tracker collimation entry and view.
            IInstrumentErrorProxy instrumentErrorProxy = proxy.getError(CorrectionValueTypeProxy.IT_TrackerCollimation);
            if (instrumentErrorProxy != null) {

                ICollimationErrorProxy collimationErrorProxy = ITrackerCollimationErrorProxy.getTrackerCollimationError(instrumentErrorProxy);
                double horizontalAngle = collimationErrorProxy.getHorizontalAngle();
                double verticalAngle = collimationErrorProxy.getVerticalAngle();

                Object error;
                try {
                    error = ((Class<?>) HiddenClasses.resolve(
                        (char) (23679 - ExpandableListView.getPackedPositionChild(0L)),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 32,
                        TextUtils.getOffsetAfter("", 0) + 2240)).getDeclaredConstructor(
                        double.class, double.class).newInstance(
                        horizontalAngle,
                        verticalAngle);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                instrumentError = typeToGet.cast(error);
            }
        } else if (IGreenHighPowerLaserCollimationError.class.isAssignableFrom(typeToGet)) {

            // Same flow again, using the green high-power laser collimation entry.
            IInstrumentErrorProxy instrumentErrorProxy = proxy.getError(CorrectionValueTypeProxy.IT_GreenHighPowerLaserCollimationError);
            if (instrumentErrorProxy != null) {

                ICollimationErrorProxy collimationErrorProxy = IGreenHighPowerLaserCollimationErrorProxy.getGreenHighPowerLaserCollimationError(instrumentErrorProxy);
                double horizontalAngle = collimationErrorProxy.getHorizontalAngle();
                double verticalAngle = collimationErrorProxy.getVerticalAngle();

                Object error;
                try {
                    error = ((Class<?>) HiddenClasses.resolve(
                        (char) (16756 - TextUtils.getTrimmedLength("")),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 32,
                        2172 - View.MeasureSpec.getMode(0))).getDeclaredConstructor(
                        double.class, double.class).newInstance(
                        horizontalAngle,
                        verticalAngle);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                instrumentError = typeToGet.cast(error);
            }
        } else if (ITrunnionAxisError.class.isAssignableFrom(typeToGet)) {

            IInstrumentErrorProxy instrumentErrorProxy = proxy.getError(CorrectionValueTypeProxy.IT_TrunnionAxisError);
            if (instrumentErrorProxy != null) {

                // A trunnion axis error carries a single angle, so the looked-up class is built
                // below through a one-argument double constructor.
                ITrunnionAxisErrorProxy trunnionAxisErrorProxy = ITrunnionAxisErrorProxy.getTrunnionAxisError(instrumentErrorProxy);
                double angle = trunnionAxisErrorProxy.getAngle();

                Object error;
                try {
                    error = ((Class<?>) HiddenClasses.resolve(
                        415 - (ViewConfiguration.getTouchSlop() >> 8),
                        TextUtils.indexOf("", "", 0) + 31,
                        (char) (TextUtils.indexOf("", "") + 48113))).getDeclaredConstructor(
                        double.class).newInstance(angle);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                instrumentError = typeToGet.cast(error);
            }
        } else if (ITiltOffset.class.isAssignableFrom(typeToGet)) {

            IInstrumentErrorProxy instrumentErrorProxy = proxy.getError(CorrectionValueTypeProxy.IT_TiltOffset);
            if (instrumentErrorProxy != null) {

                // The tilt offset is passed to its constructor as trunnion first, then sighting.
                ITiltOffsetProxy tiltOffsetProxy = ITiltOffsetProxy.getTiltOffset(instrumentErrorProxy);
                double trunnion = tiltOffsetProxy.getTrunnion();
                double sighting = tiltOffsetProxy.getSighting();

                Object error;
                try {
                    error = ((Class<?>) HiddenClasses.resolve(
                        382 - Color.argb(0, 0, 0, 0),
                        34 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                        (char) (android.os.Process.myPid() >> 22))).getDeclaredConstructor(
                        double.class, double.class).newInstance(
                        trunnion,
                        sighting);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                instrumentError = typeToGet.cast(error);
            }
        } else if (IImuCenteringAlignmentError.class.isAssignableFrom(typeToGet)) {

            IInstrumentErrorProxy instrumentErrorProxy = proxy.getError(CorrectionValueTypeProxy.IT_ImuCenteringAlignmentError);
            if (instrumentErrorProxy != null) {

                // The IMU alignment error takes three doubles, in yaw, pitch, roll order.
                IImuCenteringAlignmentErrorProxy imuCenteringAlignmentErrorProxy =
                        IImuCenteringAlignmentErrorProxy.getImuCenteringAlignmentError(instrumentErrorProxy);
                double yaw = imuCenteringAlignmentErrorProxy.getYaw();
                double pitch = imuCenteringAlignmentErrorProxy.getPitch();
                double roll = imuCenteringAlignmentErrorProxy.getRoll();

                Object error;
                try {
                    error = ((Class<?>) HiddenClasses.resolve(
                        (char) Color.argb(0, 0, 0, 0),
                        TextUtils.getCapsMode("", 0, 0) + 34,
                        2023 - ((android.os.Process.getThreadPriority(0) + 20) >> 6))).getDeclaredConstructor(
                        double.class, double.class, double.class).newInstance(
                        yaw,
                        pitch,
                        roll);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                instrumentError = typeToGet.cast(error);
            }
        }

        // Null here covers both an unsupported type and a missing proxy value; callers cannot tell
        // these two cases apart.
        return instrumentError;
    }

    /**
     * Rethrows the cause of the given throwable, or the throwable itself if it has none, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowCause(Throwable thrown) throws E {
        // E is inferred as an unchecked type at each call site, so a checked cause escapes without
        // a throws clause. The declared RuntimeException return lets callers write "throw
        // rethrowCause(e)", so the compiler sees the branch end, but the method never returns
        // normally.
        Throwable cause = thrown.getCause();
        throw (E) (cause != null ? cause : thrown);
    }
}
