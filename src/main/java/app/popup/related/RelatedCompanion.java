package app.popup.related;

/**
 * A holder class whose only member is an empty, stateless Companion singleton.
 */
public final class RelatedCompanion {
    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
