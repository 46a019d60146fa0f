/*
 * Builds and keeps the list shown for one layer filter: a title header followed by one item view
 * model per field, each carrying the label of that field's current criterion. The constructor
 * exposes the filter's enabled flag through a mediator that re-reads isEnabled on every change,
 * and it observes the same change stream in the view-model scope to rebuild the whole item list.
 * Each field item's load-state events are relayed as refreshEvent posts that name that item.
 */
package app.filter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.dialog.host.Event;
import app.dialog.host.EventKt;
import app.dialog.host.TitledItem;
import app.layers.FilterCriteria;
import app.layers.LayerFilter;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;

import com.esri.arcgisruntime.data.Field;

import java.util.ArrayList;
import java.util.List;

public final class FieldFilterListViewModel extends AndroidViewModel {
    public final LayerFilter filterModel;
    /**
     * Holds the filter's isEnabled value, set once at construction and again on each emission of
     * the filter's change stream.
     */
    public final MediatorLiveData mediator;
    public final MutableLiveData<List<Object>> fieldItems;

    public final MutableLiveData<List<Object>> fieldItemsView;
    public final MutableLiveData<Event<FieldFilterViewModel>> refreshEventView;

    public final MutableLiveData<Event<FieldFilterViewModel>> refreshEvent;

    public FieldFilterListViewModel(LayerFilter criteria, Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.filterModel = criteria;
        MediatorLiveData mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.setValue(criteria.isEnabled());
        var changes = criteria.getChanges();

        mediatorLiveData.addSource(changes, change -> mediatorLiveData.setValue(criteria.isEnabled()));
        this.mediator = mediatorLiveData;
        var mutableLiveData = new MutableLiveData<List<Object>>(this.buildFieldItems());
        this.fieldItems = mutableLiveData;
        // Both fields reference one LiveData, so observers of fieldItemsView see every list set
        // through fieldItems; the same holds for the two refresh fields below.
        this.fieldItemsView = mutableLiveData;
        var refreshFieldList = new MutableLiveData<Event<FieldFilterViewModel>>();
        this.refreshEvent = refreshFieldList;
        this.refreshEventView = refreshFieldList;
        // Each filter change rebuilds every field item, so the old item view models and their
        // load-state subscriptions are replaced by new ones.
        EventKt.observeEventIn(changes, ViewModelKt.getViewModelScope(this), new FieldFilterListViewModel.RefreshAction());
    }

    /**
     * Returns the header plus one item per field; a field with no entry in criteria gets a null
     * value. Example: fields A and B with only B filtered give [title, A with null, B with B's
     * label].
     */
    public final List buildFieldItems() {
        LayerFilter criteria = this.filterModel;

        var header = CollectionsKt.listOf(new TitledItem(criteria.title, false));
        var initialFilterFields = criteria.fields;

        // Presized to the field count, or to 10 when fields is not a Collection with a known size.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(initialFilterFields, 10));

        for (Object element : initialFilterFields) {
            var field = (Field) element;
            var currentCriteria = (FilterCriteria) criteria.criteria.get(field.getName());

            var value = currentCriteria != null ? currentCriteria.label : null;
            var scope = ViewModelKt.getViewModelScope(this);
            var application = this.getApplication();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "getApplication()");

            var fieldItemViewModel = new FieldFilterViewModel(field, value, scope, application);
            // Subscribes in the list's scope, so a load-state event from this item is posted to
            // refreshEvent by FieldFilterSelectHandler.
            EventKt.observeEventIn(fieldItemViewModel.loadState, ViewModelKt.getViewModelScope(this), new FieldFilterSelectHandler(this, fieldItemViewModel));
            items.add(fieldItemViewModel);
        }

        return kotlin.collections.CollectionsKt.plus((java.util.Collection) header, (Iterable) items);
    }

    /** Rebuilds the field items whenever the filter changes. */
    final class RefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        RefreshAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) it, "it");
            // setValue swaps in a freshly built list rather than editing the current one.
            FieldFilterListViewModel.this.fieldItems.setValue(FieldFilterListViewModel.this.buildFieldItems());
            return kotlin.Unit.INSTANCE;
        }
    }
}
