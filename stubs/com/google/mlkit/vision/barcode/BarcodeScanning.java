/* Stand-in for ML Kit barcode scanning (not served): the scanner decodes with ZXing (com.google.zxing:core). Only the members the app calls. */
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
