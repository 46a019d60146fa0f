package app.widget;

/**
 * Marks a view that a popup menu can anchor to. A click coming from such a view shows its choices
 * as a popup menu at the view; from any other view they show as an action sheet.
 */
public interface MenuAnchorView {
}
