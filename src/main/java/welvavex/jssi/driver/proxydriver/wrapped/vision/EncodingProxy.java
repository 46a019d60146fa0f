package welvavex.jssi.driver.proxydriver.wrapped.vision;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.HiddenStringCipher;

import welvavex.jssi.internal.MountPointState;

public final class EncodingProxy {
    private static char[] decodeKey;
    private static int seed;
    private static char modulus;
    public static final EncodingProxy E_None;
    public static final EncodingProxy E_H264;
    private static EncodingProxy[] swigValues;
    private static int swigNext;
    // Counter used only by the opaque branch checks.
    private static int branchState;
    private final String swigName;
    private final int swigValue;

    static {
        branchState = 1;
        initKeys();
        E_None = new EncodingProxy(decodeText(6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (byte) ((TextUtils.lastIndexOf("", '0', 0)) + 78), "").intern());
        E_H264 = new EncodingProxy(decodeText(6 - View.resolveSizeAndState(0, 0, 0), (byte) ((TextUtils.lastIndexOf("", '0', 0)) + 6), "").intern());
        swigValues = new EncodingProxy[]{E_None, E_H264};
        swigNext = 0;
        int next = seed + 29;
        branchState = next % 128;
        if ((next % 2 == 0 ? 36 : 25) == 36) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private EncodingProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    private EncodingProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private EncodingProxy(String swigName, EncodingProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    // Decodes a string with a pair-substitution table followed by an XOR mask.
    private static String decodeText(int length, byte offset, String encoded) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (MountPointState.lock) {
            char[] keyTable = decodeKey;
            char modulus = EncodingProxy.modulus;
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (charArray[pairedLength] - offset);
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
                    MountPointState.char1 = charArray[current];
                    MountPointState.char2 = charArray[MountPointState.value1 + 1];
                    if (MountPointState.char1 == MountPointState.char2) {
                        decoded[MountPointState.value1] = (char) (MountPointState.char1 - offset);
                        decoded[MountPointState.value1 + 1] = (char) (MountPointState.char2 - offset);
                    } else {
                        MountPointState.value2 = MountPointState.char1 / modulus;
                        MountPointState.value3 = MountPointState.char1 % modulus;
                        MountPointState.value4 = MountPointState.char2 / modulus;
                        MountPointState.value5 = MountPointState.char2 % modulus;
                        if (MountPointState.value3 == MountPointState.value5) {
                            MountPointState.value2 = HiddenStringCipher.wrapIndex(MountPointState.value2, modulus, 1, modulus);
                            MountPointState.value4 = HiddenStringCipher.wrapIndex(MountPointState.value4, modulus, 1, modulus);
                            int firstIndex = MountPointState.value2 * modulus + MountPointState.value3;
                            int secondIndex = MountPointState.value4 * modulus + MountPointState.value5;
                            int target = MountPointState.value1;
                            decoded[target] = keyTable[firstIndex];
                            decoded[target + 1] = keyTable[secondIndex];
                        } else if (MountPointState.value2 == MountPointState.value4) {
                            MountPointState.value3 = HiddenStringCipher.wrapIndex(MountPointState.value3, modulus, 1, modulus);
                            MountPointState.value5 = HiddenStringCipher.wrapIndex(MountPointState.value5, modulus, 1, modulus);
                            int firstIndex = MountPointState.value2 * modulus + MountPointState.value3;
                            int secondIndex = MountPointState.value4 * modulus + MountPointState.value5;
                            int target = MountPointState.value1;
                            decoded[target] = keyTable[firstIndex];
                            decoded[target + 1] = keyTable[secondIndex];
                        } else {
                            int firstIndex = MountPointState.value2 * modulus + MountPointState.value5;
                            int secondIndex = MountPointState.value4 * modulus + MountPointState.value3;
                            int target = MountPointState.value1;
                            decoded[target] = keyTable[firstIndex];
                            decoded[target + 1] = keyTable[secondIndex];
                        }
                    }
                    MountPointState.value1 += 2;
                }
            }
            for (; position < length; position++) {
                decoded[position] ^= 0x359a;
            }
            result = new String(decoded);
        }
        return result;
    }

    public static void initKeys() {
        decodeKey = new char[]{};
        modulus = '\u0005';
    }

    public static EncodingProxy swigToEnum(int swigValue) {
        int current = seed;
        int next = current + 71;
        branchState = next % 128;
        int parity = next % 2;
        EncodingProxy[] values = swigValues;
        if ((swigValue < values.length ? 0 : 1) == 0) {
            int check = current + 11;
            branchState = check % 128;
            if (check % 2 == 0) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if ((swigValue >= 0 ? 14 : 69) != 69) {
                EncodingProxy proxy = values[swigValue];
                if ((proxy.swigValue == swigValue ? 49 : 76) == 49) {
                    current += 85;
                    branchState = current % 128;
                    if (current % 2 != 0) {
                        return proxy;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }
        int index = 0;
        while (true) {
            EncodingProxy[] allValues = swigValues;
            if (index >= allValues.length) {
                break;
            }
            int step = seed + 7;
            branchState = step % 128;
            int stepParity = step % 2;
            EncodingProxy proxy = allValues[index];
            if (proxy.swigValue == swigValue) {
                return proxy;
            }
            index++;
        }
        StringBuilder builder = new StringBuilder()
                .append(decodeText(7 - ExpandableListView.getPackedPositionChild(0L), (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 122), "").intern())
                .append(EncodingProxy.class);
        String message = MessageFormatter.format(decodeText((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12, (byte) (KeyEvent.normalizeMetaState(0) + 44), ""), builder, swigValue);
        throw new IllegalArgumentException(message);
    }

    public final int swigValue() {
        int next = seed + 101;
        int state = branchState = next % 128;
        int parity = next % 2;
        int value = this.swigValue;
        int check = state + 93;
        seed = check % 128;
        if ((check % 2 != 0 ? 1 : 0) == 0) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        int next = branchState + 91;
        seed = next % 128;
        String name;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            name = this.swigName;
        } else {
            name = this.swigName;
            try {
                int trap = 94 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }
}
