/*
 * A LiveData observer that feeds a MediatorLiveData from one of the search view model's sources,
 * picked by kind. Kind 0 publishes currentSections and kind 1 publishes the recent-searches
 * section. Any other kind publishes assembleSections. Each emitted value is cast but never read,
 * and the branch rebuilds its output from the view model's current state.
 */
package app.placesearch;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.dialog.host.TitledItem;

import com.esri.agsutilities.RecentSearch;
import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchResultsObserver implements Observer {
    public final int kind;
    public final MediatorLiveData result;
    public final PlaceSearchViewModel viewModel;

    public SearchResultsObserver(MediatorLiveData result, PlaceSearchViewModel viewModel, int kind) {
        this.kind = kind;
        this.result = result;
        this.viewModel = viewModel;
    }

    // kind selects which source of the mediator this observer was registered for
    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        PlaceSearchViewModel viewModel = this.viewModel;
        MutableLiveData result = this.result;
        switch (kind) {
            case 0: {
                // The Boolean cast runs even though the value is ignored, so another type throws
                // ClassCastException.
                Boolean value = (Boolean) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                result.setValue(viewModel.currentSections());
                return;
            }
            case 1: {
                // The list is not used, and recents are read from the view model below.
                List list = (List) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Falls back to an empty list when the recent searches have no value yet.
                List recents = viewModel.recentSearches.getValue();
                if (recents == null) {
                    recents = kotlin.collections.EmptyList.INSTANCE;
                }
                SearchSection suggestions = viewModel.suggestionsSection.getValue();
                List<Object> items;
                // A suggestions section counts as present only when it and its item list are
                // non-null and the list has at least one item.
                boolean hasSuggestions = suggestions != null && (items = suggestions.items) != null && !((Collection) items).isEmpty();
                SearchSection section;
                if (!hasSuggestions) {
                    List<SearchSection> sections = viewModel.resultSections.getValue();
                    boolean hasSections = sections != null && !((Collection) sections).isEmpty();
                    // recent searches are only shown when nothing else is listed
                    if (!hasSections && !recents.isEmpty()) {
                        Context applicationContext = viewModel.getContext().getApplicationContext();
                        String string = applicationContext.getString(R.string.search_recent_header);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.search_recent_header)");
                        TitledItem header = new TitledItem(string, true);
                        // The list is reversed, so the last stored search comes first. For
                        // example, stored [a, b, c] is shown as c, b, a.
                        Iterable iterable = (Iterable) kotlin.collections.CollectionsKt.reversed((Iterable) recents);
                        // Since reversed returns a List, this gives the exact recent count, and 10
                        // is used only for iterables whose size is unknown.
                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
                        ArrayList recentItems = new ArrayList<>(capacity);
                        for (RecentSearch search : (Iterable<RecentSearch>) iterable) {
                            // Each item gets the application context and the view model, which
                            // serves as its RecentSearchCallbacks.
                            recentItems.add(new RecentSearchItem(applicationContext, search, viewModel));
                        }
                        section = new SearchSection(header, recentItems);
                    } else {
                        section = null;
                    }
                } else {
                    section = null;
                }
                // Setting null clears any earlier recents section, so it vanishes as soon as
                // suggestions or results appear.
                result.setValue(section);
                return;
            }
            default: {
                // This branch also ignores the list and rebuilds the sections from the view model
                // through assembleSections.
                List list = (List) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                result.setValue(viewModel.assembleSections());
                return;
            }
        }
    }
}
