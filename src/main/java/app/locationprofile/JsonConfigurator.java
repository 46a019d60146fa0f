package app.locationprofile;

/**
 * Stateless, so the single static instance is reused. It sets c to true on each Json builder it
 * receives.
 */
public final class JsonConfigurator extends zd.k_2 implements yd.l_2 {
    public static final JsonConfigurator instance;

    public JsonConfigurator() {
        super(1);
    }

    @Override
    public final Object j(Object value) {
        qe.d_2 builder = (qe.d_2) value;
        zd.j_2.e(builder, "$this$Json");
        builder.c = true;
        return od.q_2.a;
    }

    static {
        instance = new JsonConfigurator();
    }
}
