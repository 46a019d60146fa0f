package app.filter;

/**
 * Exposes one static companion instance of an empty nested class that holds no state.
 */
public final class LayerFilterCompanionHolder {

    public static final FilterCompanion Companion = new FilterCompanion();

    public static final class FilterCompanion {
    }
}
