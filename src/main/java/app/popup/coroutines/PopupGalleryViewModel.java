/*
 * Keeps a gallery's media items in LiveData and the index of the current item, both set from the
 * constructor; index is a plain mutable field and cannot be observed.
 */
package app.popup.coroutines;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.detail.MediaPopupItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopupGalleryViewModel extends AndroidViewModel {

    public int index;
    public final MutableLiveData<List<MediaPopupItem>> items;

    public PopupGalleryViewModel(Application application, int i, List<? extends MediaPopupItem> list) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.index = i;
        this.items = new MutableLiveData(list);
    }

}
