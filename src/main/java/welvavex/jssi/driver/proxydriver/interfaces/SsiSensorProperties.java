/*
 * Looks up sensor properties through an ISsiSensorPropertiesProxy that the base class stores in
 * proxy when initialize is called. getProperty picks a branch by testing the requested interface
 * with isAssignableFrom, reads the matching raw property from the proxy and converts its value to
 * a Java type. It then builds the result by reflection, through a constructor of a class returned
 * by HiddenClasses.resolve. beginGetProperty builds a Thread of a class resolved the same way,
 * hands it this object, the callback and the type, and starts it. Reflection failures are rethrown
 * unchecked through sneakyThrow, after unwrapping one level of cause.
 */
package welvavex.jssi.driver.proxydriver.interfaces;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.util.Date;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiSensorPropertiesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SensorPropertyTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IIsCatalystReceiverPropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.INumberOfChannelsPropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IReceiverIdPropertyProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.sensorproperties.IIsCatalystReceiverProperty;
import welvavex.jssi.interfaces.gnss.sensorproperties.ISensorNumberOfChannelsProperty;
import welvavex.jssi.interfaces.gnss.sensorproperties.ISensorReceiverIdProperty;
import welvavex.jssi.interfaces.sensorproperties.IFirmwareUpdateRecommendedProperty;
import welvavex.jssi.interfaces.sensorproperties.IInstalledMemoryProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareWarrantyDateProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorModelProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorNameProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorSerialNumberProperty;
import welvavex.jssi.interfaces.sensorproperties.ISsiSensorProperties;
import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;
import welvavex.jssi.internal.HiddenClasses;

/**
 * Holds no state of its own: every lookup goes through the proxy field inherited from
 * SsiInterfaceBase, and that field stays null until initialize sets it.
 */
public class SsiSensorProperties
        extends SsiInterfaceBase<ISsiSensorPropertiesProxy>
        implements ISsiSensorProperties {
    /**
     * Only stores the sensor through the base constructor; proxy and interfaceType stay unset
     * until initialize is called.
     */
    public SsiSensorProperties(ISensor sensor) {
        super(sensor);
    }

    /**
     * Fetching is left to a Thread whose class is resolved at run time. Errors while building that
     * thread are thrown here on the caller's thread. Anything the thread does with the callback
     * happens on its own thread.
     */
    @Override
    public <TSensorProperty extends ISensorProperty> void beginGetProperty(Class<TSensorProperty> type, AsyncCallback<TSensorProperty> callback) {
        // Declared outside the try so that start runs only after construction has fully succeeded;
        // an exception from start itself is not unwrapped by the catch below.
        Thread th;
        try {
            // The worker thread class is resolved at run time
            Class cls = (Class) HiddenClasses.resolve((ViewConfiguration.getFadingEdgeLength() >> 16) + 64,
                    View.resolveSizeAndState(0, 0, 0), (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            // The resolved class must declare a constructor taking exactly (SsiSensorProperties,
            // AsyncCallback, Class) in this order, or NoSuchMethodException is raised and rethrown
            // by the catch.
            Constructor<?> clsConstructor = cls.getDeclaredConstructor(SsiSensorProperties.class, AsyncCallback.class, Class.class);
            // The cast to Thread throws ClassCastException if the resolved class is not a Thread
            // subclass; that also goes through the catch.
            th = (Thread) clsConstructor.newInstance(this, callback, type);
        }
        catch (Throwable e) {
            // newInstance wraps an exception thrown inside the constructor in
            // InvocationTargetException, so the cause is rethrown to give the caller the real
            // failure; a Throwable with no cause is rethrown as is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        // Does not wait for the worker; the method returns as soon as start does.
        th.start();
    }

    /**
     * Synchronous lookup that returns null in three cases: type matches no branch, the proxy has
     * no raw property of that kind, or the built property's getValue is null. Branches are tested
     * in order, so a type extending more than one listed interface is served by the first match.
     */
    @Override
    public <TSensorProperty extends ISensorProperty> TSensorProperty getProperty(Class<TSensorProperty> type) {
        // Each property implementation class is resolved at run time
        Class cls = null;
        // Stays null unless a branch builds a property; type.cast(null) then returns null without
        // error.
        Object res = null;
        // isAssignableFrom is true when type is the tested interface itself or a subtype of it.
        if (ISensorFirmwareProperty.class.isAssignableFrom(type)) {
            // Dereferences proxy, so initialize must already have supplied one; each branch asks
            // for the SensorPropertyTypeProxy constant that matches the interface it tested.
            ISensorPropertyProxy wrappedProperty = this.proxy.getProperty(SensorPropertyTypeProxy.SPT_Firmware);
            // A null raw property means the proxy reports no such value; the branch is skipped and
            // the method ends up returning null.
            if (wrappedProperty != null) {
                // The static accessor views the raw property as the firmware kind before its
                // String value is read; every other branch follows the same pattern with its own
                // accessor and value type.
                String value = ISensorPropertyProxy.getSensorFirmwareProperty(wrappedProperty).getValue();
                try {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char key = (char) (35215 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    int index = 67 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    float length = PointF.length(0.0F, 0.0F);
                    // The three arguments are computed from platform calls at run time and only
                    // passed through to HiddenClasses.resolve; the returned Object is cast to
                    // Class, so a result that is not a Class fails here and is rethrown by the
                    // catch.
                    cls = (Class) HiddenClasses.resolve(key, index,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 471);
                    // Needs a constructor taking one String; the firmware value is passed to it
                    // unchanged.
                    Constructor<?> clsConstructor = cls.getDeclaredConstructor(String.class);
                    res = clsConstructor.newInstance(value);
                }
                catch (Throwable e) {
                    // Same unwrapping as in beginGetProperty: the constructor's own exception
                    // reaches the caller instead of InvocationTargetException.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
        } else if (ISensorFirmwareWarrantyDateProperty.class.isAssignableFrom(type)) {
            ISensorPropertyProxy wrappedProperty = this.proxy.getProperty(SensorPropertyTypeProxy.SPT_FirmwareWarrantyDate);
            if (wrappedProperty != null) {
                // The raw warranty value is treated as a long count of seconds, as the scaling
                // below shows.
                long unixTimestamp = ISensorPropertyProxy.getSensorFirmwareWarrantyDateProperty(wrappedProperty).getValue();
                // Date expects milliseconds, so seconds are multiplied by 1000 in long arithmetic:
                // for example 1,000,000 seconds becomes 1,000,000,000 ms. Inputs above about
                // 9.2e15 seconds would overflow a long.
                Date value = new Date(unixTimestamp * 1000);
                try {
                    char key = (char) (TextUtils.lastIndexOf("", '0') + 15788);
                    float minVolume = AudioTrack.getMinVolume();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    cls = (Class) HiddenClasses.resolve(key,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 70,
                            539 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    // The only branch whose constructor takes a Date instead of the raw value
                    // type.
                    Constructor<?> clsConstructor = cls.getDeclaredConstructor(Date.class);
                    res = clsConstructor.newInstance(value);
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
        } else if (ISensorNameProperty.class.isAssignableFrom(type)) {
            // Name, model and serial number follow the firmware branch exactly: read a String,
            // resolve a class, then call its String constructor.
            ISensorPropertyProxy wrappedProperty = this.proxy.getProperty(SensorPropertyTypeProxy.SPT_Name);
            if (wrappedProperty != null) {
                String value = ISensorPropertyProxy.getSensorNameProperty(wrappedProperty).getValue();
                try {
                    cls = (Class) HiddenClasses.resolve(
                            108 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 70 - TextUtils.indexOf("", ""),
                            (char) (android.os.Process.myTid() >> 22));
                    Constructor<?> clsConstructor = cls.getDeclaredConstructor(String.class);
                    res = clsConstructor.newInstance(value);
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
        } else if (ISensorModelProperty.class.isAssignableFrom(type)) {
            ISensorPropertyProxy wrappedProperty = this.proxy.getProperty(SensorPropertyTypeProxy.SPT_Model);
            if (wrappedProperty != null) {
                String value = ISensorPropertyProxy.getSensorModelProperty(wrappedProperty).getValue();
                try {
                    int alpha = Color.alpha(0);
                    int index = 108 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    cls = (Class) HiddenClasses.resolve(alpha,
                            index, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
                    Constructor<?> clsConstructor = cls.getDeclaredConstructor(String.class);
                    res = clsConstructor.newInstance(value);
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
        } else if (ISensorSerialNumberProperty.class.isAssignableFrom(type)) {
            ISensorPropertyProxy wrappedProperty = this.proxy.getProperty(SensorPropertyTypeProxy.SPT_SerialNumber);
            if (wrappedProperty != null) {
                String value = ISensorPropertyProxy.getSensorSerialNumberProperty(wrappedProperty).getValue();
                try {
                    cls = (Class) HiddenClasses.resolve(
                            178 - TextUtils.indexOf("", "", 0, 0), (android.os.Process.myTid() >> 22) + 82,
                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 13867));
                    Constructor<?> clsConstructor = cls.getDeclaredConstructor(String.class);
                    res = clsConstructor.newInstance(value);
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
        } else if (ISensorReceiverIdProperty.class.isAssignableFrom(type)) {
            ISensorPropertyProxy wrappedProperty = this.proxy.getProperty(SensorPropertyTypeProxy.SPT_ReceiverId);
            if (wrappedProperty != null) {
                // Receiver id is read as a primitive int; newInstance takes it boxed as Integer
                // and unboxes it for the call.
                int value = IReceiverIdPropertyProxy.getReceiverIdProperty(wrappedProperty).getValue();
                try {
                    cls = (Class) HiddenClasses.resolve((char) (View.MeasureSpec.getSize(0) + 48772),
                            40 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 79);
                    // getDeclaredConstructor(int.class) matches only a primitive int parameter,
                    // not an Integer one.
                    Constructor<?> clsConstructor = cls.getDeclaredConstructor(int.class);
                    res = clsConstructor.newInstance(value);
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
        } else if (ISensorNumberOfChannelsProperty.class.isAssignableFrom(type)) {
            ISensorPropertyProxy wrappedProperty = this.proxy.getProperty(SensorPropertyTypeProxy.SPT_NumberOfChannels);
            if (wrappedProperty != null) {
                // Channel count uses the GNSS accessor and, like receiver id, is passed to an int
                // constructor.
                int value = INumberOfChannelsPropertyProxy.getNumberOfChannelsProperty(wrappedProperty).getValue();
                try {
                    cls = (Class) HiddenClasses.resolve((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            45 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            ExpandableListView.getPackedPositionType(0L) + 34);
                    Constructor<?> clsConstructor = cls.getDeclaredConstructor(int.class);
                    res = clsConstructor.newInstance(value);
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
        } else if (IInstalledMemoryProperty.class.isAssignableFrom(type)) {
            ISensorPropertyProxy wrappedProperty = this.proxy.getProperty(SensorPropertyTypeProxy.SPT_InstalledMemory);
            if (wrappedProperty != null) {
                // Installed memory is the only value read as a primitive long, so the resolved
                // class must declare a long constructor.
                long value = ISensorPropertyProxy.getInstalledMemoryProperty(wrappedProperty).getValue();
                try {
                    char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    cls = (Class) HiddenClasses.resolve(key,
                            68 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            334 - Color.red(0));
                    Constructor<?> clsConstructor = cls.getDeclaredConstructor(long.class);
                    res = clsConstructor.newInstance(value);
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
        } else if (IFirmwareUpdateRecommendedProperty.class.isAssignableFrom(type)) {
            ISensorPropertyProxy wrappedProperty = this.proxy.getProperty(SensorPropertyTypeProxy.SPT_FirmwareUpdateRecommended);
            if (wrappedProperty != null) {
                // The value stays boxed, so the resolved class needs a Boolean constructor;
                // getDeclaredConstructor(Boolean.class) does not match a primitive boolean
                // parameter.
                Boolean value = ISensorPropertyProxy.getFirmwareUpdateRecommendedProperty(wrappedProperty).getValue();
                try {
                    char key = (char) View.resolveSizeAndState(0, 0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    cls = (Class) HiddenClasses.resolve(key,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 66,
                            266 - (byte) KeyEvent.getModifierMetaStateMask());
                    Constructor<?> clsConstructor = cls.getDeclaredConstructor(Boolean.class);
                    res = clsConstructor.newInstance(value);
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
        } else if (IIsCatalystReceiverProperty.class.isAssignableFrom(type)) {
            ISensorPropertyProxy wrappedProperty = this.proxy.getProperty(SensorPropertyTypeProxy.SPT_IsCatalystReceiver);
            if (wrappedProperty != null) {
                // The catalyst flag is read through the GNSS-specific accessor but otherwise
                // mirrors the update-recommended branch, including the Boolean constructor.
                Boolean value = IIsCatalystReceiverPropertyProxy.getIsCatalystReceiverProperty(wrappedProperty).getValue();
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                    int index = Color.green(0) + 34;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    cls = (Class) HiddenClasses.resolve(key, index,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                    Constructor<?> clsConstructor = cls.getDeclaredConstructor(Boolean.class);
                    res = clsConstructor.newInstance(value);
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
        }

        // Do not return empty properties
        if (res != null && ((IValuedSensorProperty) res).getValue() == null) {
            // Every built property is read here through IValuedSensorProperty, so a property whose
            // wrapped value is null is reported as absent, the same as a missing raw property.
            return null;
        }

        // Convert to safe type
        return type.cast(res);
    }

    /**
     * Rethrows a checked exception without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable, checked or not, leaves unchanged.
        // Callers infer T as RuntimeException and so need no throws clause. The RuntimeException
        // return type only lets them write throw sneakyThrow(e), since the method never returns
        // normally.
        throw (T) thrown;
    }
}
