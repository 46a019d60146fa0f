/*
 * Converts attachment return options to and from integer codes 0 to 3, with NONE at 0.
 */
package com.esri.arcgisruntime.internal.jni;


public enum ReturnLayerAttachmentOption {
    NONE(0),
    ALLLAYERS(1),
    READONLYLAYERS(2),
    EDITABLELAYERS(3);

    private final int mValue;

    public static ReturnLayerAttachmentOption fromValue(int v) {
        for (ReturnLayerAttachmentOption t : ReturnLayerAttachmentOption.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Codes outside 0 to 3 throw; fromValue(3) returns EDITABLELAYERS, and getValue on that
        // constant gives 3 back.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreReturnLayerAttachmentOption.values()");
    }

    public int getValue() {
        return mValue;
    }

    ReturnLayerAttachmentOption(int value) {
        mValue = value;
    }
}
