/*
 * Shared function that returns the NotificationCompat.Builder it is given, unchanged;
 * showNotification$default substitutes it when bit 128 of its mask drops the caller's
 * configuration.
 */
package app.notification;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PassThroughConfig extends Lambda implements Function1 {
    public static final PassThroughConfig INSTANCE = new PassThroughConfig();

    public PassThroughConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationCompat.Builder notificationBuilder = (NotificationCompat.Builder) obj;
        // A null builder fails this check before anything is returned.
        Intrinsics.checkNotNullParameter(notificationBuilder, "");
        return notificationBuilder;
    }
}
