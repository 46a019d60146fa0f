package app.tracking2;

/**
 * Forwards a detected shake to the callback of the [MotionSensors].
 */
public final class ShakeCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MotionSensors this$0;

    public ShakeCallback(MotionSensors motionSensors) {
        super(0);
        this.this$0 = motionSensors;
    }

    @Override
    public final Object invoke() {
        // Reads onShake from MotionSensors on each shake and forwards the shake to it.
        this.this$0.onShake.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
