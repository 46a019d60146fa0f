/*
 * Zero-argument function, shared through a single INSTANCE, that yields the cached data of the
 * user SessionManager reports as current, or null when getCurrentUser returns null.
 */
package app.map;

import app.session2.SessionManager;

import com.esri.account.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentUserSupplier extends Lambda implements Function0 {
    public static final CurrentUserSupplier INSTANCE = new CurrentUserSupplier();

    public CurrentUserSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        User currentUser = SessionManager.getCurrentUser();
        if (currentUser != null) {
            return currentUser.cachedData;
        }
        return null;
    }
}
