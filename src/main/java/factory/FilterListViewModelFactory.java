/*
 * A view-model factory whose create call ignores the requested class and returns a
 * FieldFilterListViewModel built from the holder's filter model and the application.
 */
package factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.filter.FieldFilterListViewModel;
import app.filter.FilterEditorHolderViewModel;

/**
 * Builds the layer filter editor's field list view model over the filter that the holder keeps.
 */
public final class FilterListViewModelFactory implements ViewModelProvider.Factory {
    public final FilterEditorHolderViewModel holder;
    public final Application application;

    public FilterListViewModelFactory(FilterEditorHolderViewModel holder, Application application) {
        this.holder = holder;
        this.application = application;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The holder's filterModel is read when create runs, not when the factory is built, so the
        // list gets the filter the holder has at that moment.
        return (T) new FieldFilterListViewModel(holder.filterModel, application);
    }
}
