/*
 * Exposes one shared Companion instance; the Companion type has no members.
 */
package app.locationprofile;

public final class GeoCompanionHolder {

  public static final Companion Companion = new Companion();

  public static final class Companion {}
}
