/* Stand-in for ML Kit barcode scanning (not served): the scanner decodes with ZXing (com.google.zxing:core). Only the members the app calls. */
package com.google.mlkit.vision.common;

import android.media.Image;

/** An image to scan: a camera frame. */
public final class InputImage {
    private final Image mediaImage;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(Image mediaImage, int width, int height, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image, image.getWidth(), image.getHeight(), rotationDegrees);
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
