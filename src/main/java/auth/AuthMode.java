package auth;

/**
 * How the OAuth sign-in page is shown: inside the app, or in the browser with a redirect back to the
 * app. UNSPECIFIED when the manifest does not say.
 */
public enum AuthMode {
    IN_APP,
    REDIRECT,
    UNSPECIFIED
}
