/*
 * The client side of INativeBarcodeDetectorCreator. createNativeBarcodeDetector writes the wrapper
 * and the listener into a parcel and sends transaction 1. It then turns the binder in the reply
 * into a LoadMapState, or into null when the reply holds none.
 */
package app.geo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.remote.RemoteObjectRef;

public final class NativeBarcodeDetectorCreatorProxy extends BinderProxy implements NativeBarcodeDetectorCreator {
    public NativeBarcodeDetectorCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
    }

    @Override
    public final LoadMapState createNativeBarcodeDetector(RemoteObjectRef wrapper, CancelListener cancelListener) {
        LoadMapState loadMapState;
        Parcel obtainParcel = obtainParcel();
        ObjectWrapperUtil.writeObjectWrapper(obtainParcel, wrapper);
        // Writes 1 as the presence marker before the listener's own parcel data.
        obtainParcel.writeInt(1);
        cancelListener.writeToParcel(obtainParcel, 0);
        Parcel transact = transact(obtainParcel, 1);
        IBinder readStrongBinder = transact.readStrongBinder();
        // A null binder in the reply yields a null result instead of a wrapper.
        if (readStrongBinder == null) {
            loadMapState = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            // When the binder lives in this process and its local interface already is a
            // LoadMapState, that object is used directly; otherwise a new LoadMapState wraps the
            // remote binder.
            if (queryLocalInterface instanceof LoadMapState) {
                loadMapState = (LoadMapState) queryLocalInterface;
            } else {
                loadMapState = new LoadMapState(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        transact.recycle();
        return loadMapState;
    }
}
