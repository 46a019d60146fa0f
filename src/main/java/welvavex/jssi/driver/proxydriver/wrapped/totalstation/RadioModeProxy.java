package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

// This class represents the Modes of the Radio on a total station.
public final class RadioModeProxy {
    public static final RadioModeProxy RM_Single;
    public static final RadioModeProxy RM_Base;
    private static RadioModeProxy[] swigValues;
    private static int swigNext;
    private final String swigName;
    private final int swigValue;
    private static int index = 1;
    private static int cursor = 0;
    private static char keyA = '\u0000';
    private static char keyB = '\u0000';
    private static char keyC = '\u0000';
    private static char keyD = '\u0000';

    static {
        initKeys();
        int axisFromString = 8 - MotionEvent.axisFromString("");
        RadioModeProxy radioModeProxy;
        radioModeProxy = new RadioModeProxy(decryptString("",
                axisFromString).intern());
        RM_Single = radioModeProxy;
        int packedPositionChild = 6 - ExpandableListView.getPackedPositionChild(0L);
        RadioModeProxy radioModeProxy2;
        radioModeProxy2 = new RadioModeProxy(decryptString("",
                packedPositionChild).intern());
        RM_Base = radioModeProxy2;
        swigValues = new RadioModeProxy[]{radioModeProxy, radioModeProxy2};
        swigNext = 0;
        int i = cursor + 123;
        index = i % 128;
        if (i % 2 == 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private RadioModeProxy(String str) {
        swigName = str;
        int i = swigNext;
        swigNext = i + 1;
        swigValue = i;
    }

    private RadioModeProxy(String str, int i) {
        swigName = str;
        swigValue = i;
        swigNext = i + 1;
    }

    private RadioModeProxy(String str, RadioModeProxy radioModeProxy) {
        swigName = str;
        int i = radioModeProxy.swigValue;
        swigValue = i;
        swigNext = i + 1;
    }

    // Decodes an obfuscated string constant with a 16-bit TEA-style block cipher.
    private static String decryptString(String str, int i) {
        char[] charArray;
        synchronized (SharedCounter.lock) {
            if (str == null) {
                charArray = null;
            } else {
                charArray = str.toCharArray();
            }
            char[] decoded = new char[charArray.length];
            SharedCounter.count = 0;
            char[] block = new char[2];
            while (true) {
                int i3 = SharedCounter.count;
                if (i3 >= charArray.length) {
                    return new String(decoded, 0, i);
                }
                block[0] = charArray[i3];
                block[1] = charArray[i3 + 1];
                char sum = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    char k = keyC;
                    char right = block[1];
                    char left = block[0];
                    block[1] = (char) (right - ((left + sum) ^ (((left << 4) + k) ^ ((left >>> 5) + keyA))));
                    char updatedRight = block[1];
                    block[0] = (char) (block[0] - (((updatedRight + sum) ^ ((updatedRight << 4) + keyB)) ^ ((updatedRight >>> 5) + keyD)));
                    sum = (char) (sum - 40503);
                }
                int i5 = SharedCounter.count;
                decoded[i5] = block[0];
                decoded[i5 + 1] = block[1];
                SharedCounter.count = i5 + 2;
            }
        }
    }

    public static RadioModeProxy swigToEnum(int i) {
        int i1 = cursor;
        int i2 = i1 + 85;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            RadioModeProxy[] radioModeProxyArr = swigValues;
            if (i < radioModeProxyArr.length && i >= 0) {
                int i3 = i1 + 77;
                index = i3 % 128;
                if (i3 % 2 == 0) {
                    int swigValue = radioModeProxyArr[i].swigValue;
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                RadioModeProxy proxy = radioModeProxyArr[i];
                if (proxy.swigValue == i) {
                    int i5 = i1 + 111;
                    index = i5 % 128;
                    if (i5 % 2 != 0) {
                        return proxy;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int i6 = 0;
            while (true) {
                RadioModeProxy[] radioModeProxyArr2 = swigValues;
                if (i6 < radioModeProxyArr2.length) {
                    int i7 = cursor + 37;
                    index = i7 % 128;
                    if (i7 % 2 == 0) {
                        int swigValue = radioModeProxyArr2[i6].swigValue;
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    RadioModeProxy radioModeProxy = radioModeProxyArr2[i6];
                    if (radioModeProxy.swigValue == i) {
                        int i8 = cursor + 29;
                        index = i8 % 128;
                        int i9 = i8 % 2;
                        int i10 = index + 3;
                        cursor = i10 % 128;
                        if (i10 % 2 != 0) {
                            try {
                                int i11 = 41 / 0;
                                return radioModeProxy;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return radioModeProxy;
                    }
                    i6++;
                } else {
                    StringBuilder sb = new StringBuilder();
                    int edgeSlop = (ViewConfiguration.getEdgeSlop() >> 16) + 8;
                    sb.append(decryptString("", edgeSlop).intern());
                    sb.append(RadioModeProxy.class);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int i12 = 14;
                    if (!(elapsedCpuTime < 0)) {
                        i12 = elapsedCpuTime == 0 ? 13 : 12;
                    }
                    String message = MessageFormatter.format(decryptString("", i12), sb, i);
                    throw new IllegalArgumentException(message);
                }
            }
        }
        int length = swigValues.length;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void initKeys() {
        keyA = (char) 980;
        keyB = (char) 5651;
        keyC = (char) 15715;
        keyD = (char) 44123;
    }

    public final int swigValue() {
        int i = index + 93;
        cursor = i % 128;
        int i2 = i % 2;
        int i3 = this.swigValue;
        int i4 = index + 61;
        cursor = i4 % 128;
        if (i4 % 2 != 0) {
            try {
                int i5 = 6 / 0;
                return i3;
            } catch (Throwable e) {
                throw e;
            }
        }
        return i3;
    }

    @Override
    public final String toString() {
        int i = cursor + 81;
        index = i % 128;
        int i2 = i % 2;
        String str = this.swigName;
        int i3 = cursor + 77;
        index = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }
}
