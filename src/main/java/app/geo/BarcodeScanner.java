/*
 * A binder interface for a barcode scanner: start, stop, and detect barcodes in a wrapped image
 * described by frame metadata.
 */
package app.geo;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

import app.remote.RemoteObject;

public interface BarcodeScanner extends IInterface {
    ArrayList detectBarcodes(RemoteObject image, FrameMetadata metadata);

    void start() throws RemoteException;

    void stop() throws RemoteException;
}
