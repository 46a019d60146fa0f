/* Stand-in for ML Kit barcode scanning (not served): a decoder the app cannot ship here; it finds no barcodes in any image. Only the members the app calls. */
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
