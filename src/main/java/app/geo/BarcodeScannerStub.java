/*
 * The server side of IBarcodeScanner. onTransact maps codes 1, 2 and 3 to start, stop and
 * detectBarcodes and writes each result into the reply. It casts itself to BarcodeScannerImpl, so
 * any other subclass fails with ClassCastException on the first call.
 */
package app.geo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.barcode.BarcodeScannerImpl;
import app.remote.RemoteObject;

public abstract class BarcodeScannerStub extends BinderStub implements BarcodeScanner {
    public BarcodeScannerStub() {
        super("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply) {
        ArrayList detectBarcodes;
        if (i == 1) {
            ((BarcodeScannerImpl) this).start();
            reply.writeNoException();
        } else if (i == 2) {
            ((BarcodeScannerImpl) this).stop();
            reply.writeNoException();
        } else if (i != 3) {
            // Unknown codes return false, which tells the binder machinery the call was not
            // handled.
            return false;
        } else {
            RemoteObject image = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
            int flags = ObjectWrapperUtil.flags;
            Parcelable.Creator<FrameMetadata> creator = FrameMetadata.CREATOR;
            // A leading 0 gives null metadata; any other value means the metadata follows and
            // FrameMetadata.CREATOR decodes it, matching the proxy's 1 marker.
            FrameMetadata metadata = (FrameMetadata) (parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel));
            detectBarcodes = ((BarcodeScannerImpl) this).detectBarcodes(image, metadata);
            reply.writeNoException();
            // The list goes after writeNoException, the order in which the proxy reads the reply.
            reply.writeTypedList(detectBarcodes);
        }
        return true;
    }
}
