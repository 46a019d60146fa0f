/*
 * An application-scoped view model that only holds the DownloadMapAreaViewModel its factory passes
 * in. The application must be non-null, while the download model is not checked.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.mapdownload.DownloadMapAreaViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MapToolViewModel extends AndroidViewModel {
    public final DownloadMapAreaViewModel downloadViewModel;

    public MapToolViewModel(Application application, DownloadMapAreaViewModel downloadMapAreaViewModel) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.downloadViewModel = downloadMapAreaViewModel;
    }
}
