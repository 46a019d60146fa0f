/*
 * Defines joystick turn types as values identified only by a name, which drives equality, hashing
 * and the string form. The two shared constants, VariableDirection and PresetDirection, are built
 * once when the class loads, each typed by the turn interface it selects. Their names come from
 * decode, which depends on the keys that initState sets first. The decoder keeps its loop position
 * in shared SatelliteState fields, so it runs under that class's lock.
 */
package welvavex.jssi.interfaces.totalstation.joystick;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.internal.SatelliteState;

public class JoystickTurnType {

    private static char keyChar;
    private static long keyLong;
    private static int keyInt;
private static int callCount = 0;
    public static JoystickTurnTypeGeneric<IJoystickTurnVariableDirection> VariableDirection;
    public static JoystickTurnTypeGeneric<IJoystickTurnPresetDirection> PresetDirection;
    private static int stateIndex = 1;

    static {
        // This must come before both decode calls, because decode mixes keyLong, keyInt and
        // keyChar into every output character and those are set only here.
        initState();
        // intern() returns the pooled instance of the decoded name, but equality still goes
        // through String.equals on the name.
        VariableDirection = new JoystickTurnTypeGeneric<IJoystickTurnVariableDirection>(decode("", "", "",
                1050707297 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 44857)).intern());

        PresetDirection = new JoystickTurnTypeGeneric<IJoystickTurnPresetDirection>(decode("", "", "",
                TextUtils.indexOf("", '0') + 1917534235, (char) (
                        Color.rgb(0, 0, 0) + 16790915)).intern());
        int i = callCount + 93;
        stateIndex = i % 128;
        if (!(i % 2 != 0)) {
            throw null;
        }
    }

	/**
	 * This is the only data that equals, hashCode and toString read, and it may be null.
	 */
	private String name;

    /**
     * Creates a turn type with the given name.
     *
     * @param name name of the turn type
     */
	public JoystickTurnType(String name) {
		super();
		this.name = name;
    }

    /** Initializes the keys used by the string decoder. */
    public static void initState() {
        keyInt = 0;
        keyChar = (char) 0;
        keyLong = 2453287091195307240L;
    }

    /** Decodes an obfuscated string. */
    private static String decode(String key, String key2, String expected, int p1, char p2) {
        // key and key2 must be non-null with at least four characters each, because slots 0 to 3
        // are indexed below, and expected must be non-null.
        char[] code = null;
        if (expected != null) {
            code = expected.toCharArray();
        }
        char[] key2Val = null;
        if (key2 != null) {
            key2Val = key2.toCharArray();
        }
        char[] key1Val = null;
        if (key != null) {
            key1Val = key.toCharArray();
        }
        // SatelliteState.value is the loop index and charValue is written at each step, so these
        // shared statics need the lock to keep concurrent decodes apart.
        synchronized (SatelliteState.lock) {
            // The decoder works on copies, so the key mixing below changes only these arrays.
            char[] cipherKey1 = key1Val.clone();
            char[] cipherKey2 = key2Val.clone();

            cipherKey1[0] = (char) (p2 ^ cipherKey1[0]);
            cipherKey2[2] = (char) (cipherKey2[2] + p1);
            int n = code.length;
            char[] result = new char[n];
            int i = 0;

            SatelliteState.value = i;
            while ((i = SatelliteState.value) < n) {
                // The three slots rotate over the four key positions; for example, when i is 5,
                // keyIndex is 1, index1 is 3 and index2 is 0.
                int index1 = (i + 2) % 4;
                int index2 = (i + 3) % 4;
                int keyIndex = i % 4;

                // char1 is the remainder mod 0xFFFF and char2 is the quotient, and both are
                // written back into the keys, so each output character depends on all earlier
                // steps.
                int char1 = (((cipherKey1[keyIndex] * 0x7FCE) + cipherKey2[index1]) % 0xFFFF);
                SatelliteState.charValue = (char) char1;
                int char2 = (((cipherKey1[index2] * 0x7FCE) + cipherKey2[index1]) / 0xFFFF);
                cipherKey2[index2] = (char) char2;

                cipherKey1[index2] = (char) char1;

                // The long XOR result is cast to char, which keeps only its low 16 bits.
                result[SatelliteState.value] = (char) (char1 ^ code[SatelliteState.value] ^ keyLong ^ keyInt ^ keyChar);

                SatelliteState.value++;
            }
            return new String(result);
        }
    }

/** JoystickTurnType: Equals method */
    @Override
    public boolean equals(Object obj) {
        int i = callCount + 21;
        int i1 = i % 128;
        stateIndex = i1;
        if (i % 2 != 0) {
            if (!(this == obj)) {
                if (obj == null) return false;
                JoystickTurnType other = (JoystickTurnType) obj;
                if (name == null) {
                    i1 += 77;
                    int i3 = callCount = i1 % 128;
                    if (i1 % 2 != 0) {
                        String otherName = other.name;
                        int i2 = 48 / 0;
                        if (otherName == null) {
                            return true;
                        }
                    } else if (other.name == null) {
                        return true;
                    }
                    int i4 = i3 + 65;
                    stateIndex = i4 % 128;
                    if (i4 % 2 != 0) {
                        return false;
                    }
                    throw null;
                }
                else {
                    // Non-null names are compared with String.equals, and a null name matches only
                    // another null name.
                    if (!name.equals(other.name)) {
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
        throw null;
    }

    /** JoystickTurnType: HashCode method */
    @Override
    public int hashCode() {
        int i = stateIndex + 97;
        callCount = i % 128;
        int i2 = i % 2;
        int result;
        // The hash comes only from the name, so equal names give equal hashes; a null name gives
        // 31 + 0 = 31.
        if (name != null) {
            result = name.hashCode();
        } else {
            i = callCount + 23;
            stateIndex = i % 128;
            int temp = (i % 2);
            result = 0;
        }
        return 31 + result;
    }

    /** JoystickTurnType: ToString method */
    @Override
    public String toString() {
        String str;
        int index = stateIndex;
        int i = index + 73;
        callCount = i % 128;
        if (!(i % 2 != 0)) {
            str = name;
        }
        else {
            str = name;
            try {
                int i2 = 96 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        index += 69;
        callCount = index % 128;
        int i3 = index % 2;
        // Returns the name given to the constructor, which may be null.
        return str;
    }
}
