/*
 * Models a three-state popup setting as a closed set of singletons: None and Off both carry
 * enabled false, and On carries true. Because enabled cannot tell None from Off, callers that need
 * that difference must compare against the instance or the type.
 */
package popupui;

public abstract class PopupFlag {
    public final boolean enabled;

    public PopupFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class PopupFlagNone extends PopupFlag {
        public static final PopupFlagNone instance;

        static {
            PopupFlagNone flag = new PopupFlagNone();
            instance = flag;
        }

        public PopupFlagNone() {
            super(false);
        }
    }

    public static final class PopupFlagOff extends PopupFlag {
        public static final PopupFlagOff instance;

        static {
            PopupFlagOff flag = new PopupFlagOff();
            instance = flag;
        }

        public PopupFlagOff() {
            super(false);
        }
    }

    public static final class PopupFlagOn extends PopupFlag {
        public static final PopupFlagOn instance;

        static {
            PopupFlagOn flag = new PopupFlagOn();
            instance = flag;
        }

        public PopupFlagOn() {
            super(true);
        }
    }
}
