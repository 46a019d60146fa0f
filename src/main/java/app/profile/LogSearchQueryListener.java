package app.profile;

import androidx.appcompat.widget.SearchView;

import com.esri.fieldmaps.profile.LogsFragment;

/** Filters the logs screen by the text typed in its search field, as it is typed. */
public final class LogSearchQueryListener implements SearchView.OnQueryTextListener {
    public final LogsFragment fragment;
    public final SearchView searchView;

    public LogSearchQueryListener(LogsFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.getViewModel().filterText.setValue(newText == null ? "" : newText);
        return true;
    }
}
