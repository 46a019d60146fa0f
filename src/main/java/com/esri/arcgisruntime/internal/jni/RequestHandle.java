package com.esri.arcgisruntime.internal.jni;

public class RequestHandle extends CoreRequest {
    /**
     * Private, so instances come only from wrap.
     */
    private RequestHandle() {
    }

    // Wraps an existing native handle; returns null for a zero handle.
    public static RequestHandle wrap(long nativeHandle) {
        if (nativeHandle == 0) {
            return null;
        }
        RequestHandle registeree = new RequestHandle();
        // Destroys any native object the fresh instance already holds before taking over the given
        // handle, so nothing is leaked.
        if (registeree.nativeHandle != 0) {
            nativeDestroy(registeree.nativeHandle);
        }
        registeree.nativeHandle = nativeHandle;
        return registeree;
    }
}
