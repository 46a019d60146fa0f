package app.search2;

/**
 * Overflow button preference of an {@link ActionSheetItem}.
 */
public enum OverflowPolicy {
    /**
     * This is the default the item constructor applies when bit 4 is set.
     */
    None,
    IfPresent,
    Always
}
