package app.notification;

import v0.p_2;

import yd.l_2;

import zd.j_2;
import zd.k_2;

public final class IdentityConfig extends k_2 implements l_2 {
    public static final IdentityConfig INSTANCE = new IdentityConfig();

    public IdentityConfig() {
        super(1);
    }

    @Override
    public final Object j(Object obj) {
        p_2 notificationBuilder = (p_2) obj;
        j_2.e(notificationBuilder, "");
        return notificationBuilder;
    }
}
