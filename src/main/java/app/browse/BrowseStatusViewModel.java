/*
 * View model holding one observable group item status that has no value until something sets it.
 */
package app.browse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.items.GroupItem;

public final class BrowseStatusViewModel extends ViewModel {
    public final MutableLiveData<GroupItem> status = new MutableLiveData<>();
}
