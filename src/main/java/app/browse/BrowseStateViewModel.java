/*
 * Holds a single observable MapItem2 that every observer of this view model shares.
 */
package app.browse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.items.MapItem2;

public class BrowseStateViewModel extends ViewModel {
	public final MutableLiveData<MapItem2> state = new MutableLiveData<>();
}
