package popupui;

public final class StringIdentity extends zd.k_2 implements yd.l_2 {
    public static final StringIdentity instance = new StringIdentity();

    public StringIdentity() {
        super(1);
    }

    @Override // yd.l_2
    public final Object j(Object obj) {
        String str = (String) obj;
        zd.j_2.e(str, "it");
        return str;
    }
}
