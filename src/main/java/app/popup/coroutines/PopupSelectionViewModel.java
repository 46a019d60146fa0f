/*
 * Holds a media item list, empty by default, and a selected index that stays null until set.
 */
package app.popup.coroutines;

import androidx.lifecycle.ViewModel;

import app.detail.MediaPopupItem;

import kotlin.collections.EmptyList;

import java.util.List;

public final class PopupSelectionViewModel extends ViewModel {

    public List<? extends MediaPopupItem> items = EmptyList.INSTANCE;
    public Integer selectedIndex;

}
