package com.esri.arcgisruntime.internal.jni;

public class SymbolHandle extends CoreSymbol {
    /**
     * Private, so instances come only from wrap.
     */
    private SymbolHandle() {
    }

    // Wraps an existing native handle; returns null for a zero handle.
    public static SymbolHandle wrap(long nativeHandle) {
        if (nativeHandle == 0) {
            return null;
        }
        SymbolHandle registeree = new SymbolHandle();
        // Releases any native object the new instance already owns before the field is
        // overwritten, so it is not leaked.
        if (registeree.nativeHandle != 0) {
            nativeDestroy(registeree.nativeHandle);
        }
        registeree.nativeHandle = nativeHandle;
        return registeree;
    }
}
