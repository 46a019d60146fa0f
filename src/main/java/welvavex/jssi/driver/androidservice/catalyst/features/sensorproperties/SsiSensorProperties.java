/*
 * Caches sensor metadata and hands it out as typed property objects. The constructor reads a
 * firmware-expiry value in seconds from the sensor once, and setProperties fills in name,
 * firmware, model, serial number and channel count. getProperty first makes a reflective call on
 * the sensor. It then matches the requested interface against a fixed list and builds the matching
 * property reflectively from the cached value. When that value is absent, or the type is not in
 * the list, it returns null. Failures from reflection propagate unchecked, with their cause
 * unwrapped.
 */
package welvavex.jssi.driver.androidservice.catalyst.features.sensorproperties;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Date;

import welvavex.jssi.drivercommon.interfaces.sensorproperties.SsiSensorPropertiesBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.sensorproperties.IIsCatalystReceiverProperty;
import welvavex.jssi.interfaces.gnss.sensorproperties.ISensorNumberOfChannelsProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareExpireDateProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorModelProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorNameProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorSerialNumberProperty;
import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;
import welvavex.jssi.internal.HiddenClasses;

public class SsiSensorProperties extends SsiSensorPropertiesBase
{
    private final ISensor sensor;
    /**
     * The strings stay null until setProperties runs, and getProperty answers null for any
     * property whose string is null.
     */
    private String name;
    private String firmware;
    private String model;
    private String serialNumber;
    /**
     * Read once in the constructor and never refreshed; zero or below means getProperty returns
     * null for the expire-date property.
     */
    private double firmwareExpireSeconds = 0.0;
    /**
     * Stays zero until setProperties supplies a count; zero or negative counts make the channels
     * property null.
     */
    private int channels = 0;

    public SsiSensorProperties(ISensor sensor)
    {
        this.sensor = sensor;
        try {
            try {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                Class sensorClass = (Class) HiddenClasses.resolve(59 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (29183 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), 181 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1));
                // The reflective result must be a non-null Double, because the cast or the
                // unboxing throws otherwise, and that failure escapes the constructor unchecked.
                this.firmwareExpireSeconds = ((Double) sensorClass.getMethod("onLocationReceived").invoke(sensor)).doubleValue();
            } catch (Throwable e) {
                // Unwrap reflection wrappers so the original failure propagates
                Throwable cause = e.getCause();
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // the cause is rethrown; lookup failures without a cause are rethrown unchanged.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Replaces all five cached values together without validating them; bad input such as null
     * strings or a count of zero later shows up as null results from getProperty, not as errors.
     */
    public void setProperties(String name, String firmware, String model, String serialNumber, int channels)
    {
        this.name = name;
        this.firmware = firmware;
        this.model = model;
        this.serialNumber = serialNumber;
        this.channels = channels;
    }

    @Override
    public SsiInterfaceType getInterfaceType()
    {
        return SsiInterfaceType.SsiSensorProperties;
    }

    @Override
    public <TSensorProperty extends ISensorProperty> TSensorProperty getProperty(Class<TSensorProperty> type)
    {
        try {
            Object property;
            try {
                // Runs on every lookup before the requested type is examined, so the call happens
                // even for unsupported types, and any failure from it aborts the lookup.
                Class sensorClass = (Class) HiddenClasses.resolve(android.os.Process.getGidForName("") + 61, (char) (TextUtils.indexOf("", '0', 0, 0) + 29183), 180 - (ViewConfiguration.getLongPressTimeout() >> 16));
                sensorClass.getMethod("createFromParcel").invoke(sensor);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Property implementations are resolved reflectively and built from the cached values
            if (ISensorFirmwareProperty.class.isAssignableFrom(type)) {
                String value = firmware;
                if (value != null) {
                    try {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class propertyClass = (Class) HiddenClasses.resolve((char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 35214), TextUtils.lastIndexOf("", '0', 0) + 68, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 471);
                        Object[] args = new Object[1];
                        args[0] = value;
                        // The constructor is found by its exact String parameter type; the
                        // one-element array is passed as the argument list.
                        property = propertyClass.getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    property = null;
                }
            } else if (ISensorNameProperty.class.isAssignableFrom(type)) {
                String value = name;
                if (value != null) {
                    try {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class propertyClass = (Class) HiddenClasses.resolve(108 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 70 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (char) (TextUtils.indexOf("", '0', 0) + 1));
                        Object[] args = new Object[1];
                        args[0] = value;
                        // Same construction as the firmware branch, with the cached name as the
                        // single String argument.
                        property = propertyClass.getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    property = null;
                }
            } else if (ISensorModelProperty.class.isAssignableFrom(type)) {
                String value = model;
                if (value != null) {
                    try {
                        Class propertyClass = (Class) HiddenClasses.resolve(KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 108, (char) (Color.rgb(0, 0, 0) + 16777216));
                        Object[] args = new Object[1];
                        args[0] = value;
                        property = propertyClass.getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    property = null;
                }
            } else if (ISensorSerialNumberProperty.class.isAssignableFrom(type)) {
                String value = serialNumber;
                if (value != null) {
                    try {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // The serial number is passed unchanged as the String argument; a null
                        // serial number skips construction.
                        Class propertyClass = (Class) HiddenClasses.resolve((KeyEvent.getMaxKeyCode() >> 16) + 178, 83 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (char) (13867 - TextUtils.indexOf("", "")));
                        Object[] args = new Object[1];
                        args[0] = value;
                        property = propertyClass.getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    property = null;
                }
            } else {
                if (ISensorNumberOfChannelsProperty.class.isAssignableFrom(type)) {
                    int count = channels;
                    // Example: a count of 12 builds the property with 12, while 0, the default
                    // before setProperties, returns null.
                    if (count > 0) {
                        try {
                            Class propertyClass = (Class) HiddenClasses.resolve((char) (((byte) KeyEvent.getModifierMetaStateMask()) + 1), 45 - KeyEvent.normalizeMetaState(0), 34 - KeyEvent.keyCodeFromString(""));
                            Object[] args = new Object[1];
                            args[0] = Integer.valueOf(count);
                            // Integer.TYPE selects a constructor taking primitive int, and
                            // newInstance unboxes the Integer argument to match.
                            property = propertyClass.getDeclaredConstructor(Integer.TYPE).newInstance(args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        property = null;
                    }
                } else if (ISensorFirmwareExpireDateProperty.class.isAssignableFrom(type)) {
                    if (firmwareExpireSeconds <= 0.0) {
                        property = null;
                    } else {
                        // Seconds become milliseconds since the epoch, truncated by the long cast:
                        // 90.5 gives 90500, and 0.0004 gives 0.
                        Date date = new Date((long) (firmwareExpireSeconds * 1000.0d));
                        try {
                            Class propertyClass = (Class) HiddenClasses.resolve((char) (53961 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), ExpandableListView.getPackedPositionChild(0L) + 70, 402 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            Object[] args = new Object[1];
                            args[0] = date;
                            // The constructor must take java.util.Date exactly, because
                            // getDeclaredConstructor does not match supertypes.
                            property = propertyClass.getDeclaredConstructor(Date.class).newInstance(args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                } else if (IIsCatalystReceiverProperty.class.isAssignableFrom(type)) {
                    // The value is always TRUE, so this branch builds a property whenever it is
                    // requested, independent of any cached field.
                    Boolean isCatalyst = Boolean.TRUE;
                    try {
                        Class propertyClass = (Class) HiddenClasses.resolve((char) KeyEvent.getDeadChar(0, 0), 34 - View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.lastIndexOf("", '0', 0) + 1);
                        Object[] args = new Object[1];
                        args[0] = isCatalyst;
                        // Boolean.class, not Boolean.TYPE, so the matched constructor takes the
                        // boxed type.
                        property = propertyClass.getDeclaredConstructor(Boolean.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    // Unrecognized property types give null rather than an exception.
                    property = null;
                }
            }
            // Every built property is treated as an IValuedSensorProperty here, and one that is
            // not would throw ClassCastException. A property whose getValue is null is reported as
            // absent.
            if (property != null && ((IValuedSensorProperty) property).getValue() == null) {
                return null;
            }
            // type.cast verifies the built object against the requested interface, throwing
            // ClassCastException on a mismatch; null passes through unchanged.
            return type.cast(property);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Erasure makes the cast unchecked, letting checked throwables leave getProperty and the
        // constructor without a throws clause. The RuntimeException return type exists only so
        // callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
