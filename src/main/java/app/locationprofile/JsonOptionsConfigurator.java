package app.locationprofile;

/**
 * Same setting as JsonConfigurator. This is the instance loadItemsFromAsset passes when building
 * its Json.
 */
public final class JsonOptionsConfigurator extends zd.k_2 implements yd.l_2 {
    public static final JsonOptionsConfigurator instance;

    public JsonOptionsConfigurator() {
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
        instance = new JsonOptionsConfigurator();
    }
}
