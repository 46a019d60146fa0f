package app.placesearch;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelLazy;

import barcode.scan.ScanResult;
import barcode.scan.ScanViewModel;

import com.esri.fieldmaps.search.PlaceSearchFragment;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Applies a barcode scan result to the search box.
 */
public final class SearchResultHandler extends Lambda<Unit> implements Function1<ScanResult, Unit> {
    public final PlaceSearchFragment fragment;
    public final Lazy<ScanViewModel> result;
    public final SearchView searchView;

    public SearchResultHandler(PlaceSearchFragment fragment, ViewModelLazy result, SearchView searchView) {
        super(1);
        this.fragment = fragment;
        this.result = result;
        this.searchView = searchView;
    }

    @Override
    public final Unit invoke(ScanResult scanResult) {
        Intrinsics.checkNotNullParameter(scanResult, "result");
        PlaceSearchFragment fragment = this.fragment;
        ScanViewModel viewModel = result.getValue();
        String text = null;
        // The pending result is cleared and searching suppressed before the outcome is checked, so
        // a cancelled scan also does both.
        viewModel.pendingResult = null;
        fragment.getSearchViewModel().suppressSearch = true;
        if (!(scanResult instanceof ScanResult.Cancelled)) {
            // Only Cancelled and Found are handled; any other ScanResult subtype throws.
            if (!(scanResult instanceof ScanResult.Found)) {
                throw new NoWhenBranchMatchedException();
            }
            text = ((ScanResult.Found) scanResult).text;
        }
        if (text != null) {
            // Passing true submits the scanned text as a query; a cancelled scan leaves the query
            // untouched.
            this.searchView.setQuery(text, true);
        }
        return Unit.INSTANCE;
    }
}
