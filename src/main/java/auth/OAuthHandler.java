package auth;

import com.esri.fieldmaps.SetupParameters;

/**
 * The OAuth setup of the app, set by FieldMapsApplication at start.
 */
public final class OAuthHandler {
    public static SetupParameters configuration;

    private OAuthHandler() {
    }
}
