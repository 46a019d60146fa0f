/*
 * The three display states of the floor panel: hidden, collapsed, expanded.
 */
package app.floors;

public enum FloorPanelState {
    Hidden,
    Collapsed,
    Expanded
}
