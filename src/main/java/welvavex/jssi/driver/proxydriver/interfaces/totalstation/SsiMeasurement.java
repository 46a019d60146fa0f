package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.internal.HiddenClasses;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import welvavex.jssi.internal.HiddenStringCipher;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.FieldCalibrationStatusProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAngleAccuracyObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAngleObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAnglePrecisionObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IFieldCalibrationStatusObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterDistancePrecisionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterEdmTimeoutProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IObservationVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiMeasurementProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITSObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITimeObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementParameterVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TSObservationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TSObservationTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TiltStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.observations.FieldCalibrationStatus;
import welvavex.jssi.interfaces.totalstation.observations.IMeasurementParameter;
import welvavex.jssi.interfaces.totalstation.observations.IMeasurementStateChangedListener;
import welvavex.jssi.interfaces.totalstation.observations.ISsiMeasurement;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementParameterType;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementParameterTypeGeneric;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementSettings;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementState;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementType;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationContainer;
import welvavex.jssi.interfaces.totalstation.tilt.TiltState;
import welvavex.jssi.internal.MountPointState;

/**
 * A proxy implementation of the {@link ISsiMeasurement} interface.
 */
public class SsiMeasurement extends SsiInterfaceBase<ISsiMeasurementProxy> implements ISsiMeasurement {
    // Counters driving the opaque branch predicates.
    private static int primaryCounter = 1;
    private static char[] charTable;
    private static char charKey;
    private static final MappingTable<MeasurementType, MeasurementTypeProxy> measurementTypeMap;
    private static final MappingTable<TiltState, TiltStateProxy> tiltStateMap;
    private static final MappingTable<FieldCalibrationStatus, FieldCalibrationStatusProxy> fieldCalibrationStatusMap;
    private static final MappingTable<MeasurementState, MeasurementStateProxy> measurementStateMap;
    private static final MappingTable<MeasurementParameterType, MeasurementParameterTypeProxy> measurementParameterTypeMap;
    private static int secondaryCounter;
    private ArrayList<IMeasurementParameterProxy> measurementParameterProxies;
    private MeasurementSettingsProxy measurementSettingsProxy;
    private ListenerRegistry<IMeasurementStateChangedListener, IMeasurementStateChangedListenerProxy> stateChangedListenerHolder;

    // The mapping tables are instantiated from classes resolved by encoded ids.
    static {
        try {
            initCharTable();
            int fallback = 0;
            MappingTable loadedMeasurementTypeMap;
            try {
                int classId = TextUtils.getOffsetAfter("", 0) + 72;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long uptimeMillis = SystemClock.uptimeMillis();
                loadedMeasurementTypeMap = (MappingTable) ((Class) HiddenClasses.resolve(classId,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 421,
                        (char) (48515 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            measurementTypeMap = loadedMeasurementTypeMap;
            MappingTable loadedTiltStateMap;
            try {
                loadedTiltStateMap = (MappingTable) ((Class) HiddenClasses.resolve(72 - (android.os.Process.myTid() >> 22),
                        TextUtils.getTrimmedLength("") + 494, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            tiltStateMap = loadedTiltStateMap;
            MappingTable loadedFieldCalibrationStatusMap;
            try {
                loadedFieldCalibrationStatusMap = (MappingTable) ((Class) HiddenClasses.resolve(TextUtils.getOffsetAfter("", 0) + 72,
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 566,
                        (char) View.resolveSizeAndState(0, 0, 0))).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            fieldCalibrationStatusMap = loadedFieldCalibrationStatusMap;
            MappingTable loadedMeasurementStateMap;
            try {
                loadedMeasurementStateMap = (MappingTable) ((Class) HiddenClasses.resolve(View.resolveSizeAndState(0, 0, 0) + 72,
                        638 - KeyEvent.keyCodeFromString(""), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            measurementStateMap = loadedMeasurementStateMap;
            MappingTable loadedMeasurementParameterTypeMap;
            try {
                int classId = ViewConfiguration.getKeyRepeatDelay() >> 16;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                float complexToFloat = TypedValue.complexToFloat(0);
                loadedMeasurementParameterTypeMap = (MappingTable) ((Class) HiddenClasses.resolve(classId,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 71,
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            measurementParameterTypeMap = loadedMeasurementParameterTypeMap;
            int next = primaryCounter + 113;
            secondaryCounter = next % 128;
            if ((next % 2 == 0 ? 59 : fallback) != 59) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw methodToPointerFromMethod(thrown);
        }
    }

    public static ISsiInterfaceProxy getProxy(SsiMeasurement ssiMeasurement) {
        int counter = SsiMeasurement.secondaryCounter;
        int next = counter + 107;
        primaryCounter = next % 128;
        int parity = next % 2;
        ISsiInterfaceProxy ssiInterfaceProxy = ssiMeasurement.proxy;
        int nextStep = counter + 119;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return ssiInterfaceProxy;
    }

    private static MeasurementSettingsProxy convertSettings(MeasurementSettings settings,
            ISsiMeasurementProxy measurementProxy, ArrayList<IMeasurementParameterProxy> parameterProxyList) {
        Collection<IMeasurementParameter> parameters = settings.getMeasurementParameters();
        MeasurementTypeProxy measurementTypeProxy = measurementTypeMap.mapKeyToValue(settings.getMeasurementType());
        MeasurementParameterVector parameterProxyVector = new MeasurementParameterVector();
        Iterator<IMeasurementParameter> iterator = parameters.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            int flag = 1;
            if ((hasNext ? 0 : 1) != 0) {
                MeasurementSettingsProxy proxySettings = new MeasurementSettingsProxy(measurementTypeProxy, parameterProxyVector);
                int next = secondaryCounter + 15;
                primaryCounter = next % 128;
                if ((next % 2 != 0 ? 0 : flag) == 0) {
                    return proxySettings;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = primaryCounter + 43;
            secondaryCounter = next % 128;
            if (next % 2 != 0) {
                flag = 0;
            }
            if (flag != 0) {
                IMeasurementParameterProxy parameterProxy = toProxyParameter(iterator.next(), measurementProxy);
                parameterProxyList.add(parameterProxy);
                parameterProxyVector.add(parameterProxy);
                continue;
            }
            IMeasurementParameterProxy parameterProxy = toProxyParameter(iterator.next(), measurementProxy);
            parameterProxyList.add(parameterProxy);
            parameterProxyVector.add(parameterProxy);
            try {
                int quotient = 12 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static TSObservationContainer convertContainer(TSObservationContainerProxy container) {
        try {
            IObservationVector observationVector = container.getObservations();
            ArrayList observations = new ArrayList<>();
            int index = 0;
            while (true) {
                if ((index < observationVector.size() ? 1 : 0) != 1) {
                    return new TSObservationContainer(observations);
                }
                int next = primaryCounter + 41;
                secondaryCounter = next % 128;
                int parity = next % 2;
                ITSObservationProxy proxyObservation = observationVector.get(index);
                TSObservationTypeProxy obsTypeProxy = proxyObservation.getObservationType();
                if (TSObservationTypeProxy.OT_AngleObservation == obsTypeProxy) {
                    IAngleObservationProxy angleObservationProxy = ITSObservationProxy.getAngleObservation(proxyObservation);
                    double horizontalAngle = angleObservationProxy.getAngles().getHorizontalAngle();
                    double verticalAngle = angleObservationProxy.getAngles().getVerticalAngle();
                    Object observation;
                    try {
                        Object[] args = new Object[2];
                        args[1] = verticalAngle;
                        args[0] = horizontalAngle;
                        Class observationClass = (Class) HiddenClasses.resolve(77
                                - Drawable.resolveOpacity(0, 0), View.MeasureSpec.getSize(0),
                                (char) TextUtils.getTrimmedLength(""));
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = double.class;
                        observation = observationClass.getDeclaredConstructor(paramTypes).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observations.add(observation);
                } else if (TSObservationTypeProxy.OT_AngleObservationPrecision == obsTypeProxy) {
                    IAnglePrecisionObservationProxy anglePrecisionProxy = ITSObservationProxy.getAnglePrecisionObservation(proxyObservation);
                    double horizontalAnglePrecision = anglePrecisionProxy.getHorizontalAnglePrecision();
                    double verticalAnglePrecision = anglePrecisionProxy.getVerticalAnglePrecision();
                    Object observation;
                    try {
                        Object[] args = new Object[2];
                        args[1] = verticalAnglePrecision;
                        args[0] = horizontalAnglePrecision;
                        Class observationClass = (Class) HiddenClasses.resolve(79
                                - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 77,
                                (char) (android.os.Process.myPid() >> 22));
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = double.class;
                        observation = observationClass.getDeclaredConstructor(paramTypes).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observations.add(observation);
                    int branchStep = secondaryCounter + 43;
                    primaryCounter = branchStep % 128;
                    int branchParity = branchStep % 2;
                } else if (TSObservationTypeProxy.OT_DistanceObservation == obsTypeProxy) {
                    double slopeDistance = ITSObservationProxy.getDistanceObservation(proxyObservation).getSlopeDistance();
                    Object observation;
                    try {
                        Object[] args = {slopeDistance};
                        float complexToFloat = TypedValue.complexToFloat(0);
                        observation = ((Class) HiddenClasses.resolve(117
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                247 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 36317)))
                                .getDeclaredConstructor(double.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observations.add(observation);
                } else if (TSObservationTypeProxy.OT_DistanceObservationPrecision == obsTypeProxy) {
                    double slopeDistancePrecision = ITSObservationProxy.getDistancePrecisionObservation(proxyObservation)
                            .getSlopeDistancePrecision();
                    Object observation;
                    try {
                        Object[] args = {slopeDistancePrecision};
                        int classId = Gravity.getAbsoluteGravity(0, 0) + 89;
                        int classOffset = KeyEvent.normalizeMetaState(0) + 364;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        observation = ((Class) HiddenClasses.resolve(classId,
                                classOffset,
                                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                                .getDeclaredConstructor(double.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observations.add(observation);
                } else if (TSObservationTypeProxy.OT_TiltObservation == obsTypeProxy) {
                    ITiltObservationProxy tiltProxy = ITSObservationProxy.getTiltObservation(proxyObservation);
                    double trunnion = tiltProxy.getTrunnion();
                    double sighting = tiltProxy.getSighting();
                    TiltState state = tiltStateMap.mapValueToKey(tiltProxy.getState());
                    Object observation;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = sighting;
                        args[0] = trunnion;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int classId = 100 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        int classOffset = 685 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class observationClass = (Class) HiddenClasses.resolve(classId,
                                classOffset,
                                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 13631));
                        Class[] paramTypes = new Class[3];
                        paramTypes[1] = paramTypes[0] = double.class;
                        paramTypes[2] = TiltState.class;
                        observation = observationClass.getDeclaredConstructor(paramTypes).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observations.add(observation);
                } else if (TSObservationTypeProxy.OT_TimeObservation == obsTypeProxy) {
                    ITimeObservationProxy timeProxy = ITSObservationProxy.getTimeObservation(proxyObservation);
                    Date date = new Date((long) (timeProxy.getTimeUtc() * 1000.0));
                    long tickCount = timeProxy.getTickCount();
                    Object observation;
                    try {
                        Object[] args = new Object[2];
                        args[1] = tickCount;
                        args[0] = date;
                        int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 79;
                        int classOffset = 784 - View.MeasureSpec.getSize(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        observation = ((Class) HiddenClasses.resolve(classId,
                                classOffset,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 47837))).getDeclaredConstructor(Date.class, long.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observations.add(observation);
                } else if (TSObservationTypeProxy.OT_AngleObservationAccuracy == obsTypeProxy) {
                    IAngleAccuracyObservationProxy angleAccuracyObservationProxy = ITSObservationProxy.getAngleAccuracyObservation(proxyObservation);
                    double horizontalAngleAccuracy = angleAccuracyObservationProxy.getHorizontalAngleAccuracy();
                    double verticalAngleAccuracy = angleAccuracyObservationProxy.getVerticalAngleAccuracy();
                    Object observation;
                    try {
                        Object[] args = new Object[2];
                        args[1] = verticalAngleAccuracy;
                        args[0] = horizontalAngleAccuracy;
                        Class observationClass = (Class) HiddenClasses.resolve(507
                                - Gravity.getAbsoluteGravity(0, 0),
                                76 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (54237 - View.MeasureSpec.getMode(0)));
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = double.class;
                        observation = observationClass.getDeclaredConstructor(paramTypes).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observations.add(observation);
                } else if (TSObservationTypeProxy.OT_DistanceObservationAccuracy == obsTypeProxy) {
                    double slopeDistanceAccuracy = ITSObservationProxy.getDistanceAccuracyObservation(proxyObservation)
                            .getSlopeDistanceAccuracy();
                    Object observation;
                    try {
                        Object[] args = {slopeDistanceAccuracy};
                        observation = ((Class) HiddenClasses.resolve(91
                                - TextUtils.getCapsMode("", 0, 0), TextUtils.getTrimmedLength("") + 156,
                                (char) (TextUtils.getTrimmedLength("") + 2743))).getDeclaredConstructor(double.class)
                                .newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observations.add(observation);
                } else if (TSObservationTypeProxy.OT_FieldCalibrationStatus == obsTypeProxy) {
                    IFieldCalibrationStatusObservationProxy fieldCalProxy = ITSObservationProxy.getFieldCalibrationStatusObservation(proxyObservation);
                    FieldCalibrationStatus status = fieldCalibrationStatusMap.mapValueToKey(fieldCalProxy.getFieldCalibrationStatus());
                    Object observation;
                    try {
                        Object[] args = {status};
                        observation = ((Class) HiddenClasses.resolve(79
                                - View.MeasureSpec.getSize(0), ExpandableListView.getPackedPositionChild(0L) + 454,
                                (char) (TextUtils.getOffsetAfter("", 0) + 41829)))
                                .getDeclaredConstructor(FieldCalibrationStatus.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    observations.add(observation);
                }
                index++;
                int loopStep = primaryCounter + 43;
                secondaryCounter = loopStep % 128;
                int loopParity = loopStep % 2;
            }
        } catch (Throwable thrown) {
            throw methodToPointerFromMethod(thrown);
        }
    }

    public static ISsiInterfaceProxy accessProxy(SsiMeasurement ssiMeasurement) {
        int counter = SsiMeasurement.secondaryCounter;
        int next = counter + 19;
        primaryCounter = next % 128;
        int parity = next % 2;
        ISsiInterfaceProxy ssiInterfaceProxy = ssiMeasurement.proxy;
        int nextStep = counter + 117;
        primaryCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 22 : 36) == 36) {
            return ssiInterfaceProxy;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static MappingTable getMeasurementStateMap() {
        int next = primaryCounter + 53;
        secondaryCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            return measurementStateMap;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string with a digraph substitution over the char table.
    private static String decodeString(int length, byte shift, String encoded) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (MountPointState.lock) {
            char[] table = SsiMeasurement.charTable;
            char key = SsiMeasurement.charKey;
            char[] result = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                result[pairedLength] = (char) (source[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            int position = 0;
            if (pairedLength > 1) {
                MountPointState.value1 = 0;
                while (true) {
                    int current = MountPointState.value1;
                    if (current >= pairedLength) {
                        break;
                    }
                    MountPointState.char1 = source[current];
                    MountPointState.char2 = source[MountPointState.value1 + 1];
                    if (MountPointState.char1 == MountPointState.char2) {
                        result[MountPointState.value1] = (char) (MountPointState.char1
                                - shift);
                        result[MountPointState.value1 + 1] = (char) (MountPointState.char2
                                - shift);
                    } else {
                        MountPointState.value2 = MountPointState.char1
                                / key;
                        MountPointState.value3 = MountPointState.char1
                                % key;
                        MountPointState.value4 = MountPointState.char2
                                / key;
                        MountPointState.value5 = MountPointState.char2
                                % key;
                        if (MountPointState.value3
                                == MountPointState.value5) {
                            MountPointState.value2 = HiddenStringCipher.wrapIndex(MountPointState.value2,
                                    key, 1, key);
                            MountPointState.value4 = HiddenStringCipher.wrapIndex(MountPointState.value4,
                                    key, 1, key);
                            int firstIndex = MountPointState.value2 * key
                                    + MountPointState.value3;
                            int secondIndex = MountPointState.value4 * key
                                    + MountPointState.value5;
                            int target = MountPointState.value1;
                            result[target] = table[firstIndex];
                            result[target + 1] = table[secondIndex];
                        } else if (MountPointState.value2
                                == MountPointState.value4) {
                            MountPointState.value3 = HiddenStringCipher.wrapIndex(MountPointState.value3,
                                    key, 1, key);
                            MountPointState.value5 = HiddenStringCipher.wrapIndex(MountPointState.value5,
                                    key, 1, key);
                            int firstIndex = MountPointState.value2 * key
                                    + MountPointState.value3;
                            int secondIndex = MountPointState.value4 * key
                                    + MountPointState.value5;
                            int target = MountPointState.value1;
                            result[target] = table[firstIndex];
                            result[target + 1] = table[secondIndex];
                        } else {
                            int firstIndex = MountPointState.value2 * key
                                    + MountPointState.value5;
                            int secondIndex = MountPointState.value4 * key
                                    + MountPointState.value3;
                            int target = MountPointState.value1;
                            result[target] = table[firstIndex];
                            result[target + 1] = table[secondIndex];
                        }
                    }
                    MountPointState.value1 += 2;
                }
            }
            for (; position < length; position++) {
                result[position] ^= 0x359a;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    private static IMeasurementParameter convertParameter(IMeasurementParameterProxy measurementParameterProxy) {
        try {
            int next = primaryCounter + 67;
            secondaryCounter = next % 128;
            int parity = next % 2;
            MeasurementParameterTypeProxy proxyType = measurementParameterProxy.getMeasurementParameterType();
            if (MeasurementParameterTypeProxy.MPT_DistancePrecision == proxyType) {
                IMeasurementParameterDistancePrecisionProxy parameter = IMeasurementParameterProxy.getMeasurementParameterDistancePrecision(measurementParameterProxy);
                double standardDeviation = parameter.getStandardDeviation();
                double standardDeviationMinLimit = parameter.getStandardDeviationMinLimit();
                double standardDeviationMaxLimit = parameter.getStandardDeviationMaxLimit();
                try {
                    Object[] args = new Object[3];
                    args[2] = standardDeviationMaxLimit;
                    args[1] = standardDeviationMinLimit;
                    args[0] = standardDeviation;
                    float length = PointF.length(0.0F, 0.0F);
                    Class parameterClass = (Class) HiddenClasses.resolve(71
                            - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            532 - (ViewConfiguration.getTouchSlop() >> 8),
                            (char) ExpandableListView.getPackedPositionGroup(0L));
                    Class[] paramTypes = new Class[3];
                    Class<Double> doubleType = double.class;
                    paramTypes[0] = doubleType;
                    paramTypes[1] = doubleType;
                    paramTypes[2] = doubleType;
                    return (IMeasurementParameter) parameterClass.getDeclaredConstructor(paramTypes).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            if (MeasurementParameterTypeProxy.MPT_EdmTimeout != proxyType) {
                throw new InvalidParameterException(decodeString(54 - View.getDefaultSize(0, 0),
                        (byte) (137 - AndroidCharacter.getMirror('0')),
                        "")
                        .intern(), -1);
            }
            IMeasurementParameterEdmTimeoutProxy parameter = IMeasurementParameterProxy.getMeasurementParameterEdmTimeout(measurementParameterProxy);
            int edmTimeout = parameter.getEdmTimeout();
            int edmTimeoutMinLimit = parameter.getEdmTimeoutMinLimit();
            int edmTimeoutMaxLimit = parameter.getEdmTimeoutMaxLimit();
            IMeasurementParameter converted;
            try {
                Object[] args = new Object[3];
                args[2] = edmTimeoutMaxLimit;
                args[1] = edmTimeoutMinLimit;
                args[0] = edmTimeout;
                Class parameterClass = (Class) HiddenClasses.resolve((ViewConfiguration.getMinimumFlingVelocity()
                        >> 16) + 82, -16776613 - Color.rgb(0, 0, 0), (char) (KeyEvent.getDeadChar(0, 0) + 10827));
                Class[] paramTypes = new Class[3];
                Class<Integer> intType = int.class;
                paramTypes[0] = intType;
                paramTypes[1] = intType;
                paramTypes[2] = intType;
                converted = (IMeasurementParameter) parameterClass.getDeclaredConstructor(paramTypes).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int nextStep = secondaryCounter + 85;
            primaryCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
                return converted;
            }
            try {
                int quotient = 56 / 0;
                return converted;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw methodToPointerFromMethod(thrown);
        }
    }

    private static IMeasurementParameterProxy toProxyParameter(IMeasurementParameter param,
            ISsiMeasurementProxy measurementProxy) {
        try {
            int next = primaryCounter + 85;
            secondaryCounter = next % 128;
            if ((next % 2 != 0 ? 1 : 0) == 0) {
                MeasurementParameterType type = param.getMeasurementParameterType();
                if (MeasurementParameterType.DistancePrecision == type) {
                    int branchStep = primaryCounter + 55;
                    secondaryCounter = branchStep % 128;
                    if (branchStep % 2 == 0) {
                        IMeasurementParameterDistancePrecisionProxy distPrecProxyParam = IMeasurementParameterProxy.getMeasurementParameterDistancePrecision(measurementProxy.createMeasurementParameter(measurementParameterTypeMap.mapKeyToValue(type)));
                        double stdDev;
                        try {
                            float minVolume = AudioTrack.getMinVolume();
                            stdDev = (Double) ((Class) HiddenClasses.resolve(71
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    531 - TextUtils.lastIndexOf("", '0', 0),
                                    (char) (android.os.Process.getGidForName("") + 1)))
                                    .getMethod("getStandardDeviation", null).invoke(param, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        distPrecProxyParam.setStandardDeviation(stdDev);
                        return distPrecProxyParam;
                    }
                    IMeasurementParameterDistancePrecisionProxy distPrecProxyParam = IMeasurementParameterProxy.getMeasurementParameterDistancePrecision(measurementProxy.createMeasurementParameter(measurementParameterTypeMap.mapKeyToValue(type)));
                    double stdDev;
                    try {
                        stdDev = (Double) ((Class) HiddenClasses.resolve(TextUtils.indexOf("",
                                "", 0, 0) + 71, 532 - TextUtils.indexOf("", "", 0, 0),
                                (char) View.combineMeasuredStates(0, 0))).getMethod("getStandardDeviation", null)
                                .invoke(param, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    distPrecProxyParam.setStandardDeviation(stdDev);
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                if ((MeasurementParameterType.EdmTimeout == type ? 59 : 24) != 59) {
                    throw new InvalidParameterException(decodeString(View.getDefaultSize(0, 0) + 49,
                            (byte) (TextUtils.getTrimmedLength("") + 89),
                            "")
                            .intern(), -1);
                }
                int edmStep = primaryCounter + 95;
                secondaryCounter = edmStep % 128;
                int edmParity = edmStep % 2;
                IMeasurementParameterEdmTimeoutProxy edmParamProxy = IMeasurementParameterProxy.getMeasurementParameterEdmTimeout(measurementProxy.createMeasurementParameter(measurementParameterTypeMap.mapKeyToValue(type)));
                int edmTimeout;
                try {
                    edmTimeout = (Integer) ((Class) HiddenClasses.resolve(82
                            - KeyEvent.normalizeMetaState(0), 602 - ImageFormat.getBitsPerPixel(0),
                            (char) (10827 - View.MeasureSpec.makeMeasureSpec(0, 0)))).getMethod("getEdmTimeout", null)
                            .invoke(param, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                edmParamProxy.setEdmTimeout(edmTimeout);
                int finalStep = primaryCounter + 103;
                secondaryCounter = finalStep % 128;
                int finalParity = finalStep % 2;
                return edmParamProxy;
            }
            param.getMeasurementParameterType();
            MeasurementParameterTypeGeneric<IMeasurementParameter> distancePrecisionType = MeasurementParameterType.DistancePrecision;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw methodToPointerFromMethod(thrown);
        }
    }

    /**
     * Creates the measurement interface for the given sensor.
     *
     * @param parentSensor
     *            parent sensor object
     */
    public SsiMeasurement(ISensor parentSensor) {
        super(parentSensor);
        try {
            ListenerRegistry registry;
            try {
                Object[] args = {this};
                registry = (ListenerRegistry) ((Class) HiddenClasses.resolve(View.MeasureSpec.getSize(0) + 72,
                        android.os.Process.getGidForName("") + 277,
                        (char) (61634 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                        .getDeclaredConstructor(SsiMeasurement.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stateChangedListenerHolder = registry;
        } catch (Throwable thrown) {
            throw methodToPointerFromMethod(thrown);
        }
    }

    static void initCharTable() {
        charTable = new char[]{};
        charKey = '\u0005';
    }

    @Override
    public MeasurementState GetMeasurementState() {
        int next = secondaryCounter + 45;
        primaryCounter = next % 128;
        int parity = next % 2;
        MeasurementState measurementState = measurementStateMap.mapValueToKey(proxy.getMeasurementState());
        int nextStep = secondaryCounter + 35;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return measurementState;
    }

    @Override
    public void addMeasurementStateChangedListener(final IMeasurementStateChangedListener listener) {
        synchronized (stateChangedListenerHolder) {
            stateChangedListenerHolder.add(listener);
        }
    }

    @Override
    public void beginCancelMeasure(AsyncCallback<Void> callback) {
        try {
            int flag;
            Thread worker;
            try {
                Object[] args = new Object[3];
                args[2] = null;
                flag = 1;
                args[1] = callback;
                args[0] = this;
                int classId = 144 - (ViewConfiguration.getEdgeSlop() >> 16);
                int classOffset = 73 - Color.green(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                worker = (Thread) ((Class) HiddenClasses.resolve(classId, classOffset,
                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))))
                        .getDeclaredConstructor(SsiMeasurement.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            worker.start();
            int next = secondaryCounter + 95;
            primaryCounter = next % 128;
            if ((next % 2 != 0 ? 0 : flag) != 0) {
                try {
                    int quotient = 0 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw methodToPointerFromMethod(thrown);
        }
    }

    @Override
    public void beginMeasure(MeasurementSettings settings, AsyncCallback<TSObservationContainer> callback) {
        try {
            Thread worker;
            try {
                Object[] args = new Object[3];
                args[2] = settings;
                args[1] = callback;
                args[0] = this;
                int classId = 72 - (ViewConfiguration.getLongPressTimeout() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                worker = (Thread) ((Class) HiddenClasses.resolve(classId,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 71,
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                        .getDeclaredConstructor(SsiMeasurement.class, AsyncCallback.class, MeasurementSettings.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            worker.start();
            int next = primaryCounter + 35;
            secondaryCounter = next % 128;
            int parity = next % 2;
        } catch (Throwable thrown) {
            throw methodToPointerFromMethod(thrown);
        }
    }

    @Override
    public void cancelMeasure() {
        int next = primaryCounter + 123;
        secondaryCounter = next % 128;
        if ((next % 2 != 0 ? 50 : 92) != 92) {
            proxy.cancelMeasure();
            try {
                int quotient = 8 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            proxy.cancelMeasure();
        }
    }

    @Override
    public IMeasurementParameter createMeasurementParameter(MeasurementParameterType type) {
        int next = secondaryCounter + 17;
        primaryCounter = next % 128;
        int parity = next % 2;
        MeasurementParameterTypeProxy typeProxy = measurementParameterTypeMap.mapKeyToValue(type);
        IMeasurementParameter parameter = convertParameter(proxy.createMeasurementParameter(typeProxy));
        int nextStep = secondaryCounter + 89;
        primaryCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return parameter;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean isMeasurementParameterSupported(MeasurementType measurementType,
            MeasurementParameterType measurementParameterType) {
        int next = primaryCounter + 31;
        secondaryCounter = next % 128;
        boolean supported;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            supported = proxy.isMeasurementParameterSupported(measurementTypeMap.mapKeyToValue(measurementType),
                    measurementParameterTypeMap.mapKeyToValue(measurementParameterType));
        } else {
            supported = proxy.isMeasurementParameterSupported(measurementTypeMap.mapKeyToValue(measurementType),
                    measurementParameterTypeMap.mapKeyToValue(measurementParameterType));
            try {
                int quotient = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return supported;
    }

    @Override
    public boolean isMeasurementTypeSupported(MeasurementType measurementType) {
        int next = primaryCounter + 79;
        secondaryCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return proxy.isMeasurementTypeSupported(measurementTypeMap.mapKeyToValue(measurementType));
        }
        proxy.isMeasurementTypeSupported(measurementTypeMap.mapKeyToValue(measurementType));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public Collection<MeasurementParameterType> listSupportedMeasurementParameterTypes(MeasurementType measurementType) {
        MeasurementTypeProxy typeProxy = measurementTypeMap.mapKeyToValue(measurementType);
        MeasurementParameterTypeVector proxylist = proxy.listSupportedMeasurementParameterTypes(typeProxy);
        ArrayList<MeasurementParameterType> list = new ArrayList<>();
        int j = 0;
        while ((j < proxylist.size() ? 72 : 54) == 72) {
            int next = secondaryCounter + 29;
            primaryCounter = next % 128;
            int parity = next % 2;
            list.add(measurementParameterTypeMap.mapValueToKey(proxylist.get(j)));
            j++;
            int nextStep = primaryCounter + 11;
            secondaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return list;
    }

    @Override
    public Collection<MeasurementType> listSupportedMeasurementTypes() {
        AbstractCollection<MeasurementType> mtypes = new ArrayList<>();
        MeasurementTypeVector proxylist = proxy.listSupportedMeasurementTypes();
        int next = secondaryCounter + 25;
        primaryCounter = next % 128;
        int parity = next % 2;
        int j = 0;
        while ((j < proxylist.size() ? 85 : 91) == 85) {
            int loopStep = secondaryCounter + 47;
            primaryCounter = loopStep % 128;
            if ((loopStep % 2 == 0 ? 48 : 82) != 82) {
                mtypes.add(measurementTypeMap.mapValueToKey(proxylist.get(j)));
                j += 113;
                continue;
            }
            mtypes.add(measurementTypeMap.mapValueToKey(proxylist.get(j)));
            j++;
        }
        return mtypes;
    }

    @Override
    public TSObservationContainer measure(MeasurementSettings settings) {
        measurementParameterProxies = new ArrayList<>();
        measurementSettingsProxy = convertSettings(settings, this.proxy, this.measurementParameterProxies);
        TSObservationContainer container = convertContainer(this.proxy.measure(this.measurementSettingsProxy));
        int next = secondaryCounter + 51;
        primaryCounter = next % 128;
        int parity = next % 2;
        return container;
    }

    @Override
    public void removeMeasurementStateChangedListener(final IMeasurementStateChangedListener listener) {
        synchronized (stateChangedListenerHolder) {
            stateChangedListenerHolder.remove(listener);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException methodToPointerFromMethod(Throwable obj) throws T {
        throw (T) obj;
    }
}
