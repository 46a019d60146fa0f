/*
 * Function wrapper that ignores its argument, passes a new NoneEvent to the stored builder and
 * returns Unit.
 */
package app.tracking2;

public final class BuilderAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<DurationEvent, kotlin.Unit> builder;

    public BuilderAction(kotlin.jvm.functions.Function1<? super DurationEvent, kotlin.Unit> function1) {
        super(1);
        this.builder = (kotlin.jvm.functions.Function1<DurationEvent, kotlin.Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh NoneEvent, so the builder never sees a shared instance.
        DurationEvent.NoneEvent event = new DurationEvent.NoneEvent();
        this.builder.invoke(event);
        return kotlin.Unit.INSTANCE;
    }
}
