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
        }
    }
}
