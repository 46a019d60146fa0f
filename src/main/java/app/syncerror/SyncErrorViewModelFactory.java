/*
 * Factory that carries the Application and the sync error screen's five strings and builds a
 * SyncErrorViewModel from them. create ignores the requested class and always returns a
 * SyncErrorViewModel cast to T, so callers must request that type.
 */
package app.syncerror;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SyncErrorViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String areaTitle;
    public final String header;
    public final String errorsString;
    public final String itemId;
    public final String parentTitle;

    public SyncErrorViewModelFactory(Application application, String parentTitle, String itemId, String areaTitle, String header, String errorsString) {
        // Only the five strings are checked here; the Application is checked later by
        // SyncErrorViewModel's constructor.
        Intrinsics.checkNotNullParameter(parentTitle, "parentTitle");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(areaTitle, "areaTitle");
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(errorsString, "errorsString");
        this.application = application;
        this.parentTitle = parentTitle;
        this.itemId = itemId;
        this.areaTitle = areaTitle;
        this.header = header;
        this.errorsString = errorsString;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The order here is parentTitle, itemId, areaTitle, which differs from the order in
        // SyncErrorFragmentArgs; the view model constructor expects exactly this order.
        return (T) new SyncErrorViewModel(this.application, this.parentTitle, this.itemId, this.areaTitle, this.header, this.errorsString);
    }
}
