/*
 * Supplies default ISsiAntenna behaviour for antenna drivers. Both begin methods work
 * asynchronously: each builds a worker Thread from a class obtained through HiddenClasses.resolve,
 * giving it this object, the callback and the antenna argument, then starts it. Results therefore
 * reach the caller through the AsyncCallback and not through a return value. isSupported defers to
 * the subclass's listSupportedAntennaTypes, and the static fromCode and toCode translate between
 * single-character codes and MeasurementMethod values.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.antenna;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.antenna.ISsiAntenna;
import welvavex.jssi.interfaces.gnss.antenna.MeasurementMethod;
import welvavex.jssi.internal.HiddenClasses;

/**
 *
 * Default base implementation for ISsiAntenna.
 */
public abstract class SsiAntennaBase implements ISsiAntenna {
    @Override
    public void beginGetAntenna(AntennaType antennaType, final AsyncCallback<IAntenna> callback) {
        try {
            Thread thread;
            try {
                // The worker thread class is resolved reflectively.
                Object[] args = new Object[4];
                // The slot order must match the constructor signature requested below; slot 2
                // stays null because null is the only value a Void parameter accepts.
                args[3] = antennaType;
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) HiddenClasses.resolve((char) (21813 - TextUtils.lastIndexOf("", '0')),
                        ExpandableListView.getPackedPositionGroup(0L) + 66,
                        202 - ExpandableListView.getPackedPositionType(0L)))
                        .getDeclaredConstructor(SsiAntennaBase.class, AsyncCallback.class, Void.class,
                        AntennaType.class).newInstance(args);
            } catch (Throwable e) {
                // A reflective constructor wraps whatever the thread's constructor throws, so the
                // cause is rethrown to give the caller the original exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reached only if construction succeeded; the method then returns at once, and an
            // error while building the thread goes straight to the caller instead of to the
            // callback.
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void beginSetAntenna(IAntenna antenna, final AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                // The worker thread class is resolved reflectively.
                Object[] args = new Object[4];
                // Same layout as in beginGetAntenna, with the IAntenna in the last slot to match
                // the constructor's final IAntenna parameter.
                args[3] = antenna;
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                long uptimeMillis = SystemClock.uptimeMillis();
                thread = (Thread) ((Class) HiddenClasses.resolve((char) ((uptimeMillis < 0L ? -1
                        : uptimeMillis == 0L ? 0 : 1) - 1), (ViewConfiguration.getFadingEdgeLength() >> 16) + 66,
                        Gravity.getAbsoluteGravity(0, 0) + 268))
                        .getDeclaredConstructor(SsiAntennaBase.class, AsyncCallback.class, Void.class, IAntenna.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Work continues on the new thread after this returns, so the callback may run after
            // beginSetAntenna has finished.
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public SsiInterfaceType getInterfaceType() {
        return SsiInterfaceType.SsiAntenna;
    }

    @Override
    public boolean isSupported(AntennaType antennaType) {
        // The subclass list is fetched on every call, so the answer follows whatever that list
        // currently holds; a type not in it returns false.
        return listSupportedAntennaTypes().contains(antennaType);
    }

    /**
     * Digits '0' to '9' map to MeasurementMethod0 to MeasurementMethod9, and 'S' also gives
     * MeasurementMethod0. Any other character, such as 'V' or a lower-case 's', falls to
     * AntennaPhaseCenter.
     */
    public static MeasurementMethod fromCode(char ch) {
        switch (ch) {
            case '0':
                return MeasurementMethod.MeasurementMethod0;
            case '1':
                return MeasurementMethod.MeasurementMethod1;
            case '2':
                return MeasurementMethod.MeasurementMethod2;
            case '3':
                return MeasurementMethod.MeasurementMethod3;
            case '4':
                return MeasurementMethod.MeasurementMethod4;
            case '5':
                return MeasurementMethod.MeasurementMethod5;
            case '6':
                return MeasurementMethod.MeasurementMethod6;
            case '7':
                return MeasurementMethod.MeasurementMethod7;
            case '8':
                return MeasurementMethod.MeasurementMethod8;
            case '9':
                return MeasurementMethod.MeasurementMethod9;
            case 'S':
                return MeasurementMethod.MeasurementMethod0;
            default:
                return MeasurementMethod.AntennaPhaseCenter;
        }
    }

    /**
     * Looks up the ordinal in an int array read from a field of a reflectively resolved class,
     * then maps the array value. 1 gives 'V', 2 to 11 give '0' to '9' (for example 5 gives '3'),
     * and any other value gives 'S'. The field is read with get(null), so it must be static. An
     * ordinal past the array's end throws ArrayIndexOutOfBoundsException, and a null argument
     * throws NullPointerException. The two declared exceptions come from the field lookup and
     * read.
     */
    public static char toCode(MeasurementMethod measurementMethod) throws IllegalAccessException, NoSuchFieldException {
        // The enum ordinal is mapped through a reflectively loaded lookup table.
        switch (((int[]) ((Class) HiddenClasses.resolve((char) (AndroidCharacter.getMirror('0') + 36616),
                66 - (ViewConfiguration.getScrollDefaultDelay() >> 16), Color.green(0) + 334))
                .getDeclaredField("ApplicationId$1").get(null))[measurementMethod.ordinal()]) {
            case 1:
                return 'V';
            case 2:
                return '0';
            case 3:
                return '1';
            case 4:
                return '2';
            case 5:
                return '3';
            case 6:
                return '4';
            case 7:
                return '5';
            case 8:
                return '6';
            case 9:
                return '7';
            case 10:
                return '8';
            case 11:
                return '9';
            default:
                return 'S';
         }
    }

    /**
     * Lets the checked exceptions from reflection leave the begin methods even though the
     * interface methods declare none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
