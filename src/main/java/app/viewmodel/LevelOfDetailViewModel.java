/*
 * Builds the picker's list once, at construction: a header followed by one row view model per
 * available level of detail. Each row is told whether it is first and whether it equals the
 * current selection. The selection LiveData is the caller's own object, so choosing a row through
 * LevelOfDetailUpdater writes straight back to it. visibleItems and pendingEventView are the same
 * objects as items and pendingEvent.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.dialog.host.Event;
import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class LevelOfDetailViewModel extends AndroidViewModel {
    public final MutableLiveData<List<MapListItem>> items;
    public final List<LevelOfDetail2> levelOfDetails;
    public final MutableLiveData<Event<Unit>> pendingEvent;
    public final MutableLiveData pendingEventView;
    public final MutableLiveData<LevelOfDetail2> selectedLevelOfDetail;
    public final MutableLiveData visibleItems;

    public LevelOfDetailViewModel(Application application, List<LevelOfDetail2> list, MutableLiveData<LevelOfDetail2> selectedLevelOfDetail) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(list, "availableLevelOfDetails");
        this.levelOfDetails = list;
        this.selectedLevelOfDetail = selectedLevelOfDetail;
        EmptyList emptyList = EmptyList.INSTANCE;
        MutableLiveData<List<MapListItem>> itemsData = new MutableLiveData(emptyList);
        this.items = itemsData;
        this.visibleItems = itemsData;
        MutableLiveData<Event<Unit>> eventData = new MutableLiveData<>();
        this.pendingEvent = eventData;
        this.pendingEventView = eventData;
        MapListItem[] mapListItemArr = {LevelOfDetailHeaderItem.INSTANCE};
        List arrayListOf = kotlin.collections.CollectionsKt.arrayListOf(mapListItemArr);
        ArrayList arrayList = new ArrayList();
        // True only for the first level in the list; it is cleared after the first row is built.
        boolean z = true;
        for (LevelOfDetail2 levelOfDetail : list) {
            boolean areEqual = Intrinsics.areEqual(this.selectedLevelOfDetail.getValue(), levelOfDetail);
            CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
            Application application2 = getApplication();
            Intrinsics.checkNotNullExpressionValue(application2, "getApplication<Application>()");
            LevelOfDetailItemViewModel levelOfDetailItemViewModel = new LevelOfDetailItemViewModel(levelOfDetail, z, areEqual, viewModelScope, application2);
            // Each row's event stream is observed in the view model scope and handled by a
            // LevelOfDetailUpdater bound to that row.
            EventKt.observeEventIn(levelOfDetailItemViewModel.scrollEventView, androidx.lifecycle.ViewModelKt.getViewModelScope(this), new LevelOfDetailUpdater(this, levelOfDetailItemViewModel));
            arrayList.add(levelOfDetailItemViewModel);
            z = false;
        }
        arrayListOf.addAll(arrayList);
        // Levels [L1, L2, L3] with L2 selected give [header, L1 first and unselected, L2 selected,
        // L3 unselected]; an empty list gives only the header.
        this.items.setValue(arrayListOf);
    }
}
