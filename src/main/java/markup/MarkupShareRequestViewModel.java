package markup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dialog.host.Event;

/**
 * Holds a mutable title and a LiveData of one-time events carrying portal sharing info for a
 * markup share request.
 */
public final class MarkupShareRequestViewModel extends ViewModel {
    public String title;
    public final MutableLiveData<Event<SharePortalItemInfo>> results = new MutableLiveData<>();

}
