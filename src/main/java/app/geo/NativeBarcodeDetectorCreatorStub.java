/*
 * An abstract base for the creator's server side; it passes null to the BinderStub constructor and
 * defines DEFAULT_FLAGS as 0.
 */
package app.geo;

public abstract class NativeBarcodeDetectorCreatorStub extends BinderStub implements NativeBarcodeDetectorCreator {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected NativeBarcodeDetectorCreatorStub() {
        super(null);
    }
}
