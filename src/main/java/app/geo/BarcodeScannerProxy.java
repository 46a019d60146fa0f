/*
 * The client side of the IBarcodeScanner binder interface. Each method fills a parcel and sends it
 * to the remote binder under a transaction code: 1 for start, 2 for stop and 3 for detectBarcodes.
 * These codes match the ones BarcodeScannerStub dispatches on.
 */
package app.geo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

import app.remote.RemoteObject;

public final class BarcodeScannerProxy extends BinderProxy implements BarcodeScanner {
    public BarcodeScannerProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
    }

    @Override
    public final void start() throws RemoteException {
        transactVoid(obtainParcel(), 1);
    }

    @Override
    public final ArrayList detectBarcodes(RemoteObject image, FrameMetadata metadata) {
        Parcel obtainParcel = obtainParcel();
        ObjectWrapperUtil.writeObjectWrapper(obtainParcel, image);
        // Writes 1 as a presence marker before the metadata; the stub reads 0 as null metadata.
        obtainParcel.writeInt(1);
        metadata.writeToParcel(obtainParcel, 0);
        Parcel transact = transact(obtainParcel, 3);
        // Reads the reply as a typed list of BarcodeResult, then recycles the reply parcel before
        // returning.
        ArrayList createTypedArrayList = transact.createTypedArrayList(BarcodeResult.CREATOR);
        transact.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void stop() throws RemoteException {
        transactVoid(obtainParcel(), 2);
    }
}
