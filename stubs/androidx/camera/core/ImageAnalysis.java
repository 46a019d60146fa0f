/* Stand-in for androidx.camera (CameraX is not served): the camera is a device; this one films the picture file a setting names (PictureFrame), and delivers no frames without one. Only the members the app calls. */
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private final int targetAspectRatio;
    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis(int targetAspectRatio, int targetRotation) {
        super(targetRotation);
        this.targetAspectRatio = targetAspectRatio;
    }

    public int getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    /** Hands a frame to the analyzer on its executor, as the camera would for each frame. */
    public void analyze(ImageProxy image) {
        Analyzer target = analyzer;
        if (target != null) {
            executor.execute(() -> target.analyze(image));
        } else {
            image.close();
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_4_3;
        private int targetRotation;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetAspectRatio, targetRotation);
        }
    }
}
