/*
 * Popup list item contract that adds an integer item type to the layout item contract.
 */
package app.detail;

import app.popup.coroutines.PopupLayoutItem;

public interface PopupItem extends PopupLayoutItem {

    int getItemType();
}
