package app.popup.coroutines;

/**
 * Marker interface for items shown on the popup details screen.
 *
 */
public interface PopupItem extends PopupLayoutItem {
}
