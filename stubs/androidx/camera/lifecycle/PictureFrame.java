/* Stand-in for androidx.camera (CameraX is not served): the camera is a device; this one films the picture file that the system property fieldmaps.camera.picture (or the environment variable FIELDMAPS_CAMERA_PICTURE) names, and no frames without one. Only the members the app calls. */
package androidx.camera.lifecycle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** One camera frame of the picture: a YUV_420_888 image whose luminance is the picture's, its colour neutral. */
final class PictureFrame implements ImageProxy {
    /** A camera's pace: a frame every 100 ms, once the analyzer closed the one before. */
    private static final long FRAME_INTERVAL_MS = 100;

    private final PictureImage image;
    private volatile boolean closed;

    private PictureFrame(PictureImage image) {
        this.image = image;
    }

    /** The picture file the camera films, or null for none. */
    static String picturePath() {
        String path = System.getProperty("fieldmaps.camera.picture", System.getenv("FIELDMAPS_CAMERA_PICTURE"));
        return path == null || path.isEmpty() ? null : path;
    }

    /** Hands the picture's frames to [analysis] on the main thread while [provider] keeps it bound. */
    static void deliver(ImageAnalysis analysis, ProcessCameraProvider provider) {
        String path = picturePath();
        Bitmap picture = path != null ? BitmapFactory.decodeFile(path) : null;
        if (picture == null) {
            return;
        }
        PictureImage image = new PictureImage(picture);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            private PictureFrame last;

            @Override
            public void run() {
                if (!provider.isBound(analysis)) {
                    return;
                }
                if (last == null || last.closed) {
                    last = new PictureFrame(image);
                    analysis.analyze(last);
                }
                handler.postDelayed(this, FRAME_INTERVAL_MS);
            }
        });
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public ImageInfo getImageInfo() {
        return () -> 0;
    }

    @Override
    public void close() {
        closed = true;
    }

    private static final class PictureImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        PictureImage(Bitmap picture) {
            width = picture.getWidth();
            height = picture.getHeight();
            int[] pixels = new int[width * height];
            picture.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] luminance = new byte[width * height];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                luminance[i] = (byte) ((299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000);
            }
            int chromaWidth = (width + 1) / 2;
            byte[] chroma = new byte[chromaWidth * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new Plane[]{new PicturePlane(luminance, width), new PicturePlane(chroma, chromaWidth), new PicturePlane(chroma, chromaWidth)};
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }

    private static final class PicturePlane extends Image.Plane {
        private final byte[] data;
        private final int rowStride;

        PicturePlane(byte[] data, int rowStride) {
            this.data = data;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(data).asReadOnlyBuffer();
        }
    }
}
