/*
 * Base for markup list items: each holds a title and a checked state as LiveData, a fixed enabled
 * flag, and two event LiveData channels, one carrying MarkupItem events and one carrying View
 * events.
 */
package markup;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.Event;

public abstract class MarkupItem {
    public final MutableLiveData<String> title;
    public final MutableLiveData<Boolean> checked;
    public final MutableLiveData<Event<MarkupItem>> selectableItems;
    public final MutableLiveData<Event<View>> viewData;
    public final MutableLiveData selectableItemsLive;
    public final MutableLiveData viewLive;
    public final boolean enabled;

    public MarkupItem(String title1,boolean enabled, boolean checked1) {
        this.enabled=enabled;
        this.title=new MutableLiveData<>(title1);
        this.checked=new MutableLiveData<>(checked1);
        MutableLiveData<Event<MarkupItem>> mutableLiveData=new MutableLiveData<>();
        this.selectableItems=mutableLiveData;
        // The Live fields reference the same objects as selectableItems and viewData, only with a
        // raw type, so a value set on one is seen through the other.
        this.selectableItemsLive=this.selectableItems;
        this.viewData=new MutableLiveData<>();
        this.viewLive=this.viewData;
    }
}
