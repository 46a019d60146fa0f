/*
 * Converts popup string field options to and from integer codes -1 to 2, where -1 is UNKNOWN.
 */
package com.esri.arcgisruntime.internal.jni;


public enum PopupStringFieldOption {
    UNKNOWN(-1),
    SINGLELINE(0),
    MULTILINE(1),
    RICHTEXT(2);

    private final int mValue;

    public static PopupStringFieldOption fromValue(int v) {
        for (PopupStringFieldOption t : PopupStringFieldOption.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // A code such as 5 throws here instead of falling back to UNKNOWN; fromValue(2) returns
        // RICHTEXT.
        throw new UnsupportedOperationException("Value " + v + " not found in CorePopupStringFieldOption.values()");
    }

    public int getValue() {
        return mValue;
    }

    PopupStringFieldOption(int value) {
        mValue = value;
    }
}
