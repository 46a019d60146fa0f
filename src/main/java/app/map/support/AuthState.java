/*
 * A sealed authentication outcome carried as an Exception: a shared Cancelled instance, a list of
 * choices, or a boolean flag.
 */
package app.map.support;

import java.util.List;

public abstract sealed class AuthState extends Exception {
    public static final class Cancelled extends AuthState {
        public static final AuthState.Cancelled INSTANCE = new AuthState.Cancelled();
    }

    public static final class Items extends AuthState {
        public final List<LaunchRequest.Choice> items;

        public Items(List<? extends LaunchRequest.Choice> items) {
            // Stores the caller's list reference without copying it, so later changes to that list
            // show through items.
            this.items = (List<LaunchRequest.Choice>) items;
        }
    }

    public static final class Flag extends AuthState {
        public final boolean value;

        public Flag(boolean value) {
            this.value = value;
        }
    }
}
