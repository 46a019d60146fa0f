package app.map.support;

/**
 * An app link's request: the parameters it names and the command it asks for (AuthState.Items
 * lists the parameters a link lacks).
 */
public final class LaunchRequest {
    /** A parameter of the link; suggestedKey is the key the link should give it. */
    public static final class Choice {
        public final String suggestedKey;

        public Choice(String suggestedKey) {
            this.suggestedKey = suggestedKey;
        }
    }

    /** The command of a link, carried out in steps. */
    public static final class Command {
        public static final class Step {
            /** The link's callback URL (encoded) opened after the command, or null. */
            public String callbackUrl;
            /** The calling app's name (encoded) shown in messages, or null. */
            public String callbackName;
            /** True to start location sharing, false to stop it. */
            public boolean startSharing;
            /** The minimum distance between shared locations, or null for the default. */
            public Double minimumDistance;
            /** The minimum time between shared locations, or null for the default. */
            public Integer minimumTime;
            /** Whether tracking uses Google Play services, or null to leave it. */
            public Boolean useGooglePlayServices;
        }
    }
}
