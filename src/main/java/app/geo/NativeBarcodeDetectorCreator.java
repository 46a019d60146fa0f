/*
 * A binder interface with one call: create a native barcode detector from a wrapped object and a
 * CancelListener, returning it as a LoadMapState.
 */
package app.geo;

import android.os.IInterface;

import app.remote.RemoteObjectRef;

public interface NativeBarcodeDetectorCreator extends IInterface {
    LoadMapState createNativeBarcodeDetector(RemoteObjectRef wrapper, CancelListener cancelListener);
}
