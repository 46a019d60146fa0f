/* Stand-in for ML Kit barcode scanning (not served): the scanner decodes with ZXing (com.google.zxing:core). Only the members the app calls. */
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Finds the barcode in an image's luminance (the first plane of a camera frame), with its box in the image. */
public final class BarcodeScanner implements Closeable {
    BarcodeScanner() {
    }

    public Task<List<Barcode>> process(InputImage image) {
        Image media = image.getMediaImage();
        if (media == null) {
            return Tasks.forResult(Collections.emptyList());
        }
        Image.Plane plane = media.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] luminance = new byte[buffer.remaining()];
        buffer.get(luminance);
        int rowStride = plane.getRowStride();
        int rows = luminance.length / rowStride;
        try {
            Result result = new MultiFormatReader().decode(
                new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(luminance, rowStride, rows, 0, 0, media.getWidth(), Math.min(rows, media.getHeight()), false))),
                Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            return Tasks.forResult(Collections.singletonList(new Barcode(result.getText(), boundingBox(result.getResultPoints()))));
        } catch (ReaderException e) {
            return Tasks.forResult(Collections.emptyList());
        }
    }

    /** The smallest box around the points the decoder found the code by; null without any. */
    private static Rect boundingBox(ResultPoint[] points) {
        if (points == null || points.length == 0) {
            return null;
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (ResultPoint point : points) {
            left = Math.min(left, point.getX());
            top = Math.min(top, point.getY());
            right = Math.max(right, point.getX());
            bottom = Math.max(bottom, point.getY());
        }
        return new Rect((int) left, (int) top, (int) Math.ceil(right), (int) Math.ceil(bottom));
    }

    @Override
    public void close() {
    }
}
