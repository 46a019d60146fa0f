/*
 * Backs the identify result list: it holds the tapped location, search mode and the collector
 * LiveData, and exposes sections, header text and the selected result, which SectionsObserver and
 * ResultListObserver fill. It also acts as the listener for favorite items, place-search items and
 * popup rows, posting address changes, popup selections and place selections as Events on LiveData
 * the fragment can observe. Construction requires a signed-in user, whose favorites manager and
 * settings it keeps, and starts a favorites-observing coroutine tied to the view model's lifetime.
 */
package app.identify.results;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dialog.host.Event;
import app.dialog.host.EventKt;
import app.identify.IdentifyCollector;
import app.model.FavoriteItem;
import app.model.FavoritesManager;
import app.placesearch.SearchListItem;
import app.session2.SessionManager;
import app.settings2.AppSettings2;

import kotlin.collections.EmptyList;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IdentifyResultListViewModel extends AndroidViewModel implements FavoriteItem.Listener, SearchListItem.SearchListItemListener, PopupResultViewModel.PopupListener {
    public final Point location;
    public final boolean isSearchMode;
    public final LiveData<IdentifyCollector> identifyResults;
    public final MainViewModel mapHost;
    public final FavoritesManager favorites;
    public final AppSettings2 userProfile;
    /**
     * Each mutable field has a public twin assigned the same object, so a value posted on one is
     * seen through the other.
     */
    public final MutableLiveData<Event<FavoriteItem>> mutableFeatureClicks;
    public final MutableLiveData<Event<FavoriteItem>> featureClicks;
    public final MutableLiveData<Event<PopupResultViewModel>> mutablePopupClicks;
    public final MutableLiveData<Event<PopupResultViewModel>> popupClicks;
    public final MutableLiveData<Event<SearchListItem>> mutableLocationSelections;
    public final MutableLiveData<Event<SearchListItem>> locationSelections;
    /**
     * Starts as an empty list; SectionsObserver replaces the whole list after each result update.
     */
    public final MutableLiveData<List<IdentifyResultListFragment.Section>> mutableSections;
    public final MutableLiveData<List<IdentifyResultListFragment.Section>> sections;
    /**
     * Set to the plural total-count string by SectionsObserver.
     */
    public final MutableLiveData<String> headerText;
    /**
     * Receives each collector forwarded by ResultListObserver kind 0.
     */
    public final MutableLiveData<IdentifyCollector> mutableSelectedResult;

    public IdentifyResultListViewModel(Application application, Point point, boolean isSearchMode, MutableLiveData identifyResults, MainViewModel mainViewModel) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(identifyResults, "identifyResults");
        this.location = point;
        this.isSearchMode = isSearchMode;
        this.identifyResults = identifyResults;
        this.mapHost = mainViewModel;
        // SessionManager.getUser is read twice; a null at either read throws
        // IllegalArgumentException, so the view model cannot be built without a signed-in user.
        User user = SessionManager.getUser();
        if (user != null) {
            this.favorites = user.getFavoritesManager();
            User user2 = SessionManager.getUser();
            if (user2 != null) {
                this.userProfile = user2.getUserSettings();
                this.mutableFeatureClicks = new MutableLiveData();
                this.featureClicks = mutableFeatureClicks;
                this.mutablePopupClicks = new MutableLiveData();
                this.popupClicks = mutablePopupClicks;
                this.mutableLocationSelections = new MutableLiveData();
                this.locationSelections = mutableLocationSelections;
                this.mutableSections = new MutableLiveData<>(EmptyList.INSTANCE);
                this.sections = mutableSections;
                this.headerText = new MutableLiveData();
                this.mutableSelectedResult = new MutableLiveData();
                // viewModelScope is cancelled when the view model is cleared, which also stops the
                // favorites coroutine.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new FavoritesObserverCoroutine(this).run(completion));
                return;
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    @Override
    public final void onAddressChanged(FavoriteItem item) {
        // Address changes are reported as feature clicks, posting the item as an Event.
        EventKt.postEvent(this.mutableFeatureClicks, item);
    }

    @Override
    public final void onItemRemoved(FavoriteItem favoriteItem) {
        // Only validates the argument; no event is posted.
        Intrinsics.checkNotNullParameter(favoriteItem, "favoriteItem");
    }

    @Override
    public final void onPopupSelected(PopupResultViewModel item) {
        EventKt.postEvent(this.mutablePopupClicks, item);
    }

    @Override
    public final void onItemSelected(SearchListItem locationSearchListItem) {
        Intrinsics.checkNotNullParameter(locationSearchListItem, "locationSearchListItem");
        // Delivers the selected place-search item to observers of locationSelections.
        EventKt.postEvent(this.mutableLocationSelections, locationSearchListItem);
    }
}
