package app.notification;

import v0.p_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdentityConfig extends Lambda implements Function1 {
    public static final IdentityConfig INSTANCE = new IdentityConfig();

    public IdentityConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        p_2 notificationBuilder = (p_2) obj;
        Intrinsics.checkNotNullParameter(notificationBuilder, "");
        return notificationBuilder;
    }
}
