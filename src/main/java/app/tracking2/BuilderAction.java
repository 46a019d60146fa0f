package app.tracking2;

public final class BuilderAction extends zd.k_2 implements yd.l_2 {
    public final yd.l_2<DurationEvent, od.q_2> builder;

    public BuilderAction(yd.l_2<? super DurationEvent, od.q_2> function1) {
        super(1);
        this.builder = (yd.l_2<DurationEvent, od.q_2>) function1;
    }

    @Override
    public final Object j(Object obj) {
        // Always passes a fresh NoneEvent to the builder, whatever argument this is called with.
        DurationEvent.NoneEvent event = new DurationEvent.NoneEvent();
        this.builder.j(event);
        return od.q_2.a;
    }
}
