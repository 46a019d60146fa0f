/*
 * Picks how attachments are shown: as a list or as previews.
 */
package app.detail;

public enum DisplayType {
    List,
    Preview
}
