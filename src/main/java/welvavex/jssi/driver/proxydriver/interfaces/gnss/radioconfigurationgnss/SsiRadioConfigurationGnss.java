package welvavex.jssi.driver.proxydriver.interfaces.gnss.radioconfigurationgnss;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRadioConfigurationGnssProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRadioConfigurationGnssProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RadioProtocolTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RadioProtocolTypeVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.IRadioConfigurationGnss;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.ISsiRadioConfigurationGnss;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.RadioProtocolType;
import welvavex.jssi.internal.HiddenClasses;
import welvavex.jssi.internal.SharedValues;
import welvavex.jssi.internal.HiddenStringCipher;

public class SsiRadioConfigurationGnss extends SsiInterfaceBase<ISsiRadioConfigurationGnssProxy> implements ISsiRadioConfigurationGnss {
    // Counters driving the branch checks spread over the methods below.
    private static int branchSeed;
    private static int[] keyTable;
    private static MappingTable<RadioProtocolType, RadioProtocolTypeProxy> protocolMapping;
    private static int branchCounter;
    private IRadioConfigurationGnssProxy radioProxy;

    static {
        try {
            branchCounter = 1;
            initKeyTable();
            MappingTable table;
            try {
                table = (MappingTable) ((Class) HiddenClasses.resolve(742 - View.getDefaultSize(0, 0), 98 - Color.red(0), (char) (ExpandableListView.getPackedPositionChild(0L) + 1))).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                throw e.getCause() != null ? e.getCause() : e;
            }
            protocolMapping = table;
            int i = branchSeed + 65;
            branchCounter = i % 128;
            if (i % 2 == 0) {
                int i1 = 42 / 0;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Creates a new GNSS radio configuration instance.
     *
     * @param Sensor Sensor instance
     */
    public SsiRadioConfigurationGnss(ISensor Sensor) {
        super(Sensor);
    }

    /**
     * Converts a proxy implementation to a public RadioConfiguration interface.
     *
     * @param Configuration Configuration to convert
     * @return Converted configuration
     */
    private static IRadioConfigurationGnss toRadioConfiguration(IRadioConfigurationGnssProxy Configuration) {
        try {
            int i = branchCounter + 81;
            branchSeed = i % 128;
            RadioProtocolTypeProxy protocolTypeProxy = Configuration.getRadioProtocol();
            if (i % 2 != 0) {
                int i1 = 83 / 0;
            }
            if (RadioProtocolTypeProxy.RP_Satel == protocolTypeProxy) {
                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = RadioProtocolType.RP_Satel;
                    objArr[0] = Configuration;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    return (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 86, View.MeasureSpec.makeMeasureSpec(0, 0) + 504)).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr);
                } catch (Throwable e) {
                    throw e.getCause() != null ? e.getCause() : e;
                }
            } else if (RadioProtocolTypeProxy.RP_Transparent == protocolTypeProxy) {
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = RadioProtocolType.RP_Transparent;
                    objArr2[0] = Configuration;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    return (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) (43131 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 86 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 673)).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr2);
                } catch (Throwable e2) {
                    throw e2.getCause() != null ? e2.getCause() : e2;
                }
            } else if (RadioProtocolTypeProxy.RP_TransparentFST == protocolTypeProxy) {
                try {
                    Object[] objArr3 = new Object[2];
                    objArr3[1] = RadioProtocolType.RP_TransparentFST;
                    objArr3[0] = Configuration;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    return (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) (TextUtils.indexOf("", "", 0, 0) + 43131), MotionEvent.axisFromString("") + 86, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 673)).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr3);
                } catch (Throwable e3) {
                    throw e3.getCause() != null ? e3.getCause() : e3;
                }
            } else if (RadioProtocolTypeProxy.RP_TrimMark2 == protocolTypeProxy) {
                IRadioConfigurationGnss gnss;
                try {
                    Object[] objArr4 = new Object[2];
                    objArr4[1] = RadioProtocolType.RP_TrimMark2;
                    objArr4[0] = Configuration;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    gnss = (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 43130), (KeyEvent.getMaxKeyCode() >> 16) + 85, (android.os.Process.myPid() >> 22) + 674)).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr4);
                } catch (Throwable e4) {
                    throw e4.getCause() != null ? e4.getCause() : e4;
                }
                int i3 = branchCounter + 55;
                branchSeed = i3 % 128;
                if (i3 % 2 == 0) {
                    return gnss;
                }
                throw null;
            } else if (RadioProtocolTypeProxy.RP_TrimMark3 == protocolTypeProxy) {
                try {
                    Object[] objArr5 = new Object[2];
                    objArr5[1] = RadioProtocolType.RP_TrimMark3;
                    objArr5[0] = Configuration;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    return (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) (TextUtils.lastIndexOf("", '0') + 43132), 84 - TextUtils.lastIndexOf("", '0', 0, 0), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 673)).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr5);
                } catch (Throwable e5) {
                    throw e5.getCause() != null ? e5.getCause() : e5;
                }
            } else if (RadioProtocolTypeProxy.RP_TrimTalk450S == protocolTypeProxy) {
                try {
                    Object[] objArr6 = new Object[2];
                    objArr6[1] = RadioProtocolType.RP_TrimTalk450S;
                    objArr6[0] = Configuration;
                    return (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) (43131 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 85, 673 - android.os.Process.getGidForName(""))).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr6);
                } catch (Throwable e6) {
                    throw e6.getCause() != null ? e6.getCause() : e6;
                }
            } else if (RadioProtocolTypeProxy.RP_TT450S_HW != protocolTypeProxy) {
                throw new InvalidParameterException(unscrambleText(new int[]{1048436744, 663101551, -1717821057, -305815981, 1214780300, 1569803531, 833564941, 441725143, 1277357632, -1335830214, 61090939, 1543353222, -453531191, 887295509, -1800905841, 786723861, -106952680, -531467930, -1542551176, -1384887271}, 38 - TextUtils.lastIndexOf("", '0')).intern(), -1);
            } else {
                try {
                    Object[] objArr7 = new Object[2];
                    objArr7[1] = RadioProtocolType.RP_TT450S_HW;
                    objArr7[0] = Configuration;
                    return (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) (TextUtils.indexOf("", "", 0) + 43131), 84 - TextUtils.lastIndexOf("", '0', 0, 0), 673 - (byte) KeyEvent.getModifierMetaStateMask())).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr7);
                } catch (Throwable e7) {
                    throw e7.getCause() != null ? e7.getCause() : e7;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes an encrypted message block by block with the key table.
     */
    private static String unscrambleText(int[] uArr, int i) {
        synchronized (SharedValues.lock) {
            char[] input = new char[4];
            char[] output = new char[(uArr.length << 1)];
            int[] iArr2 = keyTable.clone();
            SharedValues.value1 = 0;
            while (true) {
                int offset = SharedValues.value1;
                if (offset >= uArr.length) {
                    return new String(output, 0, i);
                }
                int i4 = uArr[offset];
                input[0] = (char) (i4 >> 16);
                input[1] = (char) i4;
                int i5 = uArr[offset + 1];
                input[2] = (char) (i5 >> 16);
                input[3] = (char) i5;
                SharedValues.value2 = (input[0] << 16) + input[1];
                SharedValues.value3 = (input[2] << 16) + input[3];
                HiddenStringCipher.keySchedule(iArr2);
                for (int i6 = 0; i6 < 16; i6++) {
                    SharedValues.value2 ^= iArr2[i6];
                    SharedValues.value3 = HiddenStringCipher.round(SharedValues.value2) ^ SharedValues.value3;
                    int i7 = SharedValues.value2;
                    int i8 = SharedValues.value3;
                    SharedValues.value2 = i8;
                    SharedValues.value3 = i7;
                }
                int i9 = SharedValues.value2;
                int i10 = SharedValues.value3;
                SharedValues.value2 = i10;
                SharedValues.value3 = i9;
                SharedValues.value3 = i9 ^ iArr2[16];
                SharedValues.value2 = iArr2[17] ^ SharedValues.value2;
                int i11 = SharedValues.value2;
                input[0] = (char) (i11 >>> 16);
                input[1] = (char) i11;
                int i12 = SharedValues.value3;
                input[2] = (char) (i12 >>> 16);
                input[3] = (char) i12;
                HiddenStringCipher.keySchedule(iArr2);
                int i13 = SharedValues.value1;
                output[i13 << 1] = input[0];
                output[(i13 << 1) + 1] = input[1];
                output[(i13 << 1) + 2] = input[2];
                output[(i13 << 1) + 3] = input[3];
                SharedValues.value1 = i13 + 2;
            }
        }
    }

    public static void initKeyTable() {
        keyTable = new int[]{-1009295405, -1789352121, -2121546889, -1779040438, 980139862, 183037356, -1096655834, 987310551, -1113010249, 1554107964, 1840627475, -1328911395, 2057129287, -1579624705, 93716471, 638129976, 95535862, -980894574};
    }

    @Override
    public void beginGetRadioConfiguration(AsyncCallback<IRadioConfigurationGnss> callback) {
        try {
            Thread thread;
            try {
                Object[] objArr = new Object[3];
                objArr[2] = null;
                objArr[1] = callback;
                objArr[0] = this;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                thread = (Thread) ((Class) HiddenClasses.resolve(938 - (ViewConfiguration.getWindowTouchSlop() >> 8), 99 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (char) (48 - AndroidCharacter.getMirror('0')))).getDeclaredConstructor(SsiRadioConfigurationGnss.class, AsyncCallback.class, Void.class).newInstance(objArr);
            } catch (Throwable e) {
                throw e.getCause() != null ? e.getCause() : e;
            }
            thread.start();
            int i = branchCounter + 45;
            branchSeed = i % 128;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void beginSetRadioConfiguration(IRadioConfigurationGnss radioConfiguration, AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                Object[] objArr = new Object[4];
                objArr[3] = radioConfiguration;
                objArr[2] = null;
                objArr[1] = callback;
                objArr[0] = this;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                thread = (Thread) ((Class) HiddenClasses.resolve(840 - View.MeasureSpec.makeMeasureSpec(0, 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 98, (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))).getDeclaredConstructor(SsiRadioConfigurationGnss.class, AsyncCallback.class, Void.class, IRadioConfigurationGnss.class).newInstance(objArr);
            } catch (Throwable e) {
                throw e.getCause() != null ? e.getCause() : e;
            }
            thread.start();
            int i = branchCounter + 35;
            branchSeed = i % 128;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public IRadioConfigurationGnss createRadioConfiguration(RadioProtocolType protocolType) {
        try {
            int i1 = branchSeed + 81;
            branchCounter = i1 % 128;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int[] iArr = (int[]) ((Class) HiddenClasses.resolve(1036 + TextUtils.getOffsetAfter("", 0), 98 - KeyEvent.keyCodeFromString(""), (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1))).getDeclaredField("describeContents").get((Object) null);
            int i = iArr[protocolType.ordinal()];
            if (i == 1) {
                ISsiRadioConfigurationGnssProxy proxy = this.proxy;
                IRadioConfigurationGnssProxy configGnssProxy = proxy.createRadioConfiguration(this.protocolMapping.mapKeyToValue(protocolType));
                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = protocolType;
                    objArr[0] = configGnssProxy;
                    return (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) (ViewConfiguration.getPressedStateDuration() >> 16), (android.os.Process.myPid() >> 22) + 86, MotionEvent.axisFromString("") + 505)).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr);
                } catch (Throwable e) {
                    throw e.getCause() != null ? e.getCause() : e;
                }
            } else if (i == 2) {
                ISsiRadioConfigurationGnssProxy proxy2 = proxy;
                IRadioConfigurationGnssProxy configGnssProxy2 = proxy2.createRadioConfiguration(this.protocolMapping.mapKeyToValue(protocolType));
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = protocolType;
                    objArr2[0] = configGnssProxy2;
                    return (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) (43131 - KeyEvent.normalizeMetaState(0)), KeyEvent.normalizeMetaState(0) + 85, (KeyEvent.getMaxKeyCode() >> 16) + 674)).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr2);
                } catch (Throwable e2) {
                    throw e2.getCause() != null ? e2.getCause() : e2;
                }
            } else if (i == 3) {
                ISsiRadioConfigurationGnssProxy proxy3 = proxy;
                IRadioConfigurationGnssProxy configGnssProxy3 = proxy3.createRadioConfiguration(this.protocolMapping.mapKeyToValue(protocolType));
                IRadioConfigurationGnss gnss;
                try {
                    Object[] objArr3 = new Object[2];
                    objArr3[1] = protocolType;
                    objArr3[0] = configGnssProxy3;
                    gnss = (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 87 - View.combineMeasuredStates(0, 0), View.resolveSize(0, 0) + 759)).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr3);
                } catch (Throwable e3) {
                    throw e3.getCause() != null ? e3.getCause() : e3;
                }
                int i5 = branchCounter + 99;
                branchSeed = i5 % 128;
                return gnss;
            } else if (i == 4) {
                ISsiRadioConfigurationGnssProxy proxy4 = proxy;
                IRadioConfigurationGnssProxy configGnssProxy4 = proxy4.createRadioConfiguration(this.protocolMapping.mapKeyToValue(protocolType));
                IRadioConfigurationGnss gnss;
                try {
                    Object[] objArr4 = new Object[2];
                    objArr4[1] = protocolType;
                    objArr4[0] = configGnssProxy4;
                    float length = PointF.length(0.0F, 0.0F);
                    gnss = (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) KeyEvent.normalizeMetaState(0), 97 - (ViewConfiguration.getLongPressTimeout() >> 16), 846 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr4);
                } catch (Throwable e4) {
                    throw e4.getCause() != null ? e4.getCause() : e4;
                }
                int i5 = branchSeed + 109;
                branchCounter = i5 % 128;
                if (i5 % 2 != 0) {
                    return gnss;
                }
                throw null;
            } else if (i == 5) {
                ISsiRadioConfigurationGnssProxy proxy5 = proxy;
                IRadioConfigurationGnssProxy configGnssProxy5 = proxy5.createRadioConfiguration(this.protocolMapping.mapKeyToValue(protocolType));
                try {
                    Object[] objArr5 = new Object[2];
                    objArr5[1] = protocolType;
                    objArr5[0] = configGnssProxy5;
                    return (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) (TextUtils.lastIndexOf("", '0', 0) + 1), Color.alpha(0) + 125, TextUtils.indexOf("", '0', 0, 0) + 944)).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr5);
                } catch (Throwable e5) {
                    throw e5.getCause() != null ? e5.getCause() : e5;
                }
            } else if (i == 6) {
                ISsiRadioConfigurationGnssProxy proxy6 = proxy;
                IRadioConfigurationGnssProxy configGnssProxy6 = proxy6.createRadioConfiguration(this.protocolMapping.mapKeyToValue(protocolType));
                try {
                    Object[] objArr6 = new Object[2];
                    objArr6[1] = protocolType;
                    objArr6[0] = configGnssProxy6;
                    return (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) (TextUtils.indexOf("", '0', 0) + 1), 79 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (ViewConfiguration.getLongPressTimeout() >> 16) + 1068)).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr6);
                } catch (Throwable e6) {
                    throw e6.getCause() != null ? e6.getCause() : e6;
                }
            } else if (i == 7) {
                ISsiRadioConfigurationGnssProxy proxy7 = proxy;
                IRadioConfigurationGnssProxy configGnssProxy7 = proxy7.createRadioConfiguration(this.protocolMapping.mapKeyToValue(protocolType));
                IRadioConfigurationGnss gnss;
                try {
                    Object[] objArr7 = new Object[2];
                    objArr7[1] = protocolType;
                    objArr7[0] = configGnssProxy7;
                    float minVolume = AudioTrack.getMinVolume();
                    gnss = (IRadioConfigurationGnss) ((Class) HiddenClasses.resolve((char) (TextUtils.lastIndexOf("", '0', 0) + 1), -16777132 - Color.rgb(0, 0, 0), 590 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class).newInstance(objArr7);
                } catch (Throwable e7) {
                    throw e7.getCause() != null ? e7.getCause() : e7;
                }
                int i5 = branchCounter + 121;
                branchSeed = i5 % 128;
                return gnss;
            } else {
                return null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public IRadioConfigurationGnss getRadioConfiguration() {
        int i = branchSeed + 21;
        branchCounter = i % 128;
        IRadioConfigurationGnss gnss = toRadioConfiguration(proxy.getRadioConfiguration());
        int i2 = branchSeed + 43;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 40 / 0;
        }
        return gnss;
    }

    @Override
    public boolean isSupported(RadioProtocolType protocolType) {
        int i = branchSeed + 107;
        branchCounter = i % 128;
        boolean supported = proxy.isSupported(this.protocolMapping.mapKeyToValue(protocolType));
        int i2 = branchCounter + 43;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            return supported;
        }
        throw null;
    }

    @Override
    public Collection<RadioProtocolType> listSupportedRadioProtocols() {
        RadioProtocolTypeVector list = proxy.listSupportedRadioProtocols();
        ArrayList<RadioProtocolType> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int i1 = branchCounter + 89;
            branchSeed = i1 % 128;
            arrayList.add(this.protocolMapping.mapValueToKey(list.get(i)));
            int i3 = branchCounter + 67;
            branchSeed = i3 % 128;
        }
        return arrayList;
    }

    @Override
    public void setRadioConfiguration(IRadioConfigurationGnss radioConfiguration) {
        try {
            int i = branchCounter + 79;
            branchSeed = i % 128;
            if (!((Class) HiddenClasses.resolve((char) (ViewConfiguration.getJumpTapTimeout() >> 16), (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 87), (char) (KeyEvent.keyCodeFromString("") + 247))).isInstance(radioConfiguration)) {
                throw new SsiException(unscrambleText(new int[]{-36298410, 2104556801, -1796424430, 1940304557, -1867675541, -1099740400, 1666262882, -421719460, 801106006, -1816718942, -1666432496, 979550978, 1619850688, -510806644, 1994679842, -1753420818, -284726169, -1490897739, 1134657135, -1721159021}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 40).intern(), -1);
            }
            int i2 = branchSeed + 47;
            branchCounter = i2 % 128;
            try {
                this.radioProxy = (IRadioConfigurationGnssProxy) ((Class) HiddenClasses.resolve((char) ((TextUtils.indexOf("", '0') & '\u0001') + (TextUtils.indexOf("", '0') | '\u0001')), (char) (88 - ((SystemClock.elapsedRealtime() > 0) ? 1 : ((SystemClock.elapsedRealtime() == 0) ? 0 : -1))), (char) (-16776969 - Color.rgb(0, 0, 0)))).getDeclaredMethod("readFromParcel", new Class[0]).invoke(radioConfiguration, new Object[0]);
            } catch (Throwable e) {
                throw e.getCause() != null ? e.getCause() : e;
            }
            ISsiRadioConfigurationGnssProxy proxy = this.proxy;
            proxy.setRadioConfiguration(this.radioProxy);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
