/*
 * Recomputes a value on PlaceSearchViewModel and sets it on the target MediatorLiveData whenever
 * an observed source changes, with kind selecting the computation.
 */
package app.placesearch;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public final class SearchResultsObserver2 implements Observer {
    public final PlaceSearchViewModel owner;
    public final MediatorLiveData target;
    public final int kind;
    public SearchResultsObserver2(MediatorLiveData target, PlaceSearchViewModel owner, int kind) { this.kind = kind; this.target = target; this.owner = owner; }
    @Override
    public void onChanged(Object o) {
        // Kind 1 builds the title from the view model's current search text rather than from the
        // changed list, while kind 0 and all other kinds rebuild the sections. The casts throw
        // ClassCastException on a mismatched type.
        switch (kind) {
            case 0 -> {
                SearchSection section = (SearchSection) o;
                ((MediatorLiveData) target).setValue(owner.assembleSections());
            }
            case 1 -> {
                List<?> results = (List<?>) o;
                ((MutableLiveData)target).setValue(PlaceSearchViewModel.buildSearchTitle(owner, owner.getSearchText().getValue()));
            }
            default -> {
                SearchSection section = (SearchSection) o;
                ((MediatorLiveData) target).setValue(owner.assembleSections());
            }
        }
    }
}
