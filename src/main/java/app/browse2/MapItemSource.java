package app.browse2;

import app.items.UpdatableItem;

/**
 * A row whose downloaded copy can be checked for and given an update: the UpdatableBrowseItem of
 * the map areas screen, whose actions read its state.
 */
public interface MapItemSource<T extends UpdatableItem> extends UpdatableBrowseItem<T> {
    T getState();
}
