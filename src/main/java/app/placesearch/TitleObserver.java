/*
 * Sets a recomputed PlaceSearchViewModel value on the target MediatorLiveData each time an
 * observed source changes, with kind picking what is computed.
 */
package app.placesearch;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public final class TitleObserver implements Observer {
    public final PlaceSearchViewModel owner;
    public final MediatorLiveData target;
    public final int kind;
    public TitleObserver(MediatorLiveData target, PlaceSearchViewModel owner, int kind) { this.kind = kind; this.target = target; this.owner = owner; }
    @Override
    public void onChanged(Object o) {
        // Kind 0 stores the no-results flag from shouldShowNoResults, and kind 1 stores the title
        // built from the current search text. Any other kind stores the assembled sections. The
        // casts throw ClassCastException on a mismatched type.
        switch (kind) {
            case 0 -> {
                List<?> list = (List<?>) o;
                ((MutableLiveData)target).setValue(owner.shouldShowNoResults());
            }
            case 1 -> {
                String query = (String) o;
                ((MutableLiveData)target).setValue(PlaceSearchViewModel.buildSearchTitle(owner, owner.getSearchText().getValue()));
            }
            default -> {
                SearchSection section = (SearchSection) o;
                ((MediatorLiveData) target).setValue(owner.assembleSections());
            }
        }
    }
}
