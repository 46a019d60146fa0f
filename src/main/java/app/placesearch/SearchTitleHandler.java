/*
 * Puts a chosen title into the fragment's search box without submitting it, then clears focus and
 * turns navigation mode off.
 */
package app.placesearch;

import androidx.appcompat.widget.SearchView;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTitleHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final PlaceSearchFragment fragment;

    public SearchTitleHandler(PlaceSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        PlaceSearchFragment fragment = this.fragment;
        SearchView searchView = fragment.searchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
        }
        // Passing false only sets the text, so the query listener's submit handling is not
        // triggered.
        searchView.setQuery(title, false);
        // searchView is read and checked again here. Each check throws
        // UninitializedPropertyAccessException if the property was never set.
        SearchView searchWidget = fragment.searchView;
        if (searchWidget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
        }
        searchWidget.clearFocus();
        fragment.navigationMode = false;
        return Unit.INSTANCE;
    }
}
