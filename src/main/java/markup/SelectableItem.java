/*
 * Abstract base for list entries: a fixed title plus an expanded flag held in LiveData that starts
 * as false.
 */
package markup;

import androidx.lifecycle.MutableLiveData;

public abstract class SelectableItem {
    public final String title;

    public final MutableLiveData<Boolean> expanded = new MutableLiveData<>(Boolean.FALSE);

    public SelectableItem(String title) {
        this.title = title;
    }
}
