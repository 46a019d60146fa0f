/*
 * Application-scoped view model that holds an optional set of callbacks from the screen that opens
 * maps. Other code reads them through getCurrent and must handle null when no callbacks are set.
 * The Callbacks interface lists what such a screen offers, including two lookups that take a
 * Continuation.
 */
package app.browse;

import android.app.Application;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.items.OfflineItem;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PickerViewModel extends AndroidViewModel {
    /**
     * Public and mutable; it stays null until another class assigns it.
     */
    public Callbacks callbacks;

    public PickerViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /** The callbacks of the screen that opens maps, or null. */
    public Callbacks getCurrent() {
        return callbacks;
    }

    public interface Callbacks {
        /** The map open on that screen. */
        default MutableLiveData selectedItem() {
            // By default this returns the status LiveData, so an implementation that does not
            // override it has one source for both.
            return getStatusLiveData();
        }

        void clearAll();

        void close();

        MutableLiveData getStatusLiveData();

        /**
         * Takes a Continuation, so Kotlin callers can await the display name as a suspend call.
         */
        Object readDisplayName(Uri uri, Continuation<? super String> continuation);

        /**
         * Also continuation-based; the layer name and URI go in, and the result arrives through
         * the continuation.
         */
        Object resolveType(ContentResolver contentResolver, Resources resources, String layerName, Uri uri, Continuation continuation);

        void refresh();

        void removeItem(OfflineItem offlineItem);

        void reset();

        void setSelected(OfflineItem offlineItem, boolean z);
    }
}
