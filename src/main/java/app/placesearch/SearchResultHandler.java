/*
 * Handles the outcome of a barcode scan started from place search. It clears the pending scan
 * request and marks suggestions as selected. For a scan that has a value, it puts that value in
 * the search box and submits it.
 */
package app.placesearch;

import androidx.appcompat.widget.SearchView;

import barcode.BarcodeScanResult;
import barcode.BarcodeScanResultViewModel;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchResultHandler extends Lambda<Unit> implements Function1<BarcodeScanResult, Unit> {
    public final PlaceSearchFragment fragment;
    public final Lazy<BarcodeScanResultViewModel> result;
    public final SearchView searchView;

    public SearchResultHandler(PlaceSearchFragment fragment, Lazy<BarcodeScanResultViewModel> result, SearchView searchView) {
        super(1);
        this.fragment = fragment;
        this.result = result;
        this.searchView = searchView;
    }

    @Override
    public final Unit invoke(BarcodeScanResult scanResult) {
        Intrinsics.checkNotNullParameter(scanResult, "result");
        PlaceSearchFragment fragment = this.fragment;
        BarcodeScanResultViewModel viewModel = result.getValue();
        String text = null;
        viewModel.pendingRequest = null;
        fragment.getSearchViewModel().setSuggestionsSelected(true);
        // Cancelled leaves text null, Scanned supplies its value, and any other subtype throws
        // NoWhenBranchMatchedException. A Scanned result whose value is null also leads to no
        // query.
        if (!(scanResult instanceof BarcodeScanResult.Cancelled)) {
            if (!(scanResult instanceof BarcodeScanResult.Scanned)) {
                throw new NoWhenBranchMatchedException();
            }
            text = ((BarcodeScanResult.Scanned) scanResult).getValue();
        }
        if (text != null) {
            // The true flag submits the query, so the search view's OnQueryTextListener receives
            // onQueryTextSubmit.
            this.searchView.setQuery(text, true);
        }
        return Unit.INSTANCE;
    }
}
