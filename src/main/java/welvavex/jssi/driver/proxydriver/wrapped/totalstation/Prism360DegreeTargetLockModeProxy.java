/*
 * Defines two lock-mode constants, each pairing a decoded name with the integer that native code
 * uses for it. The static block sets the key, builds both constants and stores them in swigValues.
 * swigValue sends a constant's integer to native code, and swigToEnum maps an integer returned
 * from native code back to its constant. The static counters index and cursor are rewritten by the
 * static block and on each call of swigToEnum, swigValue and toString.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.CharPermuter;

// Wraps the native 360-degree prism target lock modes.
public final class Prism360DegreeTargetLockModeProxy {
    public static final Prism360DegreeTargetLockModeProxy PTLM_Active;
    public static final Prism360DegreeTargetLockModeProxy PTLM_ShortRangeOptimization;
    /**
     * Kept in construction order, so each constant sits at the index equal to its swigValue, which
     * the direct lookup in swigToEnum needs.
     */
    private static Prism360DegreeTargetLockModeProxy[] swigValues;
    private static int swigNext;
    private final String swigName;
    private final int swigValue;
    private static int index = 1;
    private static int cursor = 0;
    private static long key;

    static {
        // Must come first, because decryptString reads key, which stays 0 until initKey sets it.
        initKey();
        byte modifierMetaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
        Prism360DegreeTargetLockModeProxy activeProxy;
        activeProxy = new Prism360DegreeTargetLockModeProxy(decryptString("",
                modifierMetaStateMask + 1).intern());
        PTLM_Active = activeProxy;
        int tapTimeout = ViewConfiguration.getTapTimeout() >> 16;
        Prism360DegreeTargetLockModeProxy shortRangeProxy;
        shortRangeProxy = new Prism360DegreeTargetLockModeProxy(decryptString("",
                tapTimeout).intern());
        PTLM_ShortRangeOptimization = shortRangeProxy;
        swigValues = new Prism360DegreeTargetLockModeProxy[]{activeProxy, shortRangeProxy};
        swigNext = 0;
        int i = cursor + 115;
        index = i % 128;
        if (i % 2 == 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Takes the next sequential value: with swigNext at 0, the first constant gets 0 and the
     * second gets 1, leaving swigNext at 2.
     */
    private Prism360DegreeTargetLockModeProxy(String str) {
        swigName = str;
        int i = swigNext;
        swigNext = i + 1;
        swigValue = i;
    }

    /**
     * Uses an explicit value and moves swigNext past it; for i = 5, a later one-argument constant
     * gets 6.
     */
    private Prism360DegreeTargetLockModeProxy(String str, int i) {
        swigName = str;
        swigValue = i;
        swigNext = i + 1;
    }

    /**
     * Copies the value of an existing constant, giving a second name for the same native integer;
     * swigNext continues after it.
     */
    private Prism360DegreeTargetLockModeProxy(String str, Prism360DegreeTargetLockModeProxy proxy) {
        swigName = str;
        int i = proxy.swigValue;
        swigValue = i;
        swigNext = i + 1;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String str, int i) {
        // Locked because the loop keeps its position in the shared static fields
        // CharPermuter.stateA and stateB.
        synchronized (CharPermuter.LOCK) {
            char[] charArray = str == null ? null : str.toCharArray();
            char[] decoded = CharPermuter.permute(key, charArray, i);
            CharPermuter.stateA = 4;
            while (true) {
                int i2 = CharPermuter.stateA;
                if (i2 < decoded.length) {
                    CharPermuter.stateB = i2 - 4;
                    int i3 = CharPermuter.stateA;
                    // From position 4 on, each char is XORed with the seed char at position mod 4
                    // and with (position - 4) times key, cut to 16 bits. For example, position 6
                    // uses seed char 2 and 2 * key. The four seed chars are left out of the
                    // result.
                    decoded[i3] = (char) (decoded[i3] ^ (decoded[i3 % 4] ^ (CharPermuter.stateB * key)));
                    CharPermuter.stateA++;
                } else {
                    return new String(decoded, 4, decoded.length - 4);
                }
            }
        }
    }

    public static void initKey() {
        key = 7195245026697957832L;
    }

    /**
     * On its lookup path, maps a native integer to its constant. It first tries swigValues[i]
     * directly, then scans every constant. For an integer that no constant holds, it throws
     * IllegalArgumentException with a message built from this class and i.
     */
    public static Prism360DegreeTargetLockModeProxy swigToEnum(int i) {
        int i2 = cursor + 65;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            Prism360DegreeTargetLockModeProxy[] values = swigValues;
            // Negative or too-large inputs skip the direct lookup and go straight to the scan.
            if (i < values.length && i >= 0) {
                Prism360DegreeTargetLockModeProxy proxy = values[i];
                if (proxy.swigValue == i) {
                    return proxy;
                }
            }
            int i5 = 0;
            while (true) {
                Prism360DegreeTargetLockModeProxy[] allValues = swigValues;
                if (i5 < allValues.length) {
                    Prism360DegreeTargetLockModeProxy proxy = allValues[i5];
                    if (proxy.swigValue == i) {
                        int i6 = index + 1;
                        cursor = i6 % 128;
                        if (i6 % 2 != 0) {
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return proxy;
                    }
                    i5++;
                } else {
                    StringBuilder sb = new StringBuilder();
                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0) + 1;
                    sb.append(decryptString("", lastIndexOf).intern());
                    sb.append(Prism360DegreeTargetLockModeProxy.class);
                    int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                    String message = MessageFormatter.format(decryptString("", scrollBarFadeDuration), sb, i);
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

    /**
     * The integer that the vectors' add methods send to native code for this constant.
     */
    public final int swigValue() {
        int i = cursor + 9;
        index = i % 128;
        int i2 = i % 2;
        int i3 = this.swigValue;
        int i4 = cursor + 19;
        index = i4 % 128;
        int i5 = i4 % 2;
        return i3;
    }

    @Override
    public final String toString() {
        int i = index + 51;
        cursor = i % 128;
        String str = this.swigName;
        if (i % 2 != 0) {
            try {
                int i3 = 62 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = index + 29;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }
}
